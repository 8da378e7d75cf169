/*
 * Runs the sign-in and sign-up screen. One fragment switches a fixed set of inflated views between
 * named Configuration layouts and drives Facebook, recent-device-user, email-only,
 * email-and-password and account-creation flows through asynchronous user-center callbacks. The
 * authInProgress flag, guarded by authLock, allows one server request at a time: beginAuthAttempt
 * sets it and shows the progress bar, and each AppModelCallback here clears it and hides the bar
 * before acting on the result. The trackingScreen field holds the current analytics screen name,
 * which helpers both read and overwrite. Injection in onCreate and view lookup plus initViewMap in
 * onCreateView must finish before any configure or flow method runs. Facebook activity results are
 * stored and replayed in onResume, and captcha-gated registration waits in pendingCaptchaAction
 * until onCaptchaResult reports a solved captcha.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.auth.ui.AuthWidgetLoginForm;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.meldelix.words2.Constants;
import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.Base64;
import com.meldelix.words2.common.utils.CryptoUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.wwf3.common.utils.ValidationUtils;
import com.meldelix.words2.common.widget.IFragmentListener;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;

import javax.inject.Inject;

/**
 * Implementing View.OnClickListener lets onCreateView register this fragment directly on the logo,
 * Facebook, account, forgot-password, back CTA and header back icon views; onClick then dispatches
 * on the clicked view's id.
 */
public class Words2AuthFragment extends Words2UXBaseFragment implements View.OnClickListener {
    private static String logTag = "Words2AuthFragment";

    /**
     * Set to true 500 ms after a login-form configuration is shown. While it is true, the next
     * non-form configuration is deferred so the soft keyboard can be hidden first.
     */
    private boolean configurePending = false;

    /**
     * These three fields hold one Facebook activity result from onFacebookResult until onResume
     * forwards it to facebookManager.
     */
    private int requestCode;
    private int resultCode;
    private Intent facebookResultData;
    /**
     * Kept so createAccountDialog and createAccountDialogForEmail can check isShowing and avoid
     * stacking a second confirmation dialog over one already on screen.
     */
    private Dialog createAccountConfirmDialog;
    /**
     * The injected collaborators stay null until onCreate runs the component injection, so no flow
     * may start before then.
     */
    @Inject protected ConfigManager configManager;
    @Inject Words2InstallTracker installTracker;
    @Inject FacebookManager facebookManager;
    @Inject CaptchaConfig captchaConfig;
    @Inject CaptchaWebViewNavigatorFactory captchaNavigatorFactory;
    @Inject CaptchaTaxonomyHelper captchaTaxonomyHelper;
    @Inject Words2UserCenter userCenter;
    @Inject VibrationManager vibrationManager;
    @Inject LoginEOSConfig loginEosConfig;

    /**
     * Registration step waiting for a solved captcha. onCaptchaResult runs it once and clears it;
     * onDestroy drops it so a late result cannot start a request after the fragment is gone.
     */
    Runnable pendingCaptchaAction;

    /**
     * Read from the EXECUTE_AUTH_FLOW argument. When it is EMAIL or FACEBOOK, flowOptions skips
     * the welcome screen and goes straight to that flow.
     */
    protected Words2AuthActivity.AuthFlow authFlow;

    private ViewGroup primaryLayout;

    protected View logoView;
    private Button nextButton;
    protected AuthWidgetLoginForm loginForm;
    private TextView forgotPasswordView;
    protected TextView headlineView;
    private TextView messageView;
    private TextView troubleshootingMessageView;
    private TextView troubleshootingCtaView;

    private View facebookButton;
    private View facebookButtonDivider;

    private View accountButton;
    private View greyBackground;
    private LinearLayout troubleshootingLayout;
    private ViewGroup headerLayout;
    private View accountOptionsTopGlow;
    private View accountOptionsBottomGlow;
    private ViewGroup backCtaContainer;
    private TextView backCtaView;
    private TextView legalInfoView;

    /**
     * Read from the USER_DEAUTHORIZED argument. flowOptions uses it once to show the deauthorized
     * headline and then clears it, so later returns to the options show the standard welcome.
     */
    private boolean userDeauthorized;
    /**
     * Comes from the auth_show_finish boolean resource. When it is true, finishAuthAndLaunchApp
     * switches to the Finish configuration before launching the app.
     */
    private boolean finishEnabled;
    /**
     * configureUI resets this to false and then sets it for Welcome and GooglePlusSecondary. When
     * it is true, onBackPressed returns false without changing the screen.
     */
    private boolean backPressDisabled;
    /**
     * Records whether the forgot-password link currently reads as resend-email, so onClick can
     * count the right analytics action. setDefaultText clears it.
     */
    private boolean resendEmailShown = false;
    /**
     * Only emailRegisterCallback reads this; when true it adds guest_connect success or failure
     * counts beside the email_connect ones.
     */
    private boolean guestConnect = false;

    /**
     * Tells onResume that a stored Facebook result is waiting to be forwarded.
     */
    private boolean pendingFacebookResult;

    /**
     * Made VISIBLE by beginAuthAttempt and GONE by every callback's release block, both only while
     * the fragment is added.
     */
    View progressBar;

    /**
     * The current analytics screen name. showErrorMessage, showPasswordEntry and validateEmail
     * call equals on it, so a show or flow method must assign it before those run.
     */
    String trackingScreen;

    // ensures that whatever we pass to the server only gets sent once per call (ie. double clicks attempting auth)
    boolean authInProgress;
    /**
     * Monitor for authInProgress. Callbacks may arrive on another thread, so both the begin
     * check-and-set and each release happen under it.
     */
    final Object authLock = new Object();

    /**
     * Receives the result of logging in with a Facebook token fetched from the server in
     * checkRecentFromDevice. Success is counted and then handed to facebookLoginListener, so it
     * continues exactly like an interactive login. Failure and cancel launch the app anyway,
     * without a Facebook session.
     */
    final FacebookLoginListener facebookCachedTokenListener = new FacebookLoginListener() {
        @Override
        public void onSuccess() {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, trackingScreen, "gwf_cached_fb_token_success", null);
            facebookLoginListener.onSuccess();
        }

