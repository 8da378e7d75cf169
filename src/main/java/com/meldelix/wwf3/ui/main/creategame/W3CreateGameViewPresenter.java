/*
 * Builds the create-game screen as an ordered list of cell presenters and rebuilds that list when
 * the fragment is entered, when connectivity changes, or when ad eligibility changes. The
 * constructor takes the injected cell presenters, gives each its icon, title colour and divider,
 * and registers the object with the event bus and the connectivity manager. onDestroy removes both
 * registrations. When online the list holds the ways to start a game, and some cells are added
 * only when their own checks allow; when offline it shrinks to solo play plus a network-required
 * cell. Lists are built on the calling thread and handed to the view on the UI thread, and every
 * view access first checks that the view is non-null.
 */
package com.meldelix.wwf3.ui.main.creategame;

import android.support.annotation.DrawableRes;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;
import com.meldelix.words2.creategame.ui.NewCreateGameView;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.celldata.BrandedSoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter$Divider;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInvitePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.UserNameSearchPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.coop.ui.CoopCreateGameCellPresenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.ui.creategame.W3SoloProgressionCreateGameCellPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3TextHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own event-bus handler and connectivity listener, so one instance receives callbacks
 * from both sources as well as the fragment lifecycle calls that come through its base class.
 */
public class W3CreateGameViewPresenter extends BaseFragmentPresenter<NewCreateGameView> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, CreateGameViewPresenter {
    private SoloSeriesUIStateManager soloSeriesUIStateManager;

    /**
     * Only read when leaving the fragment, to decide whether the help animation has to be
     * cancelled.
     */
    private final W3SoloSeriesEOSConfig w3SoloSeriesEOSConfig;
    /**
     * Header for the online list: built once in the constructor and reused on every rebuild,
     * unlike the offline header, which is created fresh each time.
     */
    private TextHeaderPresenter textHeaderPresenter;
    private FriendsPresenter friendsPresenter;
    private UserNameSearchPresenter userNameSearchPresenter;
    private SmartMatchPresenter smartMatchPresenter;
    private SoloPlayPresenter soloPlayPresenter;
    private BrandedSoloPlayPresenter brandedSoloPlayPresenter;
    private W3SoloProgressionCreateGameCellPresenter w3SoloProgressionCreateGameCellPresenter;
    private CoopCreateGameCellPresenter coopCreateGameCellPresenter;
    private SmsInvitePresenter smsInvitePresenter;
    private NetworkRequiredPresenter networkRequiredPresenter;
    private OfflineDialogNavigator offlineDialogNavigator;
    private Words2ConnectivityManager words2ConnectivityManager;
    private SmsInviteManager smsInviteManager;
    private EventBus eventBus;

