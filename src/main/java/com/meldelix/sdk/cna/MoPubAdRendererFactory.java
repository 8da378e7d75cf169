/*
 * Builds a MoPub native ad renderer from its class name through reflection. It supports only the
 * two renderer names held in the constants, and maps each one to the view binder class that its
 * constructor takes.
 */
package com.meldelix.sdk.cna;

import com.mopub.nativeads.MoPubAdRenderer;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MoPubAdRendererFactory {
    public static final String FACEBOOK_AD_RENDERER =
            "com.mopub.nativeads.FacebookAdRenderer";
    public static final String GOOGLE_PLAY_SERVICES_AD_RENDERER =
            "com.mopub.nativeads.GooglePlayServicesAdRenderer";

    /**
     * Set by the static initializer only when com.adjust is enabled; create does not read it.
     */
    private static MoPubAdRendererFactory instance;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MoPubAdRendererFactory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/sdk/cna/MoPubAdRendererFactory;-><clinit>()V");
            initInstance();
            stats.stopMeasure("Lcom/meldelix/sdk/cna/MoPubAdRendererFactory;-><clinit>()V");
        }
    }

    static void initInstance() {
        instance = new MoPubAdRendererFactory();
    }

    /**
     * For example, passing GOOGLE_PLAY_SERVICES_AD_RENDERER looks up a constructor that takes a
     * MediaViewBinder. Any other name, including null, throws before the renderer class is loaded.
     */
    public static MoPubAdRenderer create(String className) throws Exception {
        Class<?>[] innerClasses = new Class<?>[1];

        if (FACEBOOK_AD_RENDERER.equals(className)) {
            innerClasses[0] = Class.forName("com.mopub.nativeads.FacebookAdRenderer$FacebookViewBinder");
        } else if (GOOGLE_PLAY_SERVICES_AD_RENDERER.equals(className)) {
            innerClasses[0] = Class.forName("com.mopub.nativeads.MediaViewBinder");
        } else {
            throw new RuntimeException("Unsupported MoPubAdRenderer class: " + className);
        }

        Class<?> adRendererClass = Class.forName(className);
        // Invokes that one-argument constructor with a null binder; asSubclass throws
        // ClassCastException if the named class is not a MoPubAdRenderer.
        return adRendererClass.asSubclass(MoPubAdRenderer.class)
                .getConstructor(innerClasses).newInstance(new Object[]{null});
    }
}
