/*
 * A WebView subclass bound to one WebViewNetworkTask, with SafeDK logging and timing placed around
 * its construction, destruction and touch handling. The public constructor first evaluates
 * logConstruction. It then delegates to the private constructor, whose super call passes through
 * beforeInit, so logging and timing start before WebView itself is built. The timing is stopped
 * once the delegation returns. destroy hands off to destroyInternal, which marks the view
 * destroyed before releasing it.
 */
package com.inmobi.commons.core.network;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class WebViewNetworkTask$NetworkTaskWebView
  extends WebView
{
  /**
   * Set to true only by destroyInternal, which destroy reaches only when the SDK is enabled;
   * otherwise the flag stays false after destroy.
   */
  public boolean destroyed;
  final WebViewNetworkTask networkTask;
  
  private WebViewNetworkTask$NetworkTaskWebView(WebViewNetworkTask task, Context context, StartTimeStats stats)
  {
    // Java requires super(...) first, so beforeInit's logging and timing run as the evaluation of
    // its argument.
    super(beforeInit(context));
    this.networkTask = task;
  }
  
  // Runs ahead of the WebView constructor: logs the call and starts SafeDK's timing if the SDK is enabled
  private static Context beforeInit(Context context)
  {
    Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/commons/core/network/WebViewNetworkTask$NetworkTaskWebView;-><init>(Lcom/inmobi/commons/core/network/WebViewNetworkTask;Landroid/content/Context;)V");
    DexBridge.startMeasureIfSDKEnabled("com.inmobi|Lcom/inmobi/commons/core/network/WebViewNetworkTask$NetworkTaskWebView;-><init>(Lcom/inmobi/commons/core/network/WebViewNetworkTask;Landroid/content/Context;)V");
    return context;
  }
  
  public void destroyInternal()
  {
    this.destroyed = true;
    super.destroy();
  }
  
  public WebViewNetworkTask$NetworkTaskWebView(WebViewNetworkTask task, Context context)
  {
    // Evaluating logConstruction as an argument lets its logging happen before this(...) runs.
    this(task, context, logConstruction());
    StartTimeStats.getInstance().stopMeasure("Lcom/inmobi/commons/core/network/WebViewNetworkTask$NetworkTaskWebView;-><init>(Lcom/inmobi/commons/core/network/WebViewNetworkTask;Landroid/content/Context;)V");
  }
  
  // Runs ahead of the delegating constructor: logs the call and fetches the timing stats
  private static StartTimeStats logConstruction()
  {
    Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/commons/core/network/WebViewNetworkTask$NetworkTaskWebView;-><init>(Lcom/inmobi/commons/core/network/WebViewNetworkTask;Landroid/content/Context;)V");
    return StartTimeStats.getInstance();
  }
  
  /**
   * With the SDK disabled, the view reports a 0x0 size and takes no layout space.
   */
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    if (!DexBridge.isSDKEnabled("com.inmobi"))
    {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
  
  public void destroy()
  {
    Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/commons/core/network/WebViewNetworkTask$NetworkTaskWebView;->destroy()V");
    // The disabled path releases the WebView without timing or setting destroyed.
    if (!DexBridge.isSDKEnabled("com.inmobi"))
    {
      super.destroy();
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.inmobi",
        "Lcom/inmobi/commons/core/network/WebViewNetworkTask$NetworkTaskWebView;->destroy()V");
    destroyInternal();
    instance.stopMeasure("Lcom/inmobi/commons/core/network/WebViewNetworkTask$NetworkTaskWebView;->destroy()V");
  }
  
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    DexBridge.isSDKEnabled("com.inmobi");
    // SafeDK's touch detection sees every event before WebView handles it; the result returned is
    // WebView's own.
    DetectTouchUtils.webViewOnTouch(this, event);
    return super.dispatchTouchEvent(event);
  }
}
