/*
 * A started Android service that decides, for each start request, whether enough time has passed
 * since the last sync and, if so, runs GameSyncManager.refreshState on a new background thread.
 * Each overridden lifecycle callback first checks DexBridge.isSDKEnabled("com.adjust") and, when
 * it passes, wraps the matching ...Internal method in StartTimeStats measurements; when it fails,
 * the work is skipped and, except in onTaskRemoved, the service stops itself. onCreateInternal
 * injects the managers that onStartCommandInternal later reads. The "LastSync" value from
 * ConfigManager and the poll time from SyncServiceManager together set how long a request must
 * wait.
 */
package com.meldelix.words2.syncservice.domain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import javax.inject.Inject;

public class SyncService extends Service
{
  /**
   * Set only by the static initializer when the SDK check passes; otherwise it stays null.
   */
  static String className;

  @Inject
  ConfigManager configManager;

  @Inject
  IUserCenter userCenter;

  @Inject
  SyncServiceManager syncServiceManager;

  @Inject
  GameSyncManager gameSyncManager;

  /**
   * Reassigned on every start command and so shared between requests; the worker thread therefore
   * reads a final copy instead of this field.
   */
  SyncServicePollType pollType;

  /**
   * Why a sync was asked for, passed by name in the "PollType" extra. Only b (short) and c (long)
   * wait for their poll time since the last sync; a and f always run.
   */
  public enum SyncServicePollType
  {
    a, b, c, d, f,
    STANDARD, INITIAL_LOAD, IMMEDIATE, STARTUP, CONFIG_CHANGE, PUSH_NOTIFICATION, SoloModeAlarm, Force, Load
  }

