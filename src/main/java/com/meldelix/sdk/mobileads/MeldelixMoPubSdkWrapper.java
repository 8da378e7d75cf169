/*
 * Drives the MoPub SDK entirely through reflection, so the SDK is found by class name at run time.
 * An instance wraps one SdkConfiguration.Builder created in the constructor. enableMoPubLogger,
 * setAlternativeNetworks and setExcludedNetworks all change that builder and must run before
 * buildSdkConfiguration, which builds the configuration handed to callMoPubInitializationMethod.
 * SDK listener interfaces are implemented with dynamic proxies that forward callbacks to plain
 * Java objects. Static helpers read MoPub's adapter configuration state, push the current consent
 * status and wire up an impression tracker; helpers that catch reflection failures only log them.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Wrapper to interact with MoPub SDK without explicit compile time dependency.
 * All MoPub APIs are called via reflection.
 */
class MeldelixMoPubSdkWrapper {

    private static final String LOG_TAG = MeldelixMoPubSdkWrapper.class.getSimpleName();

    /**
     * Integer levels passed to MoPubLog.LogLevel.valueOf(int) to get the enum constant.
     */
    private static final int MOPUB_LOG_LEVEL_DEBUG = 20;
    private static final int MOPUB_LOG_LEVEL_INFO = 30;
    private static final int MOPUB_LOG_LEVEL_NONE = 70;

    private Class<?> sdkConfigurationBuilderClass;
    private Object sdkConfigurationBuilder;

    /**
     * Throws if the builder class is not on the classpath or has no public String constructor, so
     * a wrapper exists only when the SDK is present.
     */
    public MeldelixMoPubSdkWrapper(String string) throws Exception {
        sdkConfigurationBuilderClass =
                getMoPubClass("com.mopub.common.SdkConfiguration$Builder");
        sdkConfigurationBuilder =
                sdkConfigurationBuilderClass.getConstructor(String.class).newInstance(string);
    }

    static Class getMoPubClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    /**
     * Sets the builder's log level either way: true selects debug (20) and false selects info
     * (30). valueOf is static, so the receiver passed to invoke is ignored.
     */
    public void enableMoPubLogger(boolean isTestEnabled) throws Exception {
        // Set the log level
        Class logLevel =
                getMoPubClass("com.mopub.common.logging.MoPubLog$LogLevel");
        Object logLevelObject =
                logLevel.getMethod("valueOf", int.class)
                        .invoke(logLevel, getMopubLogLevel(isTestEnabled));
        sdkConfigurationBuilderClass.getMethod("withLogLevel", logLevel)
                .invoke(sdkConfigurationBuilder, logLevelObject);
    }

    /**
     * The GDPR step receives the builder class and instance from the settings manager, and build
     * is invoked on the object it returns. Each entry of networkConfigs goes to
     * withMediatedNetworkConfiguration on the wrapped builder; an empty map adds none. A missing
     * method or failing call propagates to the caller.
     */
    public Object buildSdkConfiguration(Map<String, Map<String, String>> networkConfigs)
            throws Exception {

        Object configBuilder =
                MeldelixMediationSettingsManager.getInstance().setGDPRConfiguration(sdkConfigurationBuilderClass,
                                                                                 sdkConfigurationBuilder);

        Method withMediatedNetworkConfiguration = sdkConfigurationBuilderClass.getMethod(
                "withMediatedNetworkConfiguration", String.class, Map.class);
        for (Map.Entry<String, Map<String, String>> entry : networkConfigs.entrySet()) {
            String networkName = entry.getKey();
            Map<String, String> configuration = entry.getValue();
            withMediatedNetworkConfiguration.invoke(sdkConfigurationBuilder, networkName, configuration);
        }
        return sdkConfigurationBuilderClass.getMethod("build").invoke(configBuilder);
    }

    /**
     * Needs meldelixWithAlternativeNetworks(Set) on the builder. The array must be non-null; an
     * empty array still calls the builder with an empty set, and duplicates collapse in the
     * HashSet.
     */
    public void setAlternativeNetworks(String[] alternativeNetworksList) throws Exception {
        Method withAlternativeNetworks = sdkConfigurationBuilderClass.getMethod(
                "meldelixWithAlternativeNetworks", Set.class);
        Set<String> alternativeNetworks = new HashSet<>(Arrays.asList(alternativeNetworksList));
        withAlternativeNetworks.invoke(sdkConfigurationBuilder, alternativeNetworks);
    }

