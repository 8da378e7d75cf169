package com.meldelix.wwf3;

import android.preference.PreferenceManager;

import com.meldelix.words2.DaggerWords2DxComponent;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.wfframework.challenge.ChallengeDxModule;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.eos.data.EOSAssignUserResponse;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;
import com.meldelix.wwf3.eos.data.OptimizationProvider;
import com.meldelix.wwf3.eos.data.ZOptimizationProvider_Factory;
import com.meldelix.wwf3.eos.domain.Words3EOSOptimizations;
import com.meldelix.wwf3.eos.domain.WordsEOSOptimizations;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wwf3.zlmc.domain.UserSession;
import com.meldelix.wwf3.zlmc.domain.UserSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * The Words3 application: builds the Words2 and Words3 object graphs, hands them to the component
 * providers, and asks the experiment service for the Words3 optimizations before sign-in, after
 * sign-in and on every warm launch.
 */
public class Words3Application extends Words2Application {
    /**
     * Set in onPreInitialize, so getInstance() is null until onCreate has started.
     */
    private static Words3Application instance;

    protected Words3DxComponent words3DxComponent;

    public static Words3Application getInstance() {
        return instance;
    }

    @Override
    protected void onPreInitialize() {
        instance = this;
        super.onPreInitialize();
    }

    /**
     * Both base layers run the initialize hooks from their onCreate, so the graph is built on the
     * first call and kept.
     */
    @Override
    public void initDxComponent() {
        if (words3DxComponent != null) {
            return;
        }
        Words2DxComponent words2Graph = DaggerWords2DxComponent.builder()
                .words2AppDxModule(new com.meldelix.words2.Words2AppDxModule(this, rnHelper, performanceMetricsManager,
                        eventBus, getAppSku(), getGameName(), getMeldelixAppId(), getCoerceGameId()))
                .challengeDxModule(new ChallengeDxModule(PreferenceManager.getDefaultSharedPreferences(this), null, null))
                .inventoryDxModule(new com.meldelix.words2.inventory.InventoryDxModule(getSharedPreferences("inventory", MODE_PRIVATE)))
                .economyDxModule(new com.meldelix.words2.economy.EconomyDxModule(getSharedPreferences("economy", MODE_PRIVATE)))
                .dependencyDxModule(new com.meldelix.words2.dependency.DependencyDxModule(getSharedPreferences("dependency", MODE_PRIVATE)))
                .badgeDxModule(new com.meldelix.words2.badge.BadgeDxModule())
                .build();
        words3DxComponent = DaggerWords3DxComponent.builder()
                .words2DxComponent(words2Graph)
                .application(this)
                .words2AppDxModule(new Words2AppDxModule(PreferenceManager.getDefaultSharedPreferences(this), this,
                        rnHelper, performanceMetricsManager, eventBus, getAppSku(), getGameName(), getCoerceGameId(),
                        getZTrackClientId()))
                .words3AppDxModule(new Words3AppDxModule())
                .build();
        dxComponent = words3DxComponent;
        W2ComponentProvider.init(words3DxComponent, exceptionLogger);
        W3ComponentProvider.init(words3DxComponent, exceptionLogger);
        com.meldelix.wfframework.WFComponentProvider.init(words3DxComponent.provideWFDxComponent());
        words3DxComponent.inject(this);
        words3DxComponent.provideEOSManager().getEventObservable().subscribe(this::logEOSEvent);
    }

