/*
 * Shows one team's coop profile cards as a horizontal, snapping carousel opened at a chosen user.
 * onCreateView injects dependencies through the fragment's Dagger subcomponent, binds views and
 * registers for app-disconnect events. It then reads the team and user ids from the arguments and
 * builds one card cell per profile from the presenter's map. A disconnect, or a tap on the close
 * button or the list, finishes the host activity, and an avatar tap opens a dialog. Event-bus
 * registration is removed in onDestroyView or finishActivity, whichever runs first.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.dialog.AvatarDialog;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoopProfileBrowserFragment
        extends MvpFragment<CoopProfileBrowserPresenter>
        implements EventBus.IEventHandler,
                CoopProfileCardCell.Interactor {

    //Presenters
    @Inject
    protected CoopProfileCardCellFactory mCoopProfileCardCellFactory;

    //Views
    @BindView(R.id.btn_coop_close)
    protected ImageView mCloseButton;

    @BindView(R.id.recyclerview_coop_profile_browser)
    protected SnappingRecyclerView mRecyclerView;

    @Inject
    RecyclerViewAdapter mRecyclerViewAdapter;

    @Inject
    protected EventBus mEventBus;

    @Inject
    protected TheirProfileNavigator mTheirProfileNavigator;

    // Overridden Methods - Lifecycle
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coop_profile_browser, container, false);

        // Must run before mEventBus and mCoopProfileCardCellFactory are used below, since this
        // call fills both.
        W3ComponentProvider.get().newCoopProfileBrowserDxComponent(new CoopProfileBrowserDxModule(this)).inject(this);

        // Binds mCloseButton and mRecyclerView and attaches the @OnClick handler to this view;
        // until this runs both fields are null.
        ButterKnife.bind(this, view);
        // Deregistration happens in onDestroyView, or earlier in finishActivity.
        mEventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);

        // Right padding equals the side margin of a centered profile card.
        int xPadding = (int) (UIUtils.getDefaultDisplaySize().x - getResources()
                .getDimension(R.dimen.coop_profile_card_width)) / 2;
        // The cast applies to the difference, so the fraction is dropped before the integer
        // division. Example: a 1080-pixel display and a 900.5-pixel card give 179.5, which becomes
        // 179, and then 179 / 2 = 89.
        mCloseButton.setPadding(0, 0, xPadding, Words2UXMetrics.o);

        // Cards of the selected team are shown, starting at the selected user.
        final Bundle bundle = getArguments();
        // Bundle.getLong returns 0 for a missing key. The fragment therefore needs its arguments
        // set before it is shown, or this line fails.
        final long teamId = bundle.getLong("selected_team_id");
        final long userId = bundle.getLong("selected_user_id");
        // Looked up by teamId, so only that team's cards appear, with the carousel opened at
        // userId.
        setupRecyclerViewWithUsers(mPresenter.getProfileCardDataMap()
                .get(teamId), userId);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Deregistering here as well covers a view that is destroyed without finishActivity having
        // run.
        mEventBus.deregisterHandler(this);
        super.onDestroyView();
    }

    public void setupRecyclerViewWithUsers(List<CoopProfileCardData> data, long userId) {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setScaleSelectedPosition(false);
        mRecyclerView.setLayoutManager(layoutManager);

        // We need to ensure there is only a loop once there are at least two
        if (!ListUtils.isEmpty(data)) {
            // A single card gets neither circular looping nor the card-margin decoration; only two
            // or more cards do.
            if (data.size() > 1) {
                mRecyclerViewAdapter.setCircular(true);
                mRecyclerView.addItemDecoration(new MarginDecoration(
                        getResources().getDimensionPixelSize(R.dimen.coop_profile_card_margin), 0, 0, 0));
            }

            List<CoopProfileCardCell> profileCardPresenters = new ArrayList<>();
            CoopProfileCardCell selectedPresenter = null;

            // Iterate through the list, find the profileCard which represent the selected user, and scroll to that item
            // once the cardPresenter list is populated.
            for (CoopProfileCardData profileCardData : data) {
                CoopProfileCardCell cardPresenter = mCoopProfileCardCellFactory.create(profileCardData);
                cardPresenter.setInteractor(this);
                profileCardPresenters.add(cardPresenter);
                // If several profiles share the userId, the last one wins. If none match,
                // selectedPresenter stays null and index 0 is used below.
                if (profileCardData.userId() == userId) {
                    selectedPresenter = cardPresenter;
                }
            }

            mRecyclerViewAdapter.setPresenters(profileCardPresenters);

            // The scroll target is the selected index plus the adapter's getMiddle(). For example,
            // index 2 with getMiddle() returning 100 scrolls to position 102.
            int index = selectedPresenter != null ? mRecyclerViewAdapter.getIndexOfPresenter(selectedPresenter) : 0;
            mRecyclerView.getLayoutManager().scrollToPosition(index
                    + mRecyclerViewAdapter.getMiddle());
        }
    }

    // User Actions
    @OnClick({R.id.btn_coop_close, R.id.recyclerview_coop_profile_browser})
    @Override
    public void finishActivity() {
        // A second call, such as a disconnect arriving after a close tap, finds the activity
        // already finishing and does nothing. With no activity attached, nothing happens either.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mEventBus.deregisterHandler(this);

            getActivity().finish();
            // Called after finish() so the hold and fade-out animations replace the default
            // closing transition.
            getActivity().overridePendingTransition(R.anim.hold, R.anim.fade_out_fast);
        }
    }

    // Class Methods
    @Override
    public void onEventDispatched(Event event) {
        final Event.Type type = event.getEventType();
        // Only APP_DISCONNECTED is registered in onCreateView, so every other type falls to the
        // default branch and is ignored.
        switch (type) {
            // End activity on disconnect.
            case APP_DISCONNECTED:
                finishActivity();
                break;

            default:
                break;
        }
    }

    // Implemented Methods - CoopProfileCardCell.Interactor
    @Override
    public void onAvatarClicked(long userId, String facebookId) {
        // Skips the dialog while the fragment is detached, since the dialog is built on the
        // activity.
        if (getActivity() != null) {
            new AvatarDialog(getActivity(), userId, facebookId).show();
        }
    }

}