    /**
     * Receives every cell presenter ready-made, except the online header, which it builds itself;
     * it configures the injected cells before any list is built.
     */
    @Inject
    public W3CreateGameViewPresenter(NewCreateGameView fragmentView,
                                     FriendsPresenter friendsPresenter,
                                     UserNameSearchPresenter userNameSearchPresenter,
                                     SmartMatchPresenter smartMatchPresenter,
                                     SoloPlayPresenter soloPlayPresenter,
                                     BrandedSoloPlayPresenter brandedSoloPlayPresenter,
                                     W3SoloProgressionCreateGameCellPresenter w3SoloProgressionCreateGameCellPresenter,
                                     CoopCreateGameCellPresenter coopCreateGameCellPresenter,
                                     SmsInvitePresenter smsInvitePresenter,
                                     NetworkRequiredPresenter networkRequiredPresenter,
                                     OfflineDialogNavigator offlineDialogNavigator,
                                     Words2ConnectivityManager words2ConnectivityManager,
                                     SmsInviteManager smsInviteManager,
                                     SoloSeriesUIStateManager soloSeriesUIStateManager,
                                     EventBus eventBus,
                                     W3SoloSeriesEOSConfig w3SoloSeriesEOSConfig) {
        super(fragmentView);

        this.soloSeriesUIStateManager = soloSeriesUIStateManager;
        this.w3SoloSeriesEOSConfig = w3SoloSeriesEOSConfig;

        textHeaderPresenter = new TextHeaderPresenter(R.string.create_create_game);
        this.friendsPresenter = friendsPresenter;
        this.userNameSearchPresenter = userNameSearchPresenter;
        this.smartMatchPresenter = smartMatchPresenter;
        // Asks the smart match cell for its full text rather than the short form.
        this.smartMatchPresenter.setUseShortStrings(false);
        this.soloPlayPresenter = soloPlayPresenter;
        // Tags the solo play cell with the literal "create_game" string.
        this.soloPlayPresenter.setKingdom("create_game");
        this.brandedSoloPlayPresenter = brandedSoloPlayPresenter;
        this.w3SoloProgressionCreateGameCellPresenter = w3SoloProgressionCreateGameCellPresenter;
        this.coopCreateGameCellPresenter = coopCreateGameCellPresenter;
        this.smsInvitePresenter = smsInvitePresenter;
        this.networkRequiredPresenter = networkRequiredPresenter;
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.words2ConnectivityManager = words2ConnectivityManager;
        this.smsInviteManager = smsInviteManager;
        this.eventBus = eventBus;
        // Only these two event types are registered, so onEventDispatched acts on just them; the
        // registration lasts until onDestroy deregisters the handler.
        this.eventBus.registerEvent(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED, this);
        this.eventBus.registerEvent(Event.Type.BANNER_AD_STARTED, this);

        // Branded solo play reuses the solo play icon, while the solo series and coop cells get
        // their own icons.
        styleCell(this.friendsPresenter, R.drawable.icon_create_friends);
        styleCell(this.userNameSearchPresenter, R.drawable.icon_create_username);
        styleCell(this.smartMatchPresenter, R.drawable.icon_create_smartmatch);
        styleCell(this.soloPlayPresenter, R.drawable.icon_create_soloplay);
        styleCell(this.w3SoloProgressionCreateGameCellPresenter, R.drawable.icon_create_soloseries);
        styleCell(this.brandedSoloPlayPresenter, R.drawable.icon_create_soloplay);
        styleCell(this.smsInvitePresenter, R.drawable.icon_create_sms_invite);
        styleCell(this.coopCreateGameCellPresenter, R.drawable.icon_create_coop);

        // Four cells get a partial divider up front; the optional cells get theirs when
        // updatePresenterList adds them, and the solo series cell has it set again there.
        this.w3SoloProgressionCreateGameCellPresenter.setDivider(DefaultPresenter$Divider.Partial);
        this.friendsPresenter.setDivider(DefaultPresenter$Divider.Partial);
        this.userNameSearchPresenter.setDivider(DefaultPresenter$Divider.Partial);
        this.smartMatchPresenter.setDivider(DefaultPresenter$Divider.Partial);

        // Registered after every cell is configured, so any connectivity callback that rebuilds
        // the list sees fully styled cells; onDestroy removes this listener.
        this.words2ConnectivityManager.addConnectivityListener(this, false);
    }

    /**
     * Shared styling for the icon cells: sets the given drawable and the same title text colour
     * resource on each.
     */
    private static void styleCell(DefaultPresenter cellPresenter, @DrawableRes int iconRes) {
        cellPresenter.setIconResource(iconRes);
        cellPresenter.setTitleTextColor(R.color.gl_section_main_text);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // Because of the short-circuit, getShowHelp and its side effect on the solo series cell
        // run only when a view is present; they run before the rebuild, so the cell already
        // carries its help flag when the new list reaches the view.
        if (mFragmentView != null && getShowHelp()) {
            mFragmentView.animateHelpIn();
        }

        updatePresenterList();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();

        // Cancels the help animation whenever solo series is enabled, whether or not the animation
        // was started on entry.
        if (mFragmentView != null && this.w3SoloSeriesEOSConfig.isSoloSeriesEnabled()) {
            mFragmentView.cancelHelpAnimation();
        }
    }

    @Override
    public void onConnected() {
        // Nothing to refresh while this fragment is shown inside the create game activity
        if (null != mFragmentView && !(mFragmentView.getActivity() instanceof W3CreateGameActivity)) {
            // Outside the create game activity the list is rebuilt for the current connection, and
            // the header visibility follows the live connection state.
            updatePresenterList();
            mFragmentView.setHeaderVisibility(words2ConnectivityManager.isConnected());
        }
    }

