/*
 * Bound service that hands the system the binder of a ZAuthAuthenticator, the usual way an Android
 * account authenticator is exposed. Each lifecycle method first asks SafeDK whether the Adjust SDK
 * is enabled. If it is not, onCreate and onBind ask the service to stop, and onBind returns a
 * SafeDK-generated empty IBinder. If it is, onCreate builds the authenticator with this service as
 * its context and onBind returns its binder; this relies on onCreate running first, which Android
 * guarantees. StartTimeStats measures the timing of each call.
 */
package com.meldelix.words2.zlivesso.domain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ZAuthAuthenticationService extends Service {
  private ZAuthAuthenticator authenticator;

  public ZAuthAuthenticationService() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;-><init>()V");
    StartTimeStats stats = StartTimeStats.getInstance();
    // The measure starts only if the SDK is enabled, keyed by a combined "sdk|method" string.
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;-><init>()V");
    stats.stopMeasure("Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;-><init>()V");
  }

  @Override
  public IBinder onBind(Intent intent) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // The service asks to stop, though Android keeps a bound service alive until its clients
      // unbind.
      stopSelf();
      return (IBinder) DexBridge.generateEmptyObject("Landroid/os/IBinder;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
    IBinder r = this.authenticator.getIBinder();
    stats.stopMeasure("Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
    return r;
  }

  @Override
  public void onCreate() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;->onCreate()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // With the SDK disabled, no authenticator is created and the service asks to stop.
      super.onCreate();
      stopSelf();
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;->onCreate()V");
    // One authenticator is created per service instance and reused by every later onBind.
    this.authenticator = new ZAuthAuthenticator(this);
    stats.stopMeasure("Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;->onCreate()V");
  }

  @Override
  public void onDestroy() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;->onDestroy()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.onDestroy();
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;->onDestroy()V");
    stats.stopMeasure("Lcom/meldelix/words2/zlivesso/domain/ZAuthAuthenticationService;->onDestroy()V");
  }
}
