/*
 * Extends the parent auth fragment with a header title and two extra views, an SSO headline and a
 * top spacer for the password form, and controls them alongside the parent's views. onCreateView
 * binds them after the parent inflates the layout, then initViewMap registers the two extra views
 * in viewMap. For each configuration, configureUI sets the parent's visibleViews and the local
 * extendedAuthViews. It hands visibleViews to setupAuthViews and shows or hides the extra views
 * through viewMap. The default-text, sign-up and SSO show methods set the header and headline
 * text.
 */
package com.meldelix.wwf3.ui.auth;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.words2.auth.ui.AuthWidgetLoginForm;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.words3.R;

import java.util.EnumMap;
import java.util.EnumSet;

public class W3AuthFragment extends Words2AuthFragment {
    protected EnumSet<ExtendedAuthView> extendedAuthViews;

    /**
     * Keys are ExtendedAuthView constants; a value can be null when the layout lacks the id, and
     * the configureUI loops skip such entries.
     */
    private final EnumMap<ExtendedAuthView, View> viewMap = new EnumMap<ExtendedAuthView, View>(ExtendedAuthView.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        headerTitle = (TextView)view.findViewById(R.id.auth_fragment_header_title);

        ssoHeadline = (TextView)view.findViewById(R.id.auth_fragment_textview_sso_headline);
        loginWithPasswordTopSpacer = view.findViewById(R.id.auth_fragment_login_with_password_top_spacer);

        // Runs after the three lookups so viewMap receives the bound views rather than nulls.
        initViewMap();

        return view;
    }

    @Override
    protected void setDefaultText() {
        super.setDefaultText();

        // headerTitle stays null until onCreateView binds it, or for good when the layout has no
        // such id, so the text is set only when the view is present.
        if (headerTitle != null) {
            headerTitle.setText(R.string.auth_reskin_header_text);
        }
    }

    @Override
    protected void initViewMap() {
        super.initViewMap();

        viewMap.put(ExtendedAuthView.SSOHeadline, ssoHeadline);
        viewMap.put(ExtendedAuthView.LoginWithPasswordTopSpacer, loginWithPasswordTopSpacer);
    }

    /**
     * Casts loginForm to the W3 login form, so the layout must use that widget or this call throws
     * ClassCastException.
     */
    @Override
    protected void setMessage(String message) {
        ((W3AuthWidgetLoginForm)loginForm).displayErrorMessage(message);
    }

    @Override
    protected void flowCreateEmailAccount() {
        super.flowCreateEmailAccount();

        // Clear the input text
        headlineView.setText("");
        headerTitle.setText(R.string.auth_header_sign_up);
    }

    @Override
    protected void configureUI(Configuration config) {
        super.configureUI(config);

        // Reset to empty first, so a configuration missing from the switch hides every extended
        // view. visibleViews keeps whatever super set for it.
        extendedAuthViews = EnumSet.noneOf(ExtendedAuthView.class);

        switch(config) {
            // Example: LoginZPIDFB shows the Facebook button and the SSO headline; LoginZPIDGWF
            // below differs only in showing ButtonNext in place of the Facebook button.
            case LoginZPIDFB:
                visibleViews = EnumSet.of(
                        AuthView.PrimaryLayout,
                        AuthView.Logo,
                        AuthView.ButtonFacebook,
                        AuthView.BackCTA,
                        AuthView.LegalInfo
                );
                extendedAuthViews = EnumSet.of(
                        ExtendedAuthView.SSOHeadline
                );
                break;
            case LoginZPIDGWF:
                visibleViews = EnumSet.of(
                        AuthView.PrimaryLayout,
                        AuthView.Logo,
                        AuthView.ButtonNext,
                        AuthView.BackCTA,
                        AuthView.LegalInfo
                );
                extendedAuthViews = EnumSet.of(
                        ExtendedAuthView.SSOHeadline
                );
                break;
            case LoginWithPassword:
                visibleViews = EnumSet.of(
                        AuthView.PrimaryLayout,
                        AuthView.LoginForm,
                        AuthView.ForgotPassword,
                        AuthView.Header,
                        AuthView.LegalInfo
                );
                extendedAuthViews = EnumSet.of(
                        ExtendedAuthView.LoginWithPasswordTopSpacer
                );

                // Only this configuration switches the form to email and password.
                loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.EmailAndPassword);
                break;
        }

        setupAuthViews(visibleViews);

        // Make sure views are in expected state
        EnumSet<ExtendedAuthView> currentlyInvisibleViews = EnumSet.complementOf(extendedAuthViews);

        // Hide all inactive views
        for (ExtendedAuthView invisibleView : currentlyInvisibleViews) {
            View view = viewMap.get(invisibleView);
            if (view != null) view.setVisibility(View.GONE);
        }

        // Show active views
        for (ExtendedAuthView visibleView : extendedAuthViews) {
            View view = viewMap.get(visibleView);
            if (view != null) view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showLoginZPIDFB(boolean isError) {
        super.showLoginZPIDFB(isError);
        ssoHeadline.setText(R.string.auth_headline_zpid_fb);
    }

    @Override
    protected void showLoginZPIDGWF(String safeName, boolean isError, View.OnClickListener listener) {
        super.showLoginZPIDGWF(safeName, isError, listener);
        // safeName fills the placeholder before the HTML is parsed, so any markup inside the name
        // is parsed as well.
        ssoHeadline.setText(Html.fromHtml(String.format(getContext().getString(R.string.auth_headline_zpid_gwf), safeName)));
    }

    /// New Views
    protected TextView ssoHeadline;
    protected View loginWithPasswordTopSpacer;
    protected TextView headerTitle;

    /**
     * Every constant missing from extendedAuthViews gets hidden, so a new constant also needs a
     * viewMap entry; without one the loops find null and leave its view unchanged.
     */
    public enum ExtendedAuthView {
        SSOHeadline,
        LoginWithPasswordTopSpacer
    }
}
