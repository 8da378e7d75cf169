/*
 * Shows the create-game screen as a fragment. onCreateView inflates the layout, binds its three
 * views and sets up the header according to the host activity. It then has a Dagger subcomponent,
 * built around a module that wraps this fragment, inject the adapter and application. Last, it
 * attaches that adapter to a vertical RecyclerView. The presenter (mPresenter from MvpFragment)
 * then drives the screen through the NewCreateGameView callbacks: it feeds cell presenters, starts
 * help, adds banner padding and toggles the header.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.wwf3.ui.main.creategame.W3CreateGameViewPresenter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.creategame.ui.NewCreateGameView;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;

public class W3CreateFragment extends MvpFragment<W3CreateGameViewPresenter> implements View.OnClickListener, NewCreateGameView {
    /**
     * Filled only by the inject call in onCreateView, so it is null until then.
     */
    @Inject
    RecyclerViewAdapter recyclerViewAdapter;

    @Inject
    Words2Application application;

    /**
     * The bound views are assigned by bindViews and stay null before onCreateView runs.
     */
    @BindView(R.id.create_fragment_root)
    protected FrameLayout mRootView;

    @BindView(R.id.create_recycler_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.create_game_header_back)
    HeaderWithBack mHeaderWithBack;

    public W3CreateFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment framework,
        // not by the inflater.
        View v = inflater.inflate(R.layout.create_game_fragment, viewGroup, false);
        // Must run before the header code below, which dereferences mHeaderWithBack.
        bindViews(this, v);

        // Only this host gets the click listener that finishes the activity, plus the visible back
        // button and styling.
        if (getActivity() instanceof W3CreateGameActivity) {
            mHeaderWithBack.setOnClickListener(this);
            mHeaderWithBack.setBackButtonVisible(View.VISIBLE);
            mHeaderWithBack.setHeaderBackgroundColor(R.color.transparent);
            mHeaderWithBack.setHeaderBackgroundDrawable(R.drawable.bg_creategame);
            mHeaderWithBack.setDropshadowVisibility(View.VISIBLE);
        } else {
            // outside the create game activity, hide the back button
            mHeaderWithBack.setBackButtonVisible(View.GONE);
        }

        // Injection follows binding, and setAdapter below needs recyclerViewAdapter, so this call
        // must stay above it.
        W3ComponentProvider.get().newCreateGameFragmentComponent(new W3CreateGameFragmentDxModule(this))
                .inject(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(recyclerViewAdapter);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations stops rebinding an updated cell from cross-fading its old
        // and new contents.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        return v;
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // Calls made before injection are dropped rather than throwing, so the presenter must
        // resend them later.
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.setPresenters(presenters);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelHelpAnimation();
    }

    @Override
    public void animateHelpIn() {
        // The help is recorded as viewed first; the touch listener only waits for the user's first
        // gesture.
        mPresenter.setHelpViewed();
        mRecyclerView.setOnTouchListener(this::onHelpTouch);
    }

    private boolean onHelpTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN leaves the listener in place, and a move or release removes it. Returning
        // false lets the RecyclerView still scroll and click normally.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            mRecyclerView.setOnTouchListener(null);
        }
        return false;
    }

    @Override
    public void cancelHelpAnimation() {
        // intentionally empty
    }

    @Override
    public void onBannerAdStarted() {
        // getDimension returns pixels as a float, and the cast drops the fraction; for example,
        // 50.7 gives 50 pixels of bottom padding.
        if (mRecyclerView != null && application.shouldShowAds()) {
            mRecyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.banner_fragment_offset));
        }
    }


    @Override
    public void onClick(View view) {
        // clicking the header closes the hosting activity
        getActivity().finish();
    }

    @Override
    public void setHeaderVisibility(boolean isVisible) {
        mHeaderWithBack.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    // Binds the views through ButterKnife, timing the call; if SafeDK has disabled it, through the
    // fragment's own binding, whose lookups give placeholders.
    public static Unbinder bindViews(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // On this path the target must be a W3CreateFragment, or the cast throws
            // ClassCastException.
            return new W3CreateFragment_ViewBinding((W3CreateFragment) target, source);
        }
        // Only the ButterKnife.bind call falls between startMeasure and stopMeasure.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
