/*
 * Routes a WebView's page events back to its owning fragment. Page start shows the progress bar,
 * and page finish hides it, fills an empty header title from the page title and calls the
 * fragment's hook. Navigation is intercepted so that "app:close" and URLs consumed by the
 * deep-link manager finish the host activity, while other intents the app handles are launched as
 * activities. A killed render process is reported to Bugsnag, the view is destroyed and the
 * activity is finished. Resource loads and responses pass through SafeDK's creative tracking.
 */
package com.meldelix.words2.webview.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bugsnag.android.Bugsnag;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.deeplink.domain.Words2DeepLinkUtils;

final class Words2UXWebviewClient extends WebViewClient {
  /**
   * Owning fragment. Its progressBar, header, webView and deepLinkManager must be set before page
   * callbacks arrive, which onCreateView does before it loads any URL.
   */
  final Words2UXWebviewFragment fragment;

  Words2UXWebviewClient(final Words2UXWebviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    this.fragment.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {

    // immediately handle the close callback
    if ("app:close".equals(url)) {
      this.fragment.closeWebview();
      return true;
    }

    // Every URL other than the close URL is wrapped as an ACTION_VIEW intent, so the deep-link
    // manager and the handled-by-us check both see the same intent.
    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

    // first, allow the external handler a whack by checking if it's a deeplink, if so, close
    if (this.fragment.deepLinkManager.handleDeepLink(intent)) {
      this.fragment.closeWebview();
      return true;
    } else if (Words2DeepLinkUtils.isIntentHandledByUs(intent)) {
      try {
        startActivityFromWebview(this.fragment, intent);
        return true;
      } catch (final ActivityNotFoundException ignored) {
      }
    }

    // Reached when nothing intercepted the URL, or when launching it threw
    // ActivityNotFoundException; the default lets the WebView load it.
    return super.shouldOverrideUrlLoading(view, url);
  }

  @Override
  public final boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
    // Report the webview getting killed as a Non-Fatal
    notifyBugsnag(new Throwable("[WFLogError][Words2UXWebviewFragment] onRenderProcessGone"));
    // A WebView whose renderer died can't be used again, so it is destroyed. Returning true tells
    // the framework the app handled the loss, so the app process is not killed with it.
    if (view != null) {
      view.destroy();
    }
    this.fragment.closeWebview();
    return true;
  }

  // Reports to Bugsnag only while the SafeDK-monitored Bugsnag SDK is enabled
  public static void notifyBugsnag(final Throwable throwable) {
    Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Bugsnag;->notify(Ljava/lang/Throwable;)V");
    if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Bugsnag;->notify(Ljava/lang/Throwable;)V");
    Bugsnag.notify(throwable);
    stats.stopMeasure("Lcom/bugsnag/android/Bugsnag;->notify(Ljava/lang/Throwable;)V");
  }

  /**
   * Null intents are dropped. Otherwise SafeDK's brand-safety check sees the intent as a possible
   * ad click attributed to the Adjust SDK before the fragment starts it.
   */
  public static void startActivityFromWebview(final Words2UXWebviewFragment fragment, final Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/webview/ui/Words2UXWebviewFragment;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "com.adjust");
    fragment.startActivity(intent);
  }

  @Override
  public void onLoadResource(WebView view, String url) {
    super.onLoadResource(view, url);
    CreativeInfoManager.onResourceLoaded("com.adjust", view, url);
  }

  @Override
  public final void onPageFinished(final WebView view, final String url) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/webview/ui/Words2UXWebviewFragment$1;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
    AdjustNetworkBridge.webViewOnPageFinished(view, url);
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/words2/webview/ui/Words2UXWebviewFragment$1;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
    super.onPageFinished(view, url);
    this.fragment.progressBar.setVisibility(View.GONE);
    // Only an empty header title is replaced, so a title set from the fragment arguments wins over
    // the page's document title.
    if (this.fragment.header.getTitle().isEmpty()) {
      this.fragment.header.setTitle(this.fragment.webView.getTitle());
    }
    this.fragment.onPageFinished(url);
    stats.stopMeasure("Lcom/meldelix/words2/webview/ui/Words2UXWebviewFragment$1;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    // The default response is passed through SafeDK's creative tracking, which returns the
    // response the WebView uses. WebViewClient's default is null, meaning the WebView fetches the
    // URL itself.
    return CreativeInfoManager.onWebViewResponse("com.adjust", url, super.shouldInterceptRequest(view, url));
  }
}
