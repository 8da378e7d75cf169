/*
 * A MoPub banner view whose custom-event loading ignores the class the server names and instead
 * builds its banner adapter from one fixed class through reflection. The adapter comes from that
 * class's static create method, which receives this view, the CNAMraidBanner class name, the
 * server extras, the controller's broadcast identifier and its ad report. Each entry point checks
 * whether the com.adjust SDK is enabled and wraps its work in a StartTimeStats measurement. Each
 * MoPub call goes through a static measured helper that checks com.mopub instead and returns null,
 * false, zero or a generated empty object when that SDK is disabled. The controller listener is
 * kept in a field, so it reaches the adapter either when it is set or when a later adapter is
 * created.
 */
package com.meldelix.sdk.cna;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mopub.common.AdReport;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.util.Reflection;
import com.mopub.mobileads.AdViewController;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.AdControllerListener;

import java.util.Map;

public final class CNATemplateView extends MoPubView {

	/**
	 * Kept so that doLoadCustomEvent can hand it to each newly created adapter; while it is null,
	 * no listener is forwarded.
	 */
	private AdControllerListener controllerListener;

	/**
	 * Starts as EMPTY, and nothing in this class assigns it afterwards.
	 */
	public State state = State.EMPTY;

	/**
	 * The StartTimeStats argument exists only so the package-private constructor can run
	 * logConstructor first; its value is not used here. The super argument is computed by
	 * startConstructorMeasure because Java allows code before the MoPubView constructor only as an
	 * expression inside the super call.
	 */
	private CNATemplateView(Context context, StartTimeStats startTimeStats) {
		super(startConstructorMeasure(context));
	}

	CNATemplateView(Context context) {
		this(context, logConstructor());
		// Ends the measurement begun in startConstructorMeasure once the whole constructor chain
		// has run; this stop is reached even when com.adjust was disabled and no measurement was
		// started.
		StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/sdk/cna/CNATemplateView;-><init>(Landroid/content/Context;)V");
	}

	// Logs the outer constructor call before delegating to the private constructor.
	private static StartTimeStats logConstructor() {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/CNATemplateView;-><init>(Landroid/content/Context;)V");
		return StartTimeStats.getInstance();
	}

	// Logs and starts the SafeDK measurement before the super constructor runs.
	private static Context startConstructorMeasure(Context context) {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/CNATemplateView;-><init>(Landroid/content/Context;)V");
		DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/sdk/cna/CNATemplateView;-><init>(Landroid/content/Context;)V");
		return context;
	}

	/**
	 * The three load states exposed through the public state field.
	 */
	public enum State {
		EMPTY, LOADING, READY
	}

	/**
	 * Stores the listener and passes it on to the current banner adapter, if there is one.
	 *
	 * @param listener the controller listener
	 */
	final void setControllerListener(AdControllerListener listener) {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/CNATemplateView;->a(Lcom/meldelix/wwf2/free/cod;)V");
		// When com.adjust is disabled the listener is dropped entirely: neither the field nor any
		// existing adapter is updated.
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust", "Lcom/meldelix/sdk/cna/CNATemplateView;->a(Lcom/meldelix/wwf2/free/cod;)V");
		applyControllerListener(listener);
		instance.stopMeasure("Lcom/meldelix/sdk/cna/CNATemplateView;->a(Lcom/meldelix/wwf2/free/cod;)V");
	}

	/**
	 * Unmeasured body of setControllerListener. It stores the listener first, then, if an adapter
	 * already exists, calls that adapter's setControllerListener reflectively with setAccessible
	 * so that a non-public method can be reached. A reflection failure is caught, and the listener
	 * stays stored for the next adapter.
	 */
	void applyControllerListener(AdControllerListener listener) {
		this.controllerListener = listener;
		if (mCustomEventBannerAdapter != null) {
			try {
				measuredExecute(measuredSetAccessible(measuredAddParam(
						measuredNewMethodBuilder(mCustomEventBannerAdapter, "setControllerListener"),
						AdControllerListener.class, listener)));
			} catch (Exception e) {
				new StringBuilder("Error setting controller listener: ").append(e);
			}
		}
	}

