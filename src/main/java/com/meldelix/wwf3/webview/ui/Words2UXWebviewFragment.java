/*
 * Shows a URL in a JavaScript-enabled WebView under a back-button header, configured from the
 * fragment arguments the hosting activity builds. Each navigation passes through the
 * WebViewClient, which can close the host activity, hand the link to the deep-link manager or to
 * another activity, or let the webview load it. Subclasses adjust the flow through the protected
 * hooks configureHeader, onPageFinished, setUrlToLoad and updateClientAndInterfaces. navigateBack
 * lets the header button and the activity step back through webview history before closing.
 */
package com.meldelix.wwf3.webview.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.bugsnag.android.Bugsnag;
import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.auth.ui.CaptchaJavaScriptObject;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.deeplink.domain.Words2DeepLinkUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class Words2UXWebviewFragment extends Words2UXBaseFragment implements View.OnClickListener {

  @Inject
  protected W2DeepLinkManager deepLinkManager;

  protected HeaderWithBack header;
  protected WebView webView;

  private View progressBar;
  protected WebViewClient webViewClient = new WebViewClient() {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // The app:close pseudo-URL lets page content close the host activity.
      if ("app:close".equals(url)) {
        closeWebview();
        return true;
      }

      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // Links the deep-link manager accepts are handled in-app and the webview closes; links that
      // only pass the handled-by-us check are started as activities, falling back to default
      // loading when no activity can take them.
      if (deepLinkManager.handleDeepLink(intent)) {
        closeWebview();
        return true;
      } else if (Words2DeepLinkUtils.isIntentHandledByUs(intent)) {
        try {
          startActivity(intent);
          return true;
        } catch (ActivityNotFoundException e) {
          return super.shouldOverrideUrlLoading(view, url);
        }
      } else {
        return super.shouldOverrideUrlLoading(view, url);
      }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url){
      super.onPageFinished(view, url);
      progressBar.setVisibility(View.GONE);

      // The page's own title is used only when neither the arguments nor a subclass set one.
      if (header.getTitle().isEmpty()) {
        header.setTitle(webView.getTitle());
      }

      Words2UXWebviewFragment.this.onPageFinished(url);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      String err = "[WFLogError][Words2UXWebviewFragment] onRenderProcessGone";
      Bugsnag.notify(new Throwable(err));
      if (view != null) {
        view.destroy();
      }
      closeWebview();
      return true;
    }
  };
  private View backButton;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_webview, viewGroup, false);
    ButterKnife.bind(this, view);
    // Injection must happen before any URL loads, because shouldOverrideUrlLoading uses
    // deepLinkManager.
    buildObjectGraph();
    backButton = view.findViewById(R.id.button_headerwithback_back);
    backButton.setOnClickListener(this);
    header = (HeaderWithBack) view.findViewById(R.id.webview_header);
    configureHeader();

    progressBar =  view.findViewById(R.id.progress_bar_webview);

    webView = (WebView) view.findViewById(R.id.webview);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);

    // Clients are installed before the first loadUrl below, so the initial navigation already gets
    // progress and title handling.
    updateClientAndInterfaces();

    Bundle arguments = getArguments();
    if(arguments != null){
      Map<String, String> headers = new HashMap<>();

      String authToken = arguments.getString("AUTH_TOKEN");
      if (!TextUtils.isEmpty(authToken)) {
        // A non-empty token is sent as the Authorization header and loaded directly, bypassing
        // setUrlToLoad, so subclass overrides of that hook see only header-less loads.
        headers.put("Authorization", authToken);
      }
      String url = arguments.getString("URL");
      if (headers.isEmpty()) {
        setUrlToLoad(url);
      } else {
        webView.loadUrl(url, headers);
      }

      String title = arguments.getString("TITLE");
      String timeLeft = arguments.getString("TIME_LEFT");

      SpannableString titleSpan = null;

      if (!TextUtils.isEmpty(timeLeft)) {
        String ends_in = getContext().getString(R.string.event_nav_ends_in);
        // A time left replaces the title: for a label of length 7, the 0.7 size span covers index
        // 7 onward, which is the newline and the time text.
        titleSpan = new SpannableString(ends_in + "\n" + timeLeft);

        titleSpan.setSpan(new RelativeSizeSpan(0.7f), ends_in.length(), titleSpan.length(), 0);

      } else if (!TextUtils.isEmpty(title)) {
        titleSpan = new SpannableString(title);
      }

      setTitle(titleSpan);

      // getInt yields 0 when the key is missing; the activity always supplies one.
      int navBarColor = arguments.getInt("NAV_BAR_COLOR");
      header.setHeaderBackgroundColorInt(navBarColor);

      if (arguments.getBoolean("ENABLE_MEDIA_AUTO_PLAYBACK", false)) {
        settings.setMediaPlaybackRequiresUserGesture(false);
      }

      if (arguments.getBoolean("HIDE_HEADER", false)) {
        header.setVisibility(View.GONE);
      }
    }

    return view;
  }

  protected void buildObjectGraph() {
    W2ComponentProvider.get().inject(this);
  }

  protected void updateClientAndInterfaces() {
    webView.setWebViewClient(webViewClient);
    webView.setWebChromeClient(new WebChromeClient());
    // Exposes the captcha object to page scripts under the name Android on every page loaded.
    webView.addJavascriptInterface(new CaptchaJavaScriptObject(getActivity()), "Android");
  }

  protected void configureHeader() { }

  protected void onPageFinished(String url){}

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.button_headerwithback_back) {
      if (!navigateBack()) {
        getActivity().onBackPressed();
      }
    }
  }

  public boolean navigateBack() {
    // Returns false when there is no history, leaving callers to close the activity themselves.
    if (webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  public void setTitle(SpannableString titleSpan) {
    // Null or empty titles leave the header unchanged.
    if (!TextUtils.isEmpty(titleSpan)) {
      header.setTitleSpan(titleSpan);
    }
  }

  protected void setUrlToLoad(String url) {
    webView.loadUrl(url);
  }

  public void closeWebview() {
    Activity activity = getActivity();
    // Guards against a detached fragment and against finishing twice when several close paths
    // fire.
    if (activity != null && !activity.isFinishing()) {
      activity.finish();
    }
  }


}
