/*
 * Connects the Google Mobile Ads SDK to the shared mediator interface and passes privacy settings
 * to the ad networks that AdMob mediates. Initialization runs in a fixed order: log the IAB TCF
 * state, rebuild the static list of disabled adapters, write the CCPA flag, set the Amazon extras,
 * then call MobileAds.initialize. Its callback reports per-adapter versions, fills a new
 * AdsNetworkInfo and notifies the delegate. The consent methods reach the Chartboost, Mintegral,
 * Moloco and Unity Ads classes only through reflection, so each network is updated only when its
 * classes are on the classpath. Each network's failure is caught and logged without affecting the
 * others.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.mediation.Adapter;
import com.meldelix.sdk.mobileads.mediator.BaseMediator;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AdMobMediator extends BaseMediator {
    /**
     * This class name is skipped in both status-map loops and is used as the metadata key for the
     * core SDK version.
     */
    private static final String ADMOB_MOBILE_ADS_CLASS_NAME = "com.google.android.gms.ads.MobileAds";
    private static final String APS_INIT_CONFIG_CLASS = "com.amazon.aps.ads.model.ApsInitConfig";
    private static final String AMAZON_BID_ADAPTER_EXTRAS_CLASS = "com.google.ads.mediation.amazon.AmazonBidAdapterExtras";
    private static final String AMAZON_BID_ADAPTER_EXTRAS_INIT_CONFIG_FIELD = "apsInitConfig";
    private static final String APS_INIT_CONFIG_TESTING_MODE_FIELD = "isTestingMode";
    private static final String LOG_TAG = "AdMobMediator";
    /**
     * Reset to false each time the inspector is requested, and set to true only when the close
     * listener gets no error.
     */
    private boolean adInspectorOpenSuccess;

    // Chartboost + AdMob
    private static final String CHARTBOOST_PARTNER_NAME = "gvl_chartboost";
    /**
     * The "gvl_" partner keys above each block are matched as switch cases in
     * setGDPRConsentForAdMobNetworks; keys that match none of them are ignored.
     */
    private static final String CHARTBOOST_CLASS_NAME = "com.chartboost.sdk.Chartboost";
    private static final String CHARTBOOST_GDPR_CLASS_NAME = "com.chartboost.sdk.privacy.model.GDPR";
    private static final String CHARTBOOST_GDPR_ENUM_CLASS_NAME = "com.chartboost.sdk.privacy.model.GDPR$GDPR_CONSENT";
    private static final String CHARTBOOST_DATA_USER_CONSENT_CLASS_NAME = "com.chartboost.sdk.privacy.model.DataUseConsent";
    private static final String CHARTBOOST_GDPR_METHOD_NAME = "addDataUseConsent";
    private static final String CHARTBOOST_CLEAR_GDPR_CONSENT_METHOD_NAME = "clearDataUseConsent";
    /**
     * BEHAVIORAL is used when consent is true and NON_BEHAVIORAL when it is false; each name is
     * looked up as a static field of the GDPR_CONSENT enum.
     */
    private static final String CHARTBOOST_GDPR_ENUM_OPTED_IN = "BEHAVIORAL";
    private static final String CHARTBOOST_GDPR_ENUM_OPTED_OUT = "NON_BEHAVIORAL";

    // Mintegral + AdMob
    private static final String MINTEGRAL_PARTNER_NAME = "gvl_mintegral";
    private static final String MINTEGRAL_CONSTANS_CLASS_NAME = "com.mbridge.msdk.MBridgeConstans";
    /**
     * The static int values of these two fields, not the names, are what setConsentStatus
     * receives.
     */
    private static final String MINTEGRAL_IS_SWITCH_ON_FIELD_NAME = "IS_SWITCH_ON";
    private static final String MINTEGRAL_IS_SWITCH_OFF_FIELD_NAME = "IS_SWITCH_OFF";
    private static final String MINTEGRAL_GET_SDK_METHOD_NAME = "getMBridgeSDK";
    private static final String MINTEGRAL_SET_CONSENT_STATUS_METHOD_NAME = "setConsentStatus";
    private static final String MINTEGRAL_SDK_FACTORY_CLASS_NAME = "com.mbridge.msdk.out.MBridgeSDKFactory";

    // Moloco + AdMob
    private static final String MOLOCO_PARTNER_NAME = "gvl_moloco";
    private static final String MOLOCO_PRIVACY_CLASS_NAME = "com.moloco.sdk.publisher.privacy.MolocoPrivacy";
    private static final String MOLOCO_PRIVACY_SETTINGS_CLASS_NAME = "com.moloco.sdk.publisher.privacy.MolocoPrivacy$PrivacySettings";
    private static final String MOLOCO_SET_PRIVACY_METHOD_NAME = "setPrivacy";

    // UnityAds + AdMob
    private static final String UNITYADS_PARTNER_NAME = "gvl_unity_ads";
    private static final String UNITYADS_GDPR_CLASS_NAME = "com.unity3d.ads.metadata.MetaData";
    /**
     * Key written into the Unity MetaData object together with a boxed boolean value.
     */
    private static final String UNITYADS_GDPR_CONSTANT_STRING = "gdpr.consent";
    private static final String UNITYADS_GDPR_METHOD_NAME = "set";
    private static final String UNITYADS_GDPR_COMMIT_METHOD_NAME = "commit";

    /**
     * Split uses this with a backslash because split takes a regex, where a bare dot matches any
     * character and would leave no components.
     */
    private static final String DOT_SEPARATOR = ".";

    // Disabled initialization networks list
    private static final List<String> networkDisableList = new ArrayList<>();

    /**
     * Maps the network ids from the manager's disable list to the simple class names of AdMob
     * adapters; the class names are the stored form.
     */
    private enum MediationAdapter {
        AMAZON("aps", "AmazonBidLoadingAdapter"),
        APPLOVIN("applovin", "AppLovinMediationAdapter"),
        BIDMACHINE("bidmachine", "BidMachineMediationAdapter"),
        CHARTBOOST("chartboost", "ChartboostMediationAdapter"),
        META("meta", "FacebookMediationAdapter"),
        FYBER("fyber", "FyberMediationAdapter"),
        INMOBI("inmobi", "InMobiMediationAdapter"),
        IRONSOURCE("ironsource", "IronSourceMediationAdapter"),
        MINTEGRAL("mintegral", "MintegralMediationAdapter"),
        MOLOCO("moloco", "MolocoMediationAdapter"),
        PANGLE("bytedance", "PangleMediationAdapter"),
        PUBMATIC("pubmatic", "PubMaticMediationAdapter"),
        UNITYADS("unityads", "UnityMediationAdapter"),
        VUNGLE("vungle", "VungleMediationAdapter");
        private final String eosValue;
        private final String className;

        MediationAdapter(String eosValue, String className) {
            this.eosValue = eosValue;
            this.className = className;
        }

        public String className() {
            return this.className;
        }

        public String eosValue() {
            return this.eosValue;
        }

        /**
         * Case-insensitive linear search, so "Vungle" finds VUNGLE; a null or unknown id matches
         * nothing and returns null.
         */
        public static MediationAdapter findByEosValue(String eos) {
            for (MediationAdapter adapter : MediationAdapter.values()) {
                if (adapter.eosValue.equalsIgnoreCase(eos)) {
                    return adapter;
                }
            }
            return null;
        }
    }

    /**
     * Checks if the given mediation adapter class name is present in the disabled network list
     */
    public static boolean isMediationAdapterDisabled(String className) {
        // The list holds simple names such as "AppLovinMediationAdapter", so a fully qualified
        // name never matches.
        return networkDisableList.contains(className);
    }

    public static List<String> getNetworkDisableList() {
        // Returns the live static list, not a copy; it changes whenever initialization rebuilds
        // it.
        return networkDisableList;
    }

    private static void setNetworkDisableList(List<String> eosValueList) {
        // Cleared first so each call replaces the old contents instead of adding to them.
        networkDisableList.clear();
        if(eosValueList != null && !eosValueList.isEmpty()) {
            for (String eosValue: eosValueList) {
                // Unknown ids are dropped, and an id given twice adds the class name twice, which
                // contains() does not mind.
                MediationAdapter mediationAdapter = MediationAdapter.findByEosValue(eosValue);
                if(mediationAdapter != null) {
                    networkDisableList.add(mediationAdapter.className());
                }
            }
        }
    }

    // MobileAds.openAdInspector
    @Override
    public boolean showMediationDebugger() {
        try {
            // Mark the device as a test device in AdMob's system
            AdMobAdUtils.markDeviceAsTestDeviceInAdMob(context);

            adInspectorOpenSuccess = false;
            // The inspector is only requested when the context is an Activity, because
            // runOnUiThread is needed to open it on the main thread.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.runOnUiThread(() -> MobileAds.openAdInspector(context, new OnAdInspectorClosedListener() {
                    @Override
                    public void onAdInspectorClosed(AdInspectorError adInspectorError) {
                        if (adInspectorError != null) {
                            AdLog.e(LOG_TAG, "Ad Inspector closed with error: " + adInspectorError.getCode() + "message: " + adInspectorError.getMessage());
                        } else {
                            AdLog.d(LOG_TAG, "Ad Inspector closed successfully");
                            adInspectorOpenSuccess = true;
                        }
                    }
                }));
            }
            // The close listener runs later, so report whether the inspector was requested.
            return context instanceof Activity;
        } catch (Exception e) {
            AdLog.e(LOG_TAG,"AdMob SDK failed to initialize. Reason:" + e.getMessage(), e);
        }
        return false;
    }

    @Override
    public void initializeSdkIfNecessary() {
        try {

            // Log IAB TCF state
            logIabTcfConsentState();

            // The disable list is rebuilt before MobileAds.initialize, so
            // isMediationAdapterDisabled answers from the current configuration during adapter
            // setup.
            setNetworkDisableList(MeldelixAdsManager.INSTANCE.getNetworkDisableList());
            // The gad_rdp preference is written before initialization starts.
            enableRDP();

            // Start time is captured here so the callback can report the total time from just
            // before initialize to completion.
            final long initStart = System.currentTimeMillis();

            // Configure the Amazon adapter's init config
            configureApsInitConfig();

            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // Keys of this map are adapter class names; both networksMetaData and
                    // parseAdMobNetworks load them with Class.forName.
                    Map<String, AdapterStatus> networks = initializationStatus.getAdapterStatusMap();
                    Map<String, Object> data = new HashMap<>();
                    // For example, a start at 1000 ms and a callback at 1850 ms report a duration
                    // of 850 ms.
                    long durationInMilliseconds = (System.currentTimeMillis() - initStart);
                    data.put("networksInfo", networksMetaData(networks));
                    reportService.reportNetworksInitialized(data, durationInMilliseconds, MediatorType.ADMOB);

                    // Parse Ad Mob Networks
                    Map<String, String> networksWithVersions = parseAdMobNetworks(networks);

                    //Add to Networks
                    adsNetworkInfo = new AdsNetworkInfo(MediatorType.ADMOB);
                    adsNetworkInfo.initialize(networksWithVersions, durationInMilliseconds);

                    if(adsDelegate != null){
                        adsDelegate.mediatorSdkInitializationFinished(MediatorType.ADMOB.toString(), "Mediator initialized.", true);
                    }
                    // Runs after the delegate has been notified, on every completion.
                    MeldelixAdapterHelper.disableGoogleApplovinLocationSharing();
                }
            });

        } catch (Exception e) {
            // Only exceptions raised before initialize returns reach this catch.
            AdLog.e(LOG_TAG, "AdMob SDK failed to initialize. Reason: " + e.getMessage(), e);
        }
    }

    /**
     * Configures ApsInitConfig for AmazonBidLoadingAdapter
     * Sets testing mode if development mode is enabled
     */
    private void configureApsInitConfig() {
        try {
            // Loading both classes first means that if the Amazon adapter is missing, the method
            // stops before touching any field.
            Class<?> amazonAdapterExtrasClass = Class.forName(AMAZON_BID_ADAPTER_EXTRAS_CLASS);
            Class<?> apsInitConfigClass = Class.forName(APS_INIT_CONFIG_CLASS);
            Object apsInitConfig = apsInitConfigClass.newInstance();
            if (DevelopmentModeController.isEnabled()) {
                apsInitConfigClass.getField(APS_INIT_CONFIG_TESTING_MODE_FIELD).set(apsInitConfig, true);
            }
            // Passing null as the target writes a static field, so the config is shared by every
            // use of the adapter extras.
            amazonAdapterExtrasClass.getField(AMAZON_BID_ADAPTER_EXTRAS_INIT_CONFIG_FIELD).set(null, apsInitConfig);
            AdLog.d(LOG_TAG, "ApsInitConfig set for AmazonBidLoadingAdapter");
        } catch (Exception e) {
            // The amazon-admob-adapter is not present in the project.
            AdLog.d(LOG_TAG, "amazon-admob-adapter not present, skipping ApsInitConfig setup");
        }
    }

    @Override
    public void resetGDPRConsent() {
        // Sends false to every network; Chartboost gets NON_BEHAVIORAL if the user is subject to
        // GDPR and has its consent cleared otherwise.
        updateConsentForAdMobNetworks(context, false);
    }

    @Override
    public void setGDPRConsent() {
        // Users not subject to GDPR are sent consent true; otherwise the value comes from the
        // stored privacy consent.
        if (!MeldelixMediationSettingsManager.getInstance().isSubjectToGDPR()) {
            updateConsentForAdMobNetworks(context, true);
        } else {
            boolean gdprConsent = MeldelixMediationSettingsManager.getInstance().getGDPRValueFromPrivacyConsent();
            updateConsentForAdMobNetworks(context, gdprConsent);
        }
    }

    @Override
    public void setGDPRConsent(Map<String, Boolean> partnerConsentMap, boolean subjectToGDPR) {
        // When not subject, the per-partner map is ignored; Chartboost's set-or-clear choice still
        // follows the settings manager's flag, not this parameter.
        if (!subjectToGDPR) {
            updateConsentForAdMobNetworks(context, true);
        } else {
            // Each entry is sent only to its own network, so partners missing from the map keep
            // their earlier consent.
            for (Map.Entry<String, Boolean> entry : partnerConsentMap.entrySet()) {
                String partnerName = entry.getKey();
                boolean value = entry.getValue();
                setGDPRConsentForAdMobNetworks(context, partnerName, value);
            }
        }
    }

    /**
     * Iterates over the list of network objects and updates the network level GDPR consent.
     * Supported networks via AdMob mediation:
     *      Chartboost
     *      Mintegral
     *      Moloco
     *      UnityAds
     */
    private void updateConsentForAdMobNetworks(Context context, boolean gdprConsent) {
        // Chartboost
        updateChartboostGDPRConsent(context, gdprConsent, MeldelixMediationSettingsManager.getInstance().isSubjectToGDPR());
        // Mintegral
        updateMintegralGDPRConsent(context, gdprConsent);
        // Moloco
        updateMolocoGDPRConsent(gdprConsent);
        // UnityAds
        updateUnityAdsGDPRConsent(context, gdprConsent);
    }

    private void setGDPRConsentForAdMobNetworks(Context context, String partnerName, boolean consentValue) {
        AdLog.d(LOG_TAG, "setGDPRConsentForAdMobNetworks, partnerName: " + partnerName);
        // In this path Chartboost is always given a consent value, never cleared, because
        // subjectToGDPR is passed as true.
        switch (partnerName) {
            case CHARTBOOST_PARTNER_NAME:
                updateChartboostGDPRConsent(context, consentValue, true);
                break;
            case UNITYADS_PARTNER_NAME:
                updateUnityAdsGDPRConsent(context, consentValue);
                break;
            case MOLOCO_PARTNER_NAME:
                updateMolocoGDPRConsent(consentValue);
                break;
            case MINTEGRAL_PARTNER_NAME:
                updateMintegralGDPRConsent(context, consentValue);
                break;
        }
    }

    private void updateChartboostGDPRConsent(Context context, boolean gdprConsent, boolean subjectToGDPR) {
        try {
            Class<?> chartboost = Class.forName(CHARTBOOST_CLASS_NAME);
            Class<?> chartboostGDPRClass = Class.forName(CHARTBOOST_GDPR_CLASS_NAME);
            Class<?> dataUserConsentClass = Class.forName(CHARTBOOST_DATA_USER_CONSENT_CLASS_NAME);
            Class<?> gdprEnum = Class.forName(CHARTBOOST_GDPR_ENUM_CLASS_NAME);

            // Both methods are looked up before either is used, so a missing method aborts the
            // whole update.
            Method gdprSetMethod = chartboost.getDeclaredMethod(CHARTBOOST_GDPR_METHOD_NAME, Context.class, dataUserConsentClass);
            Method gdprClearMethod = chartboost.getDeclaredMethod(CHARTBOOST_CLEAR_GDPR_CONSENT_METHOD_NAME, Context.class, String.class);
            String chartboostGdprEnum = CHARTBOOST_GDPR_ENUM_OPTED_OUT;
            if (gdprConsent) {
                chartboostGdprEnum = CHARTBOOST_GDPR_ENUM_OPTED_IN;
            }
            Constructor<?> constructor = chartboostGDPRClass.getConstructor(gdprEnum);
            if (subjectToGDPR) {
                // The enum constant is read by name as a static field, wrapped in a GDPR object
                // and passed to addDataUseConsent.
                gdprSetMethod.invoke(null, context, constructor.newInstance(gdprEnum.getDeclaredField(chartboostGdprEnum).get(null)));
                AdLog.i(LOG_TAG, "Setting Chartboost GDPR consent to: " + chartboostGdprEnum);
            } else {
                // Clearing removes the consent stored under "gdpr" instead of setting
                // NON_BEHAVIORAL.
                gdprClearMethod.invoke(null, context, "gdpr");
                AdLog.i(LOG_TAG, "Clearing Chartboost GDPR consent: user not subject to GDPR");
            }
        } catch (Exception e) {
            AdLog.w(LOG_TAG, "Failed to update Chartboost GDPR consent: " + e.getMessage());
        }
    }

    private void updateMintegralGDPRConsent(Context context, boolean gdprConsent) {
        try {
            Class<?> constants = Class.forName(MINTEGRAL_CONSTANS_CLASS_NAME);
            // Chooses which constant to read; for example, consent true reads IS_SWITCH_ON and
            // passes its int value on.
            Field switchField = constants.getDeclaredField(gdprConsent ? MINTEGRAL_IS_SWITCH_ON_FIELD_NAME : MINTEGRAL_IS_SWITCH_OFF_FIELD_NAME);
            int switchValue = switchField.getInt(null);

            Class<?> sdkFactoryClass = Class.forName(MINTEGRAL_SDK_FACTORY_CLASS_NAME);
            Method getSdkMethod = sdkFactoryClass.getDeclaredMethod(MINTEGRAL_GET_SDK_METHOD_NAME);
            // A static factory call returns the SDK object on which setConsentStatus is invoked.
            Object mBridgeSDK = getSdkMethod.invoke(null);

            // getMethod on the runtime class finds only public methods, including inherited ones.
            Method consentMethod = mBridgeSDK.getClass().getMethod(MINTEGRAL_SET_CONSENT_STATUS_METHOD_NAME, Context.class, int.class);
            consentMethod.invoke(mBridgeSDK, context, switchValue);
            AdLog.i(LOG_TAG, "Setting Mintegral GDPR consent to: " + gdprConsent);
        } catch (Exception e) {
            AdLog.w(LOG_TAG, "Failed to update Mintegral GDPR consent: " + e.getMessage());
        }
    }

    private void updateMolocoGDPRConsent(boolean gdprConsent) {
        try {
            Class<?> molocoPrivacyClass = Class.forName(MOLOCO_PRIVACY_CLASS_NAME);
            Class<?> privacySettingsClass = Class.forName(MOLOCO_PRIVACY_SETTINGS_CLASS_NAME);
            boolean isAgeRestricted = false;
            // The CCPA opt-out is the inverse of CCPA consent; for example, no consent gives
            // isDoNotSell true.
            boolean isDoNotSell = !PrivacyConsent.getInstance().isPlayerCCPAConsent();

            // The constructor takes boxed Boolean parameters, so the primitive arguments are
            // autoboxed when newInstance is called.
            Constructor<?> privacySettingsConstructor = privacySettingsClass.getConstructor(Boolean.class, Boolean.class, Boolean.class);
            // Arguments are in the order consent, age restricted (always false here), do-not-sell.
            Object privacySettings = privacySettingsConstructor.newInstance(gdprConsent, isAgeRestricted, isDoNotSell);

            Method setPrivacyMethod = molocoPrivacyClass.getMethod(MOLOCO_SET_PRIVACY_METHOD_NAME, privacySettingsClass);
            // setPrivacy is static, so it is invoked with a null target.
            setPrivacyMethod.invoke(null, privacySettings);
            AdLog.i(LOG_TAG, "Setting Moloco GDPR consent to: " + gdprConsent + ", isAgeRestricted: " + isAgeRestricted + ", isDoNotSell: " + isDoNotSell);
        } catch (Exception e) {
            AdLog.w(LOG_TAG, "Failed to update Moloco GDPR consent: " + e.getMessage());
        }
    }

    private void updateUnityAdsGDPRConsent(Context context, boolean gdprConsent) {
        try {
            Class<?> metaDataClass = Class.forName(UNITYADS_GDPR_CLASS_NAME);
            Constructor<?> constructor = metaDataClass.getConstructor(Context.class);
            Object metaData = constructor.newInstance(context);
            // set is looked up with an Object value parameter, so the boolean is boxed into a
            // Boolean.
            Method setMethod = metaData.getClass().getDeclaredMethod(UNITYADS_GDPR_METHOD_NAME, String.class, Object.class);
            setMethod.invoke(metaData, UNITYADS_GDPR_CONSTANT_STRING, gdprConsent);
            AdLog.i(LOG_TAG, "Setting UnityAds GDPR consent to: " + gdprConsent);
            Method commitMethod = metaData.getClass().getDeclaredMethod(UNITYADS_GDPR_COMMIT_METHOD_NAME);
            // The value is only stored through the commit call that follows set.
            commitMethod.invoke(metaData);
        } catch (Exception e) {
            AdLog.w(LOG_TAG, "Failed to update UnityAds GDPR consent: " + e.getMessage());
        }
    }

    /**
     * Builds short-name to SDK-version entries for AdsNetworkInfo; the "adx" entry for the core
     * SDK is always present, even for a null map.
     */
    Map<String, String> parseAdMobNetworks(Map<String, AdapterStatus> statusMap) {
        Map<String, String> networkInfo = new HashMap<>();
        networkInfo.put("adx", String.format("sdkVersion = %s", MobileAds.getVersion().toString()));

        if(statusMap == null){return networkInfo;}

        for( String key: statusMap.keySet()) {
            if (TextUtils.isEmpty(key) || key.equals(ADMOB_MOBILE_ADS_CLASS_NAME))  {
                continue;
            }
            AdapterStatus status = statusMap.get(key);
            try {
                // A class that cannot be loaded, has no public no-argument constructor or is not
                // an Adapter ends in the catch below.
                Class<?> adapterClass = getAdMobClass(key);
                VersionInfo sdkVersion = getSDKVersion(adapterClass);
                String sdkVersionString = getVersionInfoString(sdkVersion);
                String value = String.format("sdkVersion = %s", sdkVersionString);

                String[] keyComponents = key.split("\\" + DOT_SEPARATOR);
                if (keyComponents.length > 1) {
                    // The second-to-last dotted part becomes the name; for example
                    // "com.google.ads.mediation.unity.UnityMediationAdapter" becomes "unity". A
                    // key without dots adds nothing.
                    String networkName = keyComponents[keyComponents.length - 2];
                    // Adding to map
                    networkInfo.put(networkName, value);
                }
            } catch (ReflectiveOperationException | ClassCastException ex) {
                // On failure the full key is stored with "N/A", so failed adapters stay visible
                // under their class name.
                networkInfo.put(key, "N/A");
            }
        }
        return networkInfo;
    }

    private static Map<String, Map<String, String>> networksMetaData(Map<String, AdapterStatus> statusMap) {
        // A TreeMap keeps the report sorted by adapter class name.
        Map<String, Map<String, String>> networkInfo = new TreeMap<>();
        networkInfo.put(ADMOB_MOBILE_ADS_CLASS_NAME, new HashMap<String, String>() {{
            put("sdkVersion", MobileAds.getVersion().toString());
        }});

        for( String key: statusMap.keySet()) {
            if (TextUtils.isEmpty(key) || key.equals(ADMOB_MOBILE_ADS_CLASS_NAME))  {
                continue;
            }
            // Defaults are kept so the failure log can still print latency and state if reflection
            // fails after they are read.
            int latency = 0;
            AdapterStatus.State state = AdapterStatus.State.NOT_READY;
            try {
                AdapterStatus status = statusMap.get(key);
                latency = status.getLatency();
                state = status.getInitializationState();
                Class<?> adapterClass = getAdMobClass(key);
                String adapterVersionString = getVersionInfoString(getAdapterVersion(adapterClass));
                // Adapter and SDK versions each construct a separate adapter instance.
                String sdkVersionString = getVersionInfoString(getSDKVersion(adapterClass));

                AdLog.i(LOG_TAG, String.format("Adapter name: %s, Descriptions: %s, Latency: %d, Adapter version: %s, SDK version:  %s",
                        key, state, latency, adapterVersionString, sdkVersionString));

                // Only adapters whose versions were read get an entry; unlike parseAdMobNetworks,
                // failures add nothing to the map.
                networkInfo.put(key, new HashMap<String, String>() {{
                    put("sdkVersion", sdkVersionString);
                    put("adapterVersion", adapterVersionString);
                }});
            } catch (ReflectiveOperationException | ClassCastException ex) {
                AdLog.i(LOG_TAG, String.format("Adapter name: %s, Descriptions: %s, Latency: %d", key, state, latency));
                AdLog.e(LOG_TAG, "getNetworksMetadata failed for " + key + " with message: " + ex.getMessage());
            }
        }
        return networkInfo;
    }

    private static Class getAdMobClass(String key) throws ClassNotFoundException {
        // Get class
        return Class.forName(key);
    }

    private static String getVersionInfoString(VersionInfo versionInfo) {
        StringBuilder builder = new StringBuilder();
        // Joins the three parts with dots; for example major 21, minor 5, micro 0 gives "21.5.0".
        builder.append(versionInfo.getMajorVersion()).append(".")
                .append(versionInfo.getMinorVersion()).append(".")
                .append(versionInfo.getMicroVersion());
        String sdkVersionString = builder.toString();
        return sdkVersionString;
    }

    private static VersionInfo getAdapterVersion(Class adapterClass) throws ReflectiveOperationException, ClassCastException {
        // Instantiate adapter
        Constructor constructor = adapterClass.getConstructor();
        // The cast fails with ClassCastException for a class that is not a mediation Adapter;
        // callers catch it.
        Adapter adapterObj = (Adapter) constructor.newInstance();
        // Get adapter version
        return adapterObj.getVersionInfo();
    }

    private static VersionInfo getSDKVersion(Class adapterClass) throws ReflectiveOperationException, ClassCastException {
        // Instantiate adapter
        Constructor constructor = adapterClass.getConstructor();
        Adapter adapterObj = (Adapter) constructor.newInstance();
        // Get SDK version
        return adapterObj.getSDKVersionInfo();
    }

    private void enableRDP() {
        // gad_rdp is 1 when there is no CCPA consent and 0 when there is; for example, consent
        // true stores 0 and logs enableRDP false.
        int ccpaRdpValue = (PrivacyConsent.getInstance().isPlayerCCPAConsent()) ? 0 : 1;
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply writes asynchronously, but the getInt below reads the value already held in
        // memory.
        sharedPrefs.edit().putInt("gad_rdp", ccpaRdpValue).apply();
        AdLog.d(LOG_TAG, "AdMob gad_rdp (CCPA) value in storage: " + sharedPrefs.getInt("gad_rdp", -1));
        AdLog.d(LOG_TAG, "AdMob enableRDP (CCPA): " + (ccpaRdpValue != 0));
    }

    private void logIabTcfConsentState() {
        // Diagnostic only, so it returns at once unless development mode is on.
        if(!DevelopmentModeController.isEnabled()) return;
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // "NOT SET" and -1 are defaults showing that the IAB TCF key is absent from default shared
        // preferences.
        String tcString = sharedPrefs.getString("IABTCF_TCString", "NOT SET");
        AdLog.d(LOG_TAG, "[GDPR IAB TCF] IABTCF_TCString: " + tcString);
        int gdprApplies = sharedPrefs.getInt("IABTCF_gdprApplies", -1);
        AdLog.d(LOG_TAG, "[GDPR IAB TCF] IABTCF_gdprApplies: " + gdprApplies);
        String purposeConsents = sharedPrefs.getString("IABTCF_PurposeConsents", "NOT SET");
        AdLog.d(LOG_TAG, "[GDPR IAB TCF] IABTCF_PurposeConsents: " + purposeConsents);
    }
}
