/*
 * Decides whether fast mode upsells, FTUE state and compatibility dialogs apply to the current
 * user, keeping its persistent state in a private SharedPreferences file named FastModeManager.
 * The constructor builds the client language list and subscribes to event bus events that update
 * the tablet, restriction and FTUE fields. shouldShowFastModeUpsell chains cooldown, view cap,
 * qualification and created-game checks, and caches the qualification and game-cap results in
 * preferences so later calls read them first. getFastModeComptability classifies a user, and
 * createAppropriateFastPlayCompatabilityDialog turns that result into a dialog or null. onLogout
 * wipes every stored key.
 */
package com.meldelix.words2.fastmode.domain;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.words2.Words2Constants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf3.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FastModeManager implements EventBus.IEventHandler
{
  /**
   * Backs every persisted value here: upsell counters and timestamps, cached qualification flags,
   * FTUE state, last game mode and the notifications flag; onLogout clears all of them.
   */
  private SharedPreferences fastModePreferences;
  private static String logTag;

  /**
   * Static but reassigned by the constructor, so each new instance resets it to English plus the
   * localized languages; callers receive copies, never this list.
   */
  private static ArrayList<GameLanguage> fastModeLanguages;
  private boolean isLocalizedLanguagesLoaded;
  /**
   * Zero means not yet read; getFastModeAdViewHeightInPixels fills it lazily.
   */
  private int cachedAdViewHeightInPixels = 0;

  /**
   * Seeded from the application at construction and then tracked through TABLET_MODE_ON and
   * TABLET_MODE_OFF events; the prestitial upsell requires it to be true.
   */
  private boolean isTablet = Words2Application.getInstance().isTablet();
  /**
   * Set and cleared by FAST_MODE_RESTRICTED and FAST_MODE_UNRESTRICTED; while true the prestitial
   * upsell is refused.
   */
  private boolean isFastModeRestricted = false;
  private boolean languageConfigReceived = false;

  // Whether the GB FTUE defaults to fast play
  private boolean gbFtueDefaultToFastPlay;

  // Static setup is measured by SafeDK and only runs while the com.adjust SDK is enabled
  static
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/fastmode/domain/FastModeManager;-><clinit>()V");
    // If the SDK is reported disabled, initLogTag is skipped and logTag stays null.
    if (DexBridge.isSDKEnabled("com.adjust"))
    {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/fastmode/domain/FastModeManager;-><clinit>()V");
      initLogTag();
      instance.stopMeasure("Lcom/meldelix/words2/fastmode/domain/FastModeManager;-><clinit>()V");
    }
  }

  static void initLogTag()
  {
    logTag = FastModeManager.class.getSimpleName();
  }

  /**
   * Order matters: English goes in before loadFastModeLanguages, which skips English, so the list
   * holds English exactly once and first. Registration happens before gbFtueDefaultToFastPlay is
   * assigned, so events can reach this instance while construction is still running.
   */
  @Inject
  public FastModeManager()
  {
    fastModePreferences = Words2Application.getInstance().getSharedPreferences("FastModeManager", Context.MODE_PRIVATE);
    EventBus.getInstance().registerEvent(
      new Event.Type[]{
        Event.Type.TABLET_MODE_ON,
        Event.Type.TABLET_MODE_OFF,
        Event.Type.FAST_MODE_UNRESTRICTED,
        Event.Type.FAST_MODE_RESTRICTED,
        Event.Type.USER_DATA_FETCH_COMPLETE
      }
      ,
      this);

    fastModeLanguages = new ArrayList<GameLanguage>();
    isLocalizedLanguagesLoaded = false;
    // Fast Mode in English is turned on for all clients but ENGLISH is not added to the
    // localized languages, hence manually adding English to the list.
    fastModeLanguages.add(GameLanguage.ENGLISH);
    loadFastModeLanguages();
    gbFtueDefaultToFastPlay = false;
  }

  public SharedPreferences getSharedPreferences()
  {
    return fastModePreferences;
  }

  /**
   * Appends every entry of LOCALIZED_LANGUAGES except English, in array order, only when fast mode
   * localization is on in config. The flag stops a second call on the same instance from adding
   * duplicates. Example: an array of four languages that includes English adds three, leaving four
   * entries with English first. With localization off the list stays English only.
   */
  private synchronized void loadFastModeLanguages()
  {
    if (!isLocalizedLanguagesLoaded && Words2Config.isFastModeLocalized())
    {
      for(int i=0; i < Words2Constants.LOCALIZED_LANGUAGES.length; i++)
      {
        if (Words2Constants.LOCALIZED_LANGUAGES[i] != GameLanguage.ENGLISH)
        {
          this.fastModeLanguages.add(Words2Constants.LOCALIZED_LANGUAGES[i]);
        }
      }
      isLocalizedLanguagesLoaded = true;
    }
    return;
  }

  /**
   * Returns a fresh copy so callers may retainAll on the result without shrinking the shared list,
   * as several methods here do.
   */
  public final ArrayList<GameLanguage> getFastModeSupportedLanguagesOnClientForCurrentUser()
  {
    return new ArrayList(fastModeLanguages);
  }

  // Am I able to play Fast Mode (look to see if supports Fast Mode in any language)
  public boolean doesUserSupportFastPlay(User user)
  {
    // A null user counts as supporting fast play; otherwise one supported fast mode language is
    // enough, whether or not it is enabled or available on this client.
    if (user == null)
    {
      return true;
    }
    else
    {
      return user.getSupportedFastModeLanguages().size() > 0;
    }
  }

  public boolean doesThisUserHaveAFastModeLanguageEnabled()
  {
    boolean toReturn = false;
    try
    {
      // A UserNotFoundException from this lookup leaves the answer false.
      User user =  Words2Application.getInstance().getUserCenter().getUser();
      List<GameLanguage> userEnabledAndSupportedFastModeList = user.getSupportedEnabledLanguages();
      // Intersects the user's enabled languages with the client list; one language in common is
      // enough for true.
      userEnabledAndSupportedFastModeList.retainAll(this.getFastModeSupportedLanguagesOnClientForCurrentUser());
      if (userEnabledAndSupportedFastModeList.size() > 0)
      {
        toReturn = true;
      }
    } catch (UserNotFoundException unfe) { }

    return toReturn;
  }

  /**
   * Runs the gates in a fixed order: default language, tablet and restriction for the prestitial,
   * the upsell cooldown, the multi-language FTUE cooldown for the prestitial, the view cap, move
   * or game-over qualification, then the created fast play game cap. Each refusal after the first
   * switch reports its reason to Words2ZTrackHelper. The method also writes cached qualification
   * and cap flags to preferences, so calling it has side effects even when it returns false.
   */
  public boolean shouldShowFastModeUpsell(FastModeManager$FastModeUpsellType type)
  {
    boolean toReturn = false;

    String upsellType = null;
    // Maps the type to the tracking label used in every failure report; any other type returns
    // false before anything is tracked.
    switch(type)
    {
      case PRESTITIAL:
        upsellType = "interactive_dialog";
        break;
      case CREATE_GAME_TOOL_TIP:
        upsellType = "create_game_upsell";
        break;
      default:
        return toReturn;
    }

    // only supported for game create tool tip type at the moment
    if(!isCreateGameToolTipType(type))
    {
      return toReturn;
    }

    // Fails when the local user's default language is missing from the client's fast mode list,
    // for example any non-English default on a client where localized fast mode is off.
    if(!getFastModeSupportedLanguagesOnClientForCurrentUser().contains(LocalizationManager.getDefaultLanguageForLocalUser()))
    {
      Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(upsellType,"fast_mode_unsupported_default_language");
      return toReturn;
    }
    else
    {
      if (type == FastModeManager$FastModeUpsellType.PRESTITIAL)
      {
        if (!isTablet || isFastModeRestricted)
        {
          return toReturn;
        }
      }
  
      long lastSeenTime = 0;
      long cooldownPeriod = 0;
  
      switch(type)
      {
        case PRESTITIAL:
          lastSeenTime = isCreateGameToolTipType(FastModeManager$FastModeUpsellType.PRESTITIAL) ? fastModePreferences.getLong("FastModePrestitialLastSeenTime", 0) : 0;
          cooldownPeriod = Words2Config.getFastModePrestitialCoolDownPeriodInSeconds();
          break;
        case CREATE_GAME_TOOL_TIP:
          // A missing timestamp reads as 0, so a tool tip that was never recorded passes the
          // cooldown once the server-adjusted time is at least the cooldown length in
          // milliseconds.
          lastSeenTime = isCreateGameToolTipType(FastModeManager$FastModeUpsellType.CREATE_GAME_TOOL_TIP) ? fastModePreferences.getLong("FastModeToolTipCreateGameUpsellLastSeenTime", 0) : 0;
          cooldownPeriod = Words2Config.getFastModeGameCreateToolTipCoolDownPeriodInSeconds();
          break;
        default:
          return toReturn;
      }
  
      if (!isCoolDownElapsed(lastSeenTime,cooldownPeriod) )
      {
        Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(upsellType,"cooldown_period");
        return toReturn;
      }
  
      // If pre-stitial is being shown, already viewed multi-language FTUE when seeing a pre-stitial then leave
      // a cool-down period before being allowed to show a pre-stitial upsell (to stop user feeling overloaded
      // with FTUEs)
      if (type == FastModeManager$FastModeUpsellType.PRESTITIAL)
      {
        long multiLangFTUELastViewedTimeMillis = Words2Application.getInstance().getUserCenter().getUserPreferences()
            .getMultiLanguageFTUEViewedTimeStamp();
        long multiLangFTUECooldownPeriodSeconds = Words2Config.getMultiLanguageFTUECoolDownPeriodInSecondsForFastMode();
        if(!isCoolDownElapsed(multiLangFTUELastViewedTimeMillis,multiLangFTUECooldownPeriodSeconds))
        {
          Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(upsellType,"fast_mode_loc_seen_recently");
          return toReturn;
        }
      }
  
      int timesSeen = 0;
      switch(type)
      {
        case PRESTITIAL:
          timesSeen = isCreateGameToolTipType(FastModeManager$FastModeUpsellType.PRESTITIAL) ? fastModePreferences.getInt("FastModePrestitialSeenCount",0) : 0;
          break;
        case CREATE_GAME_TOOL_TIP:
          timesSeen = getCreateGameToolTipSeenCount();
          break;
        default:
          return toReturn;
      }
  
      int timesCanSee = 0;
      switch(type)
      {
        case PRESTITIAL:
          timesCanSee = Words2Config.getFastModePrestitialViewCap();
          break;
        case CREATE_GAME_TOOL_TIP:
          timesCanSee = Words2Config.getFastModeGameCreateToolTipViewCap();
          break;
        default:
          return toReturn;
      }
      
      // Refuses once the count reaches the cap: with a cap of 3, counts 0 to 2 pass and 3 fails.
      // The tool tip count only grows through incrementCreateGameToolTipSeenCounter, and its
      // cooldown only moves through setLastTimeSawCreateGameToolTipUpsell, so a caller that shows
      // the upsell must call both.
      if (timesSeen >= timesCanSee)
      {
        Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(upsellType,"stop_hit_view_cap");
        return toReturn; // exceeded view cap
      }
      else
      {
        // A stored true skips the recount; otherwise the current game-over total is compared with
        // the configured minimum and the result is stored. Once stored as true it is not
        // recomputed, and within this class only onLogout clears it.
        if(!hasEnoughGameOvers(type))
        {
          int gameOverThreshold;
          switch(type)
          {
            case PRESTITIAL:
              gameOverThreshold = Words2Config.getFastModePrestitialMinGameOvers();
              break;
            case CREATE_GAME_TOOL_TIP:
              gameOverThreshold = Words2Config.getFastModeGameModeToolTipMinGameOvers();
              break;
            default:
              return toReturn;
          }
          int totalGameOvers = Words2Application.getInstance().getGameCenter().getNumberOfGameOverGames();
          boolean enoughGameOvers = (totalGameOvers >= gameOverThreshold);
          if(isCreateGameToolTipType(type))
          {
            SharedPreferences.Editor editor = fastModePreferences.edit();
            switch(type)
            {
              case PRESTITIAL:
                editor.putBoolean("FastModePrestitialEnoughGameOvers", enoughGameOvers);
                editor.apply();
                break;
              case CREATE_GAME_TOOL_TIP:
                editor.putBoolean("FastModeToolTipEnoughGameOvers", enoughGameOvers);
                editor.apply();
                break;
            }
          }
        } // if enough game overs
  
        // Same caching as the game-over check, comparing the total moves played with the
        // configured minimum.
        if(!hasEnoughMoves(type))
        {
          int moveThreshold;
          switch(type)
          {
            case PRESTITIAL:
              moveThreshold = Words2Config.getFastModePrestitialMinMoves();
              break;
            case CREATE_GAME_TOOL_TIP:
              moveThreshold = Words2Config.getFastModeGameCreateToolTipMinMoves();
              break;
            default:
              return toReturn;
          }
          int movesUsed = Words2Application.getInstance().getGameCenter().getNumberOfMovesPlayed();
          boolean enoughMoves = (movesUsed >= moveThreshold);
          if(isCreateGameToolTipType(type))
          {
            SharedPreferences.Editor editor = fastModePreferences.edit();
            switch(type)
            {
              case PRESTITIAL:
                editor.putBoolean("FastModePrestitialEnoughMoves", enoughMoves);
                editor.apply();
                break;
              case CREATE_GAME_TOOL_TIP:
                editor.putBoolean("FastModeToolTipEnoughMoves", enoughMoves);
                editor.apply();
                break;
            }
          }
        } // if enough moves
        // Rereads both cached flags after the refreshes above, so the user qualifies when either
        // threshold is met. Example: a moves minimum of 10 with 12 moves played qualifies even if
        // no game has ended.
        if(!hasEnoughMoves(type) && !hasEnoughGameOvers(type))
        {
          Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(upsellType,"not_qualified");
          return toReturn;
        }
  
        // Stop showing the upsell once the fast play games created cap was hit.
        boolean alreadyCreatedFPGames = false;
        if(isCreateGameToolTipType(type))
        {
          switch(type)
          {
            case PRESTITIAL:
              alreadyCreatedFPGames = fastModePreferences.getBoolean("FastModePrestitialGameCreated", false);
              break;
            case CREATE_GAME_TOOL_TIP:
              alreadyCreatedFPGames = fastModePreferences.getBoolean("FastModeToolTipGameCreated", false);
              break;
          }
        }
        
        // A stored true from an earlier call ends the check here without recounting fast play
        // games.
        if(alreadyCreatedFPGames)
        {
          Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(upsellType,"stop_created_games_cap");
          return toReturn;
        }
  
        // how many FP games we've created ever since forever
        int totalCreated = Words2Application.getInstance().getGameCenter().getNumberOfFastPlayGames();
        int maxCanCreate = 0;
        switch(type)
        {
          case PRESTITIAL:
            maxCanCreate = Words2Config.getFastModePrestitialMaxGames();
            break;
          case CREATE_GAME_TOOL_TIP:
            maxCanCreate = Words2Config.getFastModeGameCreateToolTipMaxGames();
            break;
          default:
            return toReturn;
        }
        // Reaching the maximum counts as hitting the cap: with a maximum of 3, a total of 3 stores
        // true and refuses now and on every later call until the flag is cleared.
        alreadyCreatedFPGames = (totalCreated >= maxCanCreate);
        if(isCreateGameToolTipType(type))
        {
          SharedPreferences.Editor editor = fastModePreferences.edit();
          switch(type)
          {
            case PRESTITIAL:
              editor.putBoolean("FastModePrestitialGameCreated", alreadyCreatedFPGames);
              editor.apply();
              break;
            case CREATE_GAME_TOOL_TIP:
              editor.putBoolean("FastModeToolTipGameCreated", alreadyCreatedFPGames);
              editor.apply();
              break;
          }
        }
        if (alreadyCreatedFPGames)
        {
          Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(upsellType,"stop_created_games_cap");
          return toReturn; // exceeded FP games
        }
        else
        {
          // We are allowed to see a fast-mode upsell type and we can see it
          toReturn = true;
        }
      }
    }

    return toReturn;
  }

  /**
   * Adds the cooldown, converted from seconds to milliseconds, to the last-seen time and compares
   * the sum with the server-adjusted clock, so lastSeenTime is read as milliseconds on that clock.
   * Example: last seen at 1,000,000 with a 3600 second cooldown gives 4,600,000, and the check
   * passes once the clock reaches that value, inclusive.
   */
  private static boolean isCoolDownElapsed(long lastSeenTime, long cooldownSeconds)
  {
    long currentServerTime = Words2Application.getInstance().getClientServerAdjustedTime();
    long timeCanShowAfterward = lastSeenTime + TimeUnit.MILLISECONDS.convert(cooldownSeconds,TimeUnit.SECONDS);
    return (currentServerTime >= timeCanShowAfterward);
  }

  /**
   * Event types without a case are ignored; the tablet and restriction flags change only here.
   */
  @Override
  public void onEventDispatched(Event event)
  {
    switch (event.getEventType())
    {
      case TABLET_MODE_ON:
        isTablet = true;
        languageConfigReceived = true;
        break;
      case TABLET_MODE_OFF:
        isTablet = false;
        languageConfigReceived = true;
        break;
      case FAST_MODE_RESTRICTED:
        isFastModeRestricted = true;
        break;
      case FAST_MODE_UNRESTRICTED:
        isFastModeRestricted = false;
        break;

      case USER_DATA_FETCH_COMPLETE:
        try
        {
          // Reads the server copy of the FTUE flag; the parsed state is saved with alertServer
          // false so the value is not sent straight back to the server.
          String fastModeFtueState = Words2Application.getInstance().getUserCenter().getUserData()
              .get("fast_mode_ftue_complete");
          
          // A user without the key is treated as INCOMPLETE.
          if (fastModeFtueState == null)
          {
            fastModeFtueState = FastModeManager$FAST_MODE_FTUE_STATE.INCOMPLETE.toString();
          }
          
          // Save server state to local preferences
          setFtueState(FastModeManager$FAST_MODE_FTUE_STATE.valueOf(fastModeFtueState), false);
        }
        catch (UserNotFoundException unfe)
        {
          // Failures are reported as FastModeException through caughtException and leave the
          // stored FTUE state unchanged.
          Words2Application.getInstance().caughtException(new FastModeManager$FastModeException(
            "Failed to find current user on USER_DATA_FETCH_COMPLETE event: " + unfe.getMessage()));
        }
        catch (IllegalArgumentException iae)
        {
          // Reached when the server string names no FAST_MODE_FTUE_STATE constant, since valueOf
          // rejects it.
          Words2Application.getInstance().caughtException(new FastModeManager$FastModeException(
            "Failed to parse FastModeFtueState on server: " + iae.getMessage()));
        }
        break;
    }
  }

  /**
   * Guards the upsell preference reads and writes in this class, which happen only for
   * CREATE_GAME_TOOL_TIP.
   */
  private static boolean isCreateGameToolTipType(FastModeManager$FastModeUpsellType type)
  {
    return (type == FastModeManager$FastModeUpsellType.CREATE_GAME_TOOL_TIP);
  }

  /**
   * Reads the cached flag for the type; any other type, or a missing key, gives false, which makes
   * shouldShowFastModeUpsell recount.
   */
  private boolean hasEnoughGameOvers(FastModeManager$FastModeUpsellType type)
  {
    boolean toReturn = false;

    if(!isCreateGameToolTipType(type))
    {
      return toReturn;
    }

    String key = "";
    switch(type)
    {
      case PRESTITIAL:
        key = "FastModePrestitialEnoughGameOvers";
        break;
      case CREATE_GAME_TOOL_TIP:
        key = "FastModeToolTipEnoughGameOvers";
        break;
      default:
        return toReturn;
    }

    toReturn = fastModePreferences.getBoolean(key, false);

    return toReturn;
  }

  /**
   * Same lookup as hasEnoughGameOvers, for the cached moves flag.
   */
  private boolean hasEnoughMoves(FastModeManager$FastModeUpsellType type)
  {
    boolean toReturn = false;

    if(!isCreateGameToolTipType(type))
    {
      return toReturn;
    }

    String key = "";
    switch(type)
    {
      case PRESTITIAL:
        key = "FastModePrestitialEnoughMoves";
        break;
      case CREATE_GAME_TOOL_TIP:
        key = "FastModeToolTipEnoughMoves";
        break;
      default:
        return toReturn;
    }

    toReturn = fastModePreferences.getBoolean(key, false);

    return toReturn;
  }

  /**
   * Reads the seen count and then writes it back plus one; a missing count starts at 0, so the
   * first call stores 1, and apply persists asynchronously.
   */
  public void incrementCreateGameToolTipSeenCounter()
  {
    if(!isCreateGameToolTipType(FastModeManager$FastModeUpsellType.CREATE_GAME_TOOL_TIP))
    {
      return;
    }

    SharedPreferences.Editor editor = fastModePreferences.edit();
    editor.putInt("FastModeToolTipCreateGameUpsellSeenCount",this.getCreateGameToolTipSeenCount() + 1);
    editor.apply();
  }

  public int getCreateGameToolTipSeenCount()
  {
    if (!isCreateGameToolTipType(FastModeManager$FastModeUpsellType.CREATE_GAME_TOOL_TIP))
    {
      return 0;
    }

    return fastModePreferences.getInt("FastModeToolTipCreateGameUpsellSeenCount",0);
  }

  /**
   * Stores the timestamp that the tool tip cooldown is measured from; it must be in milliseconds
   * on the server-adjusted clock to match isCoolDownElapsed.
   */
  public void setLastTimeSawCreateGameToolTipUpsell(long lastSeenTime)
  {
    if(!isCreateGameToolTipType(FastModeManager$FastModeUpsellType.CREATE_GAME_TOOL_TIP))
    {
      return;
    }

    SharedPreferences.Editor editor = fastModePreferences.edit();
    editor.putLong("FastModeToolTipCreateGameUpsellLastSeenTime",lastSeenTime);
    editor.apply();
  }

  /**
   * Reads banner_height once and truncates it to int; if the dimension resolves below 1 pixel the
   * cached value stays 0 and the resource is read again on each call.
   */
  public int getFastModeAdViewHeightInPixels()
  {
    if(cachedAdViewHeightInPixels == 0)
    {
      this.cachedAdViewHeightInPixels = (int) WFApplication.getInstance().getResources().getDimension(R.dimen.banner_height);
    }
    return this.cachedAdViewHeightInPixels;
  }

  /**
   * Falls back to INCOMPLETE when nothing is stored, such as after onLogout; a stored string that
   * is not a constant name makes valueOf throw IllegalArgumentException to the caller.
   */
  public FastModeManager$FAST_MODE_FTUE_STATE getFtueState()
  {
    return FastModeManager$FAST_MODE_FTUE_STATE.valueOf(fastModePreferences
        .getString("fast_mode_ftue_complete", FastModeManager$FAST_MODE_FTUE_STATE.INCOMPLETE.toString()));
  }
  
  /**
   * Always writes the local copy first; with alertServer true it also sends the same key through
   * setUserData on a background thread, passing null as the second argument.
   */
  public void setFtueState(FastModeManager$FAST_MODE_FTUE_STATE ftueState, boolean alertServer)
  {
    SharedPreferences.Editor editor = fastModePreferences.edit();
    editor.putString("fast_mode_ftue_complete", ftueState.toString());
    editor.apply();
    
    // If set from client then update server
    if (alertServer)
    {
      HashMap<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("fast_mode_ftue_complete", ftueState.toString());
      Words2Application.getInstance().getUserCenter().setUserData(parameters, null, ThreadMode.BACKGROUND);
      
    }
  }

  public GameBoardMode getLastGameMode()
  {
    return GameBoardMode.values()[fastModePreferences.getInt("LastGameMode", GameBoardMode.CLASSIC.value) + 1];
  }

  public boolean areFastModeNotificationsEnabled()
  {
    return fastModePreferences.getBoolean("FastPlayNotificationsEnabled", true);
  }

  public void setFastModeNotificationsEnabled(boolean enabled)
  {
    fastModePreferences.edit().putBoolean("FastPlayNotificationsEnabled", enabled).apply();
  }
  
  /**
   * Persists mode.value under LastGameMode, the key that getLastGameMode reads.
   */
  public void setLastGameMode(GameBoardMode mode)
  {
    SharedPreferences.Editor editor = fastModePreferences.edit();
    editor.putInt("LastGameMode", mode.value);
    editor.apply();
  }

  /**
   * Removes every key in this preferences file, including FTUE state, counters, cached flags and
   * the notifications setting, which then reads as its default true. In-memory fields such as
   * isTablet and gbFtueDefaultToFastPlay are left unchanged.
   */
  public void onLogout()
  {
    SharedPreferences.Editor editor = fastModePreferences.edit();
    editor.clear();
    editor.apply();
  }

  /**
   * Starts from a copy of the client list. For a non-null user it keeps only languages the user
   * both supports for fast mode and has enabled, in client list order. A null user gets the whole
   * client list.
   */
  public ArrayList<GameLanguage> getDeviceEnabledFastModeSupportedLanguages(User user)
  {
    ArrayList<GameLanguage> toReturn = this.getFastModeSupportedLanguagesOnClientForCurrentUser();
    if(user != null)
    {
      toReturn.retainAll(user.getSupportedFastModeLanguages());
      toReturn.retainAll(user.getSupportedEnabledLanguages());
    }
    return toReturn;
  }

  /**
   * Logs the impression only when a user is given; both buttons simply dismiss, so the optional
   * dismiss listener runs after either button or a cancel.
   */
  private Dialog createFastModeNotSupportedDialog(User user, final Context context, final DialogInterface.OnDismissListener dismissListener, final String title)
  {
    if (user != null)
    {
      Words2ZTrackHelper.getInstance().countFastModeNotSupportedShown(Long.toString(user.getUserId()));
    }

    // Build the dialog
    BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(
        context,title, null, 0,
        context.getString(R.string.fast_mode_unsupported_body),
        context.getString(R.string.fast_mode_unsupported_close),
        null);

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(final DialogInterface dialog, final int which)
      {
        dialog.dismiss();
      }
    };
    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
    builder.setBasicData(dialogData);
    builder.setPositiveListener(listener);
    builder.setNegativeListener(listener);

    Dialog result = builder.getResult();
    result.setCancelable(true);

    if (dismissListener != null)
    {
      result.setOnDismissListener(dismissListener);
    }

    return result;
  }

  /**
   * Experience is checked first: LOCAL_USER_ONLY ignores the user and looks only at the local
   * user's enabled languages, ALWAYS_COMPATIBLE returns at once, and other experiences fall
   * through to the per-user checks.
   */
  public FastModeUserCompatibility getFastModeComptability(User user, LocalizationGridDialog$DialogExperience experience)
  {
    if (experience == LocalizationGridDialog$DialogExperience.LOCAL_USER_ONLY)
    {
      // Only the local user's enabled languages are checked against the client's fast mode languages
      ArrayList<GameLanguage> deviceLangs = LocalizationManager.getEnabledLanguagesForLocalUser();
      deviceLangs.retainAll(this.getFastModeSupportedLanguagesOnClientForCurrentUser());
      if (deviceLangs.isEmpty())
      {
        return FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE;
      }
      return FastModeUserCompatibility.FAST_MODE_COMPATIBLE;
    }
    else if (experience == LocalizationGridDialog$DialogExperience.ALWAYS_COMPATIBLE)
    {
      return FastModeUserCompatibility.FAST_MODE_COMPATIBLE;
    }

    // Past the experience checks, a null user is always FAST_MODE_COMPATIBLE.
    if (user == null)
    {
      return FastModeUserCompatibility.FAST_MODE_COMPATIBLE;
    }

    FastModeUserCompatibility result = FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE;

    if (!doesUserSupportFastPlay(user))
    {
      // This user does not support fast mode in any language, show "fast mode not supported"
      result = FastModeUserCompatibility.FAST_MODE_DOES_NOT_SUPPORT;
    }
    else
    {
      // Fast mode support languages are the same as localization languages so the max amount of languages the user
      // can *possible* support is the amount of languages supported by localization
      ArrayList<GameLanguage> userFastModeSupport = user.getSupportedFastModeLanguages();
      // Measured before the retainAll calls shrink the list. Example: with five localized
      // languages, a user listing six fast mode languages and none on this client gets
      // SUGGEST_UPGRADE, while a user listing four gets INCOMPATIBLE.
      boolean fpisMetaPossibile = userFastModeSupport.size() <= Words2Constants.LOCALIZED_LANGUAGES.length;
      // Narrows to languages the user has enabled; the client check follows separately, so both
      // non-compatible branches below are reached only when an enabled fast mode language exists
      // but none is on this client.
      userFastModeSupport.retainAll(user.getSupportedEnabledLanguages());
      if (userFastModeSupport.size() > 0)
      {
        // User supports at least one language FP features, see if that's a client supported language on this device
        userFastModeSupport.retainAll(this.getFastModeSupportedLanguagesOnClientForCurrentUser());
        if (userFastModeSupport.size() > 0)
        {
          // User supports at least one instance of FP on this device
          result = FastModeUserCompatibility.FAST_MODE_COMPATIBLE;
        }
        else if (fpisMetaPossibile)
        {
          // FP is supported for a user and their language, but not on this device
          result = FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE;
        }
        else
        {
          // The user's fast mode languages aren't supported on this device
          result = FastModeUserCompatibility.FAST_MODE_SUGGEST_UPGRADE;
        }
      }
      else
      {
        // This user is enabled in a language that doesn't support fast mode, show "fast mode incompatible"
        result = FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE;
      }
    }

    return result;
  }

  /**
   * Returns null for FAST_MODE_COMPATIBLE, so callers must handle a null dialog.
   */
  public Dialog createAppropriateFastPlayCompatabilityDialog(User user, final Context context, final DialogInterface.OnDismissListener dismissListener, FastModeUserCompatibility compatibility)
  {
    Dialog toReturn = null;

    switch (compatibility)
    {
      case FAST_MODE_COMPATIBLE:
        break;
      case FAST_MODE_INCOMPATIBLE:
        toReturn = this.createFastModeNotSupportedDialog(
            user,
            context,
            dismissListener,
            context.getString(R.string.fast_mode_incompatible_title));
        break;
      case FAST_MODE_SUGGEST_UPGRADE:
        // user is dereferenced here; getFastModeComptability only returns FAST_MODE_SUGGEST_UPGRADE
        // for a non-null user.
        toReturn = LocalizationManager.getSuggestLanguageUpgradeResult(context,null, true, user.getUserId());
        break;
      case FAST_MODE_DOES_NOT_SUPPORT:
        toReturn = this.createFastModeNotSupportedDialog(
            user,
            context,
            dismissListener,
            context.getString(R.string.fast_mode_unsupported_title));
    }

    return toReturn;
  }

  /**
   * Held in memory only and false after construction, so it is not restored when a new instance is
   * built and onLogout does not reset it.
   */
  public boolean isGBFTUEDefaultToFastPlayOn()
  {
    return this.gbFtueDefaultToFastPlay;
  }

  public void setGBDefaultToFastPlay(boolean defaultToFastPlay)
  {
    this.gbFtueDefaultToFastPlay = defaultToFastPlay;
  }

  /**
   * All three conditions must hold; the user lookup runs first, so when no user is found the
   * answer is false before the experience or SKU is checked.
   */
  public boolean canShowFastModeOnDialog(LocalizationGridDialog$DialogExperience ex)
  {
    return (this.doesThisUserHaveAFastModeLanguageEnabled() &&
        ex != LocalizationGridDialog$DialogExperience.NO_FAST_MODE &&
        Words2Application.getInstance().getWordsSku() == WordsSku.Words2);
  }

}
