/*
 * Sends React UX analytics events through TaxonomyUseCase: each method builds one
 * Words2ZTrackEvent with fixed counter, kingdom, phylum and class values, adds a timestamp and
 * executes it at once. All methods except trackCreateGameCell use the flows counter under kingdom
 * react_exp and phylum gameslist; trackCreateGameCell counts new_game_creations with phylum
 * succeeded and takes family, value and milestone from its caller.
 */
package com.meldelix.words2.reactux.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class for taxonomy with W2ReactUX
 */
@Singleton
public class W2ReactUXTaxonomyHelper implements Words2AnalyticsConstants {
   private TaxonomyUseCase taxonomyUseCase;

   @Inject
   public W2ReactUXTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
      this.taxonomyUseCase = taxonomyUseCase;
   }

   public void trackCreateGameCell(int createCellTapIndex, String value, String family, String milestone) {
      // A negative index marks a game created from the homescreen friend entry; otherwise the
      // index is appended, so index 2 gives kingdom react_ux_cell2.
      String kingdom = (createCellTapIndex < 0) ? "react_ux_homescreen_friend" : "react_ux_cell" + Integer.toString(createCellTapIndex);
      Words2ZTrackEvent reactTrack1 = Words2ZTrackEvent.builder().counter("new_game_creations").kingdom(kingdom).phylum("succeeded").clazz("").family(family).value(value).milestone(milestone).includeTimestamp(true).build();
      taxonomyUseCase.execute(reactTrack1);
   }

   public void trackWelcomeDone() {
      Words2ZTrackEvent reactTrack1 = Words2ZTrackEvent.builder().counter("flows").kingdom("react_exp").phylum("gameslist").clazz("ftue").family("next").includeTimestamp(true).build();
      taxonomyUseCase.execute(reactTrack1);
   }

   public void trackReactLoaded(long milliseconds) {
      // The load time goes into the value field as a decimal string, so 1500 becomes "1500".
      Words2ZTrackEvent reactTrack2 = Words2ZTrackEvent.builder().counter("flows").kingdom("react_exp").phylum("gameslist").clazz("screen_loaded").value(Long.toString(milliseconds)).includeTimestamp(true).build();
      taxonomyUseCase.execute(reactTrack2);
   }

   public void trackReactDone() {
      Words2ZTrackEvent reactTrack3 = Words2ZTrackEvent.builder().counter("flows").kingdom("react_exp").phylum("gameslist").clazz("exp_ended").includeTimestamp(true).build();
      taxonomyUseCase.execute(reactTrack3);
   }

   public void trackWelcomeClick() {
      Words2ZTrackEvent reactTrack4 = Words2ZTrackEvent.builder().counter("flows").kingdom("react_exp").phylum("gameslist").clazz("welcome").family("clicked").includeTimestamp(true).build();
      taxonomyUseCase.execute(reactTrack4);
   }

   public void trackFacebookConnect() {
      Words2ZTrackEvent reactTrack1 = Words2ZTrackEvent.builder().counter("flows").kingdom("react_exp").phylum("gameslist").clazz("fb_connect_button").family("clicked").includeTimestamp(true).build();
      taxonomyUseCase.execute(reactTrack1);
   }
}