        @Override
        public void onFailure() {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, trackingScreen, "gwf_cached_fb_token_failed", null);
            // The user is already logged in through the device id at this point, so a failed token
            // login still proceeds into the app.
            finishAuthAndLaunchApp(null);
        }

        @Override
        public void onInitialConnect() {
            facebookLoginListener.onInitialConnect();
        }

        @Override
        public void onCancel() {
            finishAuthAndLaunchApp(null);
        }
    };

    /**
     * Chooses which confirmation message and analytics screen sendPasswordReset shows once the
     * reset email is sent.
     */
    enum ResetPasswordReason { ForgotPassword, NoCustomPasswordSet }

    /**
     * Maps each AuthView to its inflated view. initViewMap fills 17 of the 20 constants;
     * SecondaryLayout, CaptionFacebook and ButtonGoogle have no entry, so setupAuthViews skips
     * them through its null checks.
     */
    private final EnumMap<AuthView, View> viewMap = new EnumMap<>(AuthView.class);

    /**
     * Logical names for the views that a Configuration can show. Only constants with a viewMap
     * entry change visibility.
     */
    public enum AuthView {
        PrimaryLayout,
        SecondaryLayout,
        Logo,
        ProgressBar,
        Headline,
        CaptionFacebook,
        ButtonFacebook,
        ButtonFacebookDivider,
        ButtonGoogle,
        ButtonAccount,
        ButtonNext,
        LoginForm,
        ForgotPassword,
        BackCTA,
        LegalInfo,
        Troubleshooting,
        Header,
        GreyBackground,
        AccountOptionsTopGlow,
        AccountOptionsBottomGlow
    }

    /**
     * The set most recently built by configureUI and passed to setupAuthViews.
     */
    protected EnumSet<AuthView> visibleViews;

    /**
     * Authentication user interface configurations. Each maps to a set of views and the desired look.
     */
    public enum Configuration {
        /**
         * configureUI's switch has a case for each of these nine constants and no default, so a
         * new constant would leave visibleViews as it was.
         */
        Splash,                    // logo and headline
        Welcome,                   // login options
        LoginWithoutPassword,      // email entry
        LoginWithPassword,         // email and password entry
        LoginZPIDFB,               // continue with Facebook as the device's recent user
        LoginZPIDGWF,              // continue as the device's recent user
        GooglePlusSecondary,       // secondary layout
        Loading,                   // show indicator of progress
        Finish,                    // logo only
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any injected field is used; everything from onCreateView onward relies
        // on these fields.
        W2ComponentProvider.get().inject(this);
    }

    /**
     * Start a new login attempt. Return false if another attempt is already in progress.
     * This prevents the user from firing off a duplicate operations, for example due to a double click
     * on a button.
     *
     * @return true If successful. Do make the attempt. If false, then another attempt is already in
     *              progress, so do not make the attempt.
     */
    final boolean beginAuthAttempt() {
        // Check and set happen atomically, so a double tap on a button starts at most one request.
        synchronized(authLock) {
            if (authInProgress) { //another request is in progress
                return false;
            }
            else {
                authInProgress = true;//now there's one (well, one coming) show the progress bar
                // The progress bar belongs to the inflated view, which is only meaningful while
                // the fragment is attached; the flag is still set when it is not.
                if (isAdded()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                return true;
            }
        }
    }

    /**
     * Picks the tablet or phone layout. Both must provide the view ids looked up in onCreateView.
     */
    public int getLayoutId() {
        if (Words2Application.getInstance().isTablet()) {
            return R.layout.auth_fragment_tablet;
        } else {
            return R.layout.auth_fragment;
        }
    }

    /**
     * Must run after every view field is assigned, because the map stores the references it reads
     * now; a later reassignment would not be seen.
     */
    protected void initViewMap() {
        viewMap.put(AuthView.PrimaryLayout, primaryLayout);
        viewMap.put(AuthView.Logo, logoView);
        viewMap.put(AuthView.ProgressBar, progressBar);
        viewMap.put(AuthView.Headline, headlineView);
        viewMap.put(AuthView.ButtonFacebook, facebookButton);
        viewMap.put(AuthView.ButtonFacebookDivider, facebookButtonDivider);
        viewMap.put(AuthView.ButtonAccount, accountButton);
        viewMap.put(AuthView.ButtonNext, nextButton);
        viewMap.put(AuthView.LoginForm, loginForm);
        viewMap.put(AuthView.ForgotPassword, forgotPasswordView);
        viewMap.put(AuthView.BackCTA, backCtaContainer);
        viewMap.put(AuthView.LegalInfo, legalInfoView);
        viewMap.put(AuthView.Troubleshooting,troubleshootingLayout);
        viewMap.put(AuthView.Header, headerLayout);
        viewMap.put(AuthView.GreyBackground, greyBackground);
        viewMap.put(AuthView.AccountOptionsTopGlow, accountOptionsTopGlow);
        viewMap.put(AuthView.AccountOptionsBottomGlow, accountOptionsBottomGlow);
    }

    /**
     * Sets the visibility of our views.
     *
     * @param viewsToShow The views that should be set to VISIBLE. All others in the passed-in set of views
     * to hide will be set to GONE.
     */
    protected void setupAuthViews(EnumSet<AuthView> viewsToShow) {
        // Hides first, then shows. For Splash the set is {PrimaryLayout, Logo, Headline}; its
        // complement has 17 constants, 14 of them mapped, so 14 views go GONE and 3 become
        // VISIBLE. For GooglePlusSecondary the set holds only the unmapped SecondaryLayout, so
        // every mapped view ends GONE.
        Iterator<AuthView> iter = viewsToShow.complementOf(viewsToShow).iterator();
        while(iter.hasNext()) {
            View hideView = viewMap.get(iter.next());
            if(hideView != null) {
                hideView.setVisibility(View.GONE);
            }
        }
        // Each mapped view in the requested set is made VISIBLE; unmapped constants are skipped.
        iter = viewsToShow.iterator();
        while(iter.hasNext()) {
            View showView = viewMap.get(iter.next());
            if(showView != null) {
                showView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Configure the UI. When leaving the login form, the keyboard is hidden and the configuration
     * is applied after a short delay.
     */
    protected void configureUI(Configuration config) {
        // Defaults to the normal headline color. The two login-form cases switch it to white when
        // the grey background layout exists.
        int headlineTextResId = R.color.auth_headline_text;

        // Cleared on every call, so only the cases that set it again (Welcome and
        // GooglePlusSecondary) block the back button.
        backPressDisabled = false;

        // Example: LoginWithPassword is shown, and 500 ms later configurePending becomes true. A
        // later request for Welcome takes this branch: the keyboard is hidden, the flag is
        // cleared, and Welcome is applied 500 ms later. A request for either login-form
        // configuration skips the delay.
        if(configurePending && config != Configuration.LoginWithoutPassword && config != Configuration.LoginWithPassword) {
            primaryLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Routes through configureUIIfAdded because the fragment may be detached when
                    // the delay ends.
                    configureUIIfAdded(config);
                }
            }, 500);

            hideSoftKeyboard();
            // Cleared before the delayed call runs, so that call takes the else branch and applies
            // the layout immediately.
            configurePending = false;
        } else {
            switch (config) {
                case Splash:
                    visibleViews = EnumSet.of(AuthView.PrimaryLayout,
                            AuthView.Logo,
                            AuthView.Headline);
                    break;
                case Welcome: {
                    visibleViews = EnumSet.noneOf(AuthView.class);
                    visibleViews.add(AuthView.PrimaryLayout);
                    visibleViews.add(AuthView.Logo);
                    visibleViews.add(AuthView.LegalInfo);
                    visibleViews.add(AuthView.AccountOptionsTopGlow);
                    visibleViews.add(AuthView.AccountOptionsBottomGlow);
                    visibleViews.add(AuthView.ButtonFacebook);
                    visibleViews.add(AuthView.ButtonAccount);
                    // Set in both branches of the Google check, so Welcome always blocks back
                    // navigation.
                    backPressDisabled = true;
                    // The Google button constant has no view in viewMap, so only the divider
                    // branch changes a visible view here.
                    if (Words2Application.getInstance().getUserCenter().getUserPreferences().isGoogleAvailable()) {
                        visibleViews.add(AuthView.ButtonGoogle);
                    } else {
                        visibleViews.add(AuthView.ButtonFacebookDivider);
                        backPressDisabled = true;
                    }
                    break;
                }
                case LoginWithoutPassword: {
                    visibleViews = EnumSet.of(AuthView.PrimaryLayout,
                                              AuthView.Logo,
                                              AuthView.LoginForm,
                                              AuthView.Header,
                                              AuthView.LegalInfo);
                    // The form is switched to its email-only mode before it becomes visible.
                    loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.Email);
                    // On phones the logo is dropped to leave room for the form and keyboard;
                    // tablets keep it.
                    if (!Words2Application.getInstance().isTablet()) {
                        visibleViews.remove(AuthView.Logo);
                    }
                    if (greyBackground != null) {
                        headlineTextResId = R.color.white;
                    }
                    // Unlike LoginWithPassword, email-only entry also shows the headline, which
                    // showEmailEntry sets to its own text.
                    visibleViews.add(AuthView.Headline);

                    break;
                }
                case LoginWithPassword: {
                    visibleViews = EnumSet.of(AuthView.PrimaryLayout,
                                              AuthView.Logo,
                                              AuthView.LoginForm,
                                              AuthView.ForgotPassword,
                                              AuthView.Header,
                                              AuthView.LegalInfo);
                    loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.EmailAndPassword);
                    if (!Words2Application.getInstance().isTablet()) {
                        visibleViews.remove(AuthView.Logo);
                    }
                    if (greyBackground != null) {
                        headlineTextResId = R.color.white;
                    }
                    break;
                }
                case LoginZPIDFB: {
                    visibleViews = EnumSet.of(AuthView.PrimaryLayout,
                                              AuthView.Logo,
                                              AuthView.Headline,
                                              AuthView.ButtonFacebook,
                                              AuthView.BackCTA,
                                              AuthView.LegalInfo,
                                              AuthView.AccountOptionsTopGlow,
                                              AuthView.AccountOptionsBottomGlow);
                    break;
                }
                case LoginZPIDGWF: {
                    visibleViews = EnumSet.of(AuthView.PrimaryLayout,
                                              AuthView.Logo,
                                              AuthView.Headline,
                                              AuthView.ButtonNext,
                                              AuthView.BackCTA,
                                              AuthView.LegalInfo,
                                              AuthView.AccountOptionsTopGlow,
                                              AuthView.AccountOptionsBottomGlow);
                    break;
                }
                case GooglePlusSecondary: {
                    // Also blocks back navigation while this configuration is shown.
                    visibleViews = EnumSet.of(AuthView.SecondaryLayout);
                    backPressDisabled = true;
                    break;
                }
                case Loading: {
                    visibleViews = EnumSet.of(AuthView.PrimaryLayout,
                                              AuthView.Logo,
                                              AuthView.Headline,
                                              AuthView.ProgressBar);
                    break;
                }
                case Finish: {
                    visibleViews = EnumSet.of(AuthView.PrimaryLayout,
                                              AuthView.Logo);
                    break;
                }
            }
            // The grey background joins every configuration except the two login forms, and only
            // in layouts that contain it.
            if(greyBackground != null && config != Configuration.LoginWithoutPassword && config != Configuration.LoginWithPassword) {
                visibleViews.add(AuthView.GreyBackground);
            }
            // Applied on each configuration, so the white color set for a login form does not
            // carry over to the next screen.
            headlineView.setTextColor(Words2Application.getInstance().getResources().getColor(headlineTextResId));
            setupAuthViews(visibleViews);

            // focus the login form and show the soft-keyboard once it is laid out.
            if(config == Configuration.LoginWithoutPassword || config == Configuration.LoginWithPassword) {
                // Waits 500 ms so the layout transition has placed the form before it takes focus
                // and the keyboard opens.
                primaryLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task may outlive the fragment's attachment, so it does
                        // nothing once the fragment is detached.
                        if (!isAdded()) return;

                        loginForm.focus();

                        showSoftKeyboard(loginForm);

                        // Set only after the keyboard is shown, so the next non-form configuration
                        // knows it must hide the keyboard first.
                        configurePending = true;
                    }
                }, 500);
            }
        }
    }

    /**
     * Entry point for delayed reconfiguration; it drops the request when the fragment is no longer
     * attached.
     */
    private void configureUIIfAdded(Configuration config) {
        if (isAdded()) {
            configureUI(config);
        }
    }

    /**
     * Resets shared text and state before each screen is shown. Each show method calls it first
     * and then overrides only what differs.
     */
    protected void setDefaultText() {
        headlineView.setText(R.string.auth_headline_welcome);
        // Passing an empty string also clears both field errors inside showErrorMessage.
        showErrorMessage("");
        loginForm.setUserPassword("");
        nextButton.setText(R.string.auth_button_next);
        resendEmailShown = false;
        forgotPasswordView.setText(R.string.auth_message_forgot_password);
        backCtaView.setText(R.string.auth_message_back);
        // onBackPressed casts this tag to boolean, so a Boolean must be present before the user
        // can press back; the ZPID screens replace it with their own flag.
        backCtaView.setTag(false);
    }

    /**
     * An empty message hides the view as INVISIBLE rather than GONE, so it keeps its space and the
     * layout does not jump when a message appears.
     */
    protected void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setText("");
            messageView.setVisibility(View.INVISIBLE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);

            // A non-empty message gets the rise_from_center_full animation attached each time it
            // is set.
            Animation scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rise_from_center_full);
            messageView.setAnimation(scaleAnimation);
        }
    }

    /**
     * Empty clears the message and both field errors. Non-empty vibrates and may move the
     * analytics screen to the first-login-error screen.
     */
    private void showErrorMessage(String message) {
        setMessage(message);
        if (TextUtils.isEmpty(message)) {
            loginForm.clearEmailError();
            loginForm.clearPasswordError();
        } else {
            vibrationManager.vibrate();

            // This fires only from the three entry screens. Once trackingScreen becomes
            // c_sc_first_login_error the condition fails, so further errors on the same screen are
            // not counted again.
            if(trackingScreen.equals("a_sc_standard_login") || trackingScreen.equals("b_sc_new_login") || trackingScreen.equals("u_sc_logout_screen")) {
                trackingScreen = "c_sc_first_login_error";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "c");
            }
        }
    }

    /**
     * Selects which form field is flagged when showFieldError shows a message.
     */
    enum ErrorDisplayTarget { Email, Password }

    private void showErrorMessageRes(int resId) {
        showErrorMessage(getContext().getString(resId));
    }

    /**
     * The chosen field gets an empty error string and the shared message view carries the text.
     * The switch must run before showErrorMessageRes, because an empty message there would clear
     * the field errors.
     */
    private void showFieldError(int resId, ErrorDisplayTarget target) {
        switch (target) {
            case Email:
                loginForm.setEmailError("");
                break;
            case Password:
                loginForm.setPasswordError("");
                break;
            default:
                break;
        }
        showErrorMessageRes(resId);
    }

    /**
     * Used before the Facebook flow starts from flowOptions, so the screen shows only logo and
     * headline while Facebook login runs.
     */
    protected void showSplash() {
        setDefaultText();
        configureUI(Configuration.Splash);
    }

    /**
     * Shows the email-only form. The given listener handles the form's submit button, and the
     * email entry screen is counted as viewed.
     */
    private void showEmailEntry(final View.OnClickListener emailLoginClickListener) {
        setDefaultText();
        headlineView.setText(R.string.tos_dialog_title);
        loginForm.setButtonText(R.string.auth_button_next);
        loginForm.setOnClickListener(emailLoginClickListener);
        // configureUI runs after the listener and texts are set, so the form is fully prepared
        // when its delayed focus task fires.
        configureUI(Configuration.LoginWithoutPassword);

        trackingScreen = "h_sc_email_enter";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "h");
    }

    /**
     * Shows the email-and-password form. With queueResendEmailText true, the forgot-password link
     * reads as resend-email and no screen view is counted.
     */
    private void showPasswordEntry(boolean queueResendEmailText, final View.OnClickListener passwordLoginClickListener) {
        setDefaultText();
        loginForm.setButtonText(R.string.auth_start_playing);
        loginForm.setOnClickListener(passwordLoginClickListener);
        if(queueResendEmailText) {
            resendEmailShown = true;
            forgotPasswordView.setText(R.string.auth_message_resend_reset_password_email);
        }

        configureUI(Configuration.LoginWithPassword);
        // Screen counts happen only for a normal password prompt. After a reset email the resend
        // text is shown, and sendPasswordReset's callback counts its own screen.
        if(!queueResendEmailText) {
            // Arriving from a second-auth screen counts as the email-exists screen; otherwise it
            // is the standard password screen.
            if (trackingScreen.equals("q_sc_2nd_auth") || trackingScreen.equals("s_sc_2nd_auth_email_invalid")) {
                trackingScreen = "t_sc_2nd_auth_email_exists";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "t");
            } else {
                trackingScreen = "j_sc_email_enter_pw";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "j");
            }
        }
    }

    /**
     * Offers to continue with Facebook as the device's recent user. The back CTA becomes other
     * options, and the SSO status is recorded on the auth manager.
     */
    protected void showLoginZPIDFB(boolean containsOptionFlow) {
        setDefaultText();
        headlineView.setText(R.string.auth_headline_zpid_fb);
        backCtaView.setText(R.string.auth_message_other_options);
        // The tag is what onBackPressed later reads and casts to boolean.
        backCtaView.setTag(containsOptionFlow);

        configureUI(Configuration.LoginZPIDFB);
        Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDFB);

        trackingScreen = "f_sc_zpid_fb";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "f");
    }

    /**
     * Offers to continue as the recent user named in the headline. The next button starts that
     * login through the given listener.
     */
    protected void showLoginZPIDGWF(String name, boolean containsOptionFlow, final View.OnClickListener firstTimePlayingClickListener) {
        setDefaultText();
        // The auth_headline_zpid_gwf resource is a format string, and name fills its placeholder.
        headlineView.setText(String.format(getContext().getString(R.string.auth_headline_zpid_gwf), name));
        backCtaView.setText(R.string.auth_message_not_you);
        backCtaView.setTag(containsOptionFlow);
        nextButton.setOnClickListener(firstTimePlayingClickListener);
        configureUI(Configuration.LoginZPIDGWF);
        Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDGWF);

        trackingScreen = "g_sc_zpid_gwf";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "g");
    }

    /**
     * Only stores the result. onResume forwards it, so facebookManager sees it once the fragment
     * has resumed.
     */
    public void onFacebookResult(int requestCode, int resultCode, Intent data) {
        pendingFacebookResult = true;
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.facebookResultData = data;
    }

    /**
     * Narrows the base listener. The attached listener must implement Words2AuthFragmentListener,
     * or this cast throws.
     */
    @Override
    public Words2AuthFragmentListener getFragmentListener() {
        return (Words2AuthFragmentListener) super.getFragmentListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the framework adds the returned root to the container.
        View rootView = inflater.inflate(getLayoutId(), container, false);

        // Read from resources so that layouts for different device types can enable or disable the
        // Finish screen.
        finishEnabled = rootView.getContext().getResources().getBoolean(R.bool.auth_show_finish);
        primaryLayout = (ViewGroup) rootView.findViewById(R.id.auth_primary);
        // A default LayoutTransition animates the visibility changes that setupAuthViews makes
        // inside the primary layout.
        LayoutTransition layoutTransition = new LayoutTransition();
        primaryLayout.setLayoutTransition(layoutTransition);

        logoView = rootView.findViewById(R.id.auth_fragment_imageview_header_logo);
        logoView.setOnClickListener(this);

        progressBar = rootView.findViewById(R.id.auth_fragment_progress_bar);
        headlineView = (TextView) rootView.findViewById(R.id.auth_fragment_textview_headline);
        messageView = (TextView) rootView.findViewById(R.id.auth_fragment_textview_messaging);

        facebookButton = rootView.findViewById(R.id.auth_fragment_button_facebook);
        facebookButton.setOnClickListener(this);
        facebookButtonDivider = rootView.findViewById(R.id.facebook_button_divider);

        accountButton = rootView.findViewById(R.id.auth_fragment_button_account);
        accountButton.setOnClickListener(this);
        accountOptionsTopGlow = rootView.findViewById(R.id.auth_account_options_top_glow);
        accountOptionsBottomGlow = rootView.findViewById(R.id.auth_account_options_bottom_glow);

        nextButton = (Button) rootView.findViewById(R.id.auth_fragment_button_next);
        loginForm = (AuthWidgetLoginForm) rootView.findViewById(R.id.auth_fragment_login_form);
        forgotPasswordView = (TextView) rootView.findViewById(R.id.auth_fragment_textview_forgot_password);
        forgotPasswordView.setOnClickListener(this);

        backCtaContainer = (ViewGroup) rootView.findViewById(R.id.auth_fragment_viewgroup_back_cta);
        backCtaView = (TextView) rootView.findViewById(R.id.auth_fragment_textview_back_cta);
        backCtaView.setOnClickListener(this);

        troubleshootingLayout = (LinearLayout) rootView.findViewById(R.id.auth_fragment_layout_troubleshooting);
        troubleshootingMessageView = (TextView) rootView.findViewById(R.id.auth_widget_troubleshooting_message);
        troubleshootingCtaView = (TextView) rootView.findViewById(R.id.auth_widget_troubleshooting_cta);

        // Tapping the troubleshooting area counts clicked_email on the current screen and opens
        // email entry.
        troubleshootingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "clicked_email", null);

                showEmailEntryFlow();
            }
        });

        // Fragments created without arguments keep userDeauthorized false and authFlow null, which
        // leads to the normal welcome or recent-device handling.
        if (getArguments() != null) {
            userDeauthorized = getArguments().getBoolean("USER_DEAUTHORIZED", false);
            authFlow = (Words2AuthActivity.AuthFlow) getArguments().getSerializable("EXECUTE_AUTH_FLOW");
        }

        legalInfoView = (TextView) rootView.findViewById(R.id.auth_fragment_textview_legal_info);
        headerLayout = (ViewGroup) rootView.findViewById(R.id.auth_fragment_header);
        greyBackground = rootView.findViewById(R.id.login_grey_background);
        // The legal text takes the terms-of-service and privacy-policy URLs from Config as format
        // arguments.
        String legalInfoTextRaw = Words2Application.getInstance().getResources().getString(R.string.auth_legal_info_reskin, Config.getTermsOfServiceURL(), Config.getPrivacyPolicyURL());
        if(Words2Application.getInstance().isTablet()) {
            // On tablets the HTML line breaks become spaces so the legal text flows as one line.
            legalInfoTextRaw = legalInfoTextRaw.replace("<br/>", " ");
        }
        // Html.fromHtml turns the markup into link spans, and LinkMovementMethod makes those spans
        // respond to taps.
        legalInfoView.setText(Html.fromHtml(legalInfoTextRaw));
        legalInfoView.setMovementMethod(LinkMovementMethod.getInstance());
        StringUtils.replaceURLWithCustom(legalInfoView, false, TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
        headerLayout.findViewById(R.id.auth_fragment_header_back_icon).setOnClickListener(this);
        troubleshootingMessageView.setText(R.string.auth_trouble_shooting_one);
        troubleshootingCtaView.setText(R.string.auth_trouble_shooting_two);


        // Runs last, after every view field used by the map is assigned.
        initViewMap();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards a stored Facebook result once the fragment has resumed. If it is no longer
        // attached, the result is dropped.
        if (pendingFacebookResult) {
            if (getActivity() != null && isAdded()) {
                facebookManager.onActivityResult(requestCode, resultCode, facebookResultData);
            }
            // Cleared in either case, so one result is forwarded at most once.
            pendingFacebookResult = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for the views that onCreateView registered with this fragment.
        switch (v.getId()) {
            case R.id.auth_fragment_imageview_header_logo:
                // The logo is registered as clickable but takes no action here.
                break;
            case R.id.auth_fragment_button_facebook:
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "clicked_fb", null);
                launchFacebookFlow(false, false);
                break;
            case R.id.auth_fragment_button_account:
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "clicked_email", null);
                flowCreateEmailAccount();
                break;
            case R.id.auth_fragment_header_back_icon:
            // The header back icon and the back CTA both go through the activity's back handling,
            // which reaches onBackPressed below.
            case R.id.auth_fragment_textview_back_cta:
                if (getActivity() != null && isAdded()) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.auth_fragment_textview_forgot_password:
                // The analytics action depends on the link's current text, but both cases send a
                // ForgotPassword reset.
                if(resendEmailShown) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "clicked_resend_email", null);
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "clicked_forgot_pw", null);
                }
                sendPasswordReset(ResetPasswordReason.ForgotPassword);
                break;
            default:
                break;
        }
    }

    /**
     * Dialog ids are compared by ordinal. The ZPID dialog's positive button starts the
     * recent-device check as a Facebook-first login.
     */
    @Override
    public void onPositiveButtonClicked(int id, String tag) {
        if (id == Constants.DialogId.UserLoginFragment_FacebookAuthMethod.ordinal()) {
            launchFacebookFlow(false, true);
        } else if(id == Constants.DialogId.UserLoginFragment_ZPID.ordinal()) {
            checkRecentFromDevice(true);
        } else if (id == Constants.DialogId.UserLoginFragment_PreviouslyLoggedOut.ordinal()) {
            flowEntry(true, true);
        }
    }

    /**
     * The negative button of the Facebook method dialog re-authenticates, clearing the session and
     * ignoring SSO; the onboarding dialog's goes to the recent-device check.
     */
    @Override
    public void onNegativeButtonClicked(int id, String tag) {
        if (id == Constants.DialogId.UserLoginFragment_FacebookAuthMethod.ordinal()) {
            launchFacebookFlow(true, true);
        } else if (id == Constants.DialogId.UserLoginFragment_ZPID.ordinal()) {
            flowOptions();
        } else if (id == Constants.DialogId.UserLoginFragment_PreviouslyLoggedOut.ordinal()) {
            flowEntry(false, true);
        } else if (id == Constants.DialogId.UserLoginFragment_Onboarding.ordinal()) {
            checkRecentFromDevice(false);
        }
    }

    /**
     * The clicked_back count happens before the disabled check, so it is counted even when back is
     * blocked.
     */
    @Override
    public boolean onBackPressed() {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen,
                                                               "clicked_back",
                                                               null);
        // Returning false tells the caller this fragment did not consume the press.
        if (backPressDisabled) {
            return false;
        }
        // The tag must hold a Boolean (see setDefaultText), or the unboxing cast fails.
        if (backCtaView != null && (boolean) backCtaView.getTag()) {
            flowOptions();
        } else {
            flowOptions();
        }
        return true;
    }

    /**
     * After a logout the options screen is shown; otherwise the recent-user check for this device
     * runs first.
     */
    protected void flowEntry(boolean isLogout,
                             boolean showErrorMessage) {
        if (isLogout) {
            flowOptions();
        } else {
            checkRecentFromDevice(false);
        }
    }

    protected void flowOptions() {
        flowOptions(false);
    }

    /**
     * The fromManualLogin parameter does not change the behavior shown here; EMAIL and FACEBOOK
     * flows return before the welcome screen is built.
     */
    protected void flowOptions(boolean fromManualLogin) {
        if(authFlow != null) {
            switch (authFlow) {
                case EMAIL:
                    flowCreateEmailAccount();
                    return;
                case FACEBOOK:
                    showSplash();
                    launchFacebookFlow(false, false);
                    return;
                default:
                    break;
            }
        }


        // Captured before the flag is cleared at the end, so the deauthorized headline and
        // u_sc_logout_screen count appear only once.
        boolean showingDeauthorizedMessage = userDeauthorized;

        // Clears any earlier message and field errors before the welcome screen is shown.
        showErrorMessage("");

        if (showingDeauthorizedMessage) {
            headlineView.setText(R.string.auth_message_deauthorized);
            Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.LoggedOut);
            trackingScreen = "u_sc_logout_screen";
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "u");
        } else {
            trackingScreen = "a_sc_standard_login";
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "a");
        }

        configureUI(Configuration.Welcome);

        // Cleared after use so later returns to the options show the standard welcome.
        userDeauthorized = false;
    }

    // ***************************************************************
    //   Reset password flow
    // ***************************************************************
    private void sendPasswordReset(final ResetPasswordReason reason) {
        // Read before the callback is built. The same email is validated and sent, and the form
        // keeps it when it switches to the password screen.
        String email = loginForm.getUserEmail();

        final AppModelCallback<Void> callback = new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void v) {
                // finish the auth attempt
                synchronized (authLock) {
                    // If the flag is already clear, an IllegalStateException is reported through
                    // caughtException; the flag is still cleared and the bar hidden.
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // The message depends on why the reset was sent: no custom password set, or the
                // user's forgot-password request.
                switch (reason) {
                    case NoCustomPasswordSet:
                        trackingScreen = "l_sc_email_no_pw_set";
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "l");
                        showErrorMessage(getContext().getString(R.string.auth_reset_password_no_custom_password_set));
                        break;

                    case ForgotPassword:
                        trackingScreen = "m_sc_email_forgot_pw";
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "m");
                        showErrorMessage(getContext().getString(R.string.auth_reset_password_forgot_password));
                        break;

                    default:
                        showErrorMessage(getContext().getString(R.string.auth_reset_password_verify_email));
                        break;
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // finish the auth attempt
                synchronized (authLock) {
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // Network and unknown-user errors get their own messages; any other code shows the
                // generic send-failed message.
                switch (errorCode) {
                    case NoConnection:
                        showErrorMessageRes(R.string.error_message_internet_connection_check_message);
                        break;

                    case UserNotFound:
                        showErrorMessageRes(R.string.auth_error_user_not_found);
                        break;

                    default:
                        showErrorMessageRes(R.string.auth_error_send_reset_password_email_failed);
                        break;
                }
            }
        };

        // An invalid email counts an invalid-format screen inside validateEmail and flags the
        // email field instead of sending.
        if (validateEmail(email)) {
            if (beginAuthAttempt()) {
                Words2Application.getInstance().getUserCenter().sendResetPasswordEmail(email, callback);
            }
            // Runs whether or not a new attempt began, so the form switches to password entry with
            // resend text even while another request is in progress.
            showPasswordLoginFlow(true);
        } else {
            showFieldError(R.string.auth_error_invalid_email, ErrorDisplayTarget.Email);
        }
    }

    /**
     * Asks the server for the recent user on this device and chooses a screen from the answer. A
     * Facebook user gets the cached-token login or the continue-with-Facebook screen; a user whose
     * login is a device id gets the continue-as screen; otherwise, or on any error, the options
     * screen.
     */
    private void checkRecentFromDevice(final boolean wasFacebookFirstLogin) {
        final AppModelCallback<RecentFromDeviceId> callback = new AppModelCallback<RecentFromDeviceId>() {
            @Override
            public void onComplete(RecentFromDeviceId recentFromDeviceId) {
                // finish the auth attempt
                synchronized (authLock) {
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                // A null answer is treated as an unknown user and routed to onError, which shows
                // the options.
                if (recentFromDeviceId == null) {
                    onError(AppModelErrorCode.UserNotFound,  "RecentFromDeviceId was null.");
                    return;
                }
                // An empty login is counted as a new_user pre-auth event with the device id;
                // handling then continues on the same path.
                if(TextUtils.isEmpty(recentFromDeviceId.getLogin())) {
                    Words2ZTrackHelper.getInstance().countPreAuth("new_user", null, null, CurrentDevice.getDeviceIdCompat(getContext()), null);
                }
                if (recentFromDeviceId.isFacebookUser()) {
                    // use the cached Facebook token login only when enabled and the login is a device id
                    if (loginEosConfig.shouldUseCachedFBTokenLogin() && recentFromDeviceId.isPasswordUDID()) {
                        // Stays null if decoding throws, which leads to the showLoginZPIDFB
                        // fallback below.
                        String udid = null;
                        try {
                            // The login field is Base64, and the decoded text is used as the
                            // device-id login.
                            udid = new String(Base64.decode(recentFromDeviceId.getLogin()));
                        } catch (IOException ignored) {}

                        if (!TextUtils.isEmpty(udid)) {
                            if (beginAuthAttempt()) {
                            // Logs in with the decoded device id first; the Facebook token is
                            // fetched only after that login succeeds.
                            Words2Application.getInstance().getUserCenter().loginUser(udid, new AppModelCallback<User>() {
                                @Override
                                public void onComplete(final User user) {
                                    synchronized (authLock) {
                                        if (!authInProgress) {
                                            Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                        }
                                        authInProgress = false;
                                        if (isAdded()) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                    // The previous attempt has just been released, so a new one is
                                    // begun for the token request. If another request took the
                                    // flag in between, the token is not fetched.
                                    if (beginAuthAttempt()) {
                                    Words2Application.getInstance().getUserCenter().getFBTokenFromServer(new AppModelCallback<String>() {
                                        @Override
                                        public void onComplete(String fbCachedAccessToken) {
                                            synchronized (authLock) {
                                                if (!authInProgress) {
                                                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                                }
                                                authInProgress = false;
                                                if (isAdded()) {
                                                    progressBar.setVisibility(View.GONE);
                                                }
                                            }
                                            // A non-empty token goes to Facebook login with the
                                            // user's Facebook id; facebookCachedTokenListener
                                            // handles the outcome.
                                            if (!TextUtils.isEmpty(fbCachedAccessToken)) {
                                                facebookManager.loginWithIdAndAccessToken(Words2Application.getInstance().getApplicationContext(), user.getFacebookId(), fbCachedAccessToken, facebookCachedTokenListener);
                                            } else {
                                                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, trackingScreen, "gwf_cached_fb_token_not_found", null);
                                                // With no token the user is still logged in by
                                                // device id, so the app is launched without
                                                // Facebook.
                                                finishAuthAndLaunchApp(null);
                                            }
                                        }

                                        @Override
                                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                                            synchronized (authLock) {
                                                if (!authInProgress) {
                                                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                                }
                                                authInProgress = false;
                                                if (isAdded()) {
                                                    progressBar.setVisibility(View.GONE);
                                                }
                                            }
                                            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, trackingScreen, "gwf_cached_fb_token_not_found", null);
                                            finishAuthAndLaunchApp(null);
                                        }
                                    });
                                    }
                                }

                                @Override
                                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                                    synchronized (authLock) {
                                        if (!authInProgress) {
                                            Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                        }
                                        authInProgress = false;
                                        if (isAdded()) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                    // If the device-id login fails, the user is offered the manual
                                    // continue-with-Facebook screen.
                                    showLoginZPIDFB(true);
                                }
                            }, true);
                            }
                        } else {
                            showLoginZPIDFB(true);
                        }
                    } else {
                        showLoginZPIDFB(true);
                    }
                } else {
                    // For a non-Facebook user, only a device-id login can offer the continue-as
                    // screen.
                    if (recentFromDeviceId.isPasswordUDID()) {
                        try {
                            final String login = new String(Base64.decode(recentFromDeviceId.getLogin()));

                            // The decoded login is captured for the continue button, which logs in
                            // with it and hands the result to loginCallback.
                            showLoginZPIDGWF(recentFromDeviceId.getName(), true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "clicked_continue", null);
                                    if (beginAuthAttempt()) {
                                        Words2Application.getInstance().getUserCenter().loginUser(login, loginCallback, true);
                                    }
                                }
                            });
                        } catch (IOException e) {
                            // An undecodable login skips the recent-user screen and falls back to
                            // the options.
                            Log.e(logTag, "Cannot decode login. Will skip ZPID flow.");
                            flowOptions();
                        }
                    } else {
                        flowOptions();
                    }
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                synchronized (authLock) {
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // Any failure of the recent-device lookup falls back to the options screen.
                flowOptions();
            }
        };

        // lock on started processes.
        if (beginAuthAttempt()) {
            // If another request is already running, the lookup is skipped and the screen is left
            // as it is.
            Words2Application.getInstance().getUserCenter().getRecentFromDeviceId(callback);
        }
    }

    // ***************************************************************
    //   Facebook flow
    // ***************************************************************
    private final FacebookLoginListener facebookLoginListener = new FacebookLoginListener() {
        // Called after Facebook login succeeds. It marks Facebook attached, logs out if the
        // session is invalid, and otherwise looks up the game user for the Facebook id before
        // logging in with the access token.
        @Override
        public void onSuccess() {
            facebookManager.setFacebookAttached(true);

            if (!facebookManager.isSessionValid()) {
                logoutFacebook();
            } else {
                final FacebookUser user = facebookManager.getCurrentFacebookUser();

                // lock on started processes.
                if (beginAuthAttempt()) {
                    // This lookup only decides whether to log in; both success and
                    // FacebookUserNotFound lead to loginFacebookUser with the current access
                    // token.
                    Words2Application.getInstance().getUserCenter().getFacebookUser(user.getId(), new AppModelCallback<User>() {
                        @Override
                        public void onComplete(User user) {
                            //finish the auth attempt
                            synchronized (authLock) {
                                if (!authInProgress) {
                                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                }
                                authInProgress = false;
                                if (isAdded()) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                            // log the Facebook user in
                            if (beginAuthAttempt()) {
                                Words2Application.getInstance().getUserCenter().loginFacebookUser(facebookManager.getAccessToken(), facebookLoginCallback);
                            }
                        }

                        @Override
                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                            //finish the auth attempt
                            synchronized (authLock) {
                                if (!authInProgress) {
                                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                }
                                authInProgress = false;
                                if (isAdded()) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                            switch (errorCode) {
                                case NoConnection:
                                    showErrorMessageRes(R.string.error_message_internet_connection_check_message);
                                    break;
                                // A Facebook account with no game user is still logged in through
                                // loginFacebookUser when the session is valid; other errors log
                                // out of Facebook.
                                case FacebookUserNotFound:
                                    if (!facebookManager.isSessionValid()) {
                                        logoutFacebook();
                                    } else {
                                        // lock on started processes.
                                        if (beginAuthAttempt()) {
                                            Words2Application.getInstance().getUserCenter().loginFacebookUser(facebookManager.getAccessToken(), facebookLoginCallback);
                                        }
                                    }
                                    break;
                                default:
                                    logoutFacebook();
                                    break;
                            }
                        }
                    });
                }
            }

            // The friends-permission check runs after every successful Facebook login, including
            // when the session was invalid, and its listener only records grant or deny counts.
            Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown("permissionprompt");

            FacebookPermissionListener facebookPermissionListener = new FacebookPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt",
                            "grant");
                }

                @Override
                public void onPermissionRefused() {
                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt",
                            "deny");
                }

                @Override
                public void onError(String error) {

                }
            };

            facebookManager.hasPermission("user_friends", facebookPermissionListener);
        }

        @Override
        public void onFailure() {
            // Returns to the options first. With an active network the Facebook state is logged
            // out; without one the connection message is shown.
            flowOptions(true);

            Context applicationContext = Words2Application.getInstance().getApplicationContext();
            if (CurrentDevice.hasActiveNetwork(applicationContext)) {
                logoutFacebook();
            }
            else {
                showErrorMessageRes(R.string.error_message_internet_connection_check_message);
            }
        }

        @Override
        public void onInitialConnect() {
            // Shows a loading screen while the Facebook connection is set up.
            headlineView.setText(R.string.auth_loading);
            configureUI(Configuration.Loading);
        }

        @Override
        public void onCancel() {
            flowOptions(true);
        }
    };

    /**
     * Final step of Facebook login. Success counts completion with the user id, tracks the account
     * install and launches the app; errors show a network or generic Facebook failure message.
     */
    final AppModelCallback<User> facebookLoginCallback = new AppModelCallback<User>() {
        @Override
        public void onComplete(User user) {
            // finish the auth attempt
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "success", null, "Fs", "22", String.valueOf(user.getUserId()));
            installTracker.trackCreateAccountFacebook();
            finishAuthAndLaunchApp(null);
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
            // finish the auth attempt
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "failed", null, "Ff");
            switch (errorCode) {
                case NoConnection:
                    showErrorMessageRes(R.string.error_message_internet_connection_check_message);
                    break;

                default:
                    showErrorMessageRes(R.string.auth_error_gwf_fb_login_failed);
                    break;
            }
        }
    };

    /**
     * Logs out the Facebook user on the server. Errors show a message, and both outcomes release
     * the attempt through finishAuth.
     */
    final void logoutFacebook() {
        // lock on started processes.
        if (beginAuthAttempt()) {

            // If another request holds the flag, no logout is sent.
            Words2Application.getInstance().getUserCenter().logoutFacebookUser(new AppModelCallback<Void>() {
                @Override
                public void onComplete(Void result) {
                    finishAuth();
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    switch (errorCode) {
                        case NoConnection:
                            showErrorMessageRes(R.string.error_message_internet_connection_check_message);
                            break;

                        default:
                            showErrorMessageRes(R.string.auth_error_facebook_generic);
                            break;
                    }

                    finishAuth();
                }

                // Shared release step for both outcomes of the logout callback.
                private void finishAuth() {
                    // finish the auth attempt
                    synchronized (authLock) {
                        if (!authInProgress) {
                            Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                        }
                        authInProgress = false;
                        if(isAdded()) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    // ***************************************************************
    //   Create Account
    // ***************************************************************
    final AppModelCallback<User> emailRegisterCallback = new AppModelCallback<User>() {
        // Result of registering a new email account. Success counts completion, tracks the install
        // and launches the app. Errors map to messages; PasswordNotSet sends a reset email
        // instead.
        @Override
        public void onComplete(User user) {
            // finish the auth attempt
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null,
                                                                      "Es", "22", String.valueOf(user.getUserId()));
            if(guestConnect) {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "success", null, "Us", "22", String.valueOf(user.getUserId()));
            }
            installTracker.trackCreateAccountEmail();
            finishAuthAndLaunchApp(null);
        }

        @Override
        public void onError(AppModelErrorCode error, String message) {
            // finish the auth attempt
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            if(guestConnect) {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "failed", null, "Uf");
            }

            switch (error) {
                case NoConnection:
                    showErrorMessageRes(R.string.error_message_internet_connection_check_message);
                    break;
                // A taken email flags the email field; a taken username shows only the message.
                case UserEmailAlreadyExists:
                    showFieldError(R.string.auth_error_email_taken, ErrorDisplayTarget.Email);
                    break;
                case UsernameAlreadyExists:
                    showErrorMessageRes(R.string.auth_error_username_taken);
                    break;
                // Calls sendPasswordReset after the attempt was released above, so the reset can
                // begin its own attempt.
                case PasswordNotSet:
                    sendPasswordReset(ResetPasswordReason.NoCustomPasswordSet);
                    break;

                default:
                    showErrorMessageRes(R.string.auth_error_register_failed);
                    break;
            }
        }
    };

    /**
     * Opens the captcha web view for the entered email and device UI language. The result comes
     * back through onCaptchaResult.
     */
    private void launchCaptcha() {
        captchaNavigatorFactory.create((Words2UXBaseActivity) getActivity())
                .execute(CaptchaWebViewNavigatorData.builder()
                        .email(loginForm.getUserEmail())
                        .locale(LocalizationManager.getDeviceUIGameLanguageCode())
                        .build());
    }

    // asks whether to create an account for the entered email and password
    private void createAccountDialog() {
        // The dialog needs a live activity; when detached nothing is shown.
        if (getActivity() == null || !isAdded()) return;
        final String email = loginForm.getUserEmail();
        final String password = loginForm.getUserPassword();
        // Computed from the email before the dialog opens; the registration closure captures it
        // together with email and password.
        final String accountHash = computeAccountHash(email);
        // A blank password flags the password field and no dialog is shown.
        if (!validatePassword(password)) {
            showFieldError(R.string.auth_error_invalid_password, ErrorDisplayTarget.Password);
            return;
        }
        // A second tap while the dialog is showing does nothing, so at most one confirmation
        // dialog is open at a time.
        if (createAccountConfirmDialog == null || !createAccountConfirmDialog.isShowing()) {
            BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(getActivity(),
                    getString(R.string.auth_message_create_account_title), null, 0,
                    String.format(getString(R.string.auth_message_create_account_explanation), email),
                    getString(R.string.dialog_yes), getString(R.string.dialog_no));
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_yes", null);
                    // Deferred so the same registration can run at once or after the captcha;
                    // beginAuthAttempt inside it blocks a duplicate request.
                    Runnable registerAction = () -> {
                        if (beginAuthAttempt()) {
                            Words2Application.getInstance().getUserCenter().registerUser(email, "", password, accountHash, emailRegisterCallback, true);
                        }
                    };
                    // registration waits for the captcha to be solved when captcha is enabled
                    if (captchaConfig.isCaptchaEnabled()) {
                        // Only the latest pending action is kept; a newer Yes tap before the
                        // captcha result replaces it.
                        pendingCaptchaAction = registerAction;
                        launchCaptcha();
                    } else {
                        registerAction.run();
                    }
                    // The dialog is dismissed after registration starts or is queued.
                    getDialog().dismiss();
                }
            };
            ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_no", null);
                    getDialog().cancel();
                }
            };
            builder.setBasicData(dialogData);
            builder.setPositiveListener(positiveListener);
            builder.setNegativeListener(negativeListener);
            createAccountConfirmDialog = builder.getResult();
            createAccountConfirmDialog.setCancelable(true);
            // Cancelling the dialog by Back, or through No, which calls cancel, counts the current
            // screen as viewed again with the last auth location.
            createAccountConfirmDialog.setOnCancelListener(dialog -> trackCreateAccountCancel(dialog));
            createAccountConfirmDialog.show();
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
        }
    }

    // asks whether to create an account for the entered email
    private void createAccountDialogForEmail() {
        // Same confirmation flow as createAccountDialog, but for the email-only screen: no
        // password is read or checked, and the registerUser overload without a password is used.
        if (getActivity() != null && isAdded()) {
            final String email = loginForm.getUserEmail();
            final String accountHash = computeAccountHash(email);
            if (createAccountConfirmDialog == null || !createAccountConfirmDialog.isShowing()) {
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(getActivity(),
                        getString(R.string.auth_message_create_account_title), null, 0,
                        String.format(getString(R.string.auth_message_create_account_explanation), email),
                        getString(R.string.dialog_yes), getString(R.string.dialog_no));
                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_yes", null);
                        Runnable registerAction = () -> {
                            if (beginAuthAttempt()) {
                                Words2Application.getInstance().getUserCenter().registerUser(email, "", accountHash, emailRegisterCallback, true);
                            }
                        };
                        // registration waits for the captcha to be solved when captcha is enabled
                        if (captchaConfig.isCaptchaEnabled()) {
                            pendingCaptchaAction = registerAction;
                            launchCaptcha();
                        } else {
                            registerAction.run();
                        }
                        getDialog().dismiss();
                    }
                };
                ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_no", null);
                        getDialog().cancel();
                    }
                };
                builder.setBasicData(dialogData);
                builder.setPositiveListener(positiveListener);
                builder.setNegativeListener(negativeListener);
                createAccountConfirmDialog = builder.getResult();
                createAccountConfirmDialog.setCancelable(true);
                createAccountConfirmDialog.setOnCancelListener(dialog -> trackCreateAccountCancel(dialog));
                createAccountConfirmDialog.show();
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
            }
        }
    }

    // ***************************************************************
    //   Email Flows
    // ***************************************************************
    private void showEmailEntryFlow() {
        // Wires the email-only form's submit button to submitEmailForLogin.
        showEmailEntry(v -> submitEmailForLogin(v));
    }

    /**
     * Counts clicked_next on the current screen, validates the email and, if no request is
     * running, tries the email-only login.
     */
    private void submitEmailForLogin(View v) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "clicked_next", null);
        String email = loginForm.getUserEmail();
        if (validateEmail(email)) {
            // lock on started processes.
            if (beginAuthAttempt()) {
                // Login with email only. The error codes in emailLoginCallback decide whether the
                // password screen, account creation or a reset email comes next.
                Words2Application.getInstance().getUserCenter().loginUser(email, emailLoginCallback, true);
            }
        } else {
            showFieldError(R.string.auth_error_invalid_email, ErrorDisplayTarget.Email);
        }
    }

    /**
     * Result of the email-only login. Success launches the app. Errors drive the next step:
     * unknown user offers account creation, an incorrect password opens the password screen, and
     * no password set sends a reset email.
     */
    private final AppModelCallback<User> emailLoginCallback = new AppModelCallback<User>() {
        @Override
        public void onComplete(final User user) {
            // finish the auth attempt
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            // A null user is treated as an unexpected failure after SSO is disabled, and goes
            // through onError with the default message.
            if (user != null) {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null,
                        "Es", "22", String.valueOf(user.getUserId()));
                finishAuthAndLaunchApp(null);
            }
            else {
                facebookManager.setIgnoreSSO(true); // Prevents SSO and auto login behaviors

                // report as an unexpected failure
                this.onError(AppModelErrorCode.UnexpectedFailure, getSafeString(R.string.error_message_remote_service_command_unknown_error));
            }
        }

        @Override
        public void onError(AppModelErrorCode error, String message) {
            // finish the auth attempt
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            switch (error) {
                case NoConnection:
                    showErrorMessageRes(R.string.error_message_internet_connection_check_message);
                    break;
                case UserNotFound:
                    // No account exists for this email, so the user is asked whether to create
                    // one.
                    createAccountDialogForEmail();
                    break;
                case PasswordNotSet:
                    sendPasswordReset(ResetPasswordReason.NoCustomPasswordSet);
                    break;
                case IncorrectPassword:
                    // IncorrectPassword after an email-only login means the account needs a
                    // password, so the password form is shown without resend text.
                    showPasswordLoginFlow(false);
                    break;

                case UnactivatedAccount:
                    showErrorMessageRes(R.string.auth_error_unactivated_account);
                    break;

                default:
                    showErrorMessageRes(R.string.auth_error_default);
                    break;
            }
        }
    };

    /**
     * Wires the password form's submit button to submitPasswordLogin.
     */
    private void showPasswordLoginFlow(boolean showResendEmailText) {
        showPasswordEntry(showResendEmailText, v -> submitPasswordLogin(v));
    }

    /**
     * Validates email, then password, flagging the first field that fails, before any request is
     * sent.
     */
    private void submitPasswordLogin(View v) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "clicked_next", null);
        String email = loginForm.getUserEmail();
        String password = loginForm.getUserPassword();
        if (!validateEmail(email)) {
            showFieldError(R.string.auth_error_invalid_email, ErrorDisplayTarget.Email);
        } else if (!validatePassword(password)) {
            showFieldError(R.string.auth_error_invalid_password, ErrorDisplayTarget.Password);
        } else {
            // lock on started processes.
            if (beginAuthAttempt()) {
                // The button reads as logging-in during the request; loginCallback's onError
                // restores the start-playing text.
                loginForm.setButtonText(R.string.auth_logging_in);
                Words2Application.getInstance().getUserCenter().loginUser(email, password, loginCallback, true);
            }
        }
    }

    /**
     * Result of email-and-password login. Success counts completion and launches the app; errors
     * map to messages, account creation or a reset email.
     */
    final AppModelCallback<User> loginCallback = new AppModelCallback<User>() {
        @Override
        public void onComplete(User user) {
            // finish the auth attempt
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            // A null user is handled like the email-only callback: SSO is disabled and an
            // unexpected failure is reported through onError.
            if (user == null) {
                facebookManager.setIgnoreSSO(true); // Prevents SSO and auto login behaviors

                // report as an unexpected failure
                this.onError(AppModelErrorCode.UnexpectedFailure, getSafeString(R.string.error_message_remote_service_command_unknown_error));
            }
            else {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null,
                        "Es", "22", String.valueOf(user.getUserId()));
                finishAuthAndLaunchApp(null);
            }
        }

        @Override
        public void onError(AppModelErrorCode error, String message) {
            // finish the auth attempt
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // Restored before the switch, so every error case leaves the button with its normal
            // text.
            loginForm.setButtonText(R.string.auth_start_playing);

            switch (error) {
                case NoConnection:
                    showErrorMessageRes(R.string.error_message_internet_connection_check_message);
                    break;
                case UserNotFound:
                    // Unknown user after a password login opens the dialog that creates the
                    // account with the typed password.
                    createAccountDialog();
                    break;

                case PasswordNotSet:
                    sendPasswordReset(ResetPasswordReason.NoCustomPasswordSet);
                    break;

                case IncorrectPassword:
                    // Moves the analytics screen to the invalid-password screen and counts it
                    // before flagging the password field.
                    trackingScreen = "k_sc_email_invalid_pw";
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "k");
                    showFieldError(R.string.auth_error_incorrect_password, ErrorDisplayTarget.Password);
                    break;

                case UnactivatedAccount:
                    showErrorMessageRes(R.string.auth_error_unactivated_account);
                    break;

                default:
                    showErrorMessageRes(R.string.auth_error_default);
                    break;
            }
        }
    };

    // ***************************************************************
    //  Account helper methods.
    // ***************************************************************
    private String computeAccountHash(String userEmail) {
        StringBuilder builder = new StringBuilder();
        final String kAppKey = configManager.getSoftwareName() + Words2Application.getInstance().getAppSku().getAppSkuQualifierString();
        final String kInstallationId = String.valueOf(configManager.getSoftwareCode());
        builder.append(kAppKey);
        builder.append(", ");
        builder.append(kInstallationId);

        // An empty or null email leaves the email part out, so the hash covers only the app key
        // and installation id.
        if (!TextUtils.isEmpty(userEmail)) {
            builder.append(", ");
            // Lower-casing makes the hash the same whatever case the user typed the email in.
            final String kEmailAddress = userEmail.toLowerCase();
            builder.append(kEmailAddress);
        }

        // If hashing throws, the initial value is returned unchanged.
        String accountHash = "";
        try {
            accountHash = CryptoUtils.sha1HexHash(builder.toString());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ignored) {
        }
        return accountHash;
    }

    /**
     * The dialog argument is not read; the method only counts a view of the current screen with
     * the last auth location.
     */
    private void trackCreateAccountCancel(DialogInterface dialog) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null,
                                                               Words2Application.getInstance().getAuthManager().getLastLocation());
    }

    /**
     * Returns ValidationUtils' verdict; a failure also moves and counts the analytics screen.
     */
    private boolean validateEmail(String email) {
        boolean result = ValidationUtils.isValidEmailAddress(email);
        if (!result) {
            // Failures on a second-auth screen count as s_sc_2nd_auth_email_invalid; all others
            // count as the invalid-format screen.
            if (trackingScreen.equals("q_sc_2nd_auth") || trackingScreen.equals("s_sc_2nd_auth_email_invalid")) {
                trackingScreen = "s_sc_2nd_auth_email_invalid";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "s");
            } else {
                trackingScreen = "i_sc_email_invalid_format";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "i");
            }
        }
        return result;
    }

    /**
     * Rejects null, empty and whitespace-only passwords. For example, "   " trims to length 0, so
     * the invalid-password screen is counted and false is returned.
     */
    private boolean validatePassword(String passsword) {
        boolean isValid = true;
        if (passsword == null || passsword.trim().length() == 0) {
            trackingScreen = "k_sc_email_invalid_pw";
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null, "k");
            isValid = false;
        }
        return isValid;
    }

    /**
     * Shared end of every successful login path. It may show the Finish layout, updates the daily
     * first-session timestamp, then asks the listener to launch the app.
     */
    final void finishAuthAndLaunchApp(String authToken) {
        if(finishEnabled) {
            configureUI(Configuration.Finish);
        }
        // finally launch the post auth activity
        Words2Application.getInstance().getUserCenter().updateDailyFirstSessionTimestampForUser();

        if (getFragmentListener() != null) {
            // Always passes null as the token. When no listener is attached, nothing is launched.
            getFragmentListener().launchApp(null);
        }
    }

    /**
     * Only an OK result is counted, as a view of the current screen with the last auth location.
     */
    public void onUserAccountSupportResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingScreen, "viewed", null,
                                                                   Words2Application.getInstance().getAuthManager().getLastLocation());
        }
    }

    /**
     * The finishEnabled parameter is not read here and is distinct from the field of the same
     * name.
     */
    private void launchFacebookFlow(boolean reauthFacebook, boolean finishEnabled) {
        // Re-authentication ignores SSO and clears the stored session so the user must log in to
        // Facebook again; a normal launch allows SSO.
        if (reauthFacebook) {
            facebookManager.setIgnoreSSO(true);
            facebookManager.clearSession(getActivity());
        } else {
            facebookManager.setIgnoreSSO(false);
        }

        // The listener starts the Facebook login UI; results come back through
        // facebookLoginListener.
        if (getFragmentListener() != null) {
            getFragmentListener().launchFacebookLogin(facebookLoginListener);
        }
    }

    /**
     * Creating an email account starts at the same email entry screen as logging in; the login
     * errors decide whether registration follows.
     */
    protected void flowCreateEmailAccount() {
        showEmailEntryFlow();
    }

    /**
     * Ignores results for other request codes. A solved captcha runs the waiting registration
     * once; any result is tracked as a dismissal with its success flag.
     */
    public void onCaptchaResult(int requestCode, int resultCode) {
        if (requestCode == Words2UXWebviewActivity.IntentKey.INTENT_CAPTCHA) {
            final boolean success = resultCode == CaptchaJavaScriptObject.CAPTCHA_SOLVED;
            if (success && pendingCaptchaAction != null) {
                // Run before clearing; the action starts an asynchronous request and returns, and
                // clearing afterwards stops it from running a second time.
                pendingCaptchaAction.run();
                pendingCaptchaAction = null;
            }
            captchaTaxonomyHelper.trackCaptchaDismissed(success);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the waiting registration so a captcha result after destruction cannot start a
        // request.
        pendingCaptchaAction = null;
    }

    public interface Words2AuthFragmentListener extends IFragmentListener {
        void launchApp(String authToken);
        void launchFacebookLogin(FacebookLoginListener listener);
        void launchRNLogin();
    }
}
