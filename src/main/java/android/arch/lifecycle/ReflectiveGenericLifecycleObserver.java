/*
 * Adapts an arbitrary object to GenericLifecycleObserver: the callback info for the wrapped
 * object's class is fetched from the shared ObserverRegistry.INSTANCE, and each lifecycle event is
 * handed to it along with the owner and the wrapped object. The three static helpers each write a
 * log line, return early when DexBridge reports the com.adjust SDK disabled, and otherwise time
 * their single call with StartTimeStats.
 */
package android.arch.lifecycle;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.ObserverRegistry;

class ReflectiveGenericLifecycleObserver implements GenericLifecycleObserver {
    /**
     * The object whose class keys the registry lookup and which is passed as the last argument to
     * every callback.
     */
    private final Object mWrapped;
    private ObserverRegistry.CallbackInfo mInfo;

    ReflectiveGenericLifecycleObserver(Object wrapped) {
        mWrapped = wrapped;
        // The lookup runs here first. When the SDK key is disabled, getRegistry and
        // findCallbackInfo both return null, so mInfo stays null until a later event resolves it.
        mInfo = findCallbackInfo(getRegistry(), mWrapped.getClass());
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The lookup is retried on each event while mInfo is null; once it yields a value that
        // value is kept, so later events skip the registry.
        if (mInfo == null)
            mInfo = findCallbackInfo(getRegistry(), mWrapped.getClass());
        callCallback(mInfo, source, event, mWrapped);
    }

	/**
	 * Returns null without touching registry when com.adjust is disabled; otherwise it delegates
	 * to registry.findCallback inside a timed span.
	 */
	public static ObserverRegistry.CallbackInfo findCallbackInfo(ObserverRegistry registry, Class aClass){
		Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/a;->a(Ljava/lang/Class;)Lcom/meldelix/wwf2/free/a$a;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return null;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/a;->a(Ljava/lang/Class;)Lcom/meldelix/wwf2/free/a$a;");
		// An exception from findCallback propagates and skips stopMeasure, since no finally block
		// closes the measurement.
		ObserverRegistry.CallbackInfo callInfo = registry.findCallback(aClass);
		instance.stopMeasure("Lcom/meldelix/wwf2/free/a;->a(Ljava/lang/Class;)Lcom/meldelix/wwf2/free/a$a;");
		return callInfo;
	}

	/**
	 * Does nothing when com.adjust is disabled; otherwise it passes owner, event and the wrapped
	 * object (obj2) to callbackInfo.call, with the same key string given to startMeasure and
	 * stopMeasure.
	 */
	public static void callCallback(ObserverRegistry.CallbackInfo callbackInfo, LifecycleOwner lifecycleOwner, Lifecycle.Event event, Object obj2){
		Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/a$a;->a(Landroid/arch/lifecycle/LifecycleOwner;Landroid/arch/lifecycle/Lifecycle$Event;Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/a$a;->a(Landroid/arch/lifecycle/LifecycleOwner;Landroid/arch/lifecycle/Lifecycle$Event;Ljava/lang/Object;)V");
		callbackInfo.call(lifecycleOwner, event, obj2);
		instance.stopMeasure("Lcom/meldelix/wwf2/free/a$a;->a(Landroid/arch/lifecycle/LifecycleOwner;Landroid/arch/lifecycle/Lifecycle$Event;Ljava/lang/Object;)V");
    }

	public static ObserverRegistry getRegistry()
	{
		Logger.d("Adjust|SafeDK: SField> Lcom/meldelix/wwf2/free/a;->a:Lcom/meldelix/wwf2/free/a;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return null;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/a;->a:Lcom/meldelix/wwf2/free/a;");
        // The singleton is read inside the measurement bracket, so the timing covers only this
        // field access.
        ObserverRegistry cache = ObserverRegistry.INSTANCE;
		instance.stopMeasure("Lcom/meldelix/wwf2/free/a;->a:Lcom/meldelix/wwf2/free/a;");
		return cache;
	}
}
