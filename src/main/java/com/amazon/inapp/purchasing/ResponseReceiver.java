/*
 * Forwards each received broadcast Intent to the response handler from ImplementationFactory, but
 * only when DexBridge reports this receiver's SDK enabled. Construction and onReceive are both
 * logged and timed. The constructor goes through a private overload that logs again and starts its
 * measure. The receive path wraps a measure around the inner handler call.
 */
package com.amazon.inapp.purchasing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;

public final class ResponseReceiver extends BroadcastReceiver {
   public ResponseReceiver() {
      this(logAndGetStats());
      // stopMeasure runs after delegation whether or not the private constructor started a
      // measure.
      StartTimeStats.getInstance().stopMeasure("Lcom/amazon/inapp/purchasing/ResponseReceiver;-><init>()V");
   }

   private ResponseReceiver(StartTimeStats stats) {
      super();
      com.safedk.android.utils.Logger.d("AmazonInAppPurchase|SafeDK: Execution> Lcom/amazon/inapp/purchasing/ResponseReceiver;-><init>()V");
      // The enable check and measure start happen in one call keyed by SDK id plus signature.
      DexBridge.startMeasureIfSDKEnabled("com.amazon.device.iap|Lcom/amazon/inapp/purchasing/ResponseReceiver;-><init>()V");
   }

   // Runs as a constructor argument so the call is logged before delegation.
   private static StartTimeStats logAndGetStats() {
      com.safedk.android.utils.Logger.d("AmazonInAppPurchase|SafeDK: Execution> Lcom/amazon/inapp/purchasing/ResponseReceiver;-><init>()V");
      return StartTimeStats.getInstance();
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      com.safedk.android.utils.Logger.d("AmazonInAppPurchase|SafeDK: Execution> Lcom/amazon/inapp/purchasing/ResponseReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
      if(!DexBridge.isSDKEnabled("com.amazon.device.iap")) {
         // With the SDK disabled the broadcast is ignored: no handler is looked up and nothing is
         // timed.
         return;
      } else {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.amazon.device.iap", "Lcom/amazon/inapp/purchasing/ResponseReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
         safedk_ResponseReceiver_onReceive_beafad76a6f547a519799a1fdc228015(context, intent);
         stats.stopMeasure("Lcom/amazon/inapp/purchasing/ResponseReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
      }
   }

   public void safedk_ResponseReceiver_onReceive_beafad76a6f547a519799a1fdc228015(Context context, Intent intent) {
      // The handler is fetched from the factory on every broadcast, and the Context and Intent
      // pass through unchanged.
      ImplementationFactory.getResponseHandler().handleResponse(context, intent);
   }
}
