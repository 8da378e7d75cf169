/*
 * Tears an ISNAdView down on the UI thread, posted there by performCleanup. The Runnable tells the
 * controller the container is going away, detaches and destroys the WebView, and then clears the
 * view's and its AdViewLogic's references. The static helpers wrap each AdViewLogic field or
 * method access. Each one logs, does nothing when DexBridge reports the com.adjust key disabled,
 * and otherwise brackets the access with StartTimeStats start and stop measures.
 */
package com.ironsource.sdk.ISNAdView;

import android.os.Handler;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.AdContainer;
import com.meldelix.wwf2.free.AdViewLogic;

import org.json.JSONObject;

final class ISNAdView$1 implements Runnable {
    /**
     * The view being torn down, captured by the constructor and reached through its static access$
     * helpers.
     */
    final ISNAdView this$0;

    @Override
    public final void run() {
        try {
            AdViewLogic logic = ISNAdView.access$5200(this$0);
            // Both getters return null when com.adjust is disabled, so in that case the
            // containerWasRemoved message is skipped. It is also skipped when no delegate was ever
            // set or no container is attached.
            if (safedk_getField_ISNAdViewDelegate_controllerDelegate(logic) != null && safedk_getField_AdContainer_container(logic) != null) {
                // The notice is sent before any field is cleared, so getContainerParams still sees
                // the logic's current state.
                safedk_AdViewLogic_sendMessage(logic, "containerWasRemoved", safedk_AdViewLogic_getContainerParams(logic));
            }
            // The WebView is detached from this layout before destroy() is called, which is the
            // order the platform expects for WebView teardown.
            this$0.removeView(ISNAdView.access$5000(this$0));
            // A null check is needed here because the WebView is created only on the first URL
            // load, so a view cleaned up before loading has none.
            if (ISNAdView.access$5000(this$0) != null) {
                ISNAdView.access$5000(this$0).destroy();
            }
            // These three setters ignore their argument and null out activity, adSize and
            // placementId on the view.
            ISNAdView.access$4900(this$0, null);
            ISNAdView.access$5100(this$0, null);
            ISNAdView.access$5500(this$0, null);
            // The logic is fetched again and its fields are cleared before access$5300 nulls the
            // view's adLogic at the end. If that order were swapped, this lookup would return null
            // and the field writes below would have no object to write to.
            AdViewLogic clearedLogic = ISNAdView.access$5200(this$0);
            safedk_putField_JSONObject_params(clearedLogic, null);
            safedk_putField_ISNAdViewDelegate_controllerDelegate(clearedLogic, null);
            safedk_putField_AdContainer_container(clearedLogic, null);
            // handler is a static field, so this clears the one value shared by every AdViewLogic,
            // not just this view's.
            safedk_putSField_Handler_handler(null);
            // This runs last, for the ordering reason given above.
            ISNAdView.access$5300(this$0, null);
        } catch (Exception e) {
            // Any exception abandons the remaining steps, so some references may stay set. The
            // failure is only logged under the view's tag with a stack trace; it is not rethrown.
            Log.e(ISNAdView.access$5400(this$0), "performCleanup | could not destroy ISNAdView");
            e.printStackTrace();
        }
    }

    /**
     * This setter writes the static handler and becomes a no-op when com.adjust is disabled.
     */
    public static void safedk_putSField_Handler_handler(Handler pField) {
        Logger.d("Adjust|SafeDK: SField> Lcom/meldelix/wwf2/free/xu;->a:Landroid/os/Handler;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a:Landroid/os/Handler;");
        AdViewLogic.handler = pField;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a:Landroid/os/Handler;");
    }

    public static void safedk_putField_JSONObject_params(AdViewLogic pObj, JSONObject pField) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/xu;->a:Lorg/json/JSONObject;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a:Lorg/json/JSONObject;");
        pObj.params = pField;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a:Lorg/json/JSONObject;");
    }

    public static void safedk_putField_AdContainer_container(AdViewLogic pObj, AdContainer pField) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/xu;->a:Lcom/meldelix/wwf2/free/xv;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a:Lcom/meldelix/wwf2/free/xv;");
        pObj.container = pField;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a:Lcom/meldelix/wwf2/free/xv;");
    }

    /**
     * When com.adjust is disabled, it returns DexBridge's generated placeholder JSONObject instead
     * of calling getContainerParams.
     */
    public static JSONObject safedk_AdViewLogic_getContainerParams(AdViewLogic pObj) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu;->a()Lorg/json/JSONObject;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (JSONObject) DexBridge.generateEmptyObject("Lorg/json/JSONObject;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a()Lorg/json/JSONObject;");
        JSONObject containerParams = pObj.getContainerParams();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a()Lorg/json/JSONObject;");
        return containerParams;
    }

    /**
     * Returning null when com.adjust is disabled makes the guard in run() false, so no removal
     * message is sent.
     */
    public static ISNAdViewDelegate safedk_getField_ISNAdViewDelegate_controllerDelegate(AdViewLogic pObj) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/xu;->a:Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a:Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;");
        ISNAdViewDelegate controllerDelegate = pObj.controllerDelegate;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a:Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;");
        return controllerDelegate;
    }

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

    public static AdContainer safedk_getField_AdContainer_container(AdViewLogic pObj) {
        Logger.d("Adjust|SafeDK: Field> Lcom/meldelix/wwf2/free/xu;->a:Lcom/meldelix/wwf2/free/xv;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a:Lcom/meldelix/wwf2/free/xv;");
        AdContainer container = pObj.container;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a:Lcom/meldelix/wwf2/free/xv;");
        return container;
    }

    /**
     * This forwards a named message and its JSON payload to AdViewLogic.sendMessage. Nothing is
     * sent when com.adjust is disabled.
     */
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

    ISNAdView$1(ISNAdView this$0) {
        this.this$0 = this$0;
    }
}
