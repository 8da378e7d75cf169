/*
 * Shows the create-game screen as a fragment: it inflates a layout holding a header, a vertical
 * list and a help tooltip, then injects its adapter and application through a per-fragment Dagger
 * component. The presenter drives it through the NewCreateGameView callbacks:
 * setRecyclerViewPresenters fills the list rows, animateHelpIn plays the tooltip and
 * onBannerAdStarted adjusts the list padding. The tooltip is dismissed by the first drag or finger
 * lift on the list, and its animation is cleared whenever the fragment pauses. View fields hold
 * values only between ButterKnife binding in onCreateView and unbinding in onDestroyView.
 */
package com.meldelix.wwf3.ui.main.creategame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.creategame.ui.NewCreateGameView;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ui.ftue.W3FTUEHelpTooltip;
import com.meldelix.wwf3.ui.ftue.W3FTUEHelpTooltipData;

import java.util.List;

import javax.inject.Inject;

public class W3CreateFragment extends MvpFragment<W3CreateGameViewPresenter> implements View.OnClickListener, NewCreateGameView {
    @BindView(R.id.create_recycler_view)          protected RecyclerView mRecyclerView;
    @BindView(R.id.create_game_header_back)       HeaderWithBack mHeaderWithBack;
    @BindView(R.id.create_fragment_root)
    protected FrameLayout mRootView;

    /**
     * A new tooltip is made on every onCreateView and added to the root frame, so it sits over the
     * list. It stays null until the first onCreateView, which is why cancelHelpAnimation checks
     * it.
     */
    protected W3FTUEHelpTooltip helpTooltip;

    private Unbinder unbinder;

    @Inject
    RecyclerViewAdapter adapter;

    @Inject
    Words2Application application;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.create_game_fragment, container, false);
        // Binding must come first, because the @BindView fields, including mRootView used just
        // below, are null until this call.
        unbinder = ButterKnife.bind(this, contentView);

        helpTooltip = new W3FTUEHelpTooltip(getActivity());
        mRootView.addView(helpTooltip);

        W3FTUEHelpTooltipData tooltipData = W3FTUEHelpTooltipData.builder()
                .topMargin(60)
                .title(R.string.sp_reminder_practice)
                .arrowDirection(W3FTUEHelpTooltip.Arrow.DOWN)
                .build();
        helpTooltip.loadHelpView(tooltipData);


        // Only when hosted by W3CreateGameActivity does the header show a back button and receive
        // clicks, which onClick turns into finishing the activity; under any other host the back
        // button is hidden and no click listener is set.
        if (getActivity() instanceof W3CreateGameActivity) {
            mHeaderWithBack.setOnClickListener(this);
            mHeaderWithBack.setBackButtonVisible(View.VISIBLE);
            mHeaderWithBack.setHeaderBackgroundColor(R.color.transparent);
            mHeaderWithBack.setHeaderBackgroundDrawable(R.drawable.bg_creategame);
            mHeaderWithBack.setDropshadowVisibility(View.VISIBLE);
        } else {
            mHeaderWithBack.setBackButtonVisible(View.GONE);
        }

        // Injection has to come before setAdapter, because adapter is an injected field and would
        // still be null otherwise.
        W3ComponentProvider.get().newCreateGameFragmentComponent(new W3CreateGameFragmentDxModule(this)).inject(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // With change animations off, rows updated in place are redrawn without the default
        // cross-fade.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        return contentView;
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // Presenters passed before injection has run are dropped, not queued.
        if (adapter != null) {
            adapter.setPresenters(presenters);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelHelpAnimation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clearing the reference matters because the binding's unbind throws
            // IllegalStateException if it is called a second time.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void cancelHelpAnimation() {
        if (helpTooltip != null && helpTooltip.getAnimation() != null) {
            helpTooltip.clearAnimation();
        }
    }

    @Override
    public void animateHelpIn() {
        // There is no null check on helpTooltip, so this must only be called after onCreateView.
        // The touch listener set last dismisses the tooltip on the first drag or lift.
        helpTooltip.animateTooltip();
        mPresenter.setHelpViewed();

        mRecyclerView.setOnTouchListener((v, event) -> handleHelpTouch(this, event));
    }

    @Override
    public void onBannerAdStarted() {
        if (mRecyclerView != null && application.shouldShowAds()) {
            // getDimension yields pixels as a float, and the cast truncates them. Padding is
            // skipped when the view is not created or ads are off.
            mRecyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.banner_fragment_offset));
        }
    }

    @Override
    public void onClick(View v) {
        getActivity().finish();
    }

    /**
     * Sets the visibility of the header view depending on a boolean flag.
     * @param visible whether the header is shown
     */
    @Override
    public void setHeaderVisibility(boolean visible) {
        mHeaderWithBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Hides the help tooltip once the user scrolls or lifts a finger on the list.
    public static boolean handleHelpTouch(W3CreateFragment activity, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.helpTooltip.animateTooltipOut();
            activity.mRecyclerView.setOnTouchListener(null);
        }

        // Returning false leaves the event unconsumed, so the list still scrolls. Removing the
        // listener makes the dismissal happen only once.
        return false;
    }
}
