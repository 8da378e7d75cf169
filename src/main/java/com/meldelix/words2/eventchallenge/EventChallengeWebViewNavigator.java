/*
 * Opens the event's web page through the app's WebViewNavigator, but only while an activity is
 * attached and the challenge lies between its start and end times. It appends the event id, bundle
 * name and version, locale and base URL to the challenge's web URL as query parameters. It then
 * adds whichever credentials are present: the authenticated user's encoded authentication, a valid
 * Facebook access token and the cached ZLive master token. It also picks the page title. Instances
 * are created with the activity supplied at creation time.
 */
package com.meldelix.words2.eventchallenge;

import android.net.Uri;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.WFApplication.AppSku;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.zlive.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
public class EventChallengeWebViewNavigator extends BaseNavigator<EventChallengeController> {

  private final String gameName;
  private final AppSku appSku;
  private final int versionCode;
  private final FacebookManager facebookManager;
  private final ZLiveSSO zliveSso;
  private final String baseUrl;

  @Inject
  public EventChallengeWebViewNavigator(Words2UXBaseActivity activity, @Named("game_name") @Provided String gameName,
      @Provided AppSku appSku, @Named("version_code") @Provided int versionCode, @Provided FacebookManager facebookManager,
      @Provided ZLiveSSO zliveSso, @Named("base_url") @Provided String baseUrl) {
    super(activity);
    this.gameName = gameName;
    this.appSku = appSku;
    this.versionCode = versionCode;
    this.facebookManager = facebookManager;
    this.zliveSso = zliveSso;
    this.baseUrl = baseUrl;
  }

  @Override
  public void execute(EventChallengeController challenge) {
    Words2UXBaseActivity activity = getActivity();
    // With no activity, or outside start < now <= end, the call does nothing.
    if ((activity != null) && challenge.hasStarted() && !challenge.hasExpired()) {
      // getWebUrl must return a string here, because the StringBuilder constructor throws
      // NullPointerException on null.
      StringBuilder url = new StringBuilder(challenge.getWebUrl());
      url.append("?event_id=").append(challenge.getChallenge().getChallengeId());
      // Only the three credential values below go through Uri.encode; the game name, SKU
      // qualifier, locale and base URL are appended as they are.
      url.append("&bundle_name=").append(gameName).append(this.appSku.getAppSkuQualifierString());
      url.append("&bundle_version=").append(versionCode);
      url.append("&locale=").append(LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
      url.append("&gwf_url=").append(baseUrl);
      User user = WFCookieJar.getAuthenticatedUser();
      if ((user != null) && !TextUtils.isEmpty(user.getEncodedAuthentication())) {
        url.append("&authorization=").append(Uri.encode(user.getEncodedAuthentication()));
      }
      if (facebookManager.isSessionValid()) {
        url.append("&token=").append(Uri.encode(facebookManager.getAccessToken()));
      }
      String masterToken = zliveSso.getCachedMasterToken();
      if (!TextUtils.isEmpty(masterToken)) {
        url.append("&network_token=").append(Uri.encode(masterToken));
      }
      // Score challenges use the widget title and all others use the event title. A non-English
      // game language or an empty pick falls back to the localized events_web_title string.
      String title = challenge.getEventTitle();
      if (challenge.getChallenge().getType() == ChallengeType.SCORE) {
        title = challenge.getWidgetTitle();
      }
      if (!LocalizationManager.isDeviceGameLanguageEnglish() || TextUtils.isEmpty(title)) {
        title = activity.getString(R.string.events_web_title);
      }
      // Cookie sending is off for this page; the credentials travel in the query string built
      // above instead.
      WebViewNavigatorData data = WebViewNavigatorData.builder().url(url.toString()).title(title).sendCookie(false).build();
      new WebViewNavigator(activity).execute(data);
    }
  }
}
