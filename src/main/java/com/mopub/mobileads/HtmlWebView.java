/*
 * A WebView for HTML ads whose construction, setup, touch dispatch and measuring are wrapped in
 * SafeDK calls. The public constructor chains to a private one that logs and starts a timing
 * measurement, then stops that measurement. init returns early unless the "com.mopub" SDK is
 * enabled; otherwise it times the hashed helper, which runs the base init and then installs an
 * HtmlWebViewClient. onMeasure gives the view a zero size while the SDK is disabled.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class HtmlWebView extends BaseHtmlWebView {
    public HtmlWebView(Context context) {
		// The StartTimeStats argument only selects the private overload, which never reads it.
		this(context, StartTimeStats.getInstance());
		Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/HtmlWebView;-><init>(Landroid/content/Context;)V");
		 // SafeDK: Stopping StartTimeStats>
		StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/HtmlWebView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Runs with no enabled check of its own; init is the caller that checks first and times it.
     */
    public void safedk_HtmlWebView_init_73c85dce61663216507ff230bb090d4b(BaseWebViewListener baseWebViewListener, String htmlData) {
        super.init();
        setWebViewClient(new HtmlWebViewClient(this, baseWebViewListener, htmlData));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
    	DexBridge.isSDKEnabled("com.mopub");
    	// Each touch is reported to DetectTouchUtils before normal dispatch, so the view still
    	// handles it as usual.
    	DetectTouchUtils.webViewOnTouch(this,me);
        return super.dispatchTouchEvent(me);
    }
    
   public void init(BaseWebViewListener baseWebViewListener, String htmlData){
		Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/HtmlWebView;->init(Lcom/mopub/mobileads/BaseHtmlWebView$BaseWebViewListener;Ljava/lang/String;)V");
		// When disabled, this returns before any measurement starts, and no WebViewClient is
		// installed.
		if(!DexBridge.isSDKEnabled("com.mopub")){return;}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub","Lcom/mopub/mobileads/HtmlWebView;->init(Lcom/mopub/mobileads/BaseHtmlWebView$BaseWebViewListener;Ljava/lang/String;)V");
		 safedk_HtmlWebView_init_73c85dce61663216507ff230bb090d4b(baseWebViewListener, htmlData);
		 // SafeDK: Stopping StartTimeStats>
		instance.stopMeasure("Lcom/mopub/mobileads/HtmlWebView;->init(Lcom/mopub/mobileads/BaseHtmlWebView$BaseWebViewListener;Ljava/lang/String;)V");
	}

@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // A 0 by 0 size means a disabled view takes no layout space.
    if(!DexBridge.isSDKEnabled("com.mopub")){ this.setMeasuredDimension(0, 0); }
     else{
	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
     }
}

	private HtmlWebView(Context context, StartTimeStats stats){
	    super(context);
	    Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/HtmlWebView;-><init>(Landroid/content/Context;)V");
	    DexBridge.startMeasureIfSDKEnabled("com.mopub|Lcom/mopub/mobileads/HtmlWebView;-><init>(Landroid/content/Context;)V");
    }
}
