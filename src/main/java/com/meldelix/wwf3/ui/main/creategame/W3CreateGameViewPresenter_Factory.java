/*
 * Dagger factory for W3CreateGameViewPresenter. It holds one Provider for each constructor
 * argument plus a MembersInjector. Each get() call pulls a value from every provider, constructs a
 * new presenter, and runs member injection on it before returning it. Nothing is cached here, so
 * each get() yields a separate presenter. The static create method wires the providers in, and the
 * constructor only checks and stores them.
 */
package com.meldelix.wwf3.ui.main.creategame;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.creategame.ui.NewCreateGameView;
import com.meldelix.words2.ui.main.gamelist.celldata.BrandedSoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInvitePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.UserNameSearchPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.wwf3.coop.ui.CoopCreateGameCellPresenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.ui.creategame.W3SoloProgressionCreateGameCellPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so it can be passed wherever a
 * provider of the presenter is expected.
 */
public final class W3CreateGameViewPresenter_Factory implements Factory<W3CreateGameViewPresenter> {
    /**
     * Applied to each new presenter after its constructor has run; it performs any field or method
     * injection on the class, separate from the constructor arguments held below.
     */
    private final MembersInjector<W3CreateGameViewPresenter> membersInjector;

    /**
     * One provider for each presenter constructor parameter, each consulted again on every get()
     * rather than once when the factory is built.
     */
    private final Provider<NewCreateGameView> newCreateGameViewProvider;

    private final Provider<FriendsPresenter> friendsPresenterProvider;

    private final Provider<UserNameSearchPresenter> userNameSearchPresenterProvider;

    private final Provider<SmartMatchPresenter> smartMatchPresenterProvider;

    private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

    private final Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider;

    private final Provider<W3SoloProgressionCreateGameCellPresenter>
            w3SoloProgressionCreateGameCellPresenterProvider;

    private final Provider<CoopCreateGameCellPresenter> coopCreateGameCellPresenterProvider;

    private final Provider<SmsInvitePresenter> smsInvitePresenterProvider;

    private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

    private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

    private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

    /**
     * Its value is passed straight through to the presenter, which treats a null manager by
     * leaving out the SMS invite cell.
     */
    private final Provider<SmsInviteManager> smsInviteManagerProvider;

    private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider;

    /**
     * Stores the members injector and the sixteen providers and does nothing else, so no
     * dependency is resolved until get() is called.
     */
    public W3CreateGameViewPresenter_Factory(
            MembersInjector<W3CreateGameViewPresenter> membersInjector,
            Provider<NewCreateGameView> newCreateGameViewProvider,
            Provider<FriendsPresenter> friendsPresenterProvider,
            Provider<UserNameSearchPresenter> userNameSearchPresenterProvider,
            Provider<SmartMatchPresenter> smartMatchPresenterProvider,
            Provider<SoloPlayPresenter> soloPlayPresenterProvider,
            Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider,
            Provider<W3SoloProgressionCreateGameCellPresenter>
                    w3SoloProgressionCreateGameCellPresenterProvider,
            Provider<CoopCreateGameCellPresenter> coopCreateGameCellPresenterProvider,
            Provider<SmsInvitePresenter> smsInvitePresenterProvider,
            Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
            Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
            Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
            Provider<SmsInviteManager> smsInviteManagerProvider,
            Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored silently and only fails later, when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert newCreateGameViewProvider != null;
        this.newCreateGameViewProvider = newCreateGameViewProvider;
        assert friendsPresenterProvider != null;
        this.friendsPresenterProvider = friendsPresenterProvider;
        assert userNameSearchPresenterProvider != null;
        this.userNameSearchPresenterProvider = userNameSearchPresenterProvider;
        assert smartMatchPresenterProvider != null;
        this.smartMatchPresenterProvider = smartMatchPresenterProvider;
        assert soloPlayPresenterProvider != null;
        this.soloPlayPresenterProvider = soloPlayPresenterProvider;
        assert brandedSoloPlayPresenterProvider != null;
        this.brandedSoloPlayPresenterProvider = brandedSoloPlayPresenterProvider;
        assert w3SoloProgressionCreateGameCellPresenterProvider != null;
        this.w3SoloProgressionCreateGameCellPresenterProvider =
                w3SoloProgressionCreateGameCellPresenterProvider;
        assert coopCreateGameCellPresenterProvider != null;
        this.coopCreateGameCellPresenterProvider = coopCreateGameCellPresenterProvider;
        assert smsInvitePresenterProvider != null;
        this.smsInvitePresenterProvider = smsInvitePresenterProvider;
        assert networkRequiredPresenterProvider != null;
        this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
        assert offlineDialogNavigatorProvider != null;
        this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
        assert words2ConnectivityManagerProvider != null;
        this.words2ConnectivityManagerProvider = words2ConnectivityManagerProvider;
        assert smsInviteManagerProvider != null;
        this.smsInviteManagerProvider = smsInviteManagerProvider;
        assert soloSeriesUIStateManagerProvider != null;
        this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert w3SoloSeriesEOSConfigProvider != null;
        this.w3SoloSeriesEOSConfigProvider = w3SoloSeriesEOSConfigProvider;
    }