	@Override
	public final void loadCustomEvent(String className, Map<String, String> serverExtras) {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/CNATemplateView;->loadCustomEvent(Ljava/lang/String;Ljava/util/Map;)V");
		// Unlike setControllerListener, a disabled com.adjust SDK falls back to MoPubView's own
		// loading here rather than doing nothing.
		if (!DexBridge.isSDKEnabled("com.adjust")) {
			super.loadCustomEvent(className, serverExtras);
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.adjust",
				"Lcom/meldelix/sdk/cna/CNATemplateView;->loadCustomEvent(Ljava/lang/String;Ljava/util/Map;)V");
		doLoadCustomEvent(className, serverExtras);
		instance.stopMeasure("Lcom/meldelix/sdk/cna/CNATemplateView;->loadCustomEvent(Ljava/lang/String;Ljava/util/Map;)V");
	}

	/**
	 * Replaces the current adapter in a fixed order. It stops if there is no controller, fails the
	 * load if the server gave no class name, and invalidates the old adapter so it sends no more
	 * callbacks. It then resets the layout params, creates the new adapter, passes it the listener
	 * and starts its load.
	 */
	public void doLoadCustomEvent(String className, Map<String, String> serverExtras) {
		if (mAdViewController == null) {
			return;
		}

		if (TextUtils.isEmpty(className)) {
			measuredLogDebug("Couldn't invoke custom event because the server did not specify one.");
			// Reports ADAPTER_NOT_FOUND through MoPubView's fail URL handling, so the load ends
			// here instead of trying the fixed class.
			loadFailUrl(measuredAdapterNotFound());
			return;
		}

		// Invalidate the adapter to prevent any further callbacks. A new adapter will be created
		// below.
		if (mCustomEventBannerAdapter != null) {
			try {
				measuredExecute(measuredSetAccessible(
						measuredNewMethodBuilder(mCustomEventBannerAdapter, "invalidate")));
			} catch (Exception e) {
				new StringBuilder("Error invalidating adapter: ").append(e);
			}
		}


		// A full-size, centered layout for the ad content, applied before the new adapter is
		// created.
		measuredSetDefaultAdLayoutParams(mAdViewController, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

		// The server-supplied className is only checked for emptiness above; the adapter class
		// loaded here is always this fixed name.
		String forcedClassName = "com.meldelix.wwf2.free.cnx";
		// This is false both when the class is absent and when com.mopub is disabled; in either
		// case the method ends without creating an adapter and without reporting a failure.
		boolean customEventClassFound = measuredClassFound(forcedClassName);

		if (customEventClassFound) {
			try {
				Class<?> adapterClass = Class.forName(forcedClassName);
				// Calls the static create method of the fixed class with, in this order, this
				// view, the CNAMraidBanner class name, the server extras, the broadcast identifier
				// and the ad report. The parameter classes given must match that method's
				// signature exactly, with the primitive long rather than Long, or the reflective
				// lookup fails and lands in the catch below.
				mCustomEventBannerAdapter = measuredExecute(
						measuredAddParam(
								measuredAddParam(
										measuredAddParam(
												measuredAddParam(
														measuredAddParam(
																measuredSetStatic(measuredNewMethodBuilder(null, "create"), adapterClass),
																MoPubView.class, this),
														String.class, CNAMraidBanner.class.getCanonicalName()),
												Map.class, serverExtras),
										long.class, measuredGetBroadcastIdentifier(mAdViewController)),
								AdReport.class, measuredGetAdReport(mAdViewController)));

				// Forwards a listener stored earlier, so one set before this load still reaches
				// the new adapter.
				if (controllerListener != null) {
					measuredExecute(measuredSetAccessible(measuredAddParam(
							measuredNewMethodBuilder(mCustomEventBannerAdapter, "setControllerListener"),
							AdControllerListener.class, controllerListener)));
				}
			} catch (Exception e) {
				new StringBuilder("Error loading custom event: ").append(e);
				// Returning here means loadAd is not attempted after a failed creation or listener
				// hand-off.
				return;
			}
			// A separate try, so a failure to start loading is caught apart from creation; the new
			// adapter stays assigned to the field either way.
			try {
				measuredExecute(measuredSetAccessible(
						measuredNewMethodBuilder(mCustomEventBannerAdapter, "loadAd")));
			} catch (Exception e) {
				new StringBuilder("Error loading custom event: ").append(e);
			}
		}
	}

	// SafeDK-measured calls into MoPub; each one is skipped while the MoPub SDK is disabled.

	public static AdReport measuredGetAdReport(AdViewController controller) {
		// Returns null when com.mopub is disabled, and that null is then passed to create as the
		// AdReport argument.
		Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdViewController;->getAdReport()Lcom/mopub/common/AdReport;");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub",
				"Lcom/mopub/mobileads/AdViewController;->getAdReport()Lcom/mopub/common/AdReport;");
		AdReport adReport = controller.getAdReport();
		instance.stopMeasure("Lcom/mopub/mobileads/AdViewController;->getAdReport()Lcom/mopub/common/AdReport;");
		return adReport;
	}

