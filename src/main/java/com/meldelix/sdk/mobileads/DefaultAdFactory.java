/*
 * Builds the ad SDK's shared services into one object and hands the same instances to every ad
 * controller it creates. The constructor copies the injected services out of a parameter holder.
 * start, pause, resume, setAdsDelegate and destroy pass each lifecycle call to the configuration,
 * local storage, remote, report, credit-queue and optional load services, and through
 * modifyAdService to mediation services looked up by network key. The create methods fill a
 * per-slot parameter object, mostly through setCommonBaseParameters, so banners, prestitials,
 * interstitials and rewarded ads share one set of services and differ only by slot name and type.
 * start must run first because it starts the handler thread that destroy later quits and clears.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;

import com.meldelix.sdk.mobileads.adengine.CompleteActivityListener;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.customcontent.CustomContentController;
import com.meldelix.sdk.mobileads.customcontent.CustomContentControllerParameters;
import com.meldelix.sdk.mobileads.customcontent.CustomContentDelegate;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.model.LineItem.AdSlotType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultAdFactory implements AdFactory {

    // ---------------------------------------------------------------------------------------------------------------------------------
    // region Variables
    // ---------------------------------------------------------------------------------------------------------------------------------

    private final AdConfiguration           mConfiguration;
    private final IncentivizedCreditQueue   mIncentivizedCreditQueue;
    private final AdLocalStorage            mLocalStorage;
    private final AdRemoteService           mRemoteService;
    private final AdReportService           mReportService;

    /**
     * Copy of the supplied mediation services keyed by network name, or null when none were
     * supplied; modifyAdService and every controller built here read this same reference.
     */
    private final HashMap<String, AdService> mAdServiceMap;

    private final ClientConfigOptions        mClientConfigOptions;
    /**
     * Only touched by start when the client options enable that load; every other method checks it
     * for null first.
     */
    private final AdStandInLoadService       mStandInLoadService;

    private final String  mAppId;
    private final int     mClientId;

    /**
     * Guards pause and resume so each passes its calls on only once per transition; it is set
     * before the pause calls but cleared only after all resume calls finish.
     */
    private boolean       mPaused;
    /**
     * Started by start, then quit and set to null by destroy, so the lifecycle calls must follow
     * that order.
     */
    private HandlerThread mHandlerThread;
    // endregion

    // ---------------------------------------------------------------------------------------------------------------------------------
    // region Constructor
    // ---------------------------------------------------------------------------------------------------------------------------------

    DefaultAdFactory(final DefaultAdFactoryParameters parameters) {
        mConfiguration = parameters.mConfiguration;
        mIncentivizedCreditQueue = parameters.mIncentivizedCreditQueue;
        mLocalStorage = parameters.mLocalStorage;
        mRemoteService = parameters.mRemoteService;
        mReportService = parameters.mReportService;
        mClientConfigOptions = parameters.mClientConfigOptions;
        mStandInLoadService = parameters.mStandInLoadService;

        // A null or empty map leaves mAdServiceMap null rather than empty, which modifyAdService
        // treats as having no mediation services; a non-empty map is copied so later changes to
        // the caller's map do not reach the factory.
        if(parameters.mAdServices != null && !parameters.mAdServices.isEmpty()) {
            mAdServiceMap = new HashMap<>();
            mAdServiceMap.putAll(parameters.mAdServices);
        } else {
            mAdServiceMap = null;
        }

        mAppId = parameters.mAppId;
        mClientId = parameters.mClientId;
        mHandlerThread = parameters.mHandlerThread;
    }

    /**
     * Plain holder for the constructor's inputs; the constructor reads each field once, so
     * changing the holder afterwards does not change the factory, though the referenced objects
     * themselves are shared.
     */
    static class DefaultAdFactoryParameters {
        AdConfiguration     mConfiguration;
        IncentivizedCreditQueue mIncentivizedCreditQueue;
        AdLocalStorage      mLocalStorage;
        AdRemoteService     mRemoteService;
        AdReportService     mReportService;
        ClientConfigOptions mClientConfigOptions;
        AdStandInLoadService mStandInLoadService;
        Map<String, AdService> mAdServices;
        String              mAppId;
        int                 mClientId;
        HandlerThread       mHandlerThread;
    }//DefaultAdFactoryParameters
    // endregion

    // ---------------------------------------------------------------------------------------------------------------------------------
    // region Service Lifecycle
    // ---------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void start(final Context context, final AdsDelegate delegate, final ClientConfigOptions clientConfigOptions) {
        // The thread is started before any service so any service that posts to its looper while
        // starting finds it running.
        mHandlerThread.start();
        mConfiguration.start(context, delegate, clientConfigOptions);
        mLocalStorage.start(context, delegate, clientConfigOptions);
        mIncentivizedCreditQueue.start(context, delegate, clientConfigOptions);
        mRemoteService.start(context, delegate, clientConfigOptions);
        mReportService.start(context, delegate, clientConfigOptions);

        // clientConfigOptions may be null; the load service is then skipped, while the other
        // services receive the null options as they are.
        if (clientConfigOptions != null && clientConfigOptions.isStandInAdLoadEnabled()) {
            mStandInLoadService.start(context, delegate, clientConfigOptions);
        }

        // Starts only the mediation service registered under this key; other map entries are not
        // started here, and nothing happens when the map lacks the key.
        modifyAdService(context,delegate,clientConfigOptions,"mopub",1);

        // Config updates and the initialized report come only after every service, the mediation
        // one included, has been started.
        mConfiguration.beginUpdatingConfig();
        mReportService.reportInitialized();

    }

    // Actions: 1 = start, 2 = set delegate, 3 = pause, 4 = resume, 5 = destroy
    private void modifyAdService(final Context context, final AdsDelegate delegate,
        final ClientConfigOptions clientConfigOptions, final String mediationNetwork, final int action) {
        // Any of these failing makes the call a no-op: a missing or empty map, a null key, an
        // action outside 1 to 5, or a key not in the map. Example: action 0 or 6 fails the range
        // test, while action 5 for a key mapped to null passes here but is dropped by the null
        // test below.
        if (mAdServiceMap != null && !mAdServiceMap.isEmpty() && mediationNetwork != null
            && action <= 5
            && action > 0
            && mAdServiceMap.containsKey(mediationNetwork)) {

            AdService adService= mAdServiceMap.get(mediationNetwork);
            if(adService != null) {
                switch (action) {
                    case 2:
                        // A null delegate is ignored, so the mediation service keeps the delegate
                        // it had.
                        if (delegate != null) {
                            adService.setAdsDelegate(delegate);
                        }
                        break;
                    case 1:
                        // Starting needs a context; pause, resume and destroy ignore the null
                        // context, delegate and options that their callers pass.
                        if(context != null) {
                            adService.start(context, delegate, clientConfigOptions);
                        }
                        break;
                    case 3:
                        adService.pause();
                        break;
                    case 4:
                        adService.resume();
                        break;
                    case 5:
                        adService.destroy();
                        break;
                }//switch
            }
        }
    }
    @Override
    public void destroy() {
        // Services are destroyed first and the handler thread is quit only after every one of them
        // has been told to destroy.
        mConfiguration.destroy();
        mLocalStorage.destroy();
        mRemoteService.destroy();
        mReportService.destroy();
        if (mStandInLoadService != null) {
            mStandInLoadService.destroy();
        }
        mIncentivizedCreditQueue.destroy();

        // destroy and setAdsDelegate act on two mediation keys, while start, pause and resume act
        // only on the second; a key missing from the map is skipped.
        modifyAdService(null,null,null,"standInAd",5);
        modifyAdService(null,null,null,"mopub",5);

        mHandlerThread.quit();
        mHandlerThread = null;
    }

    @Override
    public void setAdsDelegate(final AdsDelegate delegate) {
        // Every service gets the same delegate, null included, except the mediation services,
        // which keep their old delegate when it is null.
        mConfiguration.setAdsDelegate(delegate);
        mLocalStorage.setAdsDelegate(delegate);
        mRemoteService.setAdsDelegate(delegate);
        mReportService.setAdsDelegate(delegate);
        if (mStandInLoadService != null) {
            mStandInLoadService.setAdsDelegate(delegate);
        }
        mIncentivizedCreditQueue.setAdsDelegate(delegate);

        modifyAdService(null,delegate,null,"standInAd",2);
        modifyAdService(null,delegate,null,"mopub",2);
    }
    // endregion

    @Override
    public AdConfiguration getConfiguration() {
        return mConfiguration;
    }

    // ---------------------------------------------------------------------------------------------------------------------------------
    // region Global Context
    // ---------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void addGlobalContextParameter(final String name, final AdTargetingValue value) {
        // Global targeting parameters are held only by the remote service; the factory keeps no
        // copy.
        mRemoteService.addGlobalContextParameter(name, value);
    }

    @Override
    public void removeGlobalContextParameter(final String name) {
        mRemoteService.removeGlobalContextParameter(name);
    }

    @Override
    public void removeAllGlobalContextParameters() {
        mRemoteService.removeAllGlobalContextParameters();
    }
    // endregion

    // ---------------------------------------------------------------------------------------------------------------------------------
    // region Create Advertisement Presenters
    // ---------------------------------------------------------------------------------------------------------------------------------

    @Override
    public BannerView createBannerView(final Activity context, final String slotName, final int bannerWidth, final int bannerHeight) {
        BannerView bannerView = new BannerView(context);
        // The controller is given the view's own container, and its size cap is set before the
        // view is initialized with it as both arguments.
        BannerController controller = new BannerController(context, createBannerParameters(slotName, bannerView.getAdContainer()));
        controller.setMaxAdSize(bannerWidth, bannerHeight);
        bannerView.initialize(controller, controller);
        return bannerView;
    }

    @Override
    public PrestitialAd createPrestitialAd(final Activity context,final String slotName) {
        return new PrestitialController(context, createPrestitialParameters(slotName));
    }

    @Override
    public InterstitialAd createInterstitialAd(final Activity context,final String slotName) {
        return new InterstitialController(context, createInterstitialParameters(slotName));
    }

    @Override
    public InterstitialAd createInterstitialAd(final Activity context, final String... slotNames) {
        // One name takes the plain interstitial path; any other count, zero included, goes to a
        // parallel controller. Duplicate names collapse through the HashSet, so the names a, a
        // yield one child inside a parallel wrapper, and the set's iteration order decides the
        // order of the children.
        if (slotNames.length == 1) {
            return createInterstitialAd(context, slotNames[0]);
        } else {
            return new ParallelInterstitialController(createInterstitialAds(context, new HashSet<>(Arrays.asList(slotNames))), mRemoteService, mReportService, mConfiguration);
        }
    }

    @Override
    public RewardedAd createRewardedAd(final Context context, final String slotName) {
        // Unlike the other creators this accepts any Context rather than an Activity.
        return new RewardedController(context, createRewardedParameters(slotName));
    }

    @Override
    public IncentivizedCreditQueue getIncentivizedCreditQueue() {
        return mIncentivizedCreditQueue;
    }
    // endregion

    // ---------------------------------------------------------------------------------------------------------------------------------
    // region Service Lifecycle
    // ---------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void pause() {
        // Repeated pause calls return early, so the services see one pause for each resume.
        if(mPaused) {
            return;
        }

        mPaused = true;
        mConfiguration.pause();
        mLocalStorage.pause();
        mRemoteService.pause();
        mReportService.pause();

        if (mStandInLoadService != null) {
            mStandInLoadService.pause();
        }
        mIncentivizedCreditQueue.pause();
        modifyAdService(null,null,null,"mopub",3);

    }

    @Override
    public void resume() {
        if(!mPaused) {
            return;
        }

        // mPaused is cleared only after every resume call returns, so isPaused stays true while
        // resuming and an exception partway leaves the factory marked paused.
        mConfiguration.resume();
        mLocalStorage.resume();
        mRemoteService.resume();
        mReportService.resume();

        if (mStandInLoadService != null) {
            mStandInLoadService.resume();
        }

        mIncentivizedCreditQueue.resume();
        modifyAdService(null,null,null,"mopub",4);
        mPaused = false;
    }

    // endregion

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public void setAdEngineUrlOverride(String overrideUrl) {
        mRemoteService.setAdEngineUrlOverride(overrideUrl);
    }

    @Override
    public void startStandInAdLoad(Context context, final AdsDelegate delegate) {
        // Uses the options captured at construction rather than those given to start, and runs
        // without the enable check that start applies.
        if (mStandInLoadService != null) {
            mStandInLoadService.start(context, delegate, mClientConfigOptions);
        }
    }

    @Override
    public void completeActivity(Context context, IncentivizedCredit incentivizedCredit, CompleteActivityListener completeActivityListener) {
        mRemoteService.completeActivity(context, incentivizedCredit, completeActivityListener);
    }

    @Override
    public void loadCustomContent(Activity context, CustomContentDelegate delegate, String slotName) {
        // Custom content fills its parameters by hand rather than through setCommonBaseParameters,
        // so it gets no mediation service map; the controller is created, told to load and not
        // kept by the factory.
        final CustomContentControllerParameters parameters = new CustomContentControllerParameters();
        parameters.mRemoteService = mRemoteService;
        parameters.mReportService = mReportService;
        parameters.mConfiguration = mConfiguration;
        parameters.mSlotName = slotName;
        parameters.mSlotType = AdSlotType.CustomContent;
        parameters.mAppId = mAppId;
        parameters.mClientId = mClientId;
        parameters.delegate = delegate;
        parameters.mClientConfigurationOptions = mClientConfigOptions;
        final CustomContentController controller = new CustomContentController(context, parameters);
        controller.loadCustomContent();
    }

    // ---------------------------------------------------------------------------------------------------------------------------------
    // region Parameters Builders
    // ---------------------------------------------------------------------------------------------------------------------------------

    private BannerControllerParameters createBannerParameters(final String slotName, final AdContainer adContainer) {
        // Banners get the ad container but no credit queue, unlike the three full-screen builders
        // below.
        final BannerControllerParameters parameters = new BannerControllerParameters();
        setCommonBaseParameters(parameters, slotName, AdSlotType.Banner);
        parameters.mAdContainer = adContainer;
        return parameters;
    }

    private PrestitialControllerParameters createPrestitialParameters(final String slotName) {
        final PrestitialControllerParameters parameters = new PrestitialControllerParameters();
        setCommonBaseParameters(parameters, slotName, AdSlotType.Prestitial);
        // Full-screen slots also get the factory's credit queue, shared with every other
        // full-screen controller.
        parameters.mIncentivizedCreditQueue = mIncentivizedCreditQueue;
        return parameters;
    }

    private InterstitialControllerParameters createInterstitialParameters(final String slotName) {
        final InterstitialControllerParameters parameters = new InterstitialControllerParameters();
        setCommonBaseParameters(parameters, slotName, AdSlotType.Interstitial);
        parameters.mIncentivizedCreditQueue = mIncentivizedCreditQueue;
        return parameters;
    }

    private RewardedControllerParameters createRewardedParameters(final String slotName) {
        final RewardedControllerParameters parameters = new RewardedControllerParameters();
        setCommonBaseParameters(parameters, slotName, AdSlotType.Rewarded);
        parameters.mIncentivizedCreditQueue = mIncentivizedCreditQueue;
        return parameters;
    }

    private void setCommonBaseParameters(BaseAdSlotControllerParameters parameters,
        final String slotName,
        final AdSlotType adSlotType) {
        // Every slot controller receives the factory's own service instances and the same
        // mediation map reference, which may be null; only the slot name and type change per call.
        parameters.mAppId = mAppId;
        parameters.mClientId = mClientId;
        parameters.mRemoteService = mRemoteService;
        parameters.mReportService = mReportService;
        parameters.mConfiguration = mConfiguration;
        parameters.mAdServiceMap = mAdServiceMap;
        parameters.mClientConfigurationOptions = mClientConfigOptions;
        parameters.mSlotName = slotName;
        parameters.mSlotType = adSlotType;
    }

    private List<InterstitialController> createInterstitialAds(final Activity context, final Set<String> slotNames) {
        final List<InterstitialController> adPresenters = new ArrayList<>();
        // Each child is built through the single-slot overload and cast back; the cast holds
        // because that overload always returns an InterstitialController.
        for (String slotName : slotNames) {
            adPresenters.add((InterstitialController)createInterstitialAd(context, slotName));
        }
        return adPresenters;
    }
    //endregion
}
