/*
 * Full-screen browser of co-op profile cards for one team. onCreateView injects dependencies
 * through its own subcomponent, binds views, registers on the event bus, then looks up the team's
 * card data from the presenter by the party id in its arguments. setupRecyclerViewWithUsers turns
 * that data into card cells in a horizontal snapping list and scrolls to the selected user's card.
 * A close-button or background tap and the handled bus event all go through finishActivity.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.ui.profilecard.CoopProfileCardCellFactory;
import com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserPresenter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoopProfileBrowserFragment extends MvpFragment<CoopProfileBrowserPresenter> implements EventBus.IEventHandler, CoopProfileCardCell.Interactor {

    @Inject
    protected EventBus mEventBus;

    @Inject
    RecyclerViewAdapter mRecyclerViewAdapter;

    @Inject
    protected TheirProfileNavigator mTheirProfileNavigator;

    @Inject
    protected CoopProfileCardCellFactory mCoopProfileCardCellFactory;

    @BindView(R.id.recyclerview_coop_profile_browser)
    protected SnappingRecyclerView mRecyclerView;

    @BindView(R.id.btn_coop_close)
    protected ImageView mCloseButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coop_profile_browser, container, false);

        // Inject dependencies
        W3ComponentProvider.get().newCoopProfileBrowserDxComponent(new CoopProfileBrowserDxModule(this)).inject(this);

        // Binding runs after injection and before any view field is used, since mCloseButton and
        // mRecyclerView stay null until it returns; mEventBus, used just below, was set by the
        // injection above.
        safedk_ButterKnife_bind_4688912569684051338f4fd46476c4d6(this, view);

        // Register event handler
        mEventBus.registerEvent(Event.Type.m, this);

        // Half of the screen width left beside a centred card; the difference is cast to int
        // before halving, e.g. a 1080 px screen and a 901.5 px card give (int)178.5 = 178, then
        // 89.
        int horizontalMargin = (int)(UIUtils.getDefaultDisplaySize().x - getResources().getDimension(R.dimen.coop_profile_card_width)) / 2;
        // That margin becomes the close button's right padding and Words2UXMetrics.o its bottom
        // padding; left and top stay 0.
        mCloseButton.setPadding(0, 0, horizontalMargin, Words2UXMetrics.o);

        // Retrieve selected team and user info
        Bundle args = getArguments();
        // getArguments() must be set; a missing key reads as 0 through Bundle.getLong.
        long partyId = args.getLong("selected_team_id");
        long userId = args.getLong("selected_user_id");

        // Map.get gives null when partyId has no entry; the result goes straight to
        // setupRecyclerViewWithUsers, which builds cards only when ListUtils.isEmpty reports the
        // list non-empty.
        List<CoopProfileCardData> coopProfileCardDataList = mPresenter.getProfileCardDataMap().get(partyId);
        setupRecyclerViewWithUsers(coopProfileCardDataList, userId);

        return view;
    }

    public void setupRecyclerViewWithUsers(List<CoopProfileCardData> users, long selectedUserId) {
        // Layout manager, adapter and fixed size are applied on every call, before the emptiness
        // check, so a team without cards still gets a configured, empty list.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(CustomLinearLayoutManager.HORIZONTAL);

        // Initialize recycler view
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setScaleSelectedPosition(false);
        mRecyclerView.setLayoutManager(layoutManager);

        if (!ListUtils.isEmpty(users)) {
            // With a single player, circular mode and card spacing are both skipped.
            if (users.size() > 1) {
                // Add circularity if the team has multiple players
                mRecyclerViewAdapter.setCircular(true);

                // Space out the cards
                mRecyclerView.addItemDecoration(new MarginDecoration(
                        getResources().getDimensionPixelSize(R.dimen.coop_profile_card_margin), 0, 0, 0));
            }

            // Create a list of cell presenters to power the recycler view
            List<CoopProfileCardCell> coopProfileCardCellList = new ArrayList<>();
            CoopProfileCardCell selectedPlayerCard = null;

            // Each cell gets this fragment as its Interactor; if two entries share selectedUserId,
            // the later one becomes the selection.
            for (CoopProfileCardData coopProfileCardData : users) {
                CoopProfileCardCell coopProfileCardCell = mCoopProfileCardCellFactory.create(coopProfileCardData);
                coopProfileCardCell.setInteractor(this);
                coopProfileCardCellList.add(coopProfileCardCell);

                // Keep track of which card represents the selected player
                if (coopProfileCardData.userId() == selectedUserId) {
                    selectedPlayerCard = coopProfileCardCell;
                }
            }
            mRecyclerViewAdapter.setPresenters(coopProfileCardCellList);

            // Scroll to the card representing the selected player
            int indexOfSelectedPlayerCard = selectedPlayerCard != null
                    ? mRecyclerViewAdapter.getIndexOfPresenter(selectedPlayerCard) : 0;
            // The offset is added to getMiddle(); e.g. selecting the third of three players
            // scrolls to getMiddle() + 2, while an unmatched selectedUserId falls back to offset
            // 0.
            mRecyclerView.getLayoutManager().scrollToPosition(mRecyclerViewAdapter.getMiddle() + indexOfSelectedPlayerCard);
        }
    }

    @Override
    @OnClick({R.id.btn_coop_close, R.id.view_coop_background})
    public void finishActivity() {
        // Once the activity is finishing, repeated clicks or a late bus event skip this block, so
        // finish and deregistration run only once per activity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Deregister for event handling
            mEventBus.deregisterHandler(this);

            // Finish activity
            getActivity().finish();
            // Called right after finish(), so the hold and fade_out_fast animations apply to this
            // exit.
            getActivity().overridePendingTransition(R.anim.hold, R.anim.fade_out_fast);
        }
    }

    /**
     * Deregistering here also covers view destruction that did not pass through finishActivity.
     */
    @Override
    public void onDestroyView() {
        // Deregister for event handling
        mEventBus.deregisterHandler(this);
        super.onDestroyView();
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            // Only event type m closes the screen; every other type dispatched to this handler is
            // ignored.
            case m:
                finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the fragment's own binding, whose lookups give placeholders, when the butterknife SDK is
     * disabled. Otherwise it binds and times the bind with StartTimeStats.
     */
    public static Unbinder safedk_ButterKnife_bind_4688912569684051338f4fd46476c4d6(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new CoopProfileBrowserFragment_ViewBinding((CoopProfileBrowserFragment) target, source);
        }
        // The same descriptor string starts and stops the measurement, so the two calls pair up
        // around ButterKnife.bind.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Cards report avatar clicks through this Interactor method; the fragment takes no action on
     * them.
     */
    @Override
    public void onAvatarClicked(long userId, String name) {
    }
}
