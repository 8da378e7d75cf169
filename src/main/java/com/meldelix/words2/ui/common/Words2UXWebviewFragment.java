/*
 * Fragment that shows a page in a WebView with JavaScript and DOM storage on, a header title, a
 * progress bar and a back button. Link clicks are routed through the client: "app:close" finishes
 * the host, deep links the manager accepts navigate and finish, app-handled links start an intent,
 * and the rest load in place. Its arguments give the URL, the title and whether a user cookie is
 * set for the base URL before loading. The fields are injected in onCreateView, before the client
 * can use them.
 */
package com.meldelix.words2.ui.common;


import com.meldelix.words2.common.header.HeaderWithBack;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.deeplink.W2DeepLinkManager;
import com.meldelix.words2.deeplink.Words2DeepLinkUtils;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@SuppressLint("SetJavaScriptEnabled")
public class Words2UXWebviewFragment
  extends Words2UXBaseFragment
  implements View.OnClickListener
{
  @Inject
  protected W2DeepLinkManager deepLinkManager;
  @Inject
  protected Words2UXActivityNavigatorFactory activityNavigatorFactory;
  protected HeaderWithBack header;
  private View backButton;
  View progressBar;
  WebView webView;
  /**
   * Uses progressBar, header and webView, which onCreateView assigns before attaching this client.
   */
  protected WebViewClient webViewClient = new WebViewClient()
  {
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      if ("app:close".equals(url))
      {
        Activity activity = getActivity();
        if (activity != null)
        {
          activity.finish();
        }
        return true;
      }
      else
      {
        Intent appIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // When the deep-link manager accepts the intent, the host is cast to Words2UXBaseActivity,
        // a navigator built for it is executed, and the host finishes.
        if (deepLinkManager.handleDeepLink(appIntent, false))
        {
          Words2UXBaseActivity activity = (Words2UXBaseActivity)getActivity();
          activityNavigatorFactory.create(activity).execute(null);
          Activity act = getActivity();
          if (act != null) {
            act.finish();
          }
          return true;
        }
        if (!Words2DeepLinkUtils.isIntentHandledByUs(appIntent)) {
          // Links the app does not handle fall back to the default client, which lets the WebView
          // load them.
          return super.shouldOverrideUrlLoading(view, url);
        }
        try
        {
          startActivity(appIntent);
          return true;
        }
        catch (ActivityNotFoundException e) {}
      }
      return super.shouldOverrideUrlLoading(view, url);
    }
    
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
      super.onPageStarted(view, url, favicon);
      progressBar.setVisibility(View.VISIBLE);
    }
    
    public void onPageFinished(WebView view, String url)
    {
      super.onPageFinished(view, url);
      progressBar.setVisibility(View.GONE);
      // A title from the arguments wins. The page's own title fills the header only when it is
      // still empty.
      if (header.getTitle().isEmpty()) {
        header.setTitle(webView.getTitle());
      }
    }
  };
  
  /**
   * Subclass hook, called after the header is found and before the argument title is set.
   */
  public void configureHeader() {}
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View v = inflater.inflate(R.layout.fragment_webview, container, false);
    
    // Must come before any link is clicked, since the client calls deepLinkManager and
    // activityNavigatorFactory.
    W2ComponentProvider.get().inject(this);
    
    backButton = v.findViewById(R.id.button_headerwithback_back);
    backButton.setOnClickListener(this);
    
    header = ((HeaderWithBack)v.findViewById(R.id.webview_header));
    configureHeader();
    
    progressBar = v.findViewById(R.id.progress_bar_webview);
    
    webView = ((WebView)v.findViewById(R.id.webview));
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webView.setWebViewClient(webViewClient);
    webView.setWebChromeClient(new WebChromeClient());
    // With no arguments, no URL is loaded.
    if (getArguments() != null)
    {
      String url = getArguments().getString("URL");
      
      String title = getArguments().getString("TITLE");
      header.setTitle(title);
      
      boolean sendCookie = getArguments().getBoolean("SEND_COOKIE", false);
      if (sendCookie)
      {
        String baseUrl = getArguments().getString("BASE_URL");
        if (webView != null) {
          try
          {
            String cookie = Words2Application.getInstance().getUserCenter().getUser().getGWFCookie();
            // With no cookie, the page loads without one and the method returns early. If the user
            // is not found, the cookie step is skipped but the URL still loads below.
            if (cookie == null) {
              webView.loadUrl(url);
              return v;
            }
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session cookies are cleared before the user cookie is set for baseUrl, then sync
            // pushes it to storage.
            cookieManager.removeSessionCookie();
            cookieManager.setCookie(baseUrl, cookie);
            cookieSyncManager.sync();
          }
          catch (UserNotFoundException e) {}
        }
      }
      webView.loadUrl(url);
    }
    return v;
  }
  
  /**
   * Tells callers whether a history step was taken, so the activity and the header button leave
   * only when it returns false.
   */
  public boolean navigateBack()
  {
    if (webView.canGoBack())
    {
      webView.goBack();
      return true;
    }
    return false;
  }
  
  public void onClick(View v)
  {
    // The header back button steps back in history first, and only when there is none does it
    // defer to the activity's back handling.
    if ((v.getId() == R.id.button_headerwithback_back) && (!navigateBack())) {
      getActivity().onBackPressed();
    }
  }
}
