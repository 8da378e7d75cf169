/*
 * Creates a solo game against a bot once the player picks a language. execute stores the
 * create-type code and optional game data from NavigatorData, registers this object on the event
 * bus for the language-selected event (with the type as its argument) and for the cancel event,
 * and then shows the language grid. On a selection, onEventDispatchedWithArgs builds a callback
 * that logs the outcome and then opens the new game or shows the create-game error dialog, and
 * asks the game create manager for a fast or offline solo bot game. Both handlers deregister this
 * object after whatever event they receive.
 */
package com.meldelix.words2.game.ui;


import com.meldelix.wwf3.game.ui.GameNavigator;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.fastmode.domain.FastModeManager$FastModeException;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.wwf2.free.AutoValue_CreateSoloPlayNavigator_NavigatorData;

import javax.inject.Inject;

import org.json.JSONObject;

@AutoFactory
public class CreateSoloPlayNavigator extends BaseNavigator<CreateSoloPlayNavigator.NavigatorData> implements EventBus.IEventHandler, EventBus.IEventHandlerWithArgs{

    /**
     * The activity, game navigator and error dialog navigator are passed to the generated
     * factory's create method. The game create manager and event bus come from injection.
     */
    @Inject
    public CreateSoloPlayNavigator(Words2UXBaseActivity baseActivity, GameNavigator gameNavigator, CreateGameErrorDialogNavigator errorDialogNavigator, @Provided GameCreateManager gameCreateManager, @Provided EventBus eventBus) {
        super(baseActivity);
        this.gameNavigator = gameNavigator;
        this.gameCreateManager = gameCreateManager;
        this.eventBus = eventBus;
        this.errorDialogNavigator = errorDialogNavigator;
    }

    CreateGameErrorDialogNavigator errorDialogNavigator;
    GameNavigator gameNavigator;
    private final GameCreateManager gameCreateManager;
    private EventBus eventBus;

    /**
     * Create-type code from the latest execute. The cancel handler compares it against 18.
     */
    private Integer gameType;
    private GameData gameData;