	public static long measuredGetBroadcastIdentifier(AdViewController controller) {
		// Returns 0 when com.mopub is disabled, and that value is then passed to create as the
		// broadcast identifier.
		Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdViewController;->getBroadcastIdentifier()J");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return 0L;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/AdViewController;->getBroadcastIdentifier()J");
		long broadcastIdentifier = controller.getBroadcastIdentifier();
		instance.stopMeasure("Lcom/mopub/mobileads/AdViewController;->getBroadcastIdentifier()J");
		return broadcastIdentifier;
	}

	public static void measuredSetDefaultAdLayoutParams(AdViewController controller,
			FrameLayout.LayoutParams layoutParams) {
		Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdViewController;->setDefaultAdLayoutParams(Landroid/widget/FrameLayout$LayoutParams;)V");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub",
				"Lcom/mopub/mobileads/AdViewController;->setDefaultAdLayoutParams(Landroid/widget/FrameLayout$LayoutParams;)V");
		controller.setDefaultAdLayoutParams(layoutParams);
		instance.stopMeasure("Lcom/mopub/mobileads/AdViewController;->setDefaultAdLayoutParams(Landroid/widget/FrameLayout$LayoutParams;)V");
	}

	public static void measuredLogDebug(String message) {
		Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/logging/MoPubLog;->d(Ljava/lang/String;)V");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub", "Lcom/mopub/common/logging/MoPubLog;->d(Ljava/lang/String;)V");
		MoPubLog.d(message);
		instance.stopMeasure("Lcom/mopub/common/logging/MoPubLog;->d(Ljava/lang/String;)V");
	}

	public static Reflection.MethodBuilder measuredAddParam(Reflection.MethodBuilder builder,
			Class paramClass, Object value) {
		// Every builder helper checks the same flag before touching its builder. While that flag
		// does not change in the middle of a chain, a null from one disabled step reaches the next
		// step, which also returns early, so the chain ends at measuredExecute without
		// dereferencing null.
		Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/util/Reflection$MethodBuilder;->addParam(Ljava/lang/Class;Ljava/lang/Object;)Lcom/mopub/common/util/Reflection$MethodBuilder;");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub",
				"Lcom/mopub/common/util/Reflection$MethodBuilder;->addParam(Ljava/lang/Class;Ljava/lang/Object;)Lcom/mopub/common/util/Reflection$MethodBuilder;");
		Reflection.MethodBuilder result = builder.addParam(paramClass, value);
		instance.stopMeasure("Lcom/mopub/common/util/Reflection$MethodBuilder;->addParam(Ljava/lang/Class;Ljava/lang/Object;)Lcom/mopub/common/util/Reflection$MethodBuilder;");
		return result;
	}

	public static Object measuredExecute(Reflection.MethodBuilder builder) throws Exception {
		// Propagates any exception thrown by the reflective call, and every caller in this class
		// catches it. When com.mopub is disabled, it invokes nothing and returns an object from
		// DexBridge.generateEmptyObject.
		Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/util/Reflection$MethodBuilder;->execute()Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return (Object) DexBridge.generateEmptyObject("Ljava/lang/Object;");
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub",
				"Lcom/mopub/common/util/Reflection$MethodBuilder;->execute()Ljava/lang/Object;");
		Object result = builder.execute();
		instance.stopMeasure("Lcom/mopub/common/util/Reflection$MethodBuilder;->execute()Ljava/lang/Object;");
		return result;
	}

	public static Reflection.MethodBuilder measuredNewMethodBuilder(Object target, String methodName) {
		// A null target combined with a later setStatic call selects a static method;
		// doLoadCustomEvent uses this to reach create.
		Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/util/Reflection$MethodBuilder;-><init>(Ljava/lang/Object;Ljava/lang/String;)V");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub",
				"Lcom/mopub/common/util/Reflection$MethodBuilder;-><init>(Ljava/lang/Object;Ljava/lang/String;)V");
		Reflection.MethodBuilder builder = new Reflection.MethodBuilder(target, methodName);
		instance.stopMeasure("Lcom/mopub/common/util/Reflection$MethodBuilder;-><init>(Ljava/lang/Object;Ljava/lang/String;)V");
		return builder;
	}

	public static Reflection.MethodBuilder measuredSetAccessible(Reflection.MethodBuilder builder) {
		Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/util/Reflection$MethodBuilder;->setAccessible()Lcom/mopub/common/util/Reflection$MethodBuilder;");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub",
				"Lcom/mopub/common/util/Reflection$MethodBuilder;->setAccessible()Lcom/mopub/common/util/Reflection$MethodBuilder;");
		Reflection.MethodBuilder result = builder.setAccessible();
		instance.stopMeasure("Lcom/mopub/common/util/Reflection$MethodBuilder;->setAccessible()Lcom/mopub/common/util/Reflection$MethodBuilder;");
		return result;
	}

	public static Reflection.MethodBuilder measuredSetStatic(Reflection.MethodBuilder builder, Class clazz) {
		Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/util/Reflection$MethodBuilder;->setStatic(Ljava/lang/Class;)Lcom/mopub/common/util/Reflection$MethodBuilder;");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub",
				"Lcom/mopub/common/util/Reflection$MethodBuilder;->setStatic(Ljava/lang/Class;)Lcom/mopub/common/util/Reflection$MethodBuilder;");
		Reflection.MethodBuilder result = builder.setStatic(clazz);
		instance.stopMeasure("Lcom/mopub/common/util/Reflection$MethodBuilder;->setStatic(Ljava/lang/Class;)Lcom/mopub/common/util/Reflection$MethodBuilder;");
		return result;
	}

	public static boolean measuredClassFound(String className) {
		// Returning false when com.mopub is disabled makes doLoadCustomEvent skip adapter
		// creation.
		Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/util/Reflection;->classFound(Ljava/lang/String;)Z");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return false;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub", "Lcom/mopub/common/util/Reflection;->classFound(Ljava/lang/String;)Z");
		boolean classFound = Reflection.classFound(className);
		instance.stopMeasure("Lcom/mopub/common/util/Reflection;->classFound(Ljava/lang/String;)Z");
		return classFound;
	}

	public static MoPubErrorCode measuredAdapterNotFound() {
		// Reads the enum constant inside a measurement; when com.mopub is disabled, it returns an
		// object generated by DexBridge instead.
		Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->ADAPTER_NOT_FOUND:Lcom/mopub/mobileads/MoPubErrorCode;");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub",
				"Lcom/mopub/mobileads/MoPubErrorCode;->ADAPTER_NOT_FOUND:Lcom/mopub/mobileads/MoPubErrorCode;");
		MoPubErrorCode code = MoPubErrorCode.ADAPTER_NOT_FOUND;
		instance.stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->ADAPTER_NOT_FOUND:Lcom/mopub/mobileads/MoPubErrorCode;");
		return code;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With com.adjust disabled the view reports a size of 0 by 0 and takes no space in the
		// layout; otherwise MoPubView measures it normally.
		if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