    /**
     * Each call resolves all sixteen providers in parameter order and builds a new presenter. That
     * presenter's constructor already registers it with the event bus and the connectivity
     * manager, so every instance obtained here needs its own onDestroy to undo those
     * registrations.
     */
    @Override
    public W3CreateGameViewPresenter get() {
        // injectMembers runs the members injector on the new instance and returns that same
        // instance to the caller.
        return MembersInjectors.injectMembers(
                membersInjector,
                new W3CreateGameViewPresenter(
                        newCreateGameViewProvider.get(),
                        friendsPresenterProvider.get(),
                        userNameSearchPresenterProvider.get(),
                        smartMatchPresenterProvider.get(),
                        soloPlayPresenterProvider.get(),
                        brandedSoloPlayPresenterProvider.get(),
                        w3SoloProgressionCreateGameCellPresenterProvider.get(),
                        coopCreateGameCellPresenterProvider.get(),
                        smsInvitePresenterProvider.get(),
                        networkRequiredPresenterProvider.get(),
                        offlineDialogNavigatorProvider.get(),
                        words2ConnectivityManagerProvider.get(),
                        smsInviteManagerProvider.get(),
                        soloSeriesUIStateManagerProvider.get(),
                        eventBusProvider.get(),
                        w3SoloSeriesEOSConfigProvider.get()));
    }

    /**
     * Static entry point that forwards its arguments unchanged to the constructor and returns the
     * result typed as the Factory interface, so callers depend only on that interface.
     */
    public static Factory<W3CreateGameViewPresenter> create(
            MembersInjector<W3CreateGameViewPresenter> membersInjector,
            Provider<NewCreateGameView> newCreateGameViewProvider,
            Provider<FriendsPresenter> friendsPresenterProvider,
            Provider<UserNameSearchPresenter> userNameSearchPresenterProvider,
            Provider<SmartMatchPresenter> smartMatchPresenterProvider,
            Provider<SoloPlayPresenter> soloPlayPresenterProvider,
            Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider,
            Provider<W3SoloProgressionCreateGameCellPresenter>
                    w3SoloProgressionCreateGameCellPresenterProvider,
            Provider<CoopCreateGameCellPresenter> coopCreateGameCellPresenterProvider,
            Provider<SmsInvitePresenter> smsInvitePresenterProvider,
            Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
            Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
            Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
            Provider<SmsInviteManager> smsInviteManagerProvider,
            Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider) {
        return new W3CreateGameViewPresenter_Factory(
                membersInjector,
                newCreateGameViewProvider,
                friendsPresenterProvider,
                userNameSearchPresenterProvider,
                smartMatchPresenterProvider,
                soloPlayPresenterProvider,
                brandedSoloPlayPresenterProvider,
                w3SoloProgressionCreateGameCellPresenterProvider,
                coopCreateGameCellPresenterProvider,
                smsInvitePresenterProvider,
                networkRequiredPresenterProvider,
                offlineDialogNavigatorProvider,
                words2ConnectivityManagerProvider,
                smsInviteManagerProvider,
                soloSeriesUIStateManagerProvider,
                eventBusProvider,
                w3SoloSeriesEOSConfigProvider);
    }
}
