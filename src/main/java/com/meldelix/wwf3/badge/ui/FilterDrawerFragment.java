/*
 * Filter drawer fragment whose entry points each write a SafeDK log line and then, only when the
 * "com.adjust" key is enabled, run their real work between startMeasure and stopMeasure calls.
 * onCreateView inflates and binds the layout. buildObjectGraph builds a FilterDrawerDxComponent
 * from the badge case component's relays, injects this fragment and sets up the list.
 * setDrawerTitle writes the bound title view. When the key is disabled these calls skip the work:
 * onCreateView returns a hidden empty view, and the other two return at once. View binding itself
 * switches on a separate "butterknife" key.
 */
package com.meldelix.wwf3.badge.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxrelay.PublishRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.drawer.DrawerFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class FilterDrawerFragment extends DrawerFragment<FilterDrawerPresenter> {
    /**
     * Bound by bindButterKnife during onCreateViewImpl; it is null until then, so
     * setDrawerTitleImpl must not run earlier.
     */
    @BindView(R.id.drawer_title)
    protected TextView mDrawerTitle;

    /**
     * Filled by the subcomponent's inject call with the relay the badge case component returned
     * from provideFilterChangedRelay, so both hold one instance.
     */
    @Inject
    @Named("filter_changed_relay")
    PublishRelay<BadgeType> filterChangedRelay;

    /**
     * Runs after logConstruction has logged and before the public constructor stops the
     * measurement, so the start and stop calls bracket the superclass construction.
     */
    private FilterDrawerFragment(StartTimeStats startTimeStats) {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;-><init>()V");
    }

    /**
     * logConstruction() is evaluated as the this() argument, so its log line comes before any
     * superclass construction; the stop call then closes the measurement started in the private
     * constructor.
     */
    public FilterDrawerFragment() {
        this(logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;-><init>()V");
    }

    // Logs the construction before delegating to the measuring constructor
    private static StartTimeStats logConstruction() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;-><init>()V");
        return StartTimeStats.getInstance();
    }

    @Nullable
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing container as root with attachToRoot false applies its layout params without
        // attaching the layout, so the inflated layout itself is returned.
        View rootView = inflater.inflate(R.layout.fragment_filter_drawer, container, false);
        // Binding here, before returning, sets mDrawerTitle for later setDrawerTitle calls.
        bindButterKnife(this, rootView);

        return rootView;
    }

    /**
     * Needs the inherited mRecyclerView to be non-null when called, otherwise the first line
     * throws.
     */
    private void setupRecyclerViewImpl() {
        // Vertical and not reversed, so items run top to bottom in adapter order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mDrawerAdapter);

        // Disable change animations so item updates don't fade out and back in
        RecyclerView.ItemAnimator animation = mRecyclerView.getItemAnimator();
        // Only the default animator exposes this switch; a custom animator is left as it is.
        if (animation instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animation).setSupportsChangeAnimations(false);
        }

        setLimitHeight(false);
    }

    public void buildObjectGraphImpl(W3BadgeCaseDxComponent badgeCaseDxComponent) {
        // The new module wraps this fragment plus the badge case component's two relays;
        // setupRecyclerView runs only after injection has completed.
        W3ComponentProvider.get()
                .newFilterDrawerDxComponent(new FilterDrawerDxModule(this, badgeCaseDxComponent.provideDrawerStateRelay(), badgeCaseDxComponent.provideFilterChangedRelay()))
                .inject(this);
        setupRecyclerView();
    }

    public void setDrawerTitleImpl(String screenTitle) {
        // Needs mDrawerTitle bound; the disabled onCreateView path never binds it.
        mDrawerTitle.setText(screenTitle);
    }

    // SafeDK measurement wrapper, runs only while the Adjust SDK is enabled
    private void setupRecyclerView() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->a()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->a()V");
        setupRecyclerViewImpl();
        instance.stopMeasure("Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->a()V");
    }

    // SafeDK measurement wrapper; while ButterKnife is disabled, the fragment's own binding runs
    public static Unbinder bindButterKnife(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        // With the "butterknife" key disabled, the binding's lookups give bound fields such as
        // mDrawerTitle placeholders.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The cast accepts only FilterDrawerFragment targets; any other object throws
            // ClassCastException.
            return new FilterDrawerFragment_ViewBinding((FilterDrawerFragment) target, source);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        // Measured path: ButterKnife.bind does the binding, and its Unbinder is returned to the
        // caller.
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Entry point for injection. With the adjust key disabled it returns without building the
     * component, so filterChangedRelay stays null and the list is never set up.
     */
    public void buildObjectGraph(W3BadgeCaseDxComponent component) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->buildObjectGraph(Lcom/meldelix/wwf3/badge/ui/W3BadgeCaseDxComponent;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->buildObjectGraph(Lcom/meldelix/wwf3/badge/ui/W3BadgeCaseDxComponent;)V");
        buildObjectGraphImpl(component);
        instance.stopMeasure("Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->buildObjectGraph(Lcom/meldelix/wwf3/badge/ui/W3BadgeCaseDxComponent;)V");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->onCreateView(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The empty view uses the activity as context and is GONE, so the drawer shows nothing
            // and no layout views are bound.
            View emptyView = new View(getActivity());
            emptyView.setVisibility(View.GONE);
            return emptyView;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->onCreateView(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;");
        View rootView = onCreateViewImpl(inflater, container, savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->onCreateView(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;");
        return rootView;
    }

    /**
     * Same gate as the other entry points: with the key disabled, the title is left unchanged
     * without any error.
     */
    public void setDrawerTitle(String screenTitle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->setDrawerTitle(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->setDrawerTitle(Ljava/lang/String;)V");
        setDrawerTitleImpl(screenTitle);
        instance.stopMeasure("Lcom/meldelix/wwf3/badge/ui/FilterDrawerFragment;->setDrawerTitle(Ljava/lang/String;)V");
    }
}
