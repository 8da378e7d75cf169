package com.meldelix.words3;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * On a device the Application is created once per process; Robolectric creates one per test in the same class loader.
 * After each test this clears what the Application sets once per process and refuses to set twice: the opened
 * databases of DatabaseManager, the Firebase apps of FirebaseApp (its provider starts the default one once), the board protocols of ProtocolMap (the first one added wins) and the graphs kept by W2ComponentProvider (the first one set wins) and
 * WFComponentProvider (a test may set its own), ProfilesController and ZLMCHttpRemoteService (kept from the first graph), the
 * users' extended-data fetch budgets, the experiment assignments of EOSManager, the sessions of UserSessionManager, and
 * WorkManager's instances (initialising twice throws). It also re-enables ButterKnife's click debounce (a static flag set
 * on each click and cleared by a runnable posted to the clicked view, which the test's end drops, so every later
 * ButterKnife click would be ignored), and first waits for the work running on W2Schedulers' shared executor (such as
 * the main screen's config fetch) and for the OkHttp calls in flight, so what they post to the main looper lands before Robolectric empties that looper
 * for the next test instead of running there before the next Application sets the graphs.
 * Found by Robolectric through META-INF/services/org.robolectric.internal.ShadowProvider; it shadows nothing.
 */
public class ProcessStaticsReset implements ShadowProvider {
    @Override
    public void reset(ClassTracker tracker) {
        try {
            ClassLoader loader = (ClassLoader) tracker;
            Object scheduler = staticField(loader, "com.meldelix.words2.common.schedulers.W2Schedulers", "scheduler").get(null);
            if (scheduler != null) {
                Field executor = scheduler.getClass().getDeclaredField("executor");
                executor.setAccessible(true);
                ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(scheduler);
                for (long end = System.currentTimeMillis() + 5000; pool.getActiveCount() > 0 && System.currentTimeMillis() < end; ) {
                    Thread.sleep(10);
                }
            }
            // OkHttp names a dispatcher thread after the call it runs: an answer still on its way lands now, not in the next test
            for (long end = System.currentTimeMillis() + 5000; okHttpCallRunning() && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            staticField(loader, "butterknife.internal.DebouncingOnClickListener", "enabled").set(null, true);
            ((Map<?, ?>) staticField(loader, "com.meldelix.words2.common.utils.DatabaseManager", "instances").get(null)).clear();
            ((Map<?, ?>) staticField(loader, "com.meldelix.words2.protocol.ProtocolMap", "protocols").get(null)).clear();
            ((Map<?, ?>) staticField(loader, "com.meldelix.wwf3.protocol.ProtocolMap", "protocols").get(null)).clear();
            ((Map<?, ?>) staticField(loader, "com.meldelix.wwf3.user.data.User", "retryCounts").get(null)).clear();
            ((Map<?, ?>) staticField(loader, "com.meldelix.wfframework.datamodel.User", "sUpdateExtendedDataRetriesOnInit").get(null)).clear();
            staticField(loader, "com.meldelix.words2.W2ComponentProvider", "component").set(null, null);
            staticField(loader, "com.meldelix.wwf3.W3ComponentProvider", "component").set(null, null);
            staticField(loader, "com.meldelix.wfframework.eos.EOSManager", "instance").set(null, null);
            staticField(loader, "com.meldelix.wwf3.zlmc.domain.UserSessionManager", "instance").set(null, null);
            staticField(loader, "com.meldelix.wfframework.WFComponentProvider", "component").set(null, null);
            staticField(loader, "com.meldelix.words2.zlmc.domain.ProfilesController", "sInstance").set(null, null);
            staticField(loader, "com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService", "instance").set(null, null);
            staticField(loader, "androidx.work.impl.WorkManagerImpl", "sDelegatedInstance").set(null, null);
            staticField(loader, "androidx.work.impl.WorkManagerImpl", "sDefaultInstance").set(null, null);
            ((Map<?, ?>) staticField(loader, "com.google.firebase.FirebaseApp", "INSTANCES").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean okHttpCallRunning() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    private static Field staticField(ClassLoader loader, String className, String name) throws ReflectiveOperationException {
        Field field = Class.forName(className, true, loader).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