    public void setExcludedNetworks(String[] excludedNetworksList) throws Exception {
        // Unlike setAlternativeNetworks, a null or empty array leaves the builder untouched and
        // never looks up the method.
        if (excludedNetworksList != null && excludedNetworksList.length > 0) {
            Method withExcludedNetworks = sdkConfigurationBuilderClass.getMethod("meldelixWithExcludedNetworks",
                                        Set.class);
            Set<String> excludedNetworks = new HashSet<>(Arrays.asList(excludedNetworksList));
            withExcludedNetworks.invoke(sdkConfigurationBuilder, excludedNetworks);
        }
    }

    /**
     * methodName names a static MoPub method taking (Context, configuration,
     * SdkInitializationListener). The lookup uses the runtime class of sdkConfiguration, so that
     * class must exactly match the declared parameter type. onComplete runs when the SDK calls
     * onInitializationFinished on the proxy listener.
     */
    public void callMoPubInitializationMethod(
            String methodName, Context context,
            Object sdkConfiguration, Runnable onComplete) throws Exception {

        Class initListenerClass = getMoPubClass("com.mopub.common.SdkInitializationListener");
        Object listener = createListenerProxy(
                initListenerClass, "onInitializationFinished", onComplete);

        Class moPubClass = getMoPubClass("com.mopub.common.MoPub");
        moPubClass.getMethod(methodName, Context.class, sdkConfiguration.getClass(), initListenerClass)
                .invoke(moPubClass, context, sdkConfiguration, listener);
    }

    /**
     * Reads MoPub's adapter map in two steps: the manager held in a static field, then that
     * manager's mAdapterConfigurations field. Any exception is logged and the empty HashMap
     * created here is returned instead.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getAdapterConfigObjects() {
        Map<String, Object> mMoPubAdapters = new HashMap<String, Object>();
        try {
            Object adapterConfigManager = getAdapterConfigManagerObject();
            // Get the adapter configurations field of the manager
            Field fieldAdapterConfigurations =
                    getMoPubClass("com.mopub.common.AdapterConfigurationManager")
                            .getDeclaredField("mAdapterConfigurations");
            // setAccessible lets get read the field even when it is not public.
            fieldAdapterConfigurations.setAccessible(true);
            mMoPubAdapters = (Map<String, Object>) fieldAdapterConfigurations.get(adapterConfigManager);
        } catch (Exception exception) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG,
                        "getAdapterConfigObjects failed with message: " + exception.getMessage());
            }
        }
        return mMoPubAdapters;
    }

    /**
     * The value is read with the Class object as receiver, which Field.get ignores for a static
     * field.
     */
    public static Object getAdapterConfigManagerObject() throws Exception {
        Class moPubClass = getMoPubClass("com.mopub.common.MoPub");
        Field fieldAdapterConfigurationManager =
                moPubClass.getDeclaredField("sAdapterConfigurationManager");
        fieldAdapterConfigurationManager.setAccessible(true);
        return fieldAdapterConfigurationManager.get(moPubClass);
    }

    /**
     * Calls getMoPubNetworkName on the entry's value and removes every "mopubintegration-"
     * occurrence, e.g. "mopubintegration-x" becomes "x". adapterConfigClass must declare this
     * public method, and the same holds for the two version getters below.
     */
    public static String getAdapterName(Class adapterConfigClass,
                                        Map.Entry<String, Object> mMoPubAdapter)
            throws Exception {
        return ((String) adapterConfigClass.getMethod("getMoPubNetworkName")
                .invoke(mMoPubAdapter.getValue())).replace("mopubintegration-", "");
    }

    public static String getSdkVersion(Class adapterConfigClass,
                                       Map.Entry<String, Object> mMoPubAdapter)
            throws Exception {
        return (String) adapterConfigClass.getMethod("getNetworkSdkVersion")
                .invoke(mMoPubAdapter.getValue());
    }