    @Override
    public void execute(NavigatorData navigatorData) {
      this.gameType = navigatorData.type();
      // Reset first so data from an earlier execute never carries over into a game requested
      // without data. The JSON is converted to GameData through its string form.
      this.gameData = null;
      if (navigatorData.gameData() != null) {
          this.gameData = GameData.fromJson(navigatorData.gameData().toString());
      }
      final Words2UXBaseActivity activity = this.getActivity();
      // Without an activity, nothing is registered, so neither handler can be reached for this
      // request.
      if (activity == null) {
          return;
      }

      boolean showTooltip = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
      final LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();

      // The type is the event's argument, read back as args[0] when the language is selected.
      eventBus.registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, this.gameType);
      eventBus.registerEvent(Event.Type.LOCALIZATION_DIALOG_CANCELLED, this);
      localizationGridDialog.onLanguageGridShow(activity, LocalizationGridDialog$DialogExperience.SOLO_PLAY, null, LocalizationEvent.Subtype.SOLO_PLAY, showTooltip);
  }

  @Override
  public void onEventDispatchedWithArgs(Event event, Object[] args) {
      AppModelCallback<Game> gameAppModelCallback = null;
      LocalizationEvent locEvent = null;
      if (event instanceof LocalizationEvent) {
          locEvent = (LocalizationEvent)event;

          switch (event.getEventType()) {
              case LOC_LANGUAGE_SELECTED:
                  // Copied into final locals so the callback logs with the values taken at
                  // selection time.
                  final int gameTypeValue = ((Integer) args[0]).intValue();
                  final String localizationValue = LocalizationManager.toLanguageCode(locEvent.language);
                  final GameBoardMode gameBoardMode = locEvent.boardMode;
                  gameAppModelCallback = new AppModelCallback<Game>() {
                      @Override
                      public final void onError(AppModelErrorCode errorCode, String errorMessage) {
                          // For type 14, failures go to the rematch-dialog counter. TOO_MANY_GAMES
                          // and MAX_GAMES_REACHED are logged with the reason too_many_games_limit,
                          // and any other error with a null reason. Other types log the same
                          // condition as a boolean, with the selected language.
                          if (gameTypeValue == 14) {
                              String error = null;
                              if (errorCode == AppModelErrorCode.TOO_MANY_GAMES || errorCode == AppModelErrorCode.MAX_GAMES_REACHED) {
                                  error = "too_many_games_limit";
                              }

                              Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("failed", error, null);
                          } else {
                              Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(gameTypeValue), "failed", errorCode == AppModelErrorCode.TOO_MANY_GAMES || errorCode == AppModelErrorCode.MAX_GAMES_REACHED, LocalizationManager.toLanguageAndCountryCode(localizationValue));
                          }
                          // Runs after logging for every failure, whatever the type.
                          CreateSoloPlayNavigator.this.errorDialogNavigator.execute(CreateGameError.create(errorCode, errorMessage));

                      }

                      @Override
                      public final void onComplete(Game game) {
                          // Success is logged in one of three ways. Type 14 counts first_move and
                          // then succeeded with the game's locale. Type 18 counts only a playnow
                          // FAB menu click. Any other type counts succeeded and then first_move
                          // with the selected language.
                          if (gameTypeValue == 14) {
                              Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("first_move", null, LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
                              Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("succeeded", null, LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
                          } else if (gameTypeValue != 18) {
                              Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(gameTypeValue), "succeeded", false, LocalizationManager.toLanguageAndCountryCode(localizationValue));
                              Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(gameTypeValue), "first_move", false, LocalizationManager.toLanguageAndCountryCode(localizationValue));
                          } else {
                              Words2ZTrackHelper.getInstance().countFlowsFABMenuClickResult("playnow", "solo_play");
                          }

                          // The new game is opened for every type once logging is done.
                          CreateSoloPlayNavigator.this.gameNavigator.execute(game.getGameId());

                      }
                  };
                  // INVALID only reports an exception, so no game is requested and neither
                  // callback runs. FAST requests a FastSoloMode game and every other mode an
                  // OfflineSoloMode game, each with the stored game data.
                  switch (gameBoardMode) {
                      case INVALID:
                          Words2Application.getInstance().caughtException(new FastModeManager$FastModeException("Attempted to create an Invalid game"));
                          break;
                      case FAST:
                          this.gameCreateManager.createBotGame(gameAppModelCallback, -1L, GameLanguage.fromLanguageCode(localizationValue), GameCreateType.FastSoloMode, this.gameData);
                          break;
                      default:
                          this.gameCreateManager.createBotGame(gameAppModelCallback, -1L, GameLanguage.fromLanguageCode(localizationValue), GameCreateType.OfflineSoloMode, this.gameData);
                  }
                  break;
          }

      }

      // Runs for every event received here, including ones that are not localization events, so
      // each execute handles one dialog result.
      this.eventBus.deregisterHandler(this);
  }

  @Override
  public void onEventDispatched(Event event) {
      switch(event.getEventType()) {
          case LOCALIZATION_DIALOG_CANCELLED:
              // Only type 18 logs the cancel, as a solo_play FAB menu cancel. The handler is
              // removed for every event either way.
              if (this.gameType.intValue() == 18) {
                  Words2ZTrackHelper.getInstance().countFlowsFABMenuClickResult("cancel", "solo_play");
              }
              break;
      }

      this.eventBus.deregisterHandler(this);
  }

    /**
     * Input to execute, built through the AutoValue-generated builder. type is the integer
     * create-type code that the callbacks compare against 14 and 18, and gameData is JSON that
     * execute turns into GameData when present.
     */
    @AutoValue
    public static abstract class NavigatorData {

        public static Builder builder() {
            return new AutoValue_CreateSoloPlayNavigator_NavigatorData.Builder();
        }

        public abstract Integer type();

        public abstract JSONObject gameData();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder type(Integer newType);

            public abstract Builder gameData(JSONObject newGameData);

            public abstract NavigatorData build();

        }
    }

}