  static
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/syncservice/domain/SyncService;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust"))
    {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/syncservice/domain/SyncService;-><clinit>()V");
      initClassName();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/syncservice/domain/SyncService;-><clinit>()V");
    }
  }

  static void initClassName()
  {
    className = SyncService.class.getSimpleName();
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/syncservice/domain/SyncService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
    if (!DexBridge.isSDKEnabled("com.adjust"))
    {
      this.stopSelf();
      // When the check fails the service stops itself and returns whatever
      // DexBridge.generateEmptyObject supplies.
      return (IBinder) DexBridge.generateEmptyObject("Landroid/os/IBinder;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust",
      "Lcom/meldelix/words2/syncservice/domain/SyncService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
    IBinder binder = onBindInternal(intent);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/syncservice/domain/SyncService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
    return binder;
  }

  /**
   * Returns null, so clients cannot bind and the service is used only through start requests.
   */
  public IBinder onBindInternal(Intent intent)
  {
    return null;
  }

  public SyncService()
  {
    this(logConstruction());
  }

  // Service's own constructor does no work, so it runs ahead of the SafeDK measurement here
  private SyncService(StartTimeStats startTimeStats)
  {
    super();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/syncservice/domain/SyncService;-><init>()V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/syncservice/domain/SyncService;-><init>()V");
    startTimeStats.stopMeasure("Lcom/meldelix/words2/syncservice/domain/SyncService;-><init>()V");
  }

  /**
   * Evaluated as the argument to this(...), so the log line and the StartTimeStats lookup happen
   * before Service's constructor runs.
   */
  private static StartTimeStats logConstruction()
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/syncservice/domain/SyncService;-><init>()V");
    return StartTimeStats.getInstance();
  }

  @Override
  public void onCreate()
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/syncservice/domain/SyncService;->onCreate()V");
    if (!DexBridge.isSDKEnabled("com.adjust"))
    {
      super.onCreate();
      this.stopSelf();
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/syncservice/domain/SyncService;->onCreate()V");
    onCreateInternal();
    startTimeStats.stopMeasure("Lcom/meldelix/words2/syncservice/domain/SyncService;->onCreate()V");
  }

  public void onCreateInternal()
  {
    super.onCreate();
    // The injected fields are only assigned here, and Android calls onCreate before
    // onStartCommand, so onStartCommandInternal finds them set as long as onCreate took the
    // enabled path.
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public int onStartCommand(final Intent intent, int flags, int startId)
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/syncservice/domain/SyncService;->onStartCommand(Landroid/content/Intent;II)I");
    if (!DexBridge.isSDKEnabled("com.adjust"))
    {
      super.onStartCommand(intent, flags, startId);
      this.stopSelf();
      return 0;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust",
      "Lcom/meldelix/words2/syncservice/domain/SyncService;->onStartCommand(Landroid/content/Intent;II)I");
    int result = onStartCommandInternal(intent, flags, startId);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/syncservice/domain/SyncService;->onStartCommand(Landroid/content/Intent;II)I");
    return result;
  }

  public int onStartCommandInternal(final Intent intent, int flags, int startId)
  {
    // A null intent skips all work and still returns START_NOT_STICKY.
    if (intent != null)
    {
      new StringBuilder("onHandleIntent(intent=").append(loggedToString(intent)).append(")");

      String pollTypeString = loggedGetStringExtra(intent, "PollType");
      // A missing extra defaults to b, while an extra that names no constant makes valueOf throw
      // IllegalArgumentException.
      pollType = pollTypeString == null ? SyncServicePollType.b : SyncServicePollType.valueOf(pollTypeString);
      // Other poll types run without a delay
      long pollTime = 0;
      if (pollType == SyncServicePollType.b)
      {
        pollTime = syncServiceManager.getShortPollTime();
      }
      else if (pollType == SyncServicePollType.c)
      {
        pollTime = syncServiceManager.getLongPollTime();
      }
      // Poll times are in seconds, so a short poll time of 60 gives a delay of 60,000 ms.
      long delay = pollTime * 1000;
      new StringBuilder("Sync Delay for ").append(pollType.name()).append(" is ").append(delay);
      long lastSyncTime = configManager.getLong("LastSync", 0);
      // Example: LastSync 1,000,000 and delay 60,000 give a minimum of 1,060,000; a clock reading
      // of 1,056,000 becomes now = 1,061,000, so the leeway lets the sync run. A missing LastSync
      // reads as 0, and then any current time passes.
      long now = System.currentTimeMillis() + 5 * 1000; // Milliseconds, with 5 seconds of leeway
      long minimum = lastSyncTime + delay;
      // Types with zero delay can still be skipped when LastSync lies more than 5 seconds in the
      // future; only a and f ignore the check entirely.
      if (now < minimum && pollType != SyncServicePollType.a &&
        pollType != SyncServicePollType.f)
      {
        new StringBuilder("Skipping sync.  Not time to run: ").append(now).append(" must be >= ").append(minimum);
      }
      else
      {
        // The anonymous Runnable can only capture finals, and a later start command may reassign
        // pollType before this thread runs.
        final SyncServicePollType requestPollType = pollType;
        // refreshState runs off the main thread on a thread named "WFSync", and onStartCommand
        // returns at once without waiting for it.
        AdjustThreadBridge.threadStart(new Thread(new Runnable()
        {
          @Override
          public void run()
          {
            try
            {
              gameSyncManager.refreshState(requestPollType, intent);
            }
            catch (UserNotFoundException e)
            {
            }
          }
        }, "WFSync"));
      }
    }
    // START_NOT_STICKY means the system does not recreate the service by itself after killing it,
    // so a lost sync waits for the next start request.
    return START_NOT_STICKY;
  }

  @Override
  public void onTaskRemoved(Intent rootIntent)
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/syncservice/domain/SyncService;->onTaskRemoved(Landroid/content/Intent;)V");
    if (!DexBridge.isSDKEnabled("com.adjust"))
    {
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust",
      "Lcom/meldelix/words2/syncservice/domain/SyncService;->onTaskRemoved(Landroid/content/Intent;)V");
    onTaskRemovedInternal(rootIntent);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/syncservice/domain/SyncService;->onTaskRemoved(Landroid/content/Intent;)V");
  }

  public void onTaskRemovedInternal(Intent rootIntent)
  {
    super.onTaskRemoved(rootIntent);
    // Runs when the user removes the app's task and clears the unexpected GL view detach flag; it
    // needs userCenter to have been injected in onCreateInternal.
    userCenter.getUserPreferences().setUnexpectedGLViewDetach(false);
  }

  /**
   * Logs the call, then returns the named extra, or DexBridge.generateEmptyObject's result when
   * the intent is null; loggedToString follows the same pattern for Intent.toString.
   */
  public static String loggedGetStringExtra(Intent intent, String name)
  {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
    if (intent == null)
    {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    return intent.getStringExtra(name);
  }

  public static String loggedToString(Intent intent)
  {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->toString()Ljava/lang/String;");
    if (intent == null)
    {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    return intent.toString();
  }

}