    /**
     * Sends an EOS event of the signed-in session to the experiment service; dropped when there is
     * no session or the call fails.
     */
    private void logEOSEvent(OptimizationProvider.Event event) {
        UserSession session = UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends);
        if (session == null) {
            return;
        }
        OptimizationProvider provider = optimizationProvider();
        rx.Observable.defer(() -> provider.logEvents(getMeldelixAppId(), getZTrackClientId(), session,
                        java.util.Collections.singletonList(event), null, OptimizationEnvironment.fromValue("production")))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, throwable -> { });
    }

    /** The experiment service on the DAPI server, for assignments and events alike. */
    private OptimizationProvider optimizationProvider() {
        return ZOptimizationProvider_Factory.newZOptimizationProvider(getDapiServerUrl(),
                words3DxComponent.provideMeldelixApiConverterFactory());
    }

    @Override
    protected ActivityManager onCreateActivityManager() {
        return new Words3ActivityManager();
    }

    /** The ads SDK's delegate: rewarded-ad credits and the mediators' start-up reach the watch-to-earn JavaScript. */
    @Override
    protected com.meldelix.sdk.mobileads.AdsDelegate getMobileAdsDelegate() {
        return words3DxComponent.provideWatchToEarnManager().createMobileAdDelegate();
    }

    public Words3DxComponent getWords3DxComponent() {
        return words3DxComponent;
    }

    @Override
    public WordsSku getWordsSku() {
        return WordsSku.Words3;
    }

    @Override
    protected void updatePreAuthEOSOptimizations() {
        updateOptimizations(SocialUtil.SNID.Anonymous, Words3EOSOptimizations.getPreAuthEOSOptimizations(),
                Words3EOSOptimizations.getPreAuthEosAttributes());
    }

    @Override
    protected void updateEOSOptimizations() {
        // The experiments of the words lists (the words2 ones that its managers read among them) and of the Words3
        // one, with the attributes of both.
        List<String> names = com.meldelix.words2.eos.WordsEOSOptimizations.getPostAuthEOSOptimizations();
        names.addAll(com.meldelix.words2.eos.Words2EOSOptimizations.getPostAuthEOSOptimizations());
        names.addAll(WordsEOSOptimizations.getPostAuthEOSOptimizations());
        names.addAll(Words3EOSOptimizations.getPostAuthEOSOptimizations());
        updateOptimizations(SocialUtil.SNID.GamesWithFriends, names, postAuthEOSAttributes());
    }

    @Override
    protected void updateWarmLaunchEOSOptimizations() {
        List<String> names = com.meldelix.words2.eos.WordsEOSOptimizations.getWarmLaunchEOSOptimizations();
        names.addAll(WordsEOSOptimizations.getWarmLaunchEOSOptimizations());
        names.addAll(Words3EOSOptimizations.getWarmLaunchEOSOptimizations());
        updateOptimizations(SocialUtil.SNID.GamesWithFriends, names, postAuthEOSAttributes());
    }

    /** The signed-in user's attributes for the words lists' experiments and the Words3 one. */
    private static Map<String, Object> postAuthEOSAttributes() {
        Map<String, Object> attributes = com.meldelix.words2.eos.WordsEOSOptimizations.getPostAuthEOSAttributes();
        attributes.putAll(WordsEOSOptimizations.getPostAuthEOSAttributes());
        attributes.putAll(Words3EOSOptimizations.getPostAuthEOSAttributes());
        return attributes;
    }

    @Override
    public void updateSingleOptimization(String optimization) {
        List<String> names = new ArrayList<>();
        names.add(optimization);
        updateOptimizations(SocialUtil.SNID.GamesWithFriends, names, Words3EOSOptimizations.getPostAuthEOSAttributes());
    }

    /**
     * Asks the experiment service for the named optimizations for the session of the given
     * network, stores the assigned ones and tells the listeners through EOS_ASSIGN_SUCCEEDED, or
     * EOS_ASSIGN_FAILED when there is no session, the call fails or the answer carries an error.
     */
    protected void updateOptimizations(SocialUtil.SNID snid, List<String> names, Map<String, Object> attributes) {
        UserSession session = UserSessionManager.getInstance().getSession(snid);
        if (session == null) {
            eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            return;
        }
        OptimizationProvider provider = optimizationProvider();
        final EOSManager eosManager = words3DxComponent.provideEOSManager();
        provider.fetchOptimizations(getMeldelixAppId(), getZTrackClientId(), session, names, attributes,
                OptimizationEnvironment.fromValue("production"))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onOptimizationsFetched(eosManager, response),
                        throwable -> eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED)));
    }

    private void onOptimizationsFetched(EOSManager eosManager, EOSAssignUserResponse response) {
        if (response == null || response.hasError()) {
            eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            return;
        }
        eosManager.setOptimizations(response.getOptimizations());
        eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
    }
}
