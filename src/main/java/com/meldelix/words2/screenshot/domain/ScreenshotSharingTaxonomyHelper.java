package com.meldelix.words2.screenshot.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Builds the screenshot sharing zTrack events under kingdom screenshot_sharing. Events sent while
 * a game is open carry the game board as genus.
 */
public class ScreenshotSharingTaxonomyHelper implements Words2AnalyticsConstants {
  private final TaxonomyUseCase taxonomyUseCase;
  private final Words2Application application;
  private final GameCenter gameCenter;

  @Inject
  public ScreenshotSharingTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, Words2Application application,
      GameCenter gameCenter) {
    this.taxonomyUseCase = taxonomyUseCase;
    this.application = application;
    this.gameCenter = gameCenter;
  }

  private Words2ZTrackEvent.Builder event(String phylum) {
    Words2ZTrackEvent.Builder builder = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(SCREENSHOT_SHARING)
        .phylum(phylum)
        .includeTimestamp(true);
    try {
      gameCenter.getCurrentGameId();
      builder.genus(SCREENSHOT_SHARING_GAMEBOARD);
    } catch (GameNotFoundException e) {
      // No game open: the event carries no genus.
    }
    return builder;
  }

  /** onCooldown: the screenshot came while the sharing prompt was still cooling down. */
  public void trackScreenshotTaken(boolean onCooldown) {
    taxonomyUseCase.execute(event(SCREENSHOT_SHARING_SCREENSHOT)
        .clazz(SCREENSHOT_SHARING_TAKEN)
        .family(onCooldown ? SCREENSHOT_SHARING_COOLDOWN : null)
        .build());
  }

  /** popupName is the popup shown (screenshot_sharing, photo_enablement); value is what happened. */
  public void trackPopupNotifications(String popupName, String value) {
    taxonomyUseCase.execute(event(SCREENSHOT_SHARING_POPUP)
        .clazz(popupName)
        .value(value)
        .build());
  }

  /** family is viewed, clicked or closed; value the package of the share target clicked. */
  public void trackNativeShareDialog(String family, String value) {
    taxonomyUseCase.execute(event(SCREENSHOT_SHARING_NATIVE_SHARING_DIALOG)
        .family(family)
        .value(value)
        .build());
  }
}