    public static String getAdapterVersion(Class adapterConfigClass,
                                           Map.Entry<String, Object> mMoPubAdapter)
            throws Exception {
        return (String) adapterConfigClass.getMethod("getAdapterVersion")
                .invoke(mMoPubAdapter.getValue());
    }

    /**
     * Grants consent only when PrivacyConsent reports Yes, and any other status revokes it.
     * Missing classes or methods and failed calls are logged and ignored, leaving MoPub's consent
     * as it was.
     */
    public static void updateConsent() {
        try {
            Class moPubClass = MeldelixMoPubSdkWrapper.getMoPubClass("com.mopub.common.MoPub");

            if (moPubClass == null) {
                return;
            }

            Method getPersonalInfoManager = moPubClass.getMethod("getPersonalInformationManager");

            Class moPubPersonalInfoClass = MeldelixMoPubSdkWrapper
                    .getMoPubClass("com.mopub.common.privacy.PersonalInfoManager");
            Object personalInfoManager = getPersonalInfoManager.invoke(moPubClass);

            Method updateMopubGDPR = moPubPersonalInfoClass.getMethod(
                    PrivacyConsent.getInstance().getStatus() == PrivacyConsent.Status.Yes
                            ? "grantConsent" : "revokeConsent");

            updateMopubGDPR.invoke(personalInfoManager);
        } catch (NoSuchMethodException exception) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to get method: " + exception.getMessage());
            }
        } catch (IllegalAccessException | InvocationTargetException exception) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to executed method: " + exception.getMessage());
            }
        } catch (ClassNotFoundException exception) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to get class: " + exception.getMessage());
            }
        }
    }

    /**
     * The proxy implements MeldelixMoPubImpressionTrackDelegate. Only didTrackImpression is
     * forwarded, with its first argument cast to JSONObject, and every other call returns null.
     */
    public static Object createImpressionTracker(MoPubImpressionTrackDelegate delegate)
            throws Exception {
        // The delegate interface and the tracker class are loaded by name, so they only need to
        // exist at run time.
        Class moPubImpressionTrackDelegateClass =
                getMoPubClass("com.meldelix.sdk.mobileads.MeldelixMoPubImpressionTrackDelegate");

        Class[] listenerInterfaces = new Class[] { moPubImpressionTrackDelegateClass };

        Object proxy = Proxy.newProxyInstance(moPubImpressionTrackDelegateClass.getClassLoader(),
                listenerInterfaces, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args)
                            throws Throwable {
                        if (method.getName().equals("didTrackImpression")) {
                            delegate.didTrackMoPubImpression((JSONObject) args[0]);
                        }
                        return null;
                    }
                });

        // The tracker is created through its no-argument constructor and initialized with the
        // proxy before it is returned. Its impressions then reach
        // delegate.didTrackMoPubImpression.
        Class impressionTrackerClass =
                getMoPubClass("com.meldelix.sdk.mobileads.MeldelixMoPubImpressionTracker");
        Object impressionTracker = impressionTrackerClass.newInstance();
        Method initialize =
                impressionTrackerClass.getMethod("initialize", moPubImpressionTrackDelegateClass);
        initialize.invoke(impressionTracker, proxy);
        return impressionTracker;
    }

    /**
     * Returns an instance of initListenerClass whose named callback runs runnable on every call,
     * on whatever thread the SDK uses.
     */
    private Object createListenerProxy(
            Class<?> initListenerClass, final String methodName, final Runnable runnable) {

        return Proxy.newProxyInstance(
                // the classloader
                initListenerClass.getClassLoader(),
                // the list of interfaces we want the dynamic proxy to implement
                new Class[] { initListenerClass },
                // the dynamic proxy's listener method
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args)
                            throws Throwable {
                        // only react to the requested listener method
                        if (method.getName().equals(methodName))
                            runnable.run();
                        // listener methods have no return value
                        return null;
                    }
                });
    }

    private int getMopubLogLevel(boolean isTestEnabled) {
        return isTestEnabled ? MOPUB_LOG_LEVEL_DEBUG : MOPUB_LOG_LEVEL_INFO;
    }
}
