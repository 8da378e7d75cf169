/*
 * Hosts a JavaScript-enabled WebView screen whose URL, auth header, title, header colour and
 * playback options come from fragment arguments. onCreateView binds views and injects
 * dependencies, wires the back button and header, and installs the shared Words2UXWebviewClient, a
 * Chrome client and a captcha JavaScript bridge. Only then does it load the URL, so the client's
 * fields are ready before any page event. The back button first walks the WebView's history and
 * only then falls back to the activity's back handling, while closeWebview finishes the host
 * activity. Subclasses adjust the header, injection, client setup, URL loading and page-finished
 * behaviour through protected hooks.
 */
package com.meldelix.words2.webview.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.auth.ui.CaptchaJavaScriptObject;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class Words2UXWebviewFragment extends Words2UXBaseFragment implements View.OnClickListener {
    protected WebView webView;
    /**
     * Created at field initialisation with this fragment. The client reads the fragment's views,
     * which stay null until onCreateView assigns them.
     */
    protected WebViewClient webViewClient = new Words2UXWebviewClient(this);

    @Inject
    protected W2DeepLinkManager deepLinkManager;

    protected HeaderWithBack header;
    View progressBar;
    private View backButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        bindViews(this, view);
        // Injection must run before the client is installed, because the client reads
        // deepLinkManager on every navigation.
        buildObjectGraph();
        this.backButton = view.findViewById(R.id.button_headerwithback_back);
        this.backButton.setOnClickListener(this);
        this.header = view.findViewById(R.id.webview_header);
        configureHeader();
        this.progressBar = view.findViewById(R.id.progress_bar_webview);
        this.webView = view.findViewById(R.id.webview);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The client and interfaces are installed before any loadUrl, so the first page's events
        // reach the client.
        this.updateClientAndInterfaces();
        Bundle args = getArguments();
        if (args != null) {
            // The Authorization header is sent only when AUTH_TOKEN is non-empty. Without it, the
            // URL goes through the overridable setUrlToLoad instead of a direct loadUrl.
            Map<String, String> headers = new HashMap<>();
            String api_auth_token = args.getString("AUTH_TOKEN");
            if (!TextUtils.isEmpty(api_auth_token)) {
                headers.put("Authorization", api_auth_token);
            }
            if (headers.isEmpty()) {
                this.setUrlToLoad(args.getString("URL"));
            } else {
                this.webView.loadUrl(args.getString("URL"), headers);
            }
            String title = args.getString("TITLE");
            String timeLeft = args.getString("TIME_LEFT");
            SpannableString titleSpannable = null;
            // TIME_LEFT takes priority over TITLE. For example, with ends-in text "Ends in" and
            // time "2h" the title becomes "Ends in\n2h", and the span from index 7 to 10 (the
            // newline and time) is drawn at 70% size.
            if (!TextUtils.isEmpty(timeLeft)) {
                String eventEndsIn = getContext().getString(R.string.event_nav_ends_in);
                titleSpannable = new SpannableString(eventEndsIn + "\n" + timeLeft);
                titleSpannable.setSpan(new RelativeSizeSpan(0.7f), eventEndsIn.length(), titleSpannable.length(), 0);
            } else if (!TextUtils.isEmpty(title)) {
                titleSpannable = new SpannableString(title);
            }

            this.setTitle(titleSpannable);
            // getInt returns 0 when NAV_BAR_COLOR is absent, and 0 as a colour int is fully
            // transparent.
            int headerBackgroundColor = args.getInt("NAV_BAR_COLOR");
            this.header.setHeaderBackgroundColorInt(headerBackgroundColor);
            // Clearing the user-gesture requirement lets page media start playing without a tap.
            if (args.getBoolean("ENABLE_MEDIA_AUTO_PLAYBACK", false)) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }

            if (args.getBoolean("HIDE_HEADER", false)) {
                this.header.setVisibility(View.GONE);
            }
        }

        return view;
    }

    protected void configureHeader() {

    }

    protected void buildObjectGraph() {
        W2ComponentProvider.get().inject(this);
    }

    protected void updateClientAndInterfaces() {
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.setWebChromeClient(new WebChromeClient());
        // The captcha object is exposed to page JavaScript as the global "Android" on whatever
        // pages this WebView loads.
        this.webView.addJavascriptInterface(new CaptchaJavaScriptObject(getActivity()), "Android");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_headerwithback_back:
                // navigateBack returns false at the first history entry, and only then does the
                // activity handle back.
                if (!navigateBack()) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    protected void onPageFinished(final String url) {
    }

    public boolean navigateBack() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public void setTitle(SpannableString title) {
        // Null or empty titles are ignored and leave the header's current title. The client's
        // onPageFinished can then fill it from the page.
        if (!TextUtils.isEmpty(title)) {
            this.header.setTitleSpan(title);
        }
    }

    protected void setUrlToLoad(String url) {
        // Loads through SafeDK's Adjust network bridge, with no extra headers.
        AdjustNetworkBridge.webviewLoadUrl(webView, url);
    }

    public void closeWebview() {
        Activity activity = getActivity();
        // Guards against a null activity after detach and against finishing twice, for example
        // when a deep link and a render crash both close the screen.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    // Binds views only while the SafeDK-monitored ButterKnife SDK is enabled, measuring the call
    public static Unbinder bindViews(Object target, View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // With the SDK disabled, nothing is bound and null is returned. onCreateView ignores
            // the result and finds its views with findViewById.
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, view);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
