/*
 * Reward drawer fragment that inflates the shared drawer layout, binds its views, injects its
 * presenter and adapter through a per-fragment Dagger subcomponent, and sets up a vertical
 * RecyclerView. Each public entry point first checks an SDK flag through DexBridge. When the flag
 * is off, the method does nothing, except onCreateView, which returns a hidden placeholder view.
 * When the flag is on, the real work runs between startMeasure and stopMeasure calls on
 * StartTimeStats under that method's label. Within doCreateView the order is inflate, bind,
 * inject, then configure the list, and tryOpenDrawer hands off to the injected presenter.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.drawer.DrawerFragment;

public class RewardDrawerFragment extends DrawerFragment<RewardDrawerPresenter> {
    /**
     * Starts the timing measure for construction if the SDK is enabled; the public constructor
     * stops it after this returns.
     */
    private RewardDrawerFragment(StartTimeStats startTimeStats) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;-><init>()V");
    }

    public RewardDrawerFragment() {
        this(StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;-><init>()V");
        // Closes the measure begun in the private constructor under the same label.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;-><init>()V");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->onCreateView(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Without the SDK, an empty hidden view takes the drawer's place
            View view = new View(getActivity());
            view.setVisibility(View.GONE);
            return view;
        }
        // Timing wraps only the real view creation, so the placeholder path above records nothing.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->onCreateView(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;");
        View view = doCreateView(inflater, container, savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->onCreateView(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;");
        return view;
    }

    @Nullable
    public View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves the layout unattached and returns the layout root,
        // so the framework can add it to the container itself. With a null container the layout
        // root is returned.
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        // Binding comes before setupRecyclerView, which reads mRecyclerView; when the butterknife
        // flag is off, bindViews returns null and binds nothing.
        bindViews(this, view);

        if (this != null) {
            injectDependencies();
        }

        // Runs last, after binding and injection, because doSetupRecyclerView reads mRecyclerView
        // and mDrawerAdapter.
        setupRecyclerView();
        return view;
    }

    /**
     * Static wrapper around ButterKnife.bind that returns its Unbinder, or returns null without
     * binding when the butterknife flag is off; target and source are passed through unchanged.
     */
    public static Unbinder bindViews(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    private void setupRecyclerView() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->a()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->a()V");
        doSetupRecyclerView();
        instance.stopMeasure("Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->a()V");
    }

    private void doSetupRecyclerView() {
        // Vertical and not reversed, so items run top to bottom in adapter order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mDrawerAdapter);
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();

        // The type check guards against a null or custom item animator; turning off change
        // animations makes item updates redraw in place instead of cross-fading.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    private void injectDependencies() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->b()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->b()V");
        doInjectDependencies();
        instance.stopMeasure("Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->b()V");
    }

    private void doInjectDependencies() {
        // Each call wraps this fragment in a fresh module as its DrawerView, and inject fills the
        // fragment's members from the resulting subcomponent.
        W3ComponentProvider.get().newRewardDropdownDxComponent(new RewardDrawerDxModule(this)).inject(this);
    }

    /**
     * Does nothing when the SDK flag is off; otherwise forwards to the presenter inside a timing
     * measure.
     */
    public void tryOpenDrawer() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->tryOpenDrawer()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->tryOpenDrawer()V");
        doTryOpenDrawer();
        instance.stopMeasure("Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerFragment;->tryOpenDrawer()V");
    }

    public void doTryOpenDrawer() {
        // mPresenter comes from member injection, which in this class happens in doCreateView.
        mPresenter.tryOpenDrawer();
    }
}
