/*
 * Assembles a MissingSplitsManager in two steps: create() first builds a PackageInfoHelper from
 * the context and its PackageManager, then passes it into a MissingSplitsManagerImpl along with
 * the process Runtime and a shared AtomicReference. Each construction step is logged, gated on the
 * "com.adjust" SDK key and timed with StartTimeStats. When the key is disabled, each step yields
 * null.
 */
package com.google.android.play.core.missingsplits;

import android.content.Context;
import android.content.pm.PackageManager;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.MissingSplitsManagerImpl;
import com.meldelix.wwf2.free.PackageInfoHelper;

import java.util.concurrent.atomic.AtomicReference;

public class MissingSplitsManagerFactory {
    /**
     * Starts out holding null and is passed to every MissingSplitsManagerImpl that create()
     * builds, so all of those instances share this one reference.
     */
    private static final AtomicReference<Boolean> cachedFlag = new AtomicReference<>(null);

    public static MissingSplitsManager create(Context context) {
        // Arguments are evaluated first, so the helper is built before the impl. If the key is
        // disabled, the helper is null and create() also returns null, because the impl factory
        // checks the same key.
        return newMissingSplitsManagerImpl(context, Runtime.getRuntime(), newPackageInfoHelper(context, context.getPackageManager()), cachedFlag);
    }
    public static PackageInfoHelper newPackageInfoHelper(Context context, PackageManager packageManager) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/cab;-><init>(Landroid/content/Context;Landroid/content/pm/PackageManager;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/cab;-><init>(Landroid/content/Context;Landroid/content/pm/PackageManager;)V");
        PackageInfoHelper packageInfoHelper = new PackageInfoHelper(context, packageManager);
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/cab;-><init>(Landroid/content/Context;Landroid/content/pm/PackageManager;)V");
        return packageInfoHelper;
    }

    /**
     * The AtomicReference parameter is a raw type, so any AtomicReference is accepted here without
     * a compile-time check of what it holds.
     */
    public static MissingSplitsManagerImpl newMissingSplitsManagerImpl(Context context, Runtime runtime, PackageInfoHelper packageInfoHelper, AtomicReference atomicReference) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/cac;-><init>(Landroid/content/Context;Ljava/lang/Runtime;Lcom/meldelix/wwf2/free/cab;Ljava/util/concurrent/atomic/AtomicReference;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/cac;-><init>(Landroid/content/Context;Ljava/lang/Runtime;Lcom/meldelix/wwf2/free/cab;Ljava/util/concurrent/atomic/AtomicReference;)V");
        MissingSplitsManagerImpl missingSplitsManagerImpl = new MissingSplitsManagerImpl(context, runtime, packageInfoHelper, atomicReference);
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/cac;-><init>(Landroid/content/Context;Ljava/lang/Runtime;Lcom/meldelix/wwf2/free/cab;Ljava/util/concurrent/atomic/AtomicReference;)V");
        return missingSplitsManagerImpl;
    }
}
