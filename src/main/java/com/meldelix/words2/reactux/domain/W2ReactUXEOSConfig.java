/*
 * Holds the returner-UX experiment settings read from the EOS optimization
 * wwf2_returner_ux_android and exposes them as flags, a cell count and message strings. The
 * constructor tries to load at once; if the optimization is not yet assigned it listens for
 * EOS_ASSIGN_SUCCEEDED and retries on each such event. A successful load deregisters the listener,
 * marks the data loaded, refreshes lapsed-user state and may dispatch LAPSED_HAS_LAPSED. Until
 * then every getter returns the field defaults. getDebugQueries lists the current values.
 */
package com.meldelix.words2.reactux.domain;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ReactUXEOSConfig implements EventBus.IEventHandler {
   private static String TAG = W2ReactUXEOSConfig.class.getSimpleName();

   private boolean reactUxEnabled = false;
   private boolean screenWelcomeEnabled = false;

   private boolean popupReactEnabled = false;
   private boolean listReactEnabled = false;

   private boolean cellWelcomeEnabled = false;
   private boolean cellCreateGameEnabled = false;
   /**
    * Discover and results cells default to shown, and load() passes the same true defaults when
    * the experiment lacks those keys.
    */
   private boolean cellDiscoverEnabled = true;
   private boolean cellResultsEnabled = true;
   private boolean simpleCompletedEnabled = false;
   private boolean smartMatchCellEnabled = false;
   private boolean soloPlayCellEnabled = false;

   private int createCellCount = 1;

   /**
    * Null until a load succeeds; the getters return it unchanged.
    */
   private String splashFact = null;
   private String cellWelcomeInfo = null;
   /**
    * Filled by splitting a semicolon-separated string; it stays empty when that string is null or
    * empty, and getMessageCellCreateAction then returns "".
    */
   private List<String> createCellActions = new ArrayList<>();

   /**
    * Set on the first successful load; init returns early once it is true.
    */
   private AtomicBoolean loaded = new AtomicBoolean(false);
   /**
    * Shown in getDebugQueries; replaced by the optimization's variant on load.
    */
   private String variant = "(experiment not found)";

   private EventBus eventBus;
   private EOSManager eosManager;
   private LapsedUserManager lapsedUserManager;
   private ConfigManager configManager;

   @Inject
   W2ReactUXEOSConfig(EventBus eventBus, EOSManager eosManager, LapsedUserManager lapsedUserManager, ConfigManager configManager) {
      this.eventBus = eventBus;
      this.eosManager = eosManager;
      this.lapsedUserManager = lapsedUserManager;
      this.configManager = configManager;

      // If the optimization is already assigned, settings load here and no listener is needed;
      // otherwise a later assignment event triggers the load.
      if (!init()) {
         eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
      }
   }

   /**
    * Returns true without touching EOS when already loaded; otherwise returns whether this load
    * attempt found the optimization.
    */
   public boolean init() {
      return this.loaded.get() ? true : applyOptimization();
   }

   public boolean enableReactUX() {
      return this.reactUxEnabled;
   }

   public boolean showScreenWelcome() {
      return this.screenWelcomeEnabled;
   }

   public boolean showReactPopup() {
      return this.popupReactEnabled;
   }

   public boolean showListReact() {
      return this.listReactEnabled;
   }

   public boolean showCellWelcome() {
      return this.cellWelcomeEnabled;
   }

   public boolean showCellCreateGame() {
      return this.cellCreateGameEnabled;
   }

   public boolean showCellDiscover() {
      return this.cellDiscoverEnabled;
   }

   public boolean showCellResults() {
      return this.cellResultsEnabled;
   }

   public boolean showSimpleCompleted() {
      return this.simpleCompletedEnabled;
   }

   public boolean showSmartMatchCell() {
      return this.smartMatchCellEnabled;
   }

   public boolean showSoloPlayCell() {
      return this.soloPlayCellEnabled;
   }

   public int countCellCreate() {
      return this.createCellCount;
   }

   public String getMessageSplashFact() {
      return this.splashFact;
   }

   public String getMessageCellWelcomeInfo() {
      return this.cellWelcomeInfo;
   }

   public String getMessageCellCreateAction(int index) {
      // Indexes outside the list give "" rather than throwing; with actions "A;B", index 1 gives
      // "B" and index 2 gives "".
      return (index >= 0 && index < this.createCellActions.size()) ? this.createCellActions.get(index) : "";
   }

   @Override
   public void onEventDispatched(Event event) {
      switch (event.getEventType()) {
         case EOS_ASSIGN_SUCCEEDED:
            // The result is ignored; if the optimization is still missing the handler stays
            // registered and the next event retries.
            applyOptimization();
            break;
         default:
            break;
      }
   }

   /**
    * Returns false and changes nothing when the optimization is absent.
    */
   private boolean applyOptimization() {
      boolean run = false;
      Optimization opt = eosManager.getOptimization("wwf2_returner_ux_android");

      if (opt != null) {
         // Deregistering stops further assignment events from running the load again.
         this.eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
         this.loaded.set(true);
         // Refreshes lapsed-user state before isUserLapsed is consulted below.
         this.lapsedUserManager.load(false);

         this.variant = opt.getVariant();
         this.reactUxEnabled = opt.getVariable("ReactUXEnabled", false);
         this.screenWelcomeEnabled = opt.getVariable("ShowScreenWelcome", false);

         this.popupReactEnabled = opt.getVariable("ShowPopupReact", false);
         this.listReactEnabled = opt.getVariable("ShowListReact", false);

         this.cellWelcomeEnabled = opt.getVariable("ShowCellWelcome", false);
         this.cellCreateGameEnabled = opt.getVariable("ShowCellCreateGame", false);
         this.cellDiscoverEnabled = opt.getVariable("ShowCellDiscover", true);
         this.cellResultsEnabled = opt.getVariable("ShowCellResults", true);
         this.simpleCompletedEnabled = opt.getVariable("ShowSimpleCompleted", false);
         this.smartMatchCellEnabled = opt.getVariable("ShowCellSmartMatch", false);
         this.soloPlayCellEnabled = opt.getVariable("ShowCellSolo", false);
         this.createCellCount = opt.getVariable("NumCreateCells", 1);

         String createString = null;

         // Only an English default locale takes the message strings from the experiment; any other
         // language takes them from the application's string resources.
         if (Locale.getDefault().getLanguage().toUpperCase().equals("EN")) {
            this.splashFact = opt.getVariable("MessageSplashFact");
            this.cellWelcomeInfo = opt.getVariable("MessageCellWelcomeInfo");
            createString = opt.getVariable("MessageCellCreateCall");
         } else {
            this.splashFact = Words2Application.getInstance().getString(R.string.return_splash_fact);
            this.cellWelcomeInfo = Words2Application.getInstance().getString(R.string.return_cell_welcome_info);
            createString = Words2Application.getInstance().getString(R.string.return_cell_create_action);
         }

         // A null or empty string keeps the previous list; splitting "Play now;Invite" gives two
         // actions, in a fixed-size list from Arrays.asList.
         if (!TextUtils.isEmpty(createString)) {
            this.createCellActions = Arrays.asList(createString.split(";"));
         }

         // The event goes out only when the user is lapsed and the React UX flag is on.
         if (this.lapsedUserManager.isUserLapsed() && this.reactUxEnabled) {
            this.eventBus.dispatchEvent(new Event(Event.Type.LAPSED_HAS_LAPSED));
         }

         run = true;
      }

      return run;
   }

   public List<String> getDebugQueries() {
      List<String> result = new ArrayList<>();

      // Before a load, only this single error line is returned.
      if (!this.loaded.get()) {
         result.add("Error, data not loaded.");
      } else {
         result.add("Experiment Variant: " + this.variant);
         result.add("Enable React UX: " + String.valueOf(this.reactUxEnabled));
         result.add("Enable Screen Welcome: " + String.valueOf(this.screenWelcomeEnabled));
         result.add("Enable Popup React: " + String.valueOf(this.popupReactEnabled));
         result.add("Enable React Gamelist: " + String.valueOf(this.listReactEnabled));

         result.add("Create Game: " + String.valueOf(this.cellCreateGameEnabled));
         result.add("Discover: " + String.valueOf(this.cellDiscoverEnabled));
         result.add("Welcome: " + String.valueOf(this.cellWelcomeEnabled));
         result.add("Results: " + String.valueOf(this.cellResultsEnabled));
         result.add("Smartmatch: " + String.valueOf(this.smartMatchCellEnabled));
         result.add("Solo: " + String.valueOf(this.soloPlayCellEnabled));

         result.add("Simple Completed: " + String.valueOf(this.simpleCompletedEnabled));
         result.add("Create Cells: " + String.valueOf(this.createCellCount));

         result.add("MSG Splash Fact: " + this.splashFact);
         result.add("MSG Welcome: " + this.cellWelcomeInfo);
         result.add("MSG Create: " + TextUtils.join(";", createCellActions));

         // The debugLapsedUser setting, read with a false default, is listed next to what
         // isUserLapsed returns.
         result.add("Simulate Lapsed: " + String.valueOf(this.configManager.getBoolean("debugLapsedUser", false)));
         result.add("Actual Lapsed User: " + String.valueOf(this.lapsedUserManager.isUserLapsed()));

         List<ReactNoTurnSuggestedFriend> suggestedFriends = Words2Application.getInstance().getUserCenter().getReactFriends();
         // A null friend list is shown as "null" instead of a count.
         result.add("Suggested friends: " + (suggestedFriends == null ? "null" : String.valueOf(suggestedFriends.size())));
      }

      return result;
   }

}
