/*
 * A broadcast receiver whose callbacks pass through the same DexBridge.isSDKEnabled("com.adjust")
 * gate and StartTimeStats timing as SyncService, but whose handling does nothing.
 * SyncServiceManager cancels any alarm built on an intent for this class when the manager is
 * constructed.
 */
package com.meldelix.words2.syncservice.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class SyncServiceAlarmReceiver extends BroadcastReceiver
{
  public SyncServiceAlarmReceiver()
  {
    this(logConstruction());
  }

  // BroadcastReceiver's own constructor does no work, so it runs ahead of the SafeDK measurement here
  private SyncServiceAlarmReceiver(StartTimeStats startTimeStats)
  {
    super();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/syncservice/domain/SyncServiceAlarmReceiver;-><init>()V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/syncservice/domain/SyncServiceAlarmReceiver;-><init>()V");
    startTimeStats.stopMeasure("Lcom/meldelix/words2/syncservice/domain/SyncServiceAlarmReceiver;-><init>()V");
  }

  /**
   * Evaluated as the argument to this(...), so the log line and the StartTimeStats lookup happen
   * before BroadcastReceiver's constructor runs.
   */
  private static StartTimeStats logConstruction()
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/syncservice/domain/SyncServiceAlarmReceiver;-><init>()V");
    return StartTimeStats.getInstance();
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/syncservice/domain/SyncServiceAlarmReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    // When the check fails the broadcast is dropped and no timing is recorded.
    if (!DexBridge.isSDKEnabled("com.adjust"))
    {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust",
      "Lcom/meldelix/words2/syncservice/domain/SyncServiceAlarmReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    // The measured span covers only onReceiveInternal, which returns at once.
    onReceiveInternal(context, intent);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/syncservice/domain/SyncServiceAlarmReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
  }

  /**
   * A broadcast delivered here, such as an alarm whose PendingIntent targets this class, starts no
   * sync and changes no state.
   */
  public void onReceiveInternal(Context context, Intent intent)
  {
    // DO NOTHING
  }
}
