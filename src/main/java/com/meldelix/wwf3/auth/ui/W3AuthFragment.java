/*
 * Extends the Words2 auth fragment with Words3 views: a header title, an SSO headline and a spacer
 * above the password form. onCreateView binds these views and fills an enum-keyed map of the two
 * extra ones. It then resumes an existing auth flow, or hands off to the React Native login when
 * the ZIS config allows and a listener is attached, or else starts the normal entry flow.
 * configureUI picks the base views and the extra views for each login configuration, then hides or
 * shows every extra view to match.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.ui.auth.W3AuthWidgetLoginForm;
import com.meldelix.words2.auth.ui.AuthWidgetLoginForm;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;

import java.util.EnumMap;
import java.util.EnumSet;

import javax.inject.Inject;

public class W3AuthFragment extends Words2AuthFragment {
  @Inject
  ZisAuthEOSConfig zisAuthEOSConfig;
  @Inject
  RNHelper rnHelper;
  @Inject
  RNDataSyncHelper rnDataSyncHelper;

  public enum ExtendedAuthView {
    SSOHeadline,
    LoginWithPasswordTopSpacer,
  }

  /**
   * Extra views to show for the current configuration; configureUI resets this to empty before its
   * switch, so a configuration without a case shows none of them.
   */
  protected EnumSet<ExtendedAuthView> extendedAuthViews;
  /**
   * Maps each extra view key to its bound View. A value is null when the layout lacks that id, and
   * both loops in configureUI skip such entries.
   */
  private final EnumMap<ExtendedAuthView, View> extendedViewMap = new EnumMap<>(ExtendedAuthView.class);

  protected TextView headerTitle;
  protected TextView ssoHeadline;
  protected View loginWithPasswordTopSpacer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs in onCreate, which precedes onCreateView in the fragment lifecycle, so the
    // ZIS config and helpers are set before onCreateView reads them.
    W3ComponentProvider.get().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The base class inflates the layout; each lookup below returns null if that layout lacks the
    // id, leaving the matching field null.
    View createdView = super.onCreateView(inflater, container, savedInstanceState);

    headerTitle = (TextView) createdView.findViewById(R.id.auth_fragment_header_title);
    ssoHeadline = (TextView) createdView.findViewById(R.id.auth_fragment_textview_sso_headline);
    loginWithPasswordTopSpacer = createdView.findViewById(R.id.auth_fragment_login_with_password_top_spacer);

    // Must follow the lookups, because the map stores the View objects the fields hold at this
    // moment, not the ids.
    initViewMap();

    // A non-null authFlow means a flow is already under way, so its options are shown instead of
    // the splash.
    if (authFlow != null) {
      flowOptions();
    } else {
      showSplash();

      // Example: with ZIS enabled but no fragment listener, control falls to flowEntry, which gets
      // flag_logout with false as default; with both present, pre-auth is marked, the experiment
      // event is sent and the listener opens the RN login.
      if (zisAuthEOSConfig.isZisEnabled() && getFragmentListener() != null) {
        rnHelper.setIsPreAuth(true);
        rnDataSyncHelper.sendEventZisPreAuthExperiment();
        getFragmentListener().launchRNLogin();
      } else {
        flowEntry(configManager.getBoolean("flag_logout", false), false);
      }
    }

    return createdView;
  }

  @Override
  protected void setDefaultText() {
    super.setDefaultText();
    // The guard makes this a no-op when the header view is absent from the layout or has not been
    // bound yet.
    if (headerTitle != null) {
      headerTitle.setText(R.string.auth_reskin_header_text);
    }
  }

  @Override
  protected void initViewMap() {
    super.initViewMap();
    extendedViewMap.put(ExtendedAuthView.SSOHeadline, ssoHeadline);
    extendedViewMap.put(ExtendedAuthView.LoginWithPasswordTopSpacer, loginWithPasswordTopSpacer);
  }

  /**
   * Assumes loginForm is a W3AuthWidgetLoginForm; a form of any other type throws
   * ClassCastException here.
   */
  @Override
  protected void setMessage(String message) {
    ((W3AuthWidgetLoginForm) loginForm).displayErrorMessage(message);
  }

  @Override
  protected void flowCreateEmailAccount() {
    super.flowCreateEmailAccount();
    // Clears the base headline text and shows the welcome string in the header instead.
    headlineView.setText("");
    headerTitle.setText(R.string.auth_header_welcome);
  }

  @Override
  protected void configureUI(final Configuration config) {
    super.configureUI(config);
    // Reset first, so a configuration with no case below leaves every extra view hidden.
    extendedAuthViews = EnumSet.noneOf(ExtendedAuthView.class);

    // Configurations not listed here keep the visibleViews that the base configureUI set.
    switch(config) {
      case LoginZPIDFB: {
        visibleViews = EnumSet.of(
            AuthView.PrimaryLayout,
            AuthView.Logo,
            AuthView.ButtonFacebook,
            AuthView.BackCTA,
            AuthView.LegalInfo);

        extendedAuthViews = EnumSet.of(
            ExtendedAuthView.SSOHeadline);
        break;
      }
      case LoginZPIDGWF: {
        visibleViews = EnumSet.of(
            AuthView.PrimaryLayout,
            AuthView.Logo,
            AuthView.ButtonNext,
            AuthView.BackCTA,
            AuthView.LegalInfo);

        extendedAuthViews = EnumSet.of(
            ExtendedAuthView.SSOHeadline);
        break;
      }
      case LoginWithPassword: {
        visibleViews = EnumSet.of(
            AuthView.PrimaryLayout,
            AuthView.LoginForm,
            AuthView.ForgotPassword,
            AuthView.Header,
            AuthView.LegalInfo);

        extendedAuthViews = EnumSet.of(
            ExtendedAuthView.LoginWithPasswordTopSpacer);
        // Only the password case reconfigures the login form, to the email and password layout.
        loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.EmailAndPassword);
        break;
      }
    }

    // Applies the base view set first; the extra views are toggled after it.
    setupAuthViews(visibleViews);

    // hide views which have been made visible before
    for (ExtendedAuthView hideViewEnum : EnumSet.complementOf(extendedAuthViews)) {
      View hideView = extendedViewMap.get(hideViewEnum);
      if (hideView != null) {
        hideView.setVisibility(View.GONE);
      }
    }

    // Showing runs after hiding, and the two sets never overlap, so each extra view ends up in
    // exactly one state.
    for (ExtendedAuthView showViewEnum : extendedAuthViews) {
      View showView = extendedViewMap.get(showViewEnum);
      if (showView != null) {
        showView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected void showLoginZPIDFB(boolean isFacebookEnabled) {
    super.showLoginZPIDFB(isFacebookEnabled);
    ssoHeadline.setText(R.string.auth_headline_zpid_fb);
  }

  @Override
  protected void showLoginZPIDGWF(
      String formattedEmailAddress,
      boolean isLoading,
      View.OnClickListener nextButtonClickListener) {
    super.showLoginZPIDGWF(formattedEmailAddress, isLoading, nextButtonClickListener);

    // formattedEmailAddress is substituted into the string resource's format, and the result is
    // parsed as HTML, so markup in the resource is rendered.
    String formattedHeadline = String.format(getContext().getString(R.string.auth_headline_zpid_gwf), formattedEmailAddress);
    ssoHeadline.setText(Html.fromHtml(formattedHeadline));
  }


}
