/*
 * A single shared instance shows a full-height WebView with a Reload/Close button row over the
 * host activity, plus a simple alert dialog. openWebView builds or reuses the layouts, attaches
 * them to mainActivity and loads the URL. closeWebView detaches everything, destroys the WebView
 * and clears every view field, so the next open starts fresh. Most view work is posted to the UI
 * thread through mainActivity, which must be set before showAlertView, openWebView or closeWebView
 * is called. Back, forward and reload go to the current WebView and do nothing when there is none.
 */
package com.meldelix.WebView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

public class UnityWebView {

  protected static final String LOGTAG = "WebView";
  private static final UnityWebView ourInstance = new UnityWebView();

  /**
   * Static and set from outside; the alert, open and close methods dereference it without a null
   * check.
   */
  public static Activity mainActivity = null;

  private LinearLayout webLayout = null;
  private WebView webView = null;
  private LinearLayout buttonsLayout = null;
  private Button closeButton = null;
  private Button reloadButton = null;
  private long startTime;

  public static UnityWebView getInstance() {
    return ourInstance;
  }

  public boolean canGoBack() {
    if (this.webView != null) {
      return this.webView.canGoBack();
    }
    return false;
  }

  public void goBack() {
    if (this.webView != null) {
      if (this.canGoBack()) {
        this.webView.goBack();
      }
    }
  }

  public boolean canGoForward() {
    if (this.webView != null) {
      return this.webView.canGoForward();
    }
    return false;
  }

  public void goForward() {
    if (this.webView != null) {
      if (this.canGoForward()) {
        this.webView.goForward();
      }
    }
  }

  public interface AlertViewCallback {
    void onButtonTapped();
  }

  public interface ReloadCallback {
    void onReloadCallback();
  }

  public interface CloseCallback {
    void onCloseCallback();
  }

  private UnityWebView() {
    Log.i(LOGTAG, "Created WebView Plugin");
  }

  public void showAlertView(final String title, final String message) {

    // Dialogs and views must be created on the UI thread, so callers on other threads still work.
    mainActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            Log.i(LOGTAG, "Tapped: ");
            // Tapping OK also tears down any open web view, so an error alert from openWebView
            // closes the half-built page.
            closeWebView();
          }
        };

        // Not cancelable, so the dialog can only be dismissed with its OK button.
        AlertDialog dialog = new AlertDialog.Builder(mainActivity).setTitle(title).setMessage(message)
            .setCancelable(false).create();
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", onClickListener);
        dialog.show();
      }
    });
  }

  public void openWebView(final String webURL, final ReloadCallback onReload, final CloseCallback onClose) {

    mainActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {

        try {

          Log.i(LOGTAG, "Want to open webview for " + webURL);

          if (webLayout == null) {
            webLayout = new LinearLayout(mainActivity);
          }
          webLayout.setOrientation(LinearLayout.VERTICAL);
          LinearLayout.LayoutParams layoutParams =
              new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
          // Attached only once; calling openWebView again on an open view reuses the same layout
          // and just loads the new URL.
          if (webLayout.getParent() == null) {
            mainActivity.addContentView(webLayout, layoutParams);
          }

          if (webView == null) {
            webView = new WebView(mainActivity);
          }

          // With a plain WebViewClient set, followed links load inside this WebView instead of
          // being handed to another app.
          webView.setWebViewClient(new WebViewClient());

          // Weight 1 lets the WebView take all the free vertical space in webLayout.
          layoutParams.weight = 1;
          webView.setLayoutParams(layoutParams);

          WebSettings webSettings = webView.getSettings();
          webSettings.setJavaScriptEnabled(true);

          webView.loadUrl(webURL);
          webSettings.setUseWideViewPort(true);
          webSettings.setLoadWithOverviewMode(true);

          if (buttonsLayout == null) {
            buttonsLayout = new LinearLayout(mainActivity);
          }
          buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);


          // The buttons and their listeners are created only when the field is null, so reopening
          // without a close keeps the callbacks from the earlier call. After closeWebView clears
          // the fields, the next open binds the new callbacks.
          if (reloadButton == null) {
            reloadButton = new Button(mainActivity);
            reloadButton.setText("Reload");
            reloadButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (onReload != null) {
                  onReload.onReloadCallback();
                }
                reload();
              }
            });
            buttonsLayout.addView(reloadButton);
          }

          if (closeButton == null) {
            closeButton = new Button(mainActivity);
            closeButton.setText("Close");
            closeButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (onClose != null) {
                  onClose.onCloseCallback();
                }
                closeWebView();
              }
            });
            buttonsLayout.addView(closeButton);
          }
          // The button row is a separate content view, 100 pixels high, not a child of webLayout.
          LinearLayout.LayoutParams buttonsLayoutParams =
              new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
          if (buttonsLayout.getParent() == null) {
            mainActivity.addContentView(buttonsLayout, buttonsLayoutParams);
          }
          buttonsLayout.setMinimumHeight(100);

          // After a close, webView is new and parentless, so it is added again here.
          if (webView.getParent() == null) {
            webLayout.addView(webView);
          }
        } catch (Exception ex) {
          // Any failure while building the views is shown in an alert rather than thrown to the
          // caller.
          showAlertView("ERROR", ex.getMessage());
        }
      }
    });
  }

  public void closeWebView() {
    mainActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The button row is removed only when webLayout exists. Both are created together in
        // openWebView.
        if (webLayout != null) {
          webLayout.removeAllViews();
          webLayout.setVisibility(View.GONE);
          if (webLayout.getParent() != null) {
            ((ViewGroup) webLayout.getParent()).removeView(webLayout);
          }
          if (buttonsLayout != null) {
            buttonsLayout.setVisibility(View.GONE);
            if (buttonsLayout.getParent() != null) {
              ((ViewGroup) buttonsLayout.getParent()).removeView(buttonsLayout);
            }
          }
          if (webView != null) {
            // The WebView is destroyed only after webLayout.removeAllViews has detached it.
            webView.destroy();
          }
          // Clearing every field makes the next openWebView create new views and attach them
          // again.
          webLayout = null;
          webView = null;
          buttonsLayout = null;
          closeButton = null;
          reloadButton = null;
        }

      }
    });
  }

  /**
   * Unlike the other methods, this one does not post to the UI thread. The reload button calls it
   * from its click handler, which already runs there.
   */
  public void reload() {

        if (webView != null) {
          webView.reload();
        }
  }
}
