/*
 * Builds and shows the language selection grid as a confirmation dialog, optionally with a
 * classic/fast game mode toggle. onLanguageGridShow picks the title, message and button texts for
 * the experience and posts showConfirmationDialog to the UI thread. That method picks the builder,
 * wires the listener classes for the chosen result type and records view analytics. When fast mode
 * can be shown, it also inflates the toggle, sets up a second adapter and chooses the starting
 * mode. updateGameType and selectAdapter swap the grid between the classic and fast mode adapters
 * while carrying the selected position across. The static dialogShowing flag is shared by every
 * instance and listener.
 */
package com.meldelix.words2.localization.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.fastmode.domain.FastModeManager$FastModeUpsellType;
import com.meldelix.wwf3.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalizationGridDialog extends ConfirmationDialogBuilder
{
  protected LinearLayout gameModeSelector;
  private ImageView toggleRightIcon;
  private ImageView toggleLeftIcon;

  /**
   * The fast mode adapter is created in setUpAdapters; the classic adapter is the one the dialog
   * layout already attached to the grid.
   */
  private LocalizationGridAdapter fastModeAdapter;
  private LocalizationGridAdapter classicAdapter;
  /**
   * Computed for the current opponent and experience in showConfirmationDialog. Any value other
   * than FAST_MODE_COMPATIBLE keeps the grid from switching to FAST.
   */
  protected FastModeUserCompatibility fastModeCompatibility;

  /**
   * Board mode of the current selection. The positive handler sends it with the language event and
   * saves it as the last mode used.
   */
  protected GameBoardMode gameBoardMode = GameBoardMode.CLASSIC;

  private GridView localeGridView;
  /**
   * Column cap, reloaded from resources in onLanguageGridShow; it is 4 until then.
   */
  private int numColumns = 4;
  private View toggleRightLayout;
  private TextView englishOnlyText;

  private TextView toggleRightText;
  private TextView toggleLeftText;
  private View fastModeToggleLeftLayout;
  /**
   * Static, so one open grid blocks every other instance. It is set after show and cleared by the
   * button and cancel handlers.
   */
  public static boolean dialogShowing = false;
  /**
   * Opponent of the dialog being shown, passed to the fast mode compatibility dialog.
   */
  protected User opponent;

  ImageView tooltipDownIcon;
  /**
   * Set by the layout listener in LocalizationGridDialog$16 after the tooltip stub is inflated;
   * null until then.
   */
  View tooltipLayout;
  ImageView fastModeInfoIcon;
  protected boolean toolTipVisible;
  /**
   * Set in onLanguageGridShow. showConfirmationDialog and the listeners map it to analytics source
   * names.
   */
  protected LocalizationEvent$Subtype localizationSubtype;

  /**
   * Set at the start of onLanguageGridShow and used for resources, animations and saving
   * languages. Methods that read it depend on that call having run first.
   */
  protected Activity activity;
  /** The dialog shown last for this grid; the fast mode compatibility dialog once that was shown. */
  protected Dialog dialog;

  /**
   * Returns the shared negative handler for each of the three result types and null for any other.
   * The opponent id string becomes the handler's analytics key.
   */
  protected ConfirmationDialogBuilder.DialogClickListener getParameterizedNegativeOnClickListener(LocalizationGridDialog$ResultType resultType,
                                                                                             final CreateGameLocGridDialogBuilder createGameLocGridDialogBuilder,
                                                                                             final String createGameDialogOpponentId)
  {
    ConfirmationDialogBuilder.DialogClickListener clickListener = null;
    switch (resultType) {
      case LANGUAGE_SELECTION:
      case LANGUAGE_SELECTION_SECONDARY:
      case DISMISS:
        clickListener = new LocalizationGridDialog$1(this, createGameLocGridDialogBuilder, createGameDialogOpponentId);
        break;
      default:
    }
    return clickListener;
  }

  /**
   * Needs a non-null builder, and returns its selected language as a language-and-country code.
   */
  protected String getLangaugeForNegativeOnClickListener(CreateGameLocGridDialogBuilder createGameLocGridDialogBuilder)
  {
    return createGameLocGridDialogBuilder.getSelectedLanguage().toLanguageAndCountryCode();
  }

  /**
   * Does nothing while another grid is open. Data and both listeners are set on the builder before
   * getResult builds the dialog. Views are then looked up on that dialog before it is shown, and
   * dialogShowing is set only after show, so an exception before that point leaves the flag false.
   */
  protected void showConfirmationDialog(final User opponent,
                                        int id,
                                        LocalizationGridDialog$DialogExperience experinece,
                                        long userId,
                                        List<String> geoRecommendedLanguages,
                                        List<String> selectedLanguages,
                                        ConfirmationDialogData data,
                                        boolean canDismiss,
                                        final LocalizationGridDialog$ResultType resultType,
                                        boolean showToolTip,
                                        boolean forceStartInFastmode)
  {
    if (dialogShowing) return;
    this.opponent = opponent;
    // Read once, so that the tooltip listener and the positive handler agree on whether the upsell
    // was due.
    final boolean upsellShown = Words2Application.getInstance().getFastModeManager().shouldShowFastModeUpsell(FastModeManager$FastModeUpsellType.CREATE_GAME);
    ConfirmationDialogBuilder confirmationDialog = null;
    String source;

    switch (experinece)
    {
      // FTUE sends two view records and uses the source "ftue"; every other experience uses
      // "game_creation".
      case FTUE:
        confirmationDialog = new FTUELocGridDialogBuilder();
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector",
                "ftue",
                "viewed",
                null,
                null,
                null);
        Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue", null, "viewed", null, null, null);
        source = "ftue";
        break;

      case SOLO_PLAY:
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector",
                "game_creation",
                "viewed",
                null,
                null,
                null);
        confirmationDialog = new CreateGameLocGridDialogBuilder();
        ((CreateGameLocGridDialogBuilder)confirmationDialog).setOpponent(null, -1);
        source = "game_creation";
        break;
      case SMART_MATCH:
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector",
                "game_creation",
                "viewed",
                null,
                null,
                null);
        confirmationDialog = new CreateGameLocGridDialogBuilder();
        source = "game_creation";
        break;
      case CREATE_GAME:
      // REMATCH and any other experience fall through to the create-game setup with the given
      // opponent and id.
      default:
        Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector",
                "game_creation",
                "viewed",
                null,
                null,
                null);
        confirmationDialog = new CreateGameLocGridDialogBuilder();
        ((CreateGameLocGridDialogBuilder)confirmationDialog).setOpponent(opponent, userId);
        source = "game_creation";
        break;
    }

    // Null for the FTUE builder; that null is then passed to the negative handler as its builder.
    final CreateGameLocGridDialogBuilder createGameLocGridDialogBuilder = (confirmationDialog instanceof CreateGameLocGridDialogBuilder) ? (CreateGameLocGridDialogBuilder) confirmationDialog
            : null;
    String createGameDialogOpponentId = null;
    if (opponent != null)
    {
      createGameDialogOpponentId = String.valueOf(opponent.getUserId());
    }

    ConfirmationDialogBuilder.DialogClickListener negativeOnClickListener = getParameterizedNegativeOnClickListener(resultType, createGameLocGridDialogBuilder, createGameDialogOpponentId);

    String source2 = null;
    // Uses the same name mapping as the listeners, and source2 feeds both the view record and the
    // DISMISS handler's key. localizationSubtype must already be set, because switching on a null
    // enum throws a NullPointerException.
    switch (localizationSubtype)
    {
      case SmartMatch_CreateGame:
        source2 = "smart_match";
        break;
      case Soloplay_CreateGame:
        source2 = "soloplay";
        break;
      case DeepLink_CreateGame:
        source2 = "deeplink";
        break;
      case Versus_CreateGame:
        source2 = "friends";
        break;
      case Leaderboard_CreateGame:
        source2 = "leaderboard";
        break;
      case Recommended_CreateGame:
        source2 = "recommended";
        break;
      case Profile_CreateGame:
        source2 = "profiles";
        break;
      case Discover_CreateGame:
        source2 = "discover";
        break;
      case Discover_Alpha_CreateGame:
        source2 = "discover_alpha";
        break;
      case Discover_Secondary_CreateGame:
        source2 = "discover_secondary";
        break;
      case DiscoverProfileCard_CreateGame:
        source2 = "discover_profile_card";
        break;
      case DiscoverProfileCard_Alpha_CreateGame:
        source2 = "discover_profile_card_alpha";
        break;
      case DiscoverProfileCard_Secondary_CreateGame:
        source2 = "discover_profile_card_secondary";
        break;
      case EntryNotif_CreateGame:
        source2 = "entry_notif";
        break;
    }

    if (source2 != null)
    {
      Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(source2,
              null,
              "view",
              null,
              null,
              createGameDialogOpponentId);
    }

    ConfirmationDialogBuilder.DialogClickListener positiveOnClickListener = null;
    // Both language selection types get the selection handler and DISMISS gets the plain confirm
    // handler. Any other type leaves the positive button without a listener.
    switch (resultType)
    {
      case LANGUAGE_SELECTION:
      case LANGUAGE_SELECTION_SECONDARY:
        positiveOnClickListener = new LocalizationGridDialog$9(this, experinece, confirmationDialog, opponent, upsellShown, source);
        break;
      case DISMISS:
        positiveOnClickListener = new LocalizationGridDialog$10(this, confirmationDialog, source2, opponent);
        break;
      default:
        break;
    }


    confirmationDialog.setBasicData(data);
    confirmationDialog.setNegativeListener(negativeOnClickListener);
    confirmationDialog.setPositiveListener(positiveOnClickListener);

    final Dialog dialog = confirmationDialog.getResult();
    if(canDismiss)
    {
      dialog.setCancelable(true);
      dialog.setOnCancelListener(new LocalizationGridDialog$11(this, confirmationDialog, opponent));
    }

    // The grid inside the dialog layout; the adapter already attached to it becomes the classic
    // adapter.
    localeGridView = (GridView) dialog.findViewById(R.id.dialog_locale_container);

    fastModeCompatibility = Words2Application.getInstance().getFastModeManager().getFastModeComptability(this.opponent, experinece);

    // The mode toggle and the margin changes apply when there is no opponent, or when the
    // opponent's languages are supported.
    if (opponent == null || (opponent != null && LocalizationManager.doesUserHaveSupportedLanguages(opponent)))
    {
      if (Words2Application.getInstance().getFastModeManager().canShowFastModeOnDialog(experinece))
      {
        showFastPlayUI(dialog, opponent, upsellShown, experinece);
        // A forced fast start opens in FAST when the tooltip is wanted, and in the last mode used
        // otherwise. The skip flag is true only for FAST, so an incompatible opponent falls back
        // to CLASSIC without the compatibility dialog.
        if (forceStartInFastmode)
        {
          GameBoardMode gameBoardModeToPass;
          if (showToolTip)
          {
            gameBoardModeToPass = GameBoardMode.FAST;
          }
          else
          {
            gameBoardModeToPass = Words2Application.getInstance().getFastModeManager().getLastGameMode();
          }
          updateGameType(dialog.getContext(), gameBoardModeToPass, gameBoardModeToPass == GameBoardMode.FAST);
        }
        else
        {
          // Otherwise the tooltip decides: FAST with the compatibility dialog skipped, or else
          // CLASSIC.
          updateGameType(dialog.getContext(), showToolTip?GameBoardMode.FAST:GameBoardMode.CLASSIC, showToolTip);
        }
      }
      else
      {
        // Without the toggle, the grid is only narrowed to fit its item count.
        LocalizationGridAdapter adapter = (LocalizationGridAdapter) localeGridView.getAdapter();
        centerLanguageGrid(adapter);
      }
      modifyLayoutMarginsBasedOnVisibleComponent(dialog, experinece);
    }
    modifyTheExtraViewModifyWidth(dialog, experinece);
    dialog.show();
    dialogShowing = true;
  }

  /**
   * Sets the grid width to one column width per item, capped at numColumns. With 4 columns and a
   * 100 px column, 3 languages give 300 px and 6 languages give 400 px. It needs activity to be
   * set and the grid to use RelativeLayout params.
   */
  public void centerLanguageGrid(LocalizationGridAdapter adapter) {
    int numberOfItems = adapter.getCount();
    if (numberOfItems > numColumns) {
      numberOfItems = numColumns;
    }

    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)localeGridView.getLayoutParams();
    params.width = (int) (numberOfItems * activity.getResources().getDimension(R.dimen.loc_flag_selector_grid_column_width));
    localeGridView.setLayoutParams(params);
  }

  /**
   * Icon shown in the dialog; a subclass can override it to show another flag.
   */
  protected int getResId()
  {
    return GameLanguage.ENGLISH.getFlagLarge();
  }

  private EventBus.IEventHandler eventHandler;

  public void setEventHandler(EventBus.IEventHandler eventHandler)
  {
    this.eventHandler = eventHandler;
  }

  public void onLanguageGridShow(final Activity activity,
                                 final LocalizationGridDialog$DialogExperience experince,
                                 final User user,
                                 final LocalizationEvent$Subtype subtype,
                                 final boolean showToolTip) {
    // This overload always passes true for startInFastMode.
    onLanguageGridShow(activity, experince, user, subtype, showToolTip, true);
  }

  /**
   * For callers holding the Subtype nested in localization.domain.LocalizationEvent; both enums
   * have the same constants.
   */
  public void onLanguageGridShow(final Activity activity,
                                 final LocalizationGridDialog$DialogExperience experince,
                                 final User user,
                                 final com.meldelix.words2.localization.domain.LocalizationEvent.Subtype subtype,
                                 final boolean showToolTip) {
    // Converts by constant name; a name that LocalizationEvent$Subtype lacks makes valueOf throw
    // an IllegalArgumentException.
    onLanguageGridShow(activity, experince, user, LocalizationEvent$Subtype.valueOf(subtype.name()), showToolTip);
  }

  public void onLanguageGridShow(final Activity activity,
                                 final LocalizationGridDialog$DialogExperience experince,
                                 final User user,
                                 final LocalizationEvent$Subtype subtype,
                                 final boolean showToolTip,
                                 final boolean startInFastMode)
  {
    this.activity = activity;
    // A finishing activity gets no dialog, but the activity reference is still stored first.
    if (this.activity.isFinishing())
    {
      return;
    }

    localizationSubtype = subtype;

    // Read from resources, so the column count follows the current configuration's resource
    // values.
    numColumns = activity.getResources().getInteger(R.integer.loc_flag_selector_grid_num_columns);

    int resIcon = getResId();
    String message = null;
    String ok = null;
    String cancel = null;
    String title = null;

    switch (experince)
    {
      case FTUE:
        GameLanguage defaultDeviceLocale = setUpForFTUE();
        title = activity.getString(R.string.dialog_languages_title_additional_languages_ftue, LocalizationManager.getLanguageString(activity, defaultDeviceLocale));
        message = activity.getString(R.string.dialog_language_select_additional_languages_ftue);
        ok = activity.getString(R.string.dialog_language_lets_go_ftue);
        cancel = activity.getString(R.string.dialog_language_not_now_ftue);
        break;

      case REMATCH:
      {
        title = activity.getString(R.string.dialog_rematch);
        String nameToUse = user == null ? activity.getString(R.string.dialog_language_select_default_player) : user.getDisplayName();
        // Doubling % protects the name during the second formatting below. getString inserts
        // "Ann%%" literally, and String.format then turns it back into "Ann%" instead of reading
        // it as a format specifier.
        nameToUse = nameToUse.replace("%", "%%");
        message = activity.getString(R.string.dialog_language_start_new_game_play_desc, nameToUse);
        ok = activity.getString(R.string.dialog_play);
        cancel = activity.getString(R.string.dialog_cancel);
        break;
      }
      case CREATE_GAME:
      {
        title = activity.getString(R.string.dialog_language_start_new_game_play_title);
        String nameToUse = user == null ? activity.getString(R.string.dialog_language_select_default_player) : user.getDisplayName();
        nameToUse = nameToUse.replace("%", "%%");
        message = activity.getString(R.string.dialog_language_start_new_game_play_desc, nameToUse);
        ok = activity.getString(R.string.dialog_play);
        cancel = activity.getString(R.string.dialog_cancel);
        break;
      }
      case SOLO_PLAY:
        title = activity.getString(R.string.dialog_language_start_new_solo_play_title);
        message = activity.getString(R.string.dialog_language_start_new_solo_play_desc);
        ok = activity.getString(R.string.dialog_play);
        cancel = activity.getString(R.string.dialog_cancel);
        break;

      case SMART_MATCH:
        title = activity.getString(R.string.dialog_smart_match_confirm_title);
        message = activity.getString(R.string.dialog_smart_match_confirm_text);
        ok = activity.getString(R.string.dialog_smart_match_confirm_ok);
        cancel = activity.getString(R.string.dialog_smart_match_confirm_cancel);
        break;
    }

    // The message is formatted again with the application name before it goes into the dialog
    // data.
    final BasicConfirmationDialogData data = new BasicConfirmationDialogData(activity, title, null, resIcon, String.format(message, Words2Application.getInstance().getApplicationName()), ok, cancel);
    UIUtils.runOnUIThread(new LocalizationGridDialog$12(this, user, experince, data, showToolTip, startInFastMode));
  }

  /**
   * Returns the language named in the FTUE title. With no enabled languages yet, it picks English
   * if any game from getGames(10, true) is English, else the device language when it is supported,
   * else English, and saves that language as the default and only enabled one. Otherwise it reads
   * the stored FTUE default. Both paths record the current software version as the last FTUE
   * version seen.
   */
  protected GameLanguage setUpForFTUE()
  {
    boolean englishGameExists = false;
    GameLanguage defaultDeviceLocale = GameLanguage.ENGLISH;
    if (LocalizationManager.getEnabledLanguagesForLocalUser().size() == 0)
    {
      for (Game game : Words2Application.getInstance().getGameCenter().getGames(10, true))
      {
        GameLanguage gameLanguage = game.getGameLanguage();
        if (gameLanguage == GameLanguage.ENGLISH)
        {
          englishGameExists = true;
          break;
        }
      }
      if (!englishGameExists)
      {
        defaultDeviceLocale = LocalizationManager.getDeviceDefaultGameLanguage();

        // Fall back to English if the device language is not a supported game language.
        if (!LocalizationManager.getGameLanguagesAsCodes().contains(defaultDeviceLocale.toLanguageCode()))
        {
          defaultDeviceLocale = GameLanguage.ENGLISH;
        }
      }

      LocalizationManager.setDefaultLanguage(activity, defaultDeviceLocale);
      LocalizationManager.setEnabledLanguages(activity, Arrays.asList(defaultDeviceLocale.toLanguageCode()));
    }
    else
    {
      defaultDeviceLocale = LocalizationManager.getFTUEDefaultLanguageForLocalUser();
    }
    Words2Application.getInstance().getUserCenter().getUserPreferences().setLastVersionLocFTUESeen(W2ComponentProvider.get().provideConfigManager().getSoftwareVersion());
    return defaultDeviceLocale;
  }

  /**
   * The fast mode adapter lists the device-enabled fast mode languages for this opponent, with all
   * of them enabled. It preselects the local user's default, or English when the default is not
   * listed; if English is also absent, no item is selected.
   */
  protected void setUpAdapters(Dialog dialog, User opponent) {
    classicAdapter = (LocalizationGridAdapter) localeGridView.getAdapter();
    englishOnlyText = (TextView) dialog.findViewById(R.id.textview_fast_mode_english_only);

    ArrayList<GameLanguage> fastModeLanguages = Words2Application.getInstance().getFastModeManager().getDeviceEnabledFastModeSupportedLanguages(opponent);

    fastModeAdapter = new LocalizationGridAdapter(dialog.getContext(), fastModeLanguages, fastModeLanguages);
    fastModeAdapter.setShowDefaultCheckbox(true);

    GameLanguage defaultLocalUserLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
    if (!fastModeAdapter.getEnabledLanguages().contains(defaultLocalUserLanguage)) {
      defaultLocalUserLanguage = GameLanguage.ENGLISH;
    }

    for (int i = 0; i < fastModeAdapter.getCount(); i++)
    {
      if (fastModeAdapter.getItem(i).equals(defaultLocalUserLanguage))
      {
        fastModeAdapter.select(i);
      }
    }
  }

  /**
   * Needs localeGridView to be set, and inflates stubs that can be inflated only once per dialog.
   * The right toggle's text is shown at half alpha when fast mode is not compatible.
   */
  public void showFastPlayUI(final Dialog dialog, final User opponent, boolean upsellShown, final LocalizationGridDialog$DialogExperience dialogExperience)
  {
    setUpAdapters(dialog, opponent);

    ViewStub stub = (ViewStub) dialog.findViewById(R.id.game_mode_selector_stub);
    stub.inflate();

    gameModeSelector = (LinearLayout) dialog.findViewById(R.id.game_mode_selector);

    toggleLeftText = (TextView) dialog.findViewById(R.id.textview_fast_mode_english_only);
    fastModeToggleLeftLayout = dialog.findViewById(R.id.layout_toggle_left);
    toggleLeftText = (TextView) dialog.findViewById(R.id.textview_toggle_left);
    toggleLeftIcon = (ImageView) dialog.findViewById(R.id.imageview_toggle_left);
    fastModeToggleLeftLayout.setOnClickListener(new LocalizationGridDialog$13(this, dialog));

    toggleRightLayout = dialog.findViewById(R.id.layout_toggle_right);
    toggleRightText = (TextView) dialog.findViewById(R.id.textview_toggle_right);
    toggleRightIcon = (ImageView) dialog.findViewById(R.id.imageview_toggle_right);
    toggleRightLayout.setOnClickListener(new LocalizationGridDialog$14(this, dialog));

    if (fastModeCompatibility != FastModeUserCompatibility.FAST_MODE_COMPATIBLE)
    {
      UIUtils.setViewAlpha(toggleRightText, 0.5f);
    }

    View titleTextView = dialog.findViewById(R.id.textview_confirmation_dialog_title);
    LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleTextView.getLayoutParams();
    // With the toggle present, the title gets a fixed top margin and no bottom margin.
    titleLayoutParams.setMargins(titleLayoutParams.leftMargin, (int) activity.getResources().getDimension(R.dimen.localization_grid_title_top_margin), titleLayoutParams.rightMargin, 0);
    titleTextView.setLayoutParams(titleLayoutParams);

    View messageTextView = dialog.findViewById(R.id.textview_confirmation_dialog_message);
    LinearLayout.LayoutParams messageLayoutParams = (LinearLayout.LayoutParams) messageTextView.getLayoutParams();
    messageLayoutParams.topMargin = (int) activity.getResources().getDimension(R.dimen.create_game_message_top_margin);
    messageTextView.setLayoutParams(messageLayoutParams);

    fastModeInfoIcon = (ImageView) dialog.findViewById(R.id.fast_mode_info_icon);
    if (fastModeInfoIcon != null) {
      fastModeInfoIcon.setVisibility(View.VISIBLE);
      final View infoIconLayout = (View) fastModeInfoIcon.getParent();
      // Posted so that it runs after the icon's parent has been laid out.
      infoIconLayout.post(new LocalizationGridDialog$15(this, infoIconLayout));
    }

    tooltipDownIcon = (ImageView) dialog.findViewById(R.id.fast_mode_tooltip_down_icon);
    if (tooltipDownIcon != null)
    {
      // The down arrow starts invisible and tinted orange; setToolTipVisible animates it in and
      // out.
      tooltipDownIcon.setVisibility(View.INVISIBLE);
      final int downIconOrangeColor = dialog.getContext().getResources().getColor(R.color.fast_mode_tool_tip_orange100);
      tooltipDownIcon.setColorFilter(downIconOrangeColor, PorterDuff.Mode.MULTIPLY);
    }

    final View mainDialogContent = dialog.findViewById(R.id.mainDialogContent);

    final Drawable toolTipBackground = dialog.getContext().getResources().getDrawable(R.drawable.fast_mode_tool_tip_orange_gradient);

    final ViewStub tooltipLayoutViewStub = (ViewStub) dialog.findViewById(R.id.fast_mode_tooltip_layout_stub);

    // The tooltip is set up once the dialog content has been laid out and its height is known.
    mainDialogContent.getViewTreeObserver().addOnGlobalLayoutListener(
            new LocalizationGridDialog$16(this, mainDialogContent, tooltipLayoutViewStub, dialog, toolTipBackground, upsellShown));
  }

  /**
   * Does nothing until the tooltip layout exists. Otherwise it sets the flag at once and runs grow
   * or shrink animations on both the tooltip and the arrow, and each animation listener receives
   * the target state. When showing, the arrow starts 50 ms late; when hiding, the tooltip starts
   * 100 ms late.
   */
  protected void setToolTipVisible(boolean shouldBeVisible)
  {
    if (tooltipLayout == null) {
      return;
    }

    toolTipVisible = shouldBeVisible;

    Animation tooltipAnimation = AnimationUtils.loadAnimation(activity,
            (shouldBeVisible) ? R.anim.fast_mode_grow_in : R.anim.fast_mode_shrink_out);

    Animation downIconAnimation = AnimationUtils.loadAnimation(activity,
            (shouldBeVisible) ? R.anim.fast_mode_grow_in : R.anim.fast_mode_shrink_out);

    tooltipAnimation.setAnimationListener(new LocalizationGridDialog$5(this, shouldBeVisible));

    downIconAnimation.setAnimationListener(new LocalizationGridDialog$6(this, shouldBeVisible));

    if (!shouldBeVisible)
    {
      tooltipAnimation.setStartOffset(100);
    } else
    {
      downIconAnimation.setStartOffset(50);
    }

    tooltipLayout.startAnimation(tooltipAnimation);
    tooltipDownIcon.startAnimation(downIconAnimation);
  }

  /**
   * Returns only the two states shown here, never FAST_MODE_ONLY, and uses the same test that
   * showConfirmationDialog uses before building the toggle.
   */
  protected LocalizationGridDialog$GridDialogVisibleComponents getVisibleComponentState(LocalizationGridDialog$DialogExperience dialogExperience) {
    boolean shouldShowFastPlay = Words2Application.getInstance().getFastModeManager().canShowFastModeOnDialog(dialogExperience);
    return (shouldShowFastPlay ? LocalizationGridDialog$GridDialogVisibleComponents.FAST_MODE_AND_LANGUAGES : LocalizationGridDialog$GridDialogVisibleComponents.LANGUAGES_ONLY);
  }

  /**
   * On tablets, except in FTUE, the optional spacer view gets a fixed size of dp375 by dp1.
   */
  protected void modifyTheExtraViewModifyWidth(Dialog dialog, LocalizationGridDialog$DialogExperience dialogExperience) {
    if (Words2Application.getInstance().isTablet() && dialogExperience != LocalizationGridDialog$DialogExperience.FTUE) {
      View extraViewToModify = dialog.findViewById(R.id.extra_view_modify_width);
      if (extraViewToModify != null) {
        extraViewToModify.setLayoutParams(new LinearLayout.LayoutParams(Words2UXMetrics.dp375, Words2UXMetrics.dp1));
      }
    }
  }

  /**
   * For the states with fast mode it reads gameModeSelector, so showFastPlayUI must already have
   * run. showConfirmationDialog keeps that order, because both decisions come from
   * canShowFastModeOnDialog for the same experience.
   */
  protected void modifyLayoutMarginsBasedOnVisibleComponent(Dialog dialog, LocalizationGridDialog$DialogExperience dialogExperience)
  {
    LinearLayout.LayoutParams gameModeSelectorLayoutParams = null;
    LinearLayout.LayoutParams localeGridViewLayoutParams = null;
    LocalizationGridDialog$GridDialogVisibleComponents visibleComponents = getVisibleComponentState(dialogExperience);

    switch (visibleComponents) {
      case FAST_MODE_AND_LANGUAGES:
        gameModeSelectorLayoutParams = (LinearLayout.LayoutParams) gameModeSelector.getLayoutParams();
        localeGridViewLayoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.locale_gridview).getLayoutParams();
        break;
      case LANGUAGES_ONLY:
        localeGridViewLayoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.locale_gridview).getLayoutParams();
        break;
      case FAST_MODE_ONLY:
        gameModeSelectorLayoutParams = (LinearLayout.LayoutParams) gameModeSelector.getLayoutParams();
        break;
    }

    switch (visibleComponents) {
      case FAST_MODE_AND_LANGUAGES:
        gameModeSelectorLayoutParams.bottomMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.fast_mode_with_loc_margin_bottom);
        localeGridViewLayoutParams.topMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.loc_gridview_with_fastplay_marginTop);
        break;
      case LANGUAGES_ONLY:
        localeGridViewLayoutParams.topMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.loc_gridview_no_fastplay_marginTop);
        break;
      case FAST_MODE_ONLY:
        gameModeSelectorLayoutParams.bottomMargin = (int) dialog.getContext().getResources().getDimension(R.dimen.fast_mode_no_loc_margin_bottom);
        break;
    }
  }

  /**
   * A tap on a toggle never skips the compatibility dialog.
   */
  protected void onClickToggle(Context context, GameBoardMode gameBoardMode)
  {
    updateGameType(context, gameBoardMode, false);
  }

  /**
   * CLASSIC always applies. FAST applies only for a compatible opponent. Otherwise, unless
   * skipped, a compatibility dialog is created; if one is returned, it is shown, stored in dialog,
   * and the grid falls back to CLASSIC. If none is returned, nothing changes. When skipped, the
   * grid falls back to CLASSIC silently.
   */
  protected void updateGameType(Context context, final GameBoardMode gameBoardMode, boolean skipCompatabilityDialog)
  {
    switch (gameBoardMode)
    {
      case CLASSIC:

        selectAdapter(gameBoardMode);

        this.gameBoardMode = gameBoardMode;
        toggleRightLayout.setActivated(false);

        if (toggleRightIcon != null)
        {
          toggleRightIcon.setVisibility(View.INVISIBLE);
        }
        fastModeToggleLeftLayout.setActivated(true);
        if (toggleLeftIcon != null)
        {
          toggleLeftIcon.setVisibility(View.VISIBLE);
        }
        // The selected side gets the "on" typeface and the other side the "off" typeface.
        toggleLeftText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_on)));
        toggleRightText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_off)));

        break;

      case FAST:
        if (fastModeCompatibility == FastModeUserCompatibility.FAST_MODE_COMPATIBLE)
        {
          selectAdapter(gameBoardMode);

          this.gameBoardMode = gameBoardMode;
          toggleRightLayout.setActivated(true);
          if (toggleRightIcon != null)
          {
            toggleRightIcon.setVisibility(View.VISIBLE);
          }

          fastModeToggleLeftLayout.setActivated(false);
          if (toggleLeftIcon != null)
          {
            toggleLeftIcon.setVisibility(View.INVISIBLE);
          }

          toggleLeftText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_off)));
          toggleRightText.setTypeface(TypefaceCache.get(context, context.getString(R.string.game_type_selection_typeface_on)));
        } else {
          if (!skipCompatabilityDialog) {
            Dialog compatibilityDialog = Words2Application.getInstance().getFastModeManager().createAppropriateFastPlayCompatabilityDialog(opponent, activity, null, fastModeCompatibility);
            if (compatibilityDialog != null)
            {
              Words2ZTrackHelper.getInstance().countFastModeNoLocaleIntersection(fastModeCompatibility);
              dialog = compatibilityDialog;
              compatibilityDialog.show();
              // The recursive call with CLASSIC ends after one step, because the CLASSIC branch
              // never recurses.
              updateGameType(context, GameBoardMode.CLASSIC, false);
            }
          } else {
            // if our compatibility is not okay, and we want to force-skip showing a dialog about it, then we should simply show as classic.
            updateGameType(context, GameBoardMode.CLASSIC, false);
          }
        }

        break;
    }
  }

  protected void selectAdapter(final GameBoardMode gameBoardMode)
  {

    switch (gameBoardMode)
    {
      case CLASSIC:
        if (localeGridView != null && classicAdapter != null)
        {
          localeGridView.setAdapter(classicAdapter);
          // Going to CLASSIC keeps the fast mode adapter's position, or 0 when it has none.
          // Positions are reused as they are across the two adapters.
          int newSelection = 0;
          if (fastModeAdapter.hasSelection()) {
            newSelection = fastModeAdapter.getSelection();
          }
          classicAdapter.select(newSelection);
          localeGridView.setSelection(newSelection);
          localeGridView.setItemChecked(newSelection, true);

          if (!Words2Config.isFastModeLocalized())
          {
            englishOnlyText.setVisibility(View.GONE);
          }
          centerLanguageGrid(classicAdapter);
          localeGridView.setNumColumns(numColumns);
        }
        break;

      case FAST:
        if (localeGridView != null && fastModeAdapter != null)
        {
          localeGridView.setAdapter(fastModeAdapter);

          // Going to FAST starts from the classic position, or 0 when there is none. If that
          // position is not enabled in the fast adapter, it tries the fast adapter's own
          // selection, then its enabled default position, then the first enabled item. If no item
          // is enabled, the error is reported and position 0 is used.
          int newSelection = 0;
          if (classicAdapter.hasSelection()) {
            newSelection = classicAdapter.getSelection();
            if (!fastModeAdapter.isEnabled(newSelection)) {
              if (fastModeAdapter.hasSelection()) {
                newSelection = fastModeAdapter.getSelection();
              } else if (fastModeAdapter.getDefaultPosition() != -1 && fastModeAdapter.isEnabled(fastModeAdapter.getDefaultPosition())) {
                newSelection = fastModeAdapter.getDefaultPosition();
              } else {
                boolean foundEnabled = false;
                for (int i = 0; i < fastModeAdapter.getCount(); i++) {
                  if (fastModeAdapter.isEnabled(i)) {
                    newSelection = i;
                    foundEnabled = true;
                    break;
                  }
                }
                if (!foundEnabled) {
                  Words2Application.getInstance().caughtException(new RuntimeException("User got into a bad state with no enabled languages being selectable"));
                }
              }
            }
          }

          fastModeAdapter.select(newSelection);
          localeGridView.setItemChecked(newSelection, true);
          localeGridView.setSelection(newSelection);

          // The English-only note appears when fast mode is not localized and exactly one language
          // is listed; switching to CLASSIC hides it again.
          if (!Words2Config.isFastModeLocalized() && fastModeAdapter.getCount() == 1)
          {
            englishOnlyText.setVisibility(View.VISIBLE);
          }

          // Columns equal the item count, capped at numColumns, and always equal numColumns when
          // fast mode is not localized. For example, 2 items with a cap of 4 give 2 columns and a
          // width of 2 column widths.
          int numColumns4Adapter = fastModeAdapter.getCount();
          if (numColumns4Adapter > this.numColumns || !Words2Config.isFastModeLocalized()) {
            numColumns4Adapter = this.numColumns;
          }

          RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)localeGridView.getLayoutParams();
          params.width = (int) (numColumns4Adapter * activity.getResources().getDimension(R.dimen.loc_flag_selector_grid_column_width));
          localeGridView.setLayoutParams(params);
          localeGridView.setNumColumns(numColumns4Adapter);
        }
        break;
    }
  }
}
