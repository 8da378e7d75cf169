/*
 * Shows the create-game options as a vertical RecyclerView list whose rows come from presenters.
 * onCreateView inflates the layout, binds the root and list views, injects the adapter and
 * application through a component built for this fragment, and then attaches the adapter to the
 * list. Rows arrive later through setRecyclerViewPresenters. Binding goes through bindViews, which
 * uses ButterKnife when that SDK is enabled and NewCreateFragment_ViewBinding otherwise. The
 * help-animation and header hooks of the view interface do nothing here.
 */
package com.meldelix.words2.creategame.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class NewCreateFragment extends MvpFragment<CreateGameViewPresenter> implements NewCreateGameView {

    /**
     * Both views are assigned by bindViews in onCreateView; the null check in onBannerAdStarted
     * covers calls made before that.
     */
    @BindView(R.id.create_fragment_root)
    protected View mRootView;

    @BindView(R.id.create_recycler_view)
    protected RecyclerView mRecyclerView;

    /**
     * Injected after binding in onCreateView; setRecyclerViewPresenters skips the update while it
     * is still null.
     */
    @Inject
    RecyclerViewAdapter recyclerAdapter;

    @Inject
    Words2Application application;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_new_create, container, false);
        // Bind the views.
        bindViews(this, contentView);

        // Inject this fragment.
        Words2Application.getInstance().getFragmentDxHelper().provideCreateGameFragmentDxComponent(this).inject(this);

        // Reads the injected application, so the injection above has to come first. On phones, the
        // header offset is added to the existing top padding; for example, top 8 with an offset of
        // 56 becomes 64.
        if (!application.isTablet()) {
            mRootView.setPadding(mRootView.getPaddingLeft(),
                    mRootView.getPaddingTop() + Words2Application.getInstance().getHeaderOffsetHeight(),
                    mRootView.getPaddingRight(),
                    mRootView.getPaddingBottom());
        }

        // Setup the recycler view.
        mRecyclerView.setHasFixedSize(true);
        // The adapter is attached only after the layout manager is set, so the list can lay out
        // its first rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(recyclerAdapter);
        // Change animations are turned off so an updated row redraws in place instead of
        // cross-fading; the instanceof check leaves other animators untouched.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        return contentView;
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        if (recyclerAdapter != null) {
            recyclerAdapter.setPresenters(presenters);
        }
    }

    public void setTabletRailBackgroundColor() {
        // Replaces the root background with the sub-screen drawable; getResources needs the
        // fragment to be attached.
        UIUtils.setBackground(mRootView, getResources().getDrawable(R.drawable.bg_sub_screens));
    }

    @Override
    public void onBannerAdStarted() {
        if (mRecyclerView != null && application.shouldShowAds()) {
            // Sets all four paddings, so left, right and top become 0 and only the bottom keeps
            // the banner_fragment_offset space for the ad.
            mRecyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.banner_fragment_offset));
        }
    }

    /**
     * When the ButterKnife SDK is disabled, runs the fragment's own binding, whose lookups give
     * placeholders; the caller here discards the Unbinder in either case.
     */
    public static Unbinder bindViews(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new NewCreateFragment_ViewBinding((NewCreateFragment) target, source);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        // With the SDK enabled, the real ButterKnife binding runs between the measures and its
        // Unbinder is returned.
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    @Override
    public void animateHelpIn() {
        // empty override
    }

    @Override
    public void cancelHelpAnimation() {
        // empty override
    }

    @Override
    public void setHeaderVisibility(boolean isVisible) {
        // empty override
    }
}
