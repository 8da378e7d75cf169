/*
 * Wraps a MoPub BaseNativeAd so callers can read its title, text, image URLs and call-to-action
 * without knowing which concrete ad type it is. The constructor picks one of three concrete types,
 * stores a typed reference to it and records the choice in provider. Each getter switches on
 * provider and routes to a static wrapper for that type. Each wrapper logs the call and checks
 * whether the "com.mopub" SDK is enabled. If it is disabled, the wrapper returns DexBridge's empty
 * String object; if it is enabled, it calls the real ad getter between StartTimeStats start and
 * stop measurements.
 */
package com.meldelix.sdk.cna;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.FacebookNative$FacebookNativeAd;
import com.mopub.nativeads.GooglePlayServicesNative$GooglePlayServicesNativeAd;
import com.mopub.nativeads.StaticNativeAd;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class CNANativeAdDataProvider {
    /**
     * Kept as passed in; after the constructor has run, no method reads it again.
     */
    private BaseNativeAd baseAd;
    /**
     * The getters assume that the typed field matching this value is non-null. Only the
     * constructor sets the two together, so assigning this public field from outside can send a
     * getter to a null field.
     */
    public CNANativeAdDataProvider$Provider provider;
    /**
     * Exactly one of staticAd, googlePlayAd and facebookAd is non-null after construction, chosen
     * by the instanceof chain below.
     */
    public StaticNativeAd staticAd;
    private GooglePlayServicesNative$GooglePlayServicesNativeAd googlePlayAd;
    public FacebookNative$FacebookNativeAd facebookAd;

    /**
     * Tests the ad against the Facebook type first, then Google Play, then Static. If an object
     * matched more than one type, this order would decide which one wins. A null argument fails
     * every instanceof test and ends in the exception below.
     */
    public CNANativeAdDataProvider(BaseNativeAd baseAd) {
        // NONE is only a starting value: every path either overwrites it or throws, so a
        // constructed object never holds NONE.
        provider = CNANativeAdDataProvider$Provider.NONE;
        this.baseAd = baseAd;

        if (this.baseAd instanceof FacebookNative$FacebookNativeAd) {
            facebookAd = (FacebookNative$FacebookNativeAd) this.baseAd;
            provider = CNANativeAdDataProvider$Provider.FACEBOOK;
        } else if (this.baseAd instanceof GooglePlayServicesNative$GooglePlayServicesNativeAd) {
            googlePlayAd = (GooglePlayServicesNative$GooglePlayServicesNativeAd) this.baseAd;
            provider = CNANativeAdDataProvider$Provider.GOOGLE_PLAY;
        } else if (this.baseAd instanceof StaticNativeAd) {
            staticAd = (StaticNativeAd) this.baseAd;
            provider = CNANativeAdDataProvider$Provider.STATIC;
        } else {
            // CNANativeAdLoader.onNativeLoad catches this exception and sends its event without a
            // network name.
            throw new RuntimeException("Unsupported base native ad type.");
        }
    }

    /**
     * Maps the provider to the label used in analytics events, for example GOOGLE_PLAY gives
     * "AdMob". "Unknown" is reached only if provider was reassigned to NONE after construction.
     */
    final String getNetworkName() {
        switch (provider) {
            case STATIC: return "MoPub";
            case GOOGLE_PLAY: return "AdMob";
            case FACEBOOK: return "Facebook";
            default: return "Unknown";
        }
    }

    /**
     * For a STATIC ad this returns staticAd's title through its wrapper, or DexBridge's empty
     * String when the MoPub SDK is disabled. The null default is reached only for NONE.
     */
    public final String getTitle2() {
        switch (provider) {
            case STATIC: return safedkStaticAdGetTitle(staticAd);
            case GOOGLE_PLAY: return safedkGooglePlayAdGetTitle(googlePlayAd);
            case FACEBOOK: return safedkFacebookAdGetTitle(facebookAd);
            default: return null;
        }
    }

    /**
     * Routes the same way as getTitle2 but reads the body text.
     */
    public final String getText2() {
        switch (provider) {
            case STATIC: return safedkStaticAdGetText(staticAd);
            case GOOGLE_PLAY: return safedkGooglePlayAdGetText(googlePlayAd);
            case FACEBOOK: return safedkFacebookAdGetText(facebookAd);
            default: return null;
        }
    }

    /**
     * Facebook ads fall to the default here, so a FACEBOOK provider always gets null for the main
     * image URL.
     */
    public final String getMainImageUrl2() {
        switch (provider) {
            case STATIC: return safedkStaticAdGetMainImageUrl(staticAd);
            case GOOGLE_PLAY: return safedkGooglePlayAdGetMainImageUrl(googlePlayAd);
            default: return null;
        }
    }

    /**
     * As with the main image, only STATIC and GOOGLE_PLAY have a route, so FACEBOOK yields null.
     */
    public final String getIconImageUrl2() {
        switch (provider) {
            case STATIC: return safedkStaticAdGetIconImageUrl(staticAd);
            case GOOGLE_PLAY: return safedkGooglePlayAdGetIconImageUrl(googlePlayAd);
            default: return null;
        }
    }

    /**
     * All three providers have a route here, the same as for the title and text.
     */
    public final String getCallToAction2() {
        switch (provider) {
            case STATIC: return safedkStaticAdGetCallToAction(staticAd);
            case GOOGLE_PLAY: return safedkGooglePlayAdGetCallToAction(googlePlayAd);
            case FACEBOOK: return safedkFacebookAdGetCallToAction(facebookAd);
            default: return null;
        }
    }

    // SafeDK call wrappers: return an empty value when the MoPub SDK is disabled, otherwise measure the call.
    public static String safedkFacebookAdGetCallToAction(FacebookNative$FacebookNativeAd ad) {
        // The logged text names the wrapped call as a JVM method descriptor. The same descriptor
        // is passed to startMeasure and stopMeasure so the two calls refer to one measurement.
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/FacebookNative$FacebookNativeAd;->getCallToAction()Ljava/lang/String;");
        // When the SDK is disabled, ad is never touched, so even a null ad returns the empty
        // object instead of failing. With the SDK enabled, a null ad fails at the getter call.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        // The measurement is filed under "com.mopub" and wraps only the single getter call, so the
        // timing excludes the enable check and the logging.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/FacebookNative$FacebookNativeAd;->getCallToAction()Ljava/lang/String;");
        String callToAction = ad.getCallToAction();
        instance.stopMeasure("Lcom/mopub/nativeads/FacebookNative$FacebookNativeAd;->getCallToAction()Ljava/lang/String;");
        return callToAction;
    }

    /**
     * Same log, check and measure steps as the call-to-action wrapper above, applied to the
     * Facebook ad's getText; getText2 reaches it for FACEBOOK.
     */
    public static String safedkFacebookAdGetText(FacebookNative$FacebookNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/FacebookNative$FacebookNativeAd;->getText()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/FacebookNative$FacebookNativeAd;->getText()Ljava/lang/String;");
        String text = ad.getText();
        instance.stopMeasure("Lcom/mopub/nativeads/FacebookNative$FacebookNativeAd;->getText()Ljava/lang/String;");
        return text;
    }

    /**
     * Facebook title wrapper, reached from getTitle2. It follows the same disabled-SDK fallback as
     * the other wrappers.
     */
    public static String safedkFacebookAdGetTitle(FacebookNative$FacebookNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/FacebookNative$FacebookNativeAd;->getTitle()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/FacebookNative$FacebookNativeAd;->getTitle()Ljava/lang/String;");
        String title = ad.getTitle();
        instance.stopMeasure("Lcom/mopub/nativeads/FacebookNative$FacebookNativeAd;->getTitle()Ljava/lang/String;");
        return title;
    }

    /**
     * The Google Play wrappers repeat the Facebook pattern with the GooglePlayServicesNativeAd
     * descriptors. This one serves getCallToAction2.
     */
    public static String safedkGooglePlayAdGetCallToAction(GooglePlayServicesNative$GooglePlayServicesNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getCallToAction()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getCallToAction()Ljava/lang/String;");
        String callToAction = ad.getCallToAction();
        instance.stopMeasure("Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getCallToAction()Ljava/lang/String;");
        return callToAction;
    }

    /**
     * Reached only from getIconImageUrl2 for a GOOGLE_PLAY provider.
     */
    public static String safedkGooglePlayAdGetIconImageUrl(GooglePlayServicesNative$GooglePlayServicesNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getIconImageUrl()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getIconImageUrl()Ljava/lang/String;");
        String iconImageUrl = ad.getIconImageUrl();
        instance.stopMeasure("Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getIconImageUrl()Ljava/lang/String;");
        return iconImageUrl;
    }

    /**
     * Reached only from getMainImageUrl2 for a GOOGLE_PLAY provider.
     */
    public static String safedkGooglePlayAdGetMainImageUrl(GooglePlayServicesNative$GooglePlayServicesNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getMainImageUrl()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getMainImageUrl()Ljava/lang/String;");
        String mainImageUrl = ad.getMainImageUrl();
        instance.stopMeasure("Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getMainImageUrl()Ljava/lang/String;");
        return mainImageUrl;
    }

    /**
     * Google Play text wrapper, called by getText2.
     */
    public static String safedkGooglePlayAdGetText(GooglePlayServicesNative$GooglePlayServicesNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getText()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getText()Ljava/lang/String;");
        String text = ad.getText();
        instance.stopMeasure("Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getText()Ljava/lang/String;");
        return text;
    }

    /**
     * Google Play title wrapper, called by getTitle2.
     */
    public static String safedkGooglePlayAdGetTitle(GooglePlayServicesNative$GooglePlayServicesNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getTitle()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getTitle()Ljava/lang/String;");
        String title = ad.getTitle();
        instance.stopMeasure("Lcom/mopub/nativeads/GooglePlayServicesNative$GooglePlayServicesNativeAd;->getTitle()Ljava/lang/String;");
        return title;
    }

    /**
     * The StaticNativeAd wrappers follow the same steps, with the measure label passed on one
     * line. This one serves getCallToAction2 for STATIC.
     */
    public static String safedkStaticAdGetCallToAction(StaticNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/StaticNativeAd;->getCallToAction()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/nativeads/StaticNativeAd;->getCallToAction()Ljava/lang/String;");
        String callToAction = ad.getCallToAction();
        instance.stopMeasure("Lcom/mopub/nativeads/StaticNativeAd;->getCallToAction()Ljava/lang/String;");
        return callToAction;
    }

    /**
     * Static icon URL wrapper, used by getIconImageUrl2.
     */
    public static String safedkStaticAdGetIconImageUrl(StaticNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/StaticNativeAd;->getIconImageUrl()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/nativeads/StaticNativeAd;->getIconImageUrl()Ljava/lang/String;");
        String iconImageUrl = ad.getIconImageUrl();
        instance.stopMeasure("Lcom/mopub/nativeads/StaticNativeAd;->getIconImageUrl()Ljava/lang/String;");
        return iconImageUrl;
    }

    /**
     * Static main image URL wrapper, used by getMainImageUrl2.
     */
    public static String safedkStaticAdGetMainImageUrl(StaticNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/StaticNativeAd;->getMainImageUrl()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/nativeads/StaticNativeAd;->getMainImageUrl()Ljava/lang/String;");
        String mainImageUrl = ad.getMainImageUrl();
        instance.stopMeasure("Lcom/mopub/nativeads/StaticNativeAd;->getMainImageUrl()Ljava/lang/String;");
        return mainImageUrl;
    }

    /**
     * Static text wrapper, used by getText2.
     */
    public static String safedkStaticAdGetText(StaticNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/StaticNativeAd;->getText()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/nativeads/StaticNativeAd;->getText()Ljava/lang/String;");
        String text = ad.getText();
        instance.stopMeasure("Lcom/mopub/nativeads/StaticNativeAd;->getText()Ljava/lang/String;");
        return text;
    }

    /**
     * Static title wrapper, used by getTitle2.
     */
    public static String safedkStaticAdGetTitle(StaticNativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/StaticNativeAd;->getTitle()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/nativeads/StaticNativeAd;->getTitle()Ljava/lang/String;");
        String title = ad.getTitle();
        instance.stopMeasure("Lcom/mopub/nativeads/StaticNativeAd;->getTitle()Ljava/lang/String;");
        return title;
    }
}
