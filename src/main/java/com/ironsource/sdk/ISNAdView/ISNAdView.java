/*
 * A FrameLayout that hosts a WebView banner and links it to an AdViewLogic helper, which exchanges
 * messages with a controller. Each public method without the safedk_ prefix, plus
 * handleExternalMessage and the two visibility callbacks, works the same way: it logs, returns
 * early when DexBridge reports com.supersonicads disabled, and otherwise runs the matching
 * safedk_ISNAdView_ body inside StartTimeStats measures. Loading builds parameters through
 * AdViewLogic and passes them to a banner loader. The controller answers through
 * receiveMessageFromController, which either loads a URL into a WebView created on demand on the
 * UI thread, or posts the message to AdViewLogic's handler. performCleanup tears everything down
 * on the UI thread, and the static access$ helpers let the nested classes read and clear the
 * private fields.
 */
package com.ironsource.sdk.ISNAdView;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ironsource.sdk.ISAdSize;
import com.ironsource.sdk.IronSourceNetwork;
import com.ironsource.sdk.SSAFactory;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.AdViewLogic;
import com.meldelix.wwf2.free.AdViewLogic$1;

import org.json.JSONException;
import org.json.JSONObject;

public class ISNAdView extends FrameLayout {

	/**
	 * Log tag used by the cleanup Runnable when teardown fails, read through access$5400.
	 */
	private String tag = ISNAdView.class.getSimpleName();
	/**
	 * Created in the constructor; it is null if com.adjust was disabled then, and it is cleared by
	 * cleanup. The visibility callbacks check it for null before use.
	 */
	private AdViewLogic adLogic;
	/**
	 * Stays null until the first URL load creates it through createWebView, and it is destroyed
	 * and detached during cleanup.
	 */
	private WebView webView;

	/**
	 * adSize, activity and placementId are assigned only when the private constructor passes the
	 * enablement check. Otherwise they stay null.
	 */
	private ISAdSize adSize;
	private Activity activity;
	private String placementId;

	/**
	 * Chains to the private constructor, which does the real setup only when com.supersonicads is
	 * enabled.
	 */
	public ISNAdView(Activity activity, String placementId, ISAdSize adSize) {
		this(activity, placementId, adSize, StartTimeStats.getInstance());
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;-><init>(Landroid/app/Activity;Ljava/lang/String;Lcom/ironsource/sdk/ISAdSize;)V");
		// Ends the measure started by the private constructor
		StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;-><init>(Landroid/app/Activity;Ljava/lang/String;Lcom/ironsource/sdk/ISAdSize;)V");
	}

	/**
	 * Implemented by ISNAdView$3 and handed to the WebView client so that page-load errors reach
	 * AdViewLogic.
	 */
	interface ErrorReporter{
		void reportOnError(String errorMessage);
	}

	private ISNAdView(Activity activity, String placementId, ISAdSize adSize, StartTimeStats adjust) {
		super(activity);
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;-><init>(Landroid/app/Activity;Ljava/lang/String;Lcom/ironsource/sdk/ISAdSize;)V");
		// This call checks enablement and starts the constructor measure in one step. When it
		// fails, the constructor returns with every field still null, and later calls that use
		// activity or adLogic have nothing to work with.
		if (!DexBridge.startMeasureIfSDKEnabled("com.supersonicads|Lcom/ironsource/sdk/ISNAdView/ISNAdView;-><init>(Landroid/app/Activity;Ljava/lang/String;Lcom/ironsource/sdk/ISAdSize;)V")) {
			return;
		}

		this.activity = activity;
		this.adSize = adSize;
		this.placementId = placementId;
		// This is null when com.adjust is disabled, because the init wrapper skips construction.
		this.adLogic = safedk_AdViewLogic_init();
	}

