/*
 * Runs an Android login screen from one inflated layout, showing or hiding its views for each
 * Configuration as the user moves through a recent-device lookup, email and then password entry,
 * Facebook login, and a create-account dialog that sits behind a captcha. Each server request is
 * wrapped in beginAuth and endAuth under stateLock, so only one runs at a time and the progress
 * bar follows it. Callbacks from the user center and the Facebook manager choose the next screen
 * through configureUI, and each screen shown sets currentScreenId and sends a tracking event.
 * onCreateView must run before any flow method, because it binds the views and fills viewsByState.
 */
package com.meldelix.words2.auth.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Constants;
import com.meldelix.wwf3.auth.ui.Words2AuthActivity;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.Base64;
import com.meldelix.words2.common.utils.CryptoUtils;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.wwf3.common.utils.ValidationUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.EnumSet;

import javax.inject.Inject;

/**
 * A single onClick handles every view that onCreateView registers, and it tells them apart by view
 * id.
 */
public class Words2AuthFragment extends Words2UXBaseFragment implements View.OnClickListener {
  /**
   * Set only when the static initializer finds the SDK keyed "com.adjust" enabled; otherwise it
   * stays null.
   */
  static String logTag;

  static {
    // Logs the class initialization and, only when DexBridge reports that SDK enabled, runs
    // initLogTag between startMeasure and stopMeasure.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/Words2AuthFragment;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/Words2AuthFragment;-><clinit>()V");
      initLogTag();
      instance.stopMeasure("Lcom/meldelix/words2/auth/ui/Words2AuthFragment;-><clinit>()V");
    }
  }

  static void initLogTag() {
    logTag = Words2AuthFragment.class.getSimpleName();
  }

  /**
   * Shared by both create-account dialog methods; while it is showing, a second request to open a
   * dialog does nothing.
   */
  Dialog createAccountDialog;
  private ViewGroup primaryContainer;
  protected View headerLogo;
  private View loginGreyBackground;
  View progressBar;
  protected TextView headlineText;
  private TextView messageText;
  private View facebookButton;
  private View facebookDivider;
  private View accountButton;
  private View accountGlowTop;
  private View accountGlowBottom;
  private Button nextButton;
  private TextView forgotPasswordText;
  private ViewGroup backCtaContainer;
  private TextView backCtaText;
  private TextView legalInfoText;
  private ViewGroup headerContainer;
  private LinearLayout troubleshootingLayout;
  private TextView troubleshootingMessage;
  private TextView troubleshootingCta;
  /**
   * The set last chosen by configureUI; each call replaces it, and the entry cases then add or
   * remove members.
   */
  protected EnumSet<AuthView> authViews;
  protected AuthWidgetLoginForm loginForm;
  protected Words2AuthActivity.AuthFlow authFlow;
  /**
   * Login step stored by the create-account dialog's positive button; onCaptchaResult runs it once
   * after a passed captcha, and onDestroy drops it.
   */
  Runnable pendingCaptchaAction;

  // configuration-specific values
  private boolean backDisabled;

  // session state
  private Intent facebookResultData;
  private int facebookResultCode;
  private int facebookRequestCode;
  private boolean facebookResultPending;
  /**
   * Read from a bool resource in onCreateView; when true, finishAuthAndLaunchApp first switches to
   * the FINISHED screen.
   */
  private boolean showFinishOnAuth;
  /**
   * Set when the password screen shows the resend-email text, and cleared by setDefaultText;
   * onClick reads it to choose which tracking event the forgot-password link sends.
   */
  private boolean resendResetEmail = false;

  /**
   * Read from the fragment arguments. flowOptions uses it once and then clears it, so the
   * deauthorized headline appears only on the first options screen.
   */
  private boolean userDeauthorized;
  /**
   * Tracking id of the screen on view. Every tracking call passes it, and several methods compare
   * it to decide which id comes next.
   */
  String currentScreenId;

  /**
   * Filled by initViewMap. AuthView values with no entry, such as NONE or GOOGLE_BUTTON, have no
   * view, so setupAuthViews skips them.
   */
  private final EnumMap<AuthView, View> viewsByState = new EnumMap<>(AuthView.class);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @Inject fields at the end of the class; facebookManager, configManager and the
    // others stay null until this runs.
    W2ComponentProvider.get().inject(this);
  }

  /**
   * Both layouts must hold every id that onCreateView looks up and calls methods on; the grey
   * background is the only view the code lets be missing.
   */
  public int getLayoutId() {
    if (Words2Application.getInstance().isTablet()) {
      return R.layout.auth_fragment_tablet;
    } else {
      return R.layout.auth_fragment;
    }
  }

  /**
   * Must run after onCreateView has bound the fields, because it stores the current references; a
   * field that is null at that point is stored as null.
   */
  protected void initViewMap() {
    viewsByState.put(AuthView.PRIMARY, primaryContainer);
    viewsByState.put(AuthView.HEADER_LOGO, headerLogo);
    viewsByState.put(AuthView.PROGRESS_BAR, progressBar);
    viewsByState.put(AuthView.HEADLINE, headlineText);
    viewsByState.put(AuthView.FACEBOOK_BUTTON, facebookButton);
    viewsByState.put(AuthView.FACEBOOK_DIVIDER, facebookDivider);
    viewsByState.put(AuthView.ACCOUNT_BUTTON, accountButton);
    viewsByState.put(AuthView.NEXT_BUTTON, nextButton);
    viewsByState.put(AuthView.LOGIN_FORM, loginForm);
    viewsByState.put(AuthView.FORGOT_PASSWORD, forgotPasswordText);
    viewsByState.put(AuthView.BACK_CTA, backCtaContainer);
    viewsByState.put(AuthView.LEGAL_INFO, legalInfoText);
    viewsByState.put(AuthView.TROUBLESHOOTING, troubleshootingLayout);
    viewsByState.put(AuthView.HEADER, headerContainer);
    viewsByState.put(AuthView.GREY_BACKGROUND, loginGreyBackground);
    viewsByState.put(AuthView.GLOW_TOP, accountGlowTop);
    viewsByState.put(AuthView.GLOW_BOTTOM, accountGlowBottom);
  }

  /**
   * Hides every view outside the set first, then shows the requested ones. For SPLASH = {PRIMARY,
   * HEADER_LOGO, HEADLINE}, the other mapped views go GONE and those three go VISIBLE; null or
   * unmapped entries are skipped.
   */
  protected void setupAuthViews(EnumSet<AuthView> views) {
    // disable all views that we don't want
    EnumSet<AuthView> disabledViews = EnumSet.complementOf(views);
    for (AuthView disabled : disabledViews) {
      View view = viewsByState.get(disabled);
      if (view != null) {
        view.setVisibility(View.GONE);
      }
    }

    // enable all views that we do want
    for (AuthView enabled : views) {
      View view = viewsByState.get(enabled);
      if (view != null) {
        view.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Guards authInProgress, which beginAuth and endAuth read and write together with the progress
   * bar.
   */
  final Object stateLock = new Object();
  boolean authInProgress;

  /**
   * Returns false while another request is running, so the caller skips its own request. On true,
   * the caller owns the slot, and its callback must call endAuth before any later beginAuth can
   * succeed. The progress bar is touched only while the fragment is added.
   */
  final boolean beginAuth() {
    synchronized (stateLock) {
      if (authInProgress) {
        return false;
      }
      authInProgress = true;
      if (isAdded()) {
        progressBar.setVisibility(View.VISIBLE);
      }
      return true;
    }
  }

  // Counterpart of beginAuth(): clears the in-progress flag and hides the progress bar
  private void endAuth() {
    // An unmatched call is reported to the application as an IllegalStateException, but the flag
    // is still cleared and the bar still hidden.
    synchronized (stateLock) {
      if (!authInProgress) {
        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
      }
      authInProgress = false;
      if (isAdded()) {
        progressBar.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Set by facebookSessionListener on error. The next configureUI call for a screen other than
   * email or password entry is postponed once.
   */
  boolean deferConfigure = false;

  /**
   * backDisabled is reset on every call, and only BLANK and the options default set it again, so
   * every other screen allows back.
   */
  protected void configureUI(Configuration configuration) {
    backDisabled = false;
    // Deferred path: hides the keyboard, clears the flag and reposts the same configuration 500 ms
    // later. Example: a Facebook error calls flowOptions, and configureUI(OPTIONS) returns at
    // once; half a second later configureUiIfAdded runs OPTIONS with deferConfigure false, so it
    // goes through.
    if (deferConfigure && configuration != Configuration.EMAIL_ENTRY && configuration != Configuration.PASSWORD_ENTRY) {
      primaryContainer.postDelayed(() -> configureUiIfAdded(configuration), 500L);
      hideSoftKeyboard();
      deferConfigure = false;
      return;
    }
    // The entry screens switch to white only when the layout has a grey background, which they do
    // not show themselves.
    int headlineTextColor = R.color.auth_headline_text;
    switch (configuration) {
      case SPLASH:
        authViews = enumSetOf(AuthView.PRIMARY, AuthView.HEADER_LOGO, AuthView.HEADLINE);
        break;
      case EMAIL_ENTRY:
        authViews = enumSetOf(AuthView.PRIMARY, AuthView.HEADER_LOGO, AuthView.LOGIN_FORM, AuthView.HEADER, AuthView.LEGAL_INFO);
        loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.Email);

        // Phones drop the header logo on the entry screens; tablets keep it.
        if (!Words2Application.getInstance().isTablet()) {
          authViews.remove(AuthView.HEADER_LOGO);
        }

        if (loginGreyBackground != null) {
          headlineTextColor = R.color.white;
        }
        // Only email entry adds the headline, which showTermsFlow fills with the terms title;
        // password entry leaves it hidden.
        authViews.add(AuthView.HEADLINE);
        break;
      case PASSWORD_ENTRY:
        authViews = enumSetOf(AuthView.PRIMARY, new AuthView[] {AuthView.HEADER_LOGO, AuthView.LOGIN_FORM, AuthView.FORGOT_PASSWORD, AuthView.HEADER, AuthView.LEGAL_INFO});
        loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.EmailAndPassword);

        if (!Words2Application.getInstance().isTablet()) {
          authViews.remove(AuthView.HEADER_LOGO);
        }

        if (loginGreyBackground != null) {
          headlineTextColor = R.color.white;
        }
        break;
      case ZPID_FACEBOOK: // ZPID - Facebook Flow
        authViews = enumSetOf(AuthView.PRIMARY, new AuthView[] {AuthView.HEADER_LOGO, AuthView.HEADLINE, AuthView.FACEBOOK_BUTTON, AuthView.BACK_CTA, AuthView.LEGAL_INFO, AuthView.GLOW_TOP, AuthView.GLOW_BOTTOM});

        break;
      case ZPID_GWF: // ZPID - GWF Flow
        authViews = enumSetOf(AuthView.PRIMARY, new AuthView[] {AuthView.HEADER_LOGO, AuthView.HEADLINE, AuthView.NEXT_BUTTON, AuthView.BACK_CTA, AuthView.LEGAL_INFO, AuthView.GLOW_TOP, AuthView.GLOW_BOTTOM});

        break;
      case BLANK:
        // NONE has no mapped view, so every mapped view is hidden and back is refused.
        authViews = enumSetOf(AuthView.NONE);
        backDisabled = true;
        break;
      case LOADING:
        authViews = enumSetOf(AuthView.PRIMARY, AuthView.HEADER_LOGO, AuthView.HEADLINE, AuthView.PROGRESS_BAR);
        break;
      case FINISHED:
        authViews = enumSetOf(AuthView.PRIMARY, AuthView.HEADER_LOGO);
        break;
      // Configuration.OPTIONS, used by flowOptions, has no case of its own and lands here. Both
      // branches refuse back, and GOOGLE_BUTTON has no mapped view, so only the divider branch
      // changes what is shown.
      default: // all of the options
        authViews = EnumSet.noneOf(AuthView.class);
        authViews.add(AuthView.PRIMARY);
        authViews.add(AuthView.HEADER_LOGO);
        authViews.add(AuthView.LEGAL_INFO);
        authViews.add(AuthView.GLOW_TOP);
        authViews.add(AuthView.GLOW_BOTTOM);
        authViews.add(AuthView.FACEBOOK_BUTTON);
        authViews.add(AuthView.ACCOUNT_BUTTON);

        // show the Google option when it is available
        if (Words2Application.getInstance().getUserCenter().getUserPreferences().isGoogleAvailable()) {
          authViews.add(AuthView.GOOGLE_BUTTON);
          backDisabled = true;
        } else {
          authViews.add(AuthView.FACEBOOK_DIVIDER);
          backDisabled = true;
        }

        break;
    }

    // show background grey
    if (loginGreyBackground != null && configuration != Configuration.EMAIL_ENTRY && configuration != Configuration.PASSWORD_ENTRY) {
      authViews.add(AuthView.GREY_BACKGROUND);
    }

    // The color id picked above is resolved through the application resources.
    headlineText.setTextColor(Words2Application.getInstance().getResources().getColor(headlineTextColor));

    setupAuthViews(authViews);

    // Focus is requested half a second later, after the layout transition, and isAdded is checked
    // again because the fragment may have left by then.
    if (configuration == Configuration.EMAIL_ENTRY || configuration == Configuration.PASSWORD_ENTRY) {
      primaryContainer.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (isAdded()) {
            loginForm.requestFocus();
          }
        }
      }, 500L);
    }
  }

  /**
   * Target of the delayed post in configureUI; returning early keeps a detached fragment from
   * touching its views.
   */
  private void configureUiIfAdded(Configuration configuration) {
    if (!isAdded()) {
      return;
    }
    configureUI(configuration);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout id depends on tablet or phone, and the finish flag comes from the inflated view's
    // resources.
    View ret = inflater.inflate(getLayoutId(), container, false);
    showFinishOnAuth = ret.getContext().getResources().getBoolean(R.bool.auth_show_finish);
    primaryContainer = (ViewGroup) ret.findViewById(R.id.auth_primary);

    // Animates the visibility changes that setupAuthViews makes inside the primary container.
    LayoutTransition transition = new LayoutTransition();
    primaryContainer.setLayoutTransition(transition);

    headerLogo = ret.findViewById(R.id.auth_fragment_imageview_header_logo);
    headerLogo.setOnClickListener(this);

    progressBar = ret.findViewById(R.id.auth_fragment_progress_bar);
    headlineText = (TextView) ret.findViewById(R.id.auth_fragment_textview_headline);
    messageText = (TextView) ret.findViewById(R.id.auth_fragment_textview_messaging);
    facebookButton = ret.findViewById(R.id.auth_fragment_button_facebook);
    facebookButton.setOnClickListener(this);
    facebookDivider = ret.findViewById(R.id.facebook_button_divider);
    accountButton = ret.findViewById(R.id.auth_fragment_button_account);
    accountButton.setOnClickListener(this);
    accountGlowTop = ret.findViewById(R.id.auth_account_options_top_glow);
    accountGlowBottom = ret.findViewById(R.id.auth_account_options_bottom_glow);
    nextButton = (Button) ret.findViewById(R.id.auth_fragment_button_next);
    loginForm = (AuthWidgetLoginForm) ret.findViewById(R.id.auth_fragment_login_form);
    forgotPasswordText = (TextView) ret.findViewById(R.id.auth_fragment_textview_forgot_password);
    forgotPasswordText.setOnClickListener(this);
    backCtaContainer = (ViewGroup) ret.findViewById(R.id.auth_fragment_viewgroup_back_cta);
    backCtaText = (TextView) ret.findViewById(R.id.auth_fragment_textview_back_cta);
    backCtaText.setOnClickListener(this);

    troubleshootingLayout = (LinearLayout) ret.findViewById(R.id.auth_fragment_layout_troubleshooting);
    troubleshootingMessage = (TextView) ret.findViewById(R.id.auth_widget_troubleshooting_message);
    troubleshootingCta = (TextView) ret.findViewById(R.id.auth_widget_troubleshooting_cta);
    // An empty listener makes the layout clickable, so it takes taps that would otherwise reach
    // the views behind it.
    troubleshootingLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
      }
    });

    // Without arguments, both fields keep their defaults, and flowOptions follows its default path
    // with authFlow null.
    if (getArguments() != null) {
      userDeauthorized = getArguments().getBoolean("USER_DEAUTHORIZED", false);
      authFlow = (Words2AuthActivity.AuthFlow) getArguments().getSerializable("EXECUTE_AUTH_FLOW");
    }

    // Terms Links
    legalInfoText = (TextView) ret.findViewById(R.id.auth_fragment_textview_legal_info);

    headerContainer = (ViewGroup) ret.findViewById(R.id.auth_fragment_header);

    loginGreyBackground = ret.findViewById(R.id.login_grey_background);

    // The legal string is formatted with the terms and privacy URLs. On tablets its "<br/>" breaks
    // become spaces, and then it is rendered as HTML with clickable links and a custom font.
    String termsTextLongString = Words2Application.getInstance().getResources().getString(R.string.auth_legal_info_reskin,  Config.getTermsOfServiceURL(), Config.getPrivacyPolicyURL());
    if (Words2Application.getInstance().isTablet()) {
      termsTextLongString = termsTextLongString.replace("<br/>", " ");
    }
    legalInfoText.setText(Html.fromHtml(termsTextLongString));
    legalInfoText.setMovementMethod(LinkMovementMethod.getInstance());
    StringUtils.replaceURLWithCustom(legalInfoText, false, TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));

    headerContainer.findViewById(R.id.auth_fragment_header_back_icon).setOnClickListener(this);

    // String swaps
    troubleshootingMessage.setText(R.string.auth_trouble_shooting_one);
    troubleshootingCta.setText(R.string.auth_trouble_shooting_two);

    // Runs last, once every field it maps has been bound above.
    initViewMap();

    return ret;
  }

  @Override
  public void onPositiveButtonClicked(int dialogId, String dialogTag) {
    if (dialogId == Constants.DialogId.FACEBOOK_SESSION.ordinal()) {
      launchFacebookLogin2(false, true);
    } else if (dialogId == Constants.DialogId.RECENT_DEVICE_RETRY.ordinal()) {
      checkRecentDevice(true);
    } else if (dialogId == Constants.DialogId.AUTH_ENTRY.ordinal()) {
      flowEntry(true, true);
    }
  }

  @Override
  public void onNegativeButtonClicked(int dialogId, String dialogTag) {
    // The negative FACEBOOK_SESSION answer clears the Facebook session before launching, whereas
    // the positive one reuses it.
    if (dialogId == Constants.DialogId.FACEBOOK_SESSION.ordinal()) {
      launchFacebookLogin2(true, true);
    } else if (dialogId == Constants.DialogId.RECENT_DEVICE_RETRY.ordinal()) {
       flowOptions();
    } else if (dialogId == Constants.DialogId.AUTH_ENTRY.ordinal()) {
      flowEntry(false, true);
    } else if (dialogId == Constants.DialogId.RECENT_DEVICE_CHECK.ordinal()) {
      checkRecentDevice(false);
    }
  }

  // returns true if the back press was handled here
  @Override
  public boolean onBackPressed() {
    // The back click is tracked even when back is refused; returning false leaves the press to the
    // caller.
    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "clicked_back", null);
    if (backDisabled) {
      return false;
    }
    // The tag is a Boolean set by setDefaultText and the ZPID screens, and a missing tag counts as false.
    if (backCtaText != null && Boolean.TRUE.equals(backCtaText.getTag())) {
      flowOptions();
    } else {
      flowOptions();
    }
    return true;
  }

  /**
   * true goes straight to the options screen; false first asks the server for the device's recent
   * user, and that lookup falls back to the options screen itself.
   */
  protected void flowEntry(boolean startWithOnEmail, boolean trackZTrackViewed) {
    if (startWithOnEmail) {
      flowOptions();
    } else {
      checkRecentDevice(false);
    }
  }

  protected void flowOptions() {
    flowOptions(false);
  }

  /**
   * authFlow is assigned only in onCreateView, so on a fragment started with EMAIL or FACEBOOK
   * every call takes the same shortcut; any other value, or null, follows the default path.
   */
  protected void flowOptions(boolean trackZTrackViewed) {
    // check for provided AuthFlow
    if (authFlow != null) {
      switch (authFlow) {
        case EMAIL:
          flowCreateEmailAccount();
          return;
        case FACEBOOK:
          showSplash();
          launchFacebookLogin2(false, false);
          return;
        default:
          break;
      }
    }

    // default flow
    boolean showDeauthorizedMsg = userDeauthorized;
    // Clearing the message with an empty string also clears both field errors on the login form.
    showErrorMessage("");
    // The last tracking argument is the leading letter of the screen id; the deauthorized path
    // also sets the SSO status to LoggedOut.
    if (showDeauthorizedMsg) {
      headlineText.setText(R.string.auth_message_deauthorized);
      Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.LoggedOut);
      currentScreenId = "u_sc_logout_screen";
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, "u");
    } else {
      currentScreenId = "a_sc_standard_login";
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, "a");
    }
    // show the screen
    configureUI(Configuration.OPTIONS);

    userDeauthorized = false;
  }

  /**
   * The email is checked first. When it is valid, the password screen with resend text appears at
   * once, whether or not beginAuth let the request start; a failed send then marks the email field
   * there.
   */
  private void sendPasswordReset(ResetPasswordReason reason) {
    String email = loginForm.getUserEmail();

    final AppModelCallback<User> callback = new AppModelCallback<User>() {
      @Override
      public void onSuccess(User user) {
        endAuth();
      }

      @Override
      public void onFail(XPError error) {
        endAuth();
        showFieldError(R.string.auth_error_invalid_email, ErrorDisplayTarget.EMAIL);
      }
    };

    if (validateEmail(email)) {
      if (beginAuth()) {
        Words2Application.getInstance().getUserCenter().sendResetPasswordEmail(email, callback);
      }

      showPasswordResetPrompt(true);
    } else {
      showFieldError(R.string.auth_error_invalid_email, ErrorDisplayTarget.EMAIL);
    }
  }

  /**
   * A null recent user on success, or a failure without forceRefresh, falls back to the options
   * screen. When beginAuth refuses, nothing is requested and no screen changes.
   */
  private void checkRecentDevice(final boolean forceRefresh) {
    final AppModelCallback<RecentFromDeviceId> callback = new AppModelCallback<RecentFromDeviceId>() {
      @Override
      public void onSuccess(final RecentFromDeviceId recent) {
        endAuth();
        if (recent != null) {
          handleRecentFromDevice(recent);
        } else {
          // No recent user, go with the options
          flowOptions();
        }
      }

      @Override
      public void onFail(XPError error) {
        // Couldn't fetch recent user on device
        endAuth();
        if (forceRefresh) {
          showInternetConnectionError();
        } else {
          flowOptions();
        }
      }
    };

    if (beginAuth()) {
      Words2Application.getInstance().getUserCenter().getRecentFromDeviceId(callback);
    }
  }

  /**
   * A Facebook user gets the ZPID Facebook screen unless cached-token login is enabled in
   * loginEosConfig and the record is a password UDID. A decoded login then signs in directly, and
   * any failure, null user or empty login also shows that screen. Other users with a password UDID
   * get the ZPID GWF screen; all remaining cases go to the options.
   */
  private void handleRecentFromDevice(RecentFromDeviceId recent) {
    if (recent.isFacebookUser()) {
      if (!loginEosConfig.shouldUseCachedFBTokenLogin() || !recent.isPasswordUDID()) {
        showLoginZPIDFB(true);
        return;
      }
      String login = null;
      try {
        // new String(byte[]) decodes with the platform default charset; a decode error leaves
        // login null, and TextUtils.isEmpty then sends the flow to the ZPID screen.
        login = new String(Base64.decode(recent.getLogin()));
      } catch (IOException e) {
        // falls back to the ZPID Facebook screen below
      }
      if (!TextUtils.isEmpty(login)) {
        // This login is not wrapped in beginAuth, so its callback does not call endAuth.
        Words2Application.getInstance().getUserCenter().loginUser(login, new AppModelCallback<User>() {
          @Override
          public void onSuccess(User user) {
            if (user == null) {
              showLoginZPIDFB(true);
              return;
            }
            finishAuthAndLaunchApp(null);
          }

          @Override
          public void onFail(XPError error) {
            showLoginZPIDFB(true);
          }
        }, true);
        return;
      }
      showLoginZPIDFB(true);
    } else {
      if (recent.isPasswordUDID()) {
        try {
          // Decoded before the screen appears, so the next-button listener captures a fixed login
          // string.
          final String login = new String(Base64.decode(recent.getLogin()));
          showLoginZPIDGWF(recent.getName(), true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if (beginAuth()) {
                Words2Application.getInstance().getUserCenter().loginUser(login, userCallback, true);
              }
            }
          });
          return;
        } catch (IOException e) {
          Log.e(logTag, "Cannot decode login. Will skip ZPID flow.");
        }
      }
      flowOptions();
    }
  }

  /**
   * On completion, it shows the loading screen and logs in with the existing session. On error, it
   * marks deferConfigure so the options screen comes back half a second later.
   */
  final FacebookLoginListener facebookSessionListener = new FacebookLoginListener() {
    @Override
    public void onFacebookLoginComplete(FacebookUser facebookUser) {
      showLoading();
      loginWithFacebookSession();
    }

    @Override
    public void onFacebookLoginPermissionError() {
      onFacebookError();
    }

    @Override
    public void onFacebookLoginError(FacebookOperationError error) {
      onFacebookError();
    }

    private void onFacebookError() {
      deferConfigure = true;
      flowOptions(true);
    }
  };

  /**
   * Callback for the ZPID GWF next button; a null user counts the same as a failure and shows the
   * connection message.
   */
  final AppModelCallback<User> userCallback = new AppModelCallback<User>() {
    @Override
    public void onSuccess(User user) {
      endAuth();
      if (user == null) {
        showInternetConnectionError();
        return;
      }
      finishAuthAndLaunchApp(null);
    }

    @Override
    public void onFail(final XPError error) {
      endAuth();
      showInternetConnectionError();
    }
  };

  /**
   * Passed to the fragment listener by launchFacebookLogin2. A success looks up the Facebook user.
   * An error re-enables back and goes back for the FACEBOOK flow, shows the options for any other
   * flow, and does nothing when authFlow is null.
   */
  final FacebookLoginListener facebookLoginListener = new FacebookLoginListener() {
    @Override
    public void onFacebookLoginComplete(FacebookUser facebookUser) {
      fetchFacebookUser();
    }

    @Override
    public void onFacebookLoginPermissionError() {
      onFacebookError();
    }

    @Override
    public void onFacebookLoginError(FacebookOperationError error) {
      onFacebookError();
    }

    private void onFacebookError() {
      if (authFlow != null) {
        switch (authFlow) {
          case FACEBOOK:
            backDisabled = false;
            onBackPressed();
            break;
          default:
            flowOptions(true);
            break;
        }
      }
    }
  };

  /**
   * true ignores SSO and clears the stored session, so a fresh login is forced. The actual launch
   * is delegated to the fragment listener, and nothing happens when none is attached.
   */
  private void launchFacebookLogin2(boolean needNewSession, boolean trackZtrackViewed) {
    if (needNewSession) {
      facebookManager.setIgnoreSSO(true);
      facebookManager.clearSession(getActivity());
    } else {
      facebookManager.setIgnoreSSO(false);
    }

    if (getFragmentListener() != null) {
      getFragmentListener().launchFacebookLogin(facebookLoginListener);
    }
  }

  protected void flowCreateEmailAccount() {
    startEmailLogin();
  }

  /**
   * Shows the email-entry screen with the login form's click handled by attemptEmailLogin.
   */
  final void startEmailLogin() {
    showTermsFlow(view -> attemptEmailLogin(view));
  }

  /**
   * Looks the email up through loginUser. Success means the account exists and opens the password
   * screen; failure opens the create-account dialog.
   */
  private void attemptEmailLogin(View view) {
    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "clicked_next", null);
    String email = loginForm.getUserEmail();

    if (validateEmail(email)) {
      if (beginAuth()) {
        Words2Application.getInstance().getUserCenter().loginUser(email, emailLoginCallback, true);
      }
    } else {
      showFieldError(R.string.auth_error_invalid_email, ErrorDisplayTarget.EMAIL);
    }
  }

  /**
   * showRetry selects the resend-email text on the forgot-password link.
   */
  private void showPasswordResetPrompt(boolean showRetry) {
    showPasswordEntry(showRetry, view -> attemptPasswordLogin(view));
  }

  /**
   * The email is checked before the password, and only the first failing field shows an error; the
   * button text changes only after beginAuth succeeds.
   */
  private void attemptPasswordLogin(View view) {
    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "clicked_next", null);
    String email = loginForm.getUserEmail();
    String password = loginForm.getUserPassword();

    // all validation must checkout.
    if (!validateEmail(email)) {
      showFieldError(R.string.auth_error_invalid_email, ErrorDisplayTarget.EMAIL);
      return;
    }

    if (!validatePassword(password)) {
      showFieldError(R.string.auth_error_invalid_password, ErrorDisplayTarget.PASSWORD);
      return;
    }

    if (beginAuth()) {
      loginForm.setButtonText(R.string.auth_logging_in);
      Words2Application.getInstance().getUserCenter().loginUser(email, password, passwordLoginCallback, true);
    }
  }

  /**
   * On failure, endAuth must run first, because logoutFacebook starts its own request through
   * beginAuth and would be refused while the flag is still set.
   */
  final AppModelCallback<User> facebookUserCallback = new AppModelCallback<User>() {
    @Override
    public void onSuccess(User user) {
      endAuth();
      if (user == null) {
        showInternetConnectionError();
        return;
      }
      fetchFacebookToken(user);
    }

    @Override
    public void onFail(final XPError error) {
      endAuth();
      logoutFacebook();
    }
  };

  /**
   * Also used for the login after a passed captcha, so another failure there opens the
   * create-account dialog again.
   */
  final AppModelCallback<User> passwordLoginCallback = new AppModelCallback<User>() {
    @Override
    public void onSuccess(User user) {
      endAuth();
      if (user == null) {
        showInternetConnectionError();
        return;
      }
      finishAuthAndLaunchApp(null);
    }

    @Override
    public void onFail(final XPError error) {
      endAuth();
      showCreateAccountDialogWithPassword();
    }
  };

  /**
   * Success opens the password screen without resend text, and failure offers to create an
   * account.
   */
  private final AppModelCallback<User> emailLoginCallback = new AppModelCallback<User>() {
    @Override
    public void onSuccess(User user) {
      endAuth();
      // display password screen
      showPasswordResetPrompt(false);
    }

    @Override
    public void onFail(XPError error) {
      // no user with this email yet
      endAuth();
      showCreateAccountDialog();
    }
  };

  // Hash of the app name, SKU qualifier, software code and the lower-cased email
  final String computeAccountHash(String email) {
    StringBuilder builder = new StringBuilder();
    configManager.getSoftwareName();
    Words2Application.getInstance().getAppSku().getAppSkuQualifierString();
    configManager.getSoftwareCode();
    builder.append(configManager.getSoftwareName() + Words2Application.getInstance().getAppSku().getAppSkuQualifierString());
    builder.append(", ");
    builder.append(configManager.getSoftwareCode());
    if (!TextUtils.isEmpty(email)) {
      builder.append(", ");
      builder.append(email.toLowerCase());
    }
    String hash = "";
    try {
      hash = CryptoUtils.sha1HexHash(builder.toString());
    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
      // an empty hash is returned
    }
    return hash;
  }

  /**
   * The dialog argument is not read. The event carries the current screen id and the auth
   * manager's last location.
   */
  private void trackDialogViewed(DialogInterface dialog) {
    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, Words2Application.getInstance().getAuthManager().getLastLocation());
  }

  /**
   * On invalid input, the screen id moves to the 2nd-auth invalid id when one of the two 2nd-auth
   * screens is showing, and to the general invalid-format id otherwise. It calls equals on
   * currentScreenId, so a screen id must already be set.
   */
  private boolean validateEmail(String email) {
    boolean result = ValidationUtils.isValidEmailAddress(email);
    if (!result) {
      if (!currentScreenId.equals("q_sc_2nd_auth") && !currentScreenId.equals("s_sc_2nd_auth_email_invalid")) {
        currentScreenId = "i_sc_email_invalid_format";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, "i");
      } else {
        currentScreenId = "s_sc_2nd_auth_email_invalid";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, "s");
      }
    }
    return result;
  }

  /**
   * Passes any non-null string with at least one character that trim keeps; for example "  " fails
   * and "a" passes.
   */
  private boolean validatePassword(String password) {
    boolean result = password != null && password.trim().length() != 0;
    if (!result) {
      currentScreenId = "k_sc_email_invalid_pw";
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, "k");
    }
    return result;
  }

  protected void showSplash() {
    setDefaultText();
    configureUI(Configuration.SPLASH);

  }

  /**
   * setDefaultText runs first because it resets the headline that the terms title then replaces.
   */
  private void showTermsFlow(View.OnClickListener onClickListener) {
    setDefaultText();
    headlineText.setText(R.string.tos_dialog_title);
    loginForm.setButtonText(R.string.auth_button_next);
    loginForm.setOnClickListener(onClickListener);
    configureUI(Configuration.EMAIL_ENTRY);

    currentScreenId = "h_sc_email_enter";
    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, "h");
  }

  /**
   * setDefaultText clears resendResetEmail, so it must come before the showResendText branch, or
   * the resend text would be undone. Screen tracking happens only on the plain password screen.
   */
  private void showPasswordEntry(boolean showResendText, View.OnClickListener onClickListener) {
    setDefaultText();
    loginForm.setButtonText(R.string.auth_start_playing);
    loginForm.setOnClickListener(onClickListener);

    if (showResendText) {
      resendResetEmail = true;
      forgotPasswordText.setText(R.string.auth_message_resend_reset_password_email);
    }
    configureUI(Configuration.PASSWORD_ENTRY);

    // set login context & flow

    if (!showResendText) {
      if (!currentScreenId.equals("q_sc_2nd_auth") && !currentScreenId.equals("s_sc_2nd_auth_email_invalid")) {
        currentScreenId = "j_sc_email_enter_pw";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, "j");
      } else {
        currentScreenId = "t_sc_2nd_auth_email_exists";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, "t");
      }
    }
  }

  /**
   * The tag stores showOtherOptions as a Boolean, and onBackPressed reads it; the SSO status
   * records this screen.
   */
  protected void showLoginZPIDFB(boolean showOtherOptions) {
    setDefaultText();
    headlineText.setText(R.string.auth_headline_zpid_fb);
    backCtaText.setText(R.string.auth_message_other_options);
    backCtaText.setTag(Boolean.valueOf(showOtherOptions));
    configureUI(Configuration.ZPID_FACEBOOK);
    Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDFB);
    currentScreenId = "f_sc_zpid_fb";
    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, "f");
  }

  /**
   * The headline is formatted with the recent user's name, and the next button receives the login
   * listener.
   */
  protected void showLoginZPIDGWF(String name, boolean showNotYou, View.OnClickListener onClickListener) {
    setDefaultText();
    headlineText.setText(String.format(getContext().getString(R.string.auth_headline_zpid_gwf), name));
    backCtaText.setText(R.string.auth_message_not_you);
    backCtaText.setTag(Boolean.valueOf(showNotYou));
    nextButton.setOnClickListener(onClickListener);
    configureUI(Configuration.ZPID_GWF);
    Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDGWF);
    currentScreenId = "g_sc_zpid_gwf";
    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, "g");
  }

  boolean pendingFlag = false;
  /**
   * An empty message hides the view as INVISIBLE, so the layout keeps its space; a real message is
   * shown with a rise animation.
   */
  protected void setMessage(String message) {
    if (TextUtils.isEmpty(message)) {
      messageText.setText("");
      messageText.setVisibility(View.INVISIBLE);
    } else {
      messageText.setText(message);
      messageText.setVisibility(View.VISIBLE);

      Animation riseInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rise_from_center_full);
      messageText.setAnimation(riseInAnimation);
    }
  }

  /**
   * An empty message clears the field errors and returns without vibrating. A real one vibrates,
   * and when the first login screen, the new-login screen or the logout screen is showing, it
   * moves tracking to the first-login-error screen.
   */
  private void showErrorMessage(String message) {
    setMessage(message);

    if (TextUtils.isEmpty(message)) {
      loginForm.clearEmailError();
      loginForm.clearPasswordError();
      return;
    }

    vibrationManager.vibrate();

    if (currentScreenId.equals("a_sc_standard_login") || currentScreenId.equals("b_sc_new_login") || currentScreenId.equals("u_sc_logout_screen")) {
      currentScreenId = "c_sc_first_login_error";
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, "c");
    }
  }

  private void showErrorResource(int errorTextId) {
    showErrorMessage(getContext().getString(errorTextId));
  }

  /**
   * The field is flagged with an empty error string, and the text itself appears in the shared
   * message view.
   */
  private void showFieldError(int errorResId, ErrorDisplayTarget target) {
    switch (target) {
      case EMAIL:
        loginForm.setEmailError("");
        break;
      case PASSWORD:
        loginForm.setPasswordError("");
        break;
      default:
        break;
    }

    showErrorResource(errorResId);
  }

  private void showInternetConnectionError() {
    showErrorResource(R.string.error_message_internet_connection_check_message);
  }

  /**
   * Each show method calls this first so no text, password, error or back tag from an earlier
   * screen carries over.
   */
  protected void setDefaultText() {
    headlineText.setText(R.string.auth_headline_welcome);
    showErrorMessage("");
    loginForm.setUserPassword("");

    nextButton.setText(R.string.auth_button_next);

    resendResetEmail = false;
    forgotPasswordText.setText(R.string.auth_message_forgot_password);
    backCtaText.setText(R.string.auth_message_back);
    backCtaText.setTag(Boolean.FALSE);
  }

  @Override
  public void onClick(View v) {
    // The header logo branch does nothing. The two back controls go through the activity's
    // onBackPressed only while the fragment is attached.
    final int viewId = v.getId();
    if (viewId == R.id.auth_fragment_imageview_header_logo) {

    } else if (viewId == R.id.auth_fragment_button_facebook) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "clicked_fb", null);
      launchFacebookLogin2(false, false);
    } else if (viewId == R.id.auth_fragment_button_account) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "clicked_email", null);
      flowCreateEmailAccount();
    } else if (viewId == R.id.auth_fragment_textview_back_cta || viewId == R.id.auth_fragment_header_back_icon) {
      if (getActivity() == null || !isAdded()) return;
      getActivity().onBackPressed();
    } else if (viewId == R.id.auth_fragment_textview_forgot_password) {
      if (resendResetEmail) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "clicked_resend_email", null);
      } else {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "clicked_forgot_pw", null);
      }
      sendPasswordReset(ResetPasswordReason.FORGOT_PASSWORD);
    }
  }

  /**
   * The result is kept until onResume replays it. The pending flag is cleared there even when the
   * fragment is detached, and in that case the result is dropped.
   */
  public void onFacebookResult(int requestCode, int resultCode, Intent data) {
    facebookResultPending = true;
    facebookResultCode = resultCode;
    facebookRequestCode = requestCode;
    facebookResultData = data;
  }

  @Override
  public Words2AuthFragmentListener getFragmentListener() {
    return (Words2AuthFragmentListener) super.getFragmentListener();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (facebookResultPending) {
      if (getActivity() != null && isAdded()) {
        facebookManager.onActivityResult(facebookRequestCode, facebookResultCode, facebookResultData);
      }
      facebookResultPending = false;
    }
  }

  /**
   * Skipped when another request is running. A successful logout returns to the options screen; a
   * failure shows the connection message.
   */
  final void logoutFacebook() {
    if (beginAuth()) {
      Words2Application.getInstance().getUserCenter().logoutFacebookUser(new AppModelCallback<Void>() {
        @Override
        public void onSuccess(Void param) {
          endAuth();
          flowOptions();
        }

        @Override
        public void onFail(XPError error) {
          endAuth();
          showInternetConnectionError();
        }
      });
    }
  }

  /**
   * The FINISHED screen appears only when the resource flag is set; the daily session timestamp is
   * updated before the listener launches the app.
   */
  final void finishAuthAndLaunchApp(String userId) {
    if (showFinishOnAuth) {
      configureUI(Configuration.FINISHED);
    }

    Words2Application.getInstance().getUserCenter().updateDailyFirstSessionTimestampForUser();

    if (getFragmentListener() != null) {
      getFragmentListener().launchApp(null);
    }
  }

  /**
   * The token value is not read; a success first checks the friends permission, and a failure
   * launches the app directly.
   */
  private void fetchFacebookToken(final User user) {
    Words2Application.getInstance().getUserCenter().getFBTokenFromServer(new AppModelCallback<String>() {
      @Override
      public void onSuccess(String token) {
        checkFriendsPermission();
      }

      @Override
      public void onFail(XPError error) {
        finishAuthAndLaunchApp(null);
      }
    });
  }

  /**
   * An invalid session triggers a Facebook logout instead of a login.
   */
  private void loginWithFacebookSession() {
    if (!facebookManager.isSessionValid()) {
      logoutFacebook();
      return;
    }
    if (beginAuth()) {
      Words2Application.getInstance().getUserCenter().loginFacebookUser(facebookManager.getAccessToken(), facebookUserCallback);
    }
  }

  /**
   * Opens the captcha web view with the form's email and the device UI language; the outcome comes
   * back through onCaptchaResult. The host activity must be a Words2UXBaseActivity for this cast.
   */
  private void launchCaptcha() {
    captchaNavigatorFactory.create((Words2UXBaseActivity) getActivity())
        .execute(CaptchaWebViewNavigatorData.builder().email(loginForm.getUserEmail())
        .locale(LocalizationManager.getDeviceUIGameLanguageCode()).build());
  }

  /**
   * Any successful lookup, whatever user it returns, moves on to the session login. endAuth runs
   * before loginWithFacebookSession so that its beginAuth can succeed.
   */
  private void fetchFacebookUser() {
    if (!facebookManager.isSessionValid()) {
      logoutFacebook();
      return;
    }
    FacebookUser currentFacebookUser = facebookManager.getCurrentFacebookUser();
    if (beginAuth()) {
      Words2Application.getInstance().getUserCenter().getFacebookUser(currentFacebookUser.getId(), new AppModelCallback<User>() {
        @Override
        public void onSuccess(User user) {
          endAuth();
          loginWithFacebookSession();
        }

        @Override
        public void onFail(XPError error) {
          endAuth();
          showInternetConnectionError();
        }
      });
    }
  }

  /**
   * Both outcomes launch the app; the granted value is not read.
   */
  private void checkFriendsPermission() {
    Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown("permissionprompt");
    facebookManager.hasPermission("user_friends", new AppModelCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean granted) {
        finishAuthAndLaunchApp(null);
      }

      @Override
      public void onFail(XPError error) {
        finishAuthAndLaunchApp(null);
      }
    });
  }

  /**
   * LOADING is the only configuration that shows the progress bar through authViews.
   */
  private void showLoading() {
    headlineText.setText(R.string.auth_loading);
    configureUI(Configuration.LOADING);
  }

  /**
   * Returns early when detached. An invalid password shows its field error, but the dialog still
   * opens. Yes stores a login step and starts the captcha; no dismisses; cancel sends a tracking
   * event.
   */
  private void showCreateAccountDialogWithPassword() {
    if (getActivity() == null || !isAdded()) {
      return;
    }
    final String email = loginForm.getUserEmail();
    final String password = loginForm.getUserPassword();
    String accountHash = computeAccountHash(email);
    if (!validatePassword(password)) {
      showFieldError(R.string.auth_error_invalid_password, ErrorDisplayTarget.PASSWORD);
    }
    if (createAccountDialog == null || !createAccountDialog.isShowing()) {
      BasicConfirmationDialogData data = new BasicConfirmationDialogData(getActivity(),
          getString(R.string.auth_message_create_account_title), null, 0,
          String.format(getString(R.string.auth_message_create_account_explanation), email),
          getString(R.string.dialog_yes), getString(R.string.dialog_no));
      ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
      DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // email and password were captured when the dialog opened, so later edits to the form do
          // not change what gets sent.
          pendingCaptchaAction = () -> {
            if (beginAuth()) {
              loginForm.setButtonText(R.string.auth_logging_in);
              Words2Application.getInstance().getUserCenter().loginUser(email, password, passwordLoginCallback, true);
            }
          };
          launchCaptcha();
        }
      };
      DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      };
      builder.setBasicData(data);
      builder.setPositiveListener(positiveListener);
      builder.setNegativeListener(negativeListener);
      createAccountDialog = builder.getResult();
      createAccountDialog.setCancelable(true);
      createAccountDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          trackDialogViewed(dialog);
        }
      });
      createAccountDialog.show();
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
    }
  }

  /**
   * Yes opens the password screen without resend text, so the user can sign up with a password.
   */
  private void showCreateAccountDialog() {
    if (getActivity() != null && isAdded()) {
      String email = loginForm.getUserEmail();
      String accountHash = computeAccountHash(email);
      if (createAccountDialog == null || !createAccountDialog.isShowing()) {
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(getActivity(),
            getString(R.string.auth_message_create_account_title), null, 0,
            String.format(getString(R.string.auth_message_create_account_explanation), email),
            getString(R.string.dialog_yes), getString(R.string.dialog_no));
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            showPasswordResetPrompt(false);
          }
        };
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        };
        builder.setBasicData(data);
        builder.setPositiveListener(positiveListener);
        builder.setNegativeListener(negativeListener);
        createAccountDialog = builder.getResult();
        createAccountDialog.setCancelable(true);
        createAccountDialog.setOnCancelListener(dialog -> trackDialogViewed(dialog));
        createAccountDialog.show();
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
      }
    }
  }

  /**
   * Only RESULT_OK sends the viewed event.
   */
  public void onUserAccountSupportResult(int resultCode) {
    if (resultCode == Activity.RESULT_OK) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentScreenId, "viewed", null, Words2Application.getInstance().getAuthManager().getLastLocation());
    }
  }

  public void onCaptchaResult(int requestCode, int resultCode) {

    // captcha request finished; 102 means it was completed
    if (requestCode == 801) {
      // Only a passed captcha runs the stored step, which is then cleared so it runs at most once.
      // A failed captcha leaves it in place, and the dismissal is tracked either way.
      boolean captchaPassed = resultCode == 102;

      if (captchaPassed && pendingCaptchaAction != null) {
        pendingCaptchaAction.run();
        pendingCaptchaAction = null;
      }

      captchaTaxonomyHelper.trackCaptchaDismissed(captchaPassed);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the stored step so a captcha result arriving after destroy starts no login.
    pendingCaptchaAction = null;
  }

  /**
   * Logs the call, returns DexBridge's empty EnumSet object if any of the four arguments is null,
   * and otherwise returns EnumSet.of.
   */
  public static EnumSet enumSetOf(Enum first, Enum second, Enum third, Enum fourth) {
    Logger.d("SafeDK-Special|SafeDK: Call> Ljava/util/EnumSet;->of(Ljava/lang/Enum;Ljava/lang/Enum;Ljava/lang/Enum;Ljava/lang/Enum;)Ljava/util/EnumSet;");
    if (first == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    if (second == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    if (third == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    if (fourth == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    return EnumSet.of(first, second, third, fourth);
  }

  /**
   * Same as the four-argument form, but checks five arguments.
   */
  public static EnumSet enumSetOf(Enum first, Enum second, Enum third, Enum fourth, Enum fifth) {
    Logger.d("SafeDK-Special|SafeDK: Call> Ljava/util/EnumSet;->of(Ljava/lang/Enum;Ljava/lang/Enum;Ljava/lang/Enum;Ljava/lang/Enum;Ljava/lang/Enum;)Ljava/util/EnumSet;");
    if (first == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    if (second == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    if (third == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    if (fourth == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    if (fifth == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    return EnumSet.of(first, second, third, fourth, fifth);
  }

  /**
   * Only first is checked for null; the array goes to EnumSet.of unchanged. configureUI uses this
   * form for screens with more than five views.
   */
  public static EnumSet enumSetOf(Enum first, Enum[] rest) {
    Logger.d("SafeDK-Special|SafeDK: Call> Ljava/util/EnumSet;->of(Ljava/lang/Enum;[Ljava/lang/Enum;)Ljava/util/EnumSet;");
    if (first == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    return EnumSet.of(first, rest);
  }

  /**
   * Two-argument form with the same null rule.
   */
  public static EnumSet enumSetOf(Enum first, Enum second) {
    Logger.d("SafeDK-Special|SafeDK: Call> Ljava/util/EnumSet;->of(Ljava/lang/Enum;Ljava/lang/Enum;)Ljava/util/EnumSet;");
    if (first == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    if (second == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    return EnumSet.of(first, second);
  }

  /**
   * Three-argument form with the same null rule.
   */
  public static EnumSet enumSetOf(Enum first, Enum second, Enum third) {
    Logger.d("SafeDK-Special|SafeDK: Call> Ljava/util/EnumSet;->of(Ljava/lang/Enum;Ljava/lang/Enum;Ljava/lang/Enum;)Ljava/util/EnumSet;");
    if (first == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    if (second == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    if (third == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    return EnumSet.of(first, second, third);
  }

  /**
   * Single-argument form; BLANK uses it with NONE.
   */
  public static EnumSet enumSetOf(Enum first) {
    Logger.d("SafeDK-Special|SafeDK: Call> Ljava/util/EnumSet;->of(Ljava/lang/Enum;)Ljava/util/EnumSet;");
    if (first == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    return EnumSet.of(first);
  }

  /**
   * These fields are filled by the inject call in onCreate; configManager provides the software
   * name and code used in computeAccountHash.
   */
  @Inject
  protected ConfigManager configManager;

  @Inject
  VibrationManager vibrationManager;

  @Inject
  CaptchaConfig captchaConfig;

  /**
   * Decides in handleRecentFromDevice whether a Facebook user can log in with the cached login.
   */
  @Inject
  LoginEOSConfig loginEosConfig;

  /**
   * Builds the captcha navigator for the current activity in launchCaptcha.
   */
  @Inject
  CaptchaWebViewNavigatorFactory captchaNavigatorFactory;

  @Inject
  FacebookManager facebookManager;

  @Inject
  Words2InstallTracker installTracker;

  @Inject
  Words2UserCenter userCenter;

  /**
   * Records in onCaptchaResult whether the captcha passed when it closed.
   */
  @Inject
  CaptchaTaxonomyHelper captchaTaxonomyHelper;
}
