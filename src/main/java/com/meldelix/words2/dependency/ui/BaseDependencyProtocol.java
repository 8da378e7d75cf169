/*
 * Marks ftue tasks as finished in the DependencyManager, either one at a time when onFtueViewed
 * reports a view, or in batches filtered by the native nativeHasSeenFtue check. For a batch, when
 * the gameboard already has a surface view, the native checks go through
 * Words2Callbacks.runSetOfCallbacks and the finishing and completion are posted back to the UI
 * thread; otherwise checks, finishing and completion all run on the calling thread. The
 * DependencyManager is fetched from W2ComponentProvider on first use and cached for later calls.
 */
package com.meldelix.words2.dependency.ui;


import com.meldelix.words2.dependency.DependencyProtocol;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.jni.Words2Callbacks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseDependencyProtocol implements DependencyProtocol {
    /**
     * Static, so every subclass reports the same name from getProtocolName unless it overrides
     * that method.
     */
    private static String protocolName = "DependencyProtocol";
    /**
     * Stays null until getDependencyManager first runs; read it only through that method.
     */
    private DependencyManager dependencyManager;

    @Override
    public String getProtocolName() {
        return protocolName;
    }

    // SafeDK start-time measurement of the static initializer
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dependency/ui/BaseDependencyProtocol;-><clinit>()V");
        if(DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/dependency/ui/BaseDependencyProtocol;-><clinit>()V");
            initializeStatics();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/dependency/ui/BaseDependencyProtocol;-><clinit>()V");
        }
    }

    @Override
    public void detach() {
        this.getClass().getSimpleName();
        String.format("%s detach", new Object[]{this.getProtocolName()});
    }

    private void finishFtueTask(String name) {
        this.getDependencyManager().finishTask(name);
    }

    @Override
    public void onFtueViewed(final String name) {
        // Posts the work so finishTask runs on the UI thread, whatever thread reported the view.
        UIUtils.runOnUIThread(new Runnable() {
            public void run() {
                BaseDependencyProtocol.this.finishFtueTask(name);
            }
        });
    }

    @Override
    public void finishGameboardFtueTasksIfSeen(final List<String> ftueNames, final Runnable completion) {
        if(W2ComponentProvider.get().provideGameboardLifecycleDelegate().hasSurfaceView()) {
            Words2Callbacks.runSetOfCallbacks(new Runnable() {
                public void run() {
                    BaseDependencyProtocol.this.finishSeenFtueTasks(ftueNames, completion);
                }
            });
        } else {
            // Without a surface view each name is checked and finished right here, in list order,
            // before the completion runs.
            Iterator iterator = ftueNames.iterator();

            while(iterator.hasNext()) {
                String name = (String)iterator.next();
                if(nativeHasSeenFtue(name)) {
                    this.getDependencyManager().finishTask(name);
                }
            }

            // completion may be null; both batch paths skip it then.
            if(completion != null) {
                completion.run();
            }
        }

    }

    private void finishSeenFtueTasks(List<String> ftueNames, final Runnable completion) {
        // Names are gathered first so that a single runnable holding the whole filtered list is
        // posted to the UI thread.
        final ArrayList seenFtueNames = new ArrayList();
        Iterator iterator = ftueNames.iterator();

        while(iterator.hasNext()) {
            String name = (String)iterator.next();
            if(nativeHasSeenFtue(name)) {
                seenFtueNames.add(name);
            }
        }

        UIUtils.runOnUIThread(new Runnable() {
            public void run() {
                BaseDependencyProtocol.this.finishFtueTasks(seenFtueNames, completion);
            }
        });
    }

    private void finishFtueTasks(List<String> ftueNames, Runnable completion) {
        Iterator iterator = ftueNames.iterator();

        while(iterator.hasNext()) {
            String name = (String)iterator.next();
            this.getDependencyManager().finishTask(name);
        }

        // Runs only after every name has been finished; an empty list just runs the completion.
        if(completion != null) {
            completion.run();
        }

    }

    /**
     * Subclasses share this lazy lookup: the first call asks W2ComponentProvider and stores the
     * result, later calls return the stored manager.
     */
    protected DependencyManager getDependencyManager() {
        if(this.dependencyManager == null) {
            this.dependencyManager = W2ComponentProvider.get().provideDependencyManager();
        }

        return this.dependencyManager;
    }

    /**
     * Implemented in native code; its answer decides which names the batch methods finish.
     */
    public static native boolean nativeHasSeenFtue(String ftueName);

    static void initializeStatics() {}
}
