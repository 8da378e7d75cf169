// Stand-in for the game engine's plug-in bridge (cocos2d-x plugin-x; no registry serves
// it): there is no GL thread without the native engine, so the work runs on the main thread.
package org.cocos2dx.plugin;

import android.os.Handler;
import android.os.Looper;

public class PluginWrapper {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runOnGLThread(Runnable runnable) {
        sMainHandler.post(runnable);
    }
}
