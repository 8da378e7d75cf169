/*
 * Supplies DatabaseStatsNoOp objects through a Dagger Factory, keeping one factory object in a
 * static field that the class initializer fills before create() can be called.
 */
package com.meldelix.words2.common.utils;


import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * get() builds a new DatabaseStatsNoOp each call. create() returns the shared factory, which the
 * static block creates whether or not the enabled check passed.
 */
public final class DatabaseStatsNoOp_Factory implements Factory<DatabaseStatsNoOp> {
  private static DatabaseStatsNoOp_Factory instance = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/utils/DatabaseStatsNoOp_Factory;-><clinit>()V");
    // When the check passes, initStatics runs between startMeasure and stopMeasure so its duration
    // is recorded; otherwise it runs untimed.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/common/utils/DatabaseStatsNoOp_Factory;-><clinit>()V");
      initStatics();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/common/utils/DatabaseStatsNoOp_Factory;-><clinit>()V");
    } else {
      initStatics();
    }
  }

  static void initStatics() {
    instance = new DatabaseStatsNoOp_Factory();
  }

  @Override
  public final DatabaseStatsNoOp get() {
    return new DatabaseStatsNoOp();
  }

  /**
   * instance is assigned only in initStatics, so every caller receives the same factory object.
   */
  public static Factory<DatabaseStatsNoOp> create() {
    return instance;
  }
}