	public void setControllerDelegate(ISNAdViewDelegate controllerDelegate) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->setControllerDelegate(Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;)V");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->setControllerDelegate(Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;)V");
		// The delegate is stored on adLogic. Cleanup sends its removal message only when this
		// delegate is non-null.
		safedk_ISNAdView_setControllerDelegate(controllerDelegate);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->setControllerDelegate(Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;)V");
	}

	public void loadAd(JSONObject loadParams) throws Exception {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadAd(Lorg/json/JSONObject;)V");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadAd(Lorg/json/JSONObject;)V");
		// Any exception from the body reaches the caller, and in that case stopMeasure is not
		// reached.
		safedk_ISNAdView_loadAd(loadParams);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadAd(Lorg/json/JSONObject;)V");
	}

	public void load(JSONObject loadParams) throws Exception {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->load(Lorg/json/JSONObject;)V");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->load(Lorg/json/JSONObject;)V");
		safedk_ISNAdView_load(loadParams);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->load(Lorg/json/JSONObject;)V");
	}


	/**
	 * Only schedules the teardown; the work itself runs in ISNAdView$1 on the UI thread.
	 */
	public void performCleanup() {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->performCleanup()V");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->performCleanup()V");
		safedk_ISNAdView_performCleanup();
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->performCleanup()V");
	}

	/**
	 * Returns null when com.supersonicads is disabled, or once cleanup has cleared adSize.
	 */
	public ISAdSize getAdViewSize() {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->getAdViewSize()Lcom/ironsource/sdk/ISAdSize;");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->getAdViewSize()Lcom/ironsource/sdk/ISAdSize;");
		ISAdSize size = safedk_ISNAdView_getAdViewSize();
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->getAdViewSize()Lcom/ironsource/sdk/ISAdSize;");
		return size;
	}

	public void receiveMessageFromController(String receivedMessage, JSONObject controllerDataToSend, String eventName, final String activityId) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->receiveMessageFromController(Ljava/lang/String;Lorg/json/JSONObject;Ljava/lang/String;Ljava/lang/String;)V");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->receiveMessageFromController(Ljava/lang/String;Lorg/json/JSONObject;Ljava/lang/String;Ljava/lang/String;)V");
		safedk_ISNAdView_receiveMessageFromController(receivedMessage, controllerDataToSend, eventName, activityId);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->receiveMessageFromController(Ljava/lang/String;Lorg/json/JSONObject;Ljava/lang/String;Ljava/lang/String;)V");
	}

	/**
	 * The WebView is touched only inside the posted Runnable, because Android requires WebView
	 * calls to run on the UI thread.
	 */
	public void loadUrlIntoWebView(final String urlForWebView, final String activityId) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadUrlIntoWebView(Ljava/lang/String;Ljava/lang/String;)V");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadUrlIntoWebView(Ljava/lang/String;Ljava/lang/String;)V");
		safedk_ISNAdView_loadUrlIntoWebView(urlForWebView, activityId);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadUrlIntoWebView(Ljava/lang/String;Ljava/lang/String;)V");
	}

	// Handles a JSON message from the ad's web page
	final void handleExternalMessage(final String messageFromJS) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Ljava/lang/String;)V");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Ljava/lang/String;)V");
		safedk_ISNAdView_handleExternalMessage(messageFromJS);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Ljava/lang/String;)V");
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onVisibilityChanged(Landroid/view/View;I)V");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			// When disabled, only the FrameLayout behaviour runs, so AdViewLogic receives no
			// visibility reports.
			super.onVisibilityChanged(changedView, visibility);
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onVisibilityChanged(Landroid/view/View;I)V");
		safedk_ISNAdView_onVisibilityChanged(changedView, visibility);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onVisibilityChanged(Landroid/view/View;I)V");
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onWindowVisibilityChanged(I)V");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			super.onWindowVisibilityChanged(visibility);
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onWindowVisibilityChanged(I)V");
		safedk_ISNAdView_onWindowVisibilityChanged(visibility);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onWindowVisibilityChanged(I)V");
	}

	/**
	 * setMeasuredDimension must be called on this path because a View's onMeasure has to record a
	 * size. When com.supersonicads is disabled the view measures as 0 by 0 and takes no layout
	 * space.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!DexBridge.isSDKEnabled("com.supersonicads"))	{
			setMeasuredDimension(0, 0);
			return;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


	static WebView safedk_ISNAdView_getWebView(ISNAdView pObj) {
		return pObj.webView;
	}

	static String safedk_ISNAdView_getTag(ISNAdView pObj) {
		return pObj.tag;
	}

	/**
	 * Builds the WebView with JavaScript enabled and a JS interface exposed as
	 * containerMsgHandler. Its web client reports errors through ISNAdView$3, carrying the given
	 * activity id. The WebView fills the frame.
	 */
	static void safedk_ISNAdView_createWebView(final ISNAdView pObj, final String str) {
		pObj.webView = new WebView(pObj.activity);
		pObj.webView.getSettings().setJavaScriptEnabled(true);
		pObj.webView.addJavascriptInterface(new ISNAdViewWebViewJSInterface(pObj), "containerMsgHandler");
		pObj.webView.setWebViewClient(new ISNAdViewWebClient(new ISNAdView$3(pObj, str)));

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pObj.webView.setLayoutParams(lp);

		// The same instance is also stored on adLogic; that write is skipped when com.adjust is
		// disabled.
		safedk_putField_WebView_webView(pObj.adLogic, pObj.webView);
	}

	// The setters below always clear the field; they are only used during cleanup
	static ISAdSize safedk_ISNAdView_setAdSize(ISNAdView pObj, ISAdSize iSAdSize) {
		return pObj.adSize = null;
	}

	static String safedk_ISNAdView_setPlacementId(ISNAdView pObj, String str) {
		return pObj.placementId = null;
	}

	static AdViewLogic safedk_ISNAdView_setAdLogic(ISNAdView pObj, AdViewLogic logic) {
		return pObj.adLogic = null;
	}

	static Activity safedk_ISNAdView_setActivity(ISNAdView pObj, Activity activity) {
		return pObj.activity = null;
	}

	static AdViewLogic safedk_ISNAdView_getAdLogic(ISNAdView pObj) {
		return pObj.adLogic;
	}

	public ISAdSize safedk_ISNAdView_getAdViewSize() {
		return adSize;
	}

	public void safedk_ISNAdView_setControllerDelegate(ISNAdViewDelegate controllerDelegate) {
		safedk_putField_ISNAdViewDelegate_controllerDelegate(adLogic, controllerDelegate);
	}

	/**
	 * Two stages run here, building the parameters and then starting the banner load. A failure in
	 * either stage is replaced by a plain Exception whose message names that stage.
	 */
	public void safedk_ISNAdView_loadAd(JSONObject loadParams) throws Exception {
		final JSONObject loadAdLoadParams;

		try {
			// The wrapper rethrows anything thrown by buildLoadParams through sneakyThrow,
			// including checked exceptions, so the catch below sees it.
			loadAdLoadParams = safedk_AdViewLogic_buildLoadParams(adLogic, loadParams, placementId);
		} catch (Exception ex) {
			throw new Exception("ISNAdView | loadAd | Failed to build load parameters");
		}

		try {
			// Pass the load parameters to the publisher agent
			SSAFactory.getPublisherInstance(activity).loadBanner(loadAdLoadParams);
		} catch (Exception ex) {
			throw new Exception("ISNAdView | Failed to instantiate IronSourceAdsPublisherAgent");
		}
	}

	/**
	 * Same two stages as loadAd. The load goes through the static IronSourceNetwork.loadBanner, so
	 * the activity is not used here.
	 */
	public void safedk_ISNAdView_load(JSONObject loadParams) throws Exception {
		final JSONObject loadAdLoadParams;

		try {
			loadAdLoadParams = safedk_AdViewLogic_buildLoadParams(adLogic, loadParams, placementId);
		} catch (Exception ex) {
			throw new Exception("ISNAdView | loadAd | Failed to build load parameters");
		}

		try {
			IronSourceNetwork.loadBanner(loadAdLoadParams);
		} catch (Exception ex) {
			throw new Exception("ISNAdView | Failed to instantiate IronSourceAdsPublisherAgent");
		}
	}

	/**
	 * Activity.runOnUiThread runs the teardown at once when already on the UI thread and posts it
	 * otherwise. Cleanup itself nulls activity, so this method needs a non-null activity and
	 * cannot run a second time on the same view.
	 */
	public void safedk_ISNAdView_performCleanup() {
		activity.runOnUiThread(new ISNAdView$1(this));
	}

	/**
	 * The string loadWithUrl is matched ignoring case and is handled directly; any other message
	 * goes to AdViewLogic. For example, LOADWITHURL with data containing urlForWebView leads to
	 * loadUrlIntoWebView with that URL.
	 */
	public void safedk_ISNAdView_receiveMessageFromController(String receivedMessage, JSONObject controllerDataToSend, String eventName, final String activityId) {
		try {
			if (receivedMessage.equalsIgnoreCase("loadWithUrl")){
				// getString throws JSONException when the key is missing, and the catch below
				// turns that into a reported error.
				String urlForWebView = controllerDataToSend.getString("urlForWebView");
				// This calls the public wrapper, so the enablement check and timing run again for
				// the URL load.
				loadUrlIntoWebView(urlForWebView, activityId);
				return;
			}

			AdViewLogic logic = adLogic;
			// The message, activity id, event name and data are packed into an AdViewLogic$1 task
			// and posted to the logic's handler. The task runs later on that handler's thread, not
			// inside this call.
			safedk_AdViewLogic_getHandler(logic).post(safedk_AdViewLogic$1_init(logic, receivedMessage, activityId, eventName, controllerDataToSend));

		} catch (Exception e) {
			e.printStackTrace();
			// The error goes to the controller through reportError, tagged with the activity id
			// and the raw message text.
			safedk_AdViewLogic_reportError(adLogic, activityId, "Could not handle message from controller: " + receivedMessage + " with params: " + controllerDataToSend.toString());
		}
	}

	/**
	 * Hands the work to ISNAdView$2 on the UI thread; this method returns before the URL load
	 * starts.
	 */
	public void safedk_ISNAdView_loadUrlIntoWebView(final String urlForWebView, final String activityId) {
		activity.runOnUiThread(new ISNAdView$2(this, activityId, urlForWebView));
	}

	/**
	 * Parses the page's JSON and reads its method field with optString, which returns an empty
	 * string when the field is absent. Messages with a missing or unsupported method are forwarded
	 * whole as containerSendMessage. For example, {"foo":1} is forwarded,
	 * {"method":"handleGetViewVisibility"} gets a visibility reply, and any other supported method
	 * is accepted but nothing is done here. Input that is not valid JSON is logged under the
	 * logic's log tag.
	 */
	void safedk_ISNAdView_handleExternalMessage(final String messageFromJS) {
		AdViewLogic logic = adLogic;
		try {
			JSONObject externalMessage = new JSONObject(messageFromJS);
			String messageMethod = externalMessage.optString("method");

			// Handle the message based on the method property
			if (TextUtils.isEmpty(messageMethod) || !safedk_AdViewLogic_isSupportedMethod(logic, messageMethod)){
				// either unknown or basic containerSendMessage
				safedk_AdViewLogic_sendMessage(logic, "containerSendMessage", externalMessage);
				return;
			}

			if (messageMethod.equalsIgnoreCase("handleGetViewVisibility")){
				// The visibility object is built from the incoming message and sent back as a JSON
				// string, with null as the second argument.
				JSONObject callbackParams = safedk_AdViewLogic_buildViewVisibility(logic, externalMessage);
				String visibilityAsString = callbackParams.toString();
				safedk_AdViewLogic_sendToContainer(logic, visibilityAsString, null);
			}

		} catch (JSONException e) {
			Log.e(safedk_getField_String_logTag(logic), "ISNAdViewLogic | receiveMessageFromExternal | Error while trying handle message: " + messageFromJS);
			e.printStackTrace();
		}
	}

	protected void safedk_ISNAdView_onVisibilityChanged(View changedView, int visibility) {
		if (adLogic != null){
			// isShown() is true only when this view and all its ancestors are visible, so the raw
			// visibility code and the overall on-screen state are both reported.
			safedk_AdViewLogic_reportVisibility(adLogic, "isVisible", visibility, isShown());
		}
	}

	protected void safedk_ISNAdView_onWindowVisibilityChanged(int visibility) {
		// The key isWindowVisible lets the logic tell window changes apart from the view-level
		// changes reported under isVisible.
		if (adLogic != null){
			safedk_AdViewLogic_reportVisibility(adLogic, "isWindowVisible", visibility, isShown());
		}
	}

	/**
	 * Used by cleanup to clear activity; the argument is ignored. When disabled, the field is left
	 * as it is and a DexBridge placeholder Activity is returned.
	 */
	static Activity access$4900(ISNAdView view, Activity activity) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Landroid/app/Activity;)Landroid/app/Activity;");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return (Activity) DexBridge.generateEmptyObject("Landroid/app/Activity;");
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Landroid/app/Activity;)Landroid/app/Activity;");
		Activity result = safedk_ISNAdView_setActivity(view, activity);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Landroid/app/Activity;)Landroid/app/Activity;");
		return result;
	}

	/**
	 * When disabled, this returns a newly built WebView on the application context on every call,
	 * so callers never get null here. Each call then yields a different instance, not the view's
	 * field.
	 */
	static WebView access$5000(ISNAdView view) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;)Landroid/webkit/WebView;");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return new WebView(SafeDK.getInstance().getApplicationContext());
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;)Landroid/webkit/WebView;");
		WebView result = safedk_ISNAdView_getWebView(view);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;)Landroid/webkit/WebView;");
		return result;
	}

	/**
	 * Clears adSize for cleanup; returns null without touching the field when disabled.
	 */
	static ISAdSize access$5100(ISNAdView view, ISAdSize size) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Lcom/ironsource/sdk/ISAdSize;)Lcom/ironsource/sdk/ISAdSize;");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Lcom/ironsource/sdk/ISAdSize;)Lcom/ironsource/sdk/ISAdSize;");
		ISAdSize result = safedk_ISNAdView_setAdSize(view, size);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Lcom/ironsource/sdk/ISAdSize;)Lcom/ironsource/sdk/ISAdSize;");
		return result;
	}

	/**
	 * Returns null when com.supersonicads is disabled, and that null is passed on into the
	 * AdViewLogic helpers used by the nested classes.
	 */
	static AdViewLogic access$5200(ISNAdView view) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;)Lcom/meldelix/wwf2/free/xu;");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;)Lcom/meldelix/wwf2/free/xu;");
		AdViewLogic result = safedk_ISNAdView_getAdLogic(view);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;)Lcom/meldelix/wwf2/free/xu;");
		return result;
	}

	/**
	 * Nulls the view's adLogic; cleanup calls this last, after the logic's own fields are cleared.
	 */
	static AdViewLogic access$5300(ISNAdView view, AdViewLogic logic) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Lcom/meldelix/wwf2/free/xu;)Lcom/meldelix/wwf2/free/xu;");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Lcom/meldelix/wwf2/free/xu;)Lcom/meldelix/wwf2/free/xu;");
		AdViewLogic result = safedk_ISNAdView_setAdLogic(view, logic);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Lcom/meldelix/wwf2/free/xu;)Lcom/meldelix/wwf2/free/xu;");
		return result;
	}

	static String access$5400(ISNAdView view) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;)Ljava/lang/String;");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;)Ljava/lang/String;");
		String result = safedk_ISNAdView_getTag(view);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;)Ljava/lang/String;");
		return result;
	}

	/**
	 * Clears placementId; when disabled, the field is left set and a placeholder String is
	 * returned.
	 */
	static String access$5500(ISNAdView view, String str) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Ljava/lang/String;)Ljava/lang/String;");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Ljava/lang/String;)Ljava/lang/String;");
		String result = safedk_ISNAdView_setPlacementId(view, str);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Ljava/lang/String;)Ljava/lang/String;");
		return result;
	}

	/**
	 * Creates the WebView for the given activity id; does nothing when disabled, so the WebView
	 * stays null in that case.
	 */
	static void access$5600(ISNAdView view, String str) {
		Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Ljava/lang/String;)V");
		if (!DexBridge.isSDKEnabled("com.supersonicads")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Ljava/lang/String;)V");
		safedk_ISNAdView_createWebView(view, str);
		instance.stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdView;Ljava/lang/String;)V");
	}

	/**
	 * The AdViewLogic wrappers below all follow one pattern: log, skip the access when com.adjust
	 * is disabled, and otherwise time it with StartTimeStats. When skipped, setters change nothing
	 * and getters return null, false or a DexBridge placeholder depending on the return type.
	 */
	public static void safedk_putField_ISNAdViewDelegate_controllerDelegate(AdViewLogic pObj, ISNAdViewDelegate pField) {
		Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/xu;->a:Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a:Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;");
		pObj.controllerDelegate = pField;
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a:Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;");
	}

	public static String safedk_getField_String_logTag(AdViewLogic pObj) {
		Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/xu;->a:Ljava/lang/String;");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a:Ljava/lang/String;");
		String logTag = pObj.logTag;
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a:Ljava/lang/String;");
		return logTag;
	}

	public static void safedk_putField_WebView_webView(AdViewLogic pObj, WebView pField) {
		Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/xu;->a:Landroid/webkit/WebView;");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a:Landroid/webkit/WebView;");
		pObj.webView = pField;
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a:Landroid/webkit/WebView;");
	}

	/**
	 * Returns null when com.adjust is disabled, which leaves the view's adLogic null from the
	 * start.
	 */
	public static AdViewLogic safedk_AdViewLogic_init() {
		Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu;-><init>()V");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;-><init>()V");
		AdViewLogic logic = new AdViewLogic();
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;-><init>()V");
		return logic;
	}

	public static void safedk_AdViewLogic_sendToContainer(AdViewLogic pObj, String str, String str2) {
		Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu;->b(Ljava/lang/String;Ljava/lang/String;)V");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->b(Ljava/lang/String;Ljava/lang/String;)V");
		pObj.sendToContainer(str, str2);
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->b(Ljava/lang/String;Ljava/lang/String;)V");
	}

	public static void safedk_AdViewLogic_reportError(AdViewLogic pObj, String str, String str2) {
		Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;Ljava/lang/String;)V");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;Ljava/lang/String;)V");
		pObj.reportError(str, str2);
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;Ljava/lang/String;)V");
	}

	public static void safedk_AdViewLogic_reportVisibility(AdViewLogic pObj, String str, int i, boolean z) {
		Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;IZ)V");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;IZ)V");
		pObj.reportVisibility(str, i, z);
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;IZ)V");
	}

	/**
	 * Returning false when disabled sends every external message down the containerSendMessage
	 * path.
	 */
	public static boolean safedk_AdViewLogic_isSupportedMethod(AdViewLogic pObj, String str) {
		Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;)Z");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return false;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;)Z");
		boolean supported = pObj.isSupportedMethod(str);
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;)Z");
		return supported;
	}

	public static JSONObject safedk_AdViewLogic_buildViewVisibility(AdViewLogic pObj, JSONObject jSONObject) {
		Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu;->a(Lorg/json/JSONObject;)Lorg/json/JSONObject;");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return (JSONObject) DexBridge.generateEmptyObject("Lorg/json/JSONObject;");
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a(Lorg/json/JSONObject;)Lorg/json/JSONObject;");
		JSONObject visibility = pObj.buildViewVisibility(jSONObject);
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a(Lorg/json/JSONObject;)Lorg/json/JSONObject;");
		return visibility;
	}

	public static void safedk_AdViewLogic_sendMessage(AdViewLogic pObj, String str, JSONObject jSONObject) {
		Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;Lorg/json/JSONObject;)V");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;Lorg/json/JSONObject;)V");
		pObj.sendMessage(str, jSONObject);
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;Lorg/json/JSONObject;)V");
	}

	/**
	 * Builds the task that receiveMessageFromController posts. The arguments come in caller order:
	 * logic, received message, activity id, event name, data. Returns null when disabled.
	 */
	public static AdViewLogic$1 safedk_AdViewLogic$1_init(AdViewLogic logic, String str, String str2, String str3, JSONObject jSONObject) {
		Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu$1;-><init>(Lcom/meldelix/wwf2/free/xu;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lorg/json/JSONObject;)V");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu$1;-><init>(Lcom/meldelix/wwf2/free/xu;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lorg/json/JSONObject;)V");
		AdViewLogic$1 task = new AdViewLogic$1(logic, str, str2, str3, jSONObject);
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu$1;-><init>(Lcom/meldelix/wwf2/free/xu;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lorg/json/JSONObject;)V");
		return task;
	}

	/**
	 * The catch covers Throwable so that any checked exception from buildLoadParams is passed up
	 * unchanged through sneakyThrow, even though this method declares none.
	 */
	public static JSONObject safedk_AdViewLogic_buildLoadParams(AdViewLogic pObj, JSONObject jSONObject, String str) {
		try {
			Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu;->a(Lorg/json/JSONObject;Ljava/lang/String;)Lorg/json/JSONObject;");
			if (!DexBridge.isSDKEnabled("com.adjust")) {
				return (JSONObject) DexBridge.generateEmptyObject("Lorg/json/JSONObject;");
			}
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a(Lorg/json/JSONObject;Ljava/lang/String;)Lorg/json/JSONObject;");
			JSONObject loadParams = pObj.buildLoadParams(jSONObject, str);
			instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a(Lorg/json/JSONObject;Ljava/lang/String;)Lorg/json/JSONObject;");
			return loadParams;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * When disabled, the result is a DexBridge placeholder Handler, not the logic's own handler.
	 */
	public static Handler safedk_AdViewLogic_getHandler(AdViewLogic pObj) {
		Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu;->a()Landroid/os/Handler;");
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return (Handler) DexBridge.generateEmptyObject("Landroid/os/Handler;");
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a()Landroid/os/Handler;");
		Handler handler = pObj.getHandler();
		instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a()Landroid/os/Handler;");
		return handler;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased at runtime, so this cast never fails and the original throwable propagates
		// unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...),
		// which satisfies the compiler's flow checks.
		throw (T) thrown;
	}

}
