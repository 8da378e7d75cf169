/*
 * Supplies ViewLifecycleRelay objects for injection: create returns one shared factory built when
 * the class loads, and each get builds a new relay with no observers.
 */
package com.meldelix.words2.base.fragmentmvp;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ViewLifecycleRelay_Factory
		implements
			Factory<ViewLifecycleRelay> {
	private static ViewLifecycleRelay_Factory INSTANCE = null;

	// The instance is created at class load; its creation is measured when the Adjust SDK is enabled.
	static {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/fragmentmvp/ViewLifecycleRelay_Factory;-><clinit>()V");
		if (DexBridge.isSDKEnabled("com.adjust")) {
			StartTimeStats startTimeStats = StartTimeStats.getInstance();
			startTimeStats.startMeasure("com.adjust",
					"Lcom/meldelix/words2/base/fragmentmvp/ViewLifecycleRelay_Factory;-><clinit>()V");
			initInstance();
			startTimeStats.stopMeasure("Lcom/meldelix/words2/base/fragmentmvp/ViewLifecycleRelay_Factory;-><clinit>()V");
		} else {
			// The instance is also built on this branch, so create returns the same non-null
			// factory whatever the SDK check decides.
			initInstance();
		}
	}

	static void initInstance() {
		INSTANCE = new ViewLifecycleRelay_Factory();
	}

	@Override
	public final ViewLifecycleRelay get() {
		// Because each call makes a new relay, a fragment and a ViewLifecycleListener only see the
		// same events when they are handed the same instance.
		return new ViewLifecycleRelay();
	}

	public static Factory<ViewLifecycleRelay> create() {
		return INSTANCE;
	}
}