    @Override
    public void onDisconnected() {
        if (null != mFragmentView) {
            // Inside the create game activity, going offline opens the offline dialog instead of
            // changing the list; elsewhere the list switches to the offline layout.
            if (mFragmentView.getActivity() instanceof W3CreateGameActivity) {
                offlineDialogNavigator.execute(null);
            } else {
                updatePresenterList();
                mFragmentView.setHeaderVisibility(words2ConnectivityManager.isConnected());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in the constructor. Without this, the event bus and
        // connectivity manager would keep calling into a destroyed presenter.
        super.onDestroy();
        eventBus.deregisterHandler(this);
        words2ConnectivityManager.removeConnectivityListener(this);
    }

    /**
     * Updates the list of presenters shown to the user. Controls order of cells (from top to
     * bottom) and whether certain cells should be shown, depending on connectivity.
     */
    private void updatePresenterList() {
        // With no view nothing is built, so a rebuild requested while the view is null is dropped
        // until a later call such as onEnterFragment.
        if (mFragmentView != null) {
            final List currentPresenterList;

            // Online order is top spacer, header, friends, optional solo series and coop, username
            // search, smart match, solo play, optional branded solo play and SMS invite, then
            // bottom spacer. The list therefore holds 7 to 11 entries; with solo series and SMS
            // invite shown but coop and branded hidden, it holds 9.
            if (words2ConnectivityManager.isConnected()) {
                currentPresenterList = new ArrayList<>();
                currentPresenterList.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
                currentPresenterList.add(textHeaderPresenter);
                currentPresenterList.add(friendsPresenter);
                if (soloSeriesUIStateManager.shouldShowSSInCreateGame()) {
                    currentPresenterList.add(w3SoloProgressionCreateGameCellPresenter);
                    w3SoloProgressionCreateGameCellPresenter.setDivider(DefaultPresenter$Divider.Partial);
                }

                if (coopCreateGameCellPresenter.shouldShow()) {
                    currentPresenterList.add(coopCreateGameCellPresenter);
                    coopCreateGameCellPresenter.setDivider(DefaultPresenter$Divider.Partial);
                }

                currentPresenterList.add(userNameSearchPresenter);
                currentPresenterList.add(smartMatchPresenter);
                currentPresenterList.add(soloPlayPresenter);

                if (brandedSoloPlayPresenter.shouldShow()) {
                    currentPresenterList.add(brandedSoloPlayPresenter);
                    brandedSoloPlayPresenter.setDivider(DefaultPresenter$Divider.Partial);
                }

                // The SMS invite manager is the only dependency null-checked here; a null manager
                // just leaves the cell out.
                if (smsInviteManager != null
                    && smsInviteManager.shouldShowOnGamesList()) {
                    currentPresenterList.add(smsInvitePresenter);
                    smsInvitePresenter.setDivider(DefaultPresenter$Divider.Partial);
                }

                currentPresenterList.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
            } else {
                // The offline list always has five entries: an additional spacer, a header, solo
                // play, a bottom spacer and the network-required cell.
                currentPresenterList = new ArrayList<>();
                currentPresenterList.add(new W3SpacerPresenter(SpacerPosition.ADDITIONAL, false));

                // A new header is made on every offline rebuild, with its offline overlay turned
                // off.
                W3TextHeaderPresenter w3TextHeaderPresenter = new W3TextHeaderPresenter(R.string.create_create_game);
                w3TextHeaderPresenter.setShowOverlayWhenOffline(false);
                currentPresenterList.add(w3TextHeaderPresenter);

                currentPresenterList.add(soloPlayPresenter);
                currentPresenterList.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
                currentPresenterList.add(networkRequiredPresenter);
            }

            // Only the handoff runs on the UI thread. The view is checked again inside the
            // Runnable because the field can become null between scheduling and running.
            UIUtils.runOnUIThreadImmediate(new Runnable() {
                @Override
                public void run() {
                    if (mFragmentView != null) {
                        mFragmentView.setRecyclerViewPresenters(currentPresenterList);
                    }
                }
            });
        }
    }

    @Override
    public void onEventDispatched(final Event event) {
        Event.Type eventType = event.getEventType();
        // Any other event type passes through the switch with no effect.
        switch (eventType) {
            case SHOW_ADS_ELIGIBILITY_CHANGED:
                updatePresenterList();
                break;
            case BANNER_AD_STARTED:
                if (null != mFragmentView) {
                    // Forwards the banner start to the view on the UI thread, with the same null
                    // check repeated inside for the same reason as in updatePresenterList.
                    UIUtils.runOnUIThreadImmediate(new Runnable() {
                        @Override
                        public void run() {
                            if (mFragmentView != null) {
                                mFragmentView.onBannerAdStarted();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public boolean getShowHelp() {
        // Returns whether the create-game help should show. When that is true, it also flags the
        // solo series cell to show its help; it never clears the flag when false.
        boolean isEligible = soloSeriesUIStateManager.shouldShowCreateGameFtue();
        if (isEligible) {
            w3SoloProgressionCreateGameCellPresenter.setShowHelp();
        }
        return isEligible;
    }

    @Override
    public void setHelpViewed() {
        // Marks the create-game tooltip as viewed through the solo series state manager.
        soloSeriesUIStateManager.setCreateGameTooltipViewed(true);
    }
}
