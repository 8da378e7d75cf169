/*
 * Shows the store screen. It inflates fragment_store, binds its views and injects adapters and a
 * coin balance use case through a store component built from the activity's store context. It then
 * attaches three lists: a vertical store list and horizontal inventory and banner rows.
 * StorePresenter drives the screen through the StoreView methods, pushing presenter lists into the
 * adapters, building tabs, setting badges and requesting scrolls. Tab taps go back to the
 * presenter through selectStoreTab. Subclasses can replace the store layout manager, the subtab
 * position lookup and the header animation through the protected hooks.
 */
package com.meldelix.words2.store.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.store.W2StoreDxModule;
import com.meldelix.words2.store.presenter.StorePresenter;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

/**
 * The store screen: a tab row over the store list, the inventory row with the coin balance, and
 * an optional banner carousel. The presenter decides the content; this fragment only shows it.
 */
public class StoreFragment extends MvpFragment<StorePresenter> implements StoreView {

    View mRootView;
    protected RecyclerView mStoreRecyclerView;
    protected RecyclerView mInventoryRecyclerView;
    RecyclerView mBannerRecyclerView;
    protected TextView mCoinBalanceTextView;
    TabLayout mTabLayout;
    View mStoreContainer;
    protected View mStoreDividerLine;
    protected View mInventoryContainer;
    CoordinatorLayout mCoordinatorLayout;
    AppBarLayout mStoreTabContainer;
    protected HeaderWithBack mHeader;

    /**
     * Three distinct adapters told apart by name; each is filled only by its own update method
     * below.
     */
    @Inject @Named("store_adapter") RecyclerViewAdapter storeAdapter;
    @Inject @Named("inventory_adapter") RecyclerViewAdapter inventoryAdapter;
    @Inject @Named("store_banner_adapter") RecyclerViewAdapter bannerAdapter;
    @Inject Words2Application application;
    @Inject GetCoinBalanceUseCase getCoinBalanceUseCase;

    /**
     * Last subtab index given to scrollToSubtab; getIndexOfCurrentSubtab turns it into a list
     * position.
     */
    protected int currentSubtabIndex;
    /**
     * Null until the presenter calls setStoreViewTabContext; nothing else in this class writes it.
     */
    private StoreTabEnum storeViewTabContext;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_store, container, false);
        // Binding must come first, because every setup line below dereferences the view fields it
        // fills.
        unbinder = new StoreFragment_ViewBinding<>(this, v);
        // Injection must precede the setAdapter calls, since the adapters and the balance use case
        // are injected fields and are null before this.
        buildObjectGraph();

        // Overridable hook; the base returns a StoreLayoutManager.
        mStoreRecyclerView.setLayoutManager(getStoreLayoutManager());
        mStoreRecyclerView.setAdapter(storeAdapter);
        mInventoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mInventoryRecyclerView.setAdapter(inventoryAdapter);
        mBannerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBannerRecyclerView.setAdapter(bannerAdapter);
        addNavBarPadding();

        // Tabs picked by the user load their content; a tab the presenter selects is already the
        // presenter's selected index, so its request comes back empty.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Emitted presenters are discarded here. Errors go to
                // mExceptionLogger.caughtException, so a failed tab load does not reach the
                // default error handler.
                registerSubscription(mPresenter.selectStoreTab(tab.getPosition()).subscribe(presenters -> {}, mExceptionLogger::caughtException));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // Passes null as the use case parameter. Each emitted balance replaces the text without
        // formatting; for example, 1250 shows as "1250".
        registerSubscription(getCoinBalanceUseCase.execute(null,
                balance -> mCoinBalanceTextView.setText(String.valueOf(balance))));
        return v;
    }

    /**
     * The store context comes from the hosting activity's "store_context" extra; without one the
     * store is the main tab.
     */
    protected void buildObjectGraph() {
        // Needs a live activity; a non-empty value that is not a StoreViewContext constant makes
        // valueOf throw IllegalArgumentException and view creation fails.
        String storeContextStr = getActivity().getIntent().getStringExtra("store_context");
        StoreView$StoreViewContext storeViewContext = TextUtils.isEmpty(storeContextStr)
                ? StoreView$StoreViewContext.MAIN_TAB : StoreView$StoreViewContext.valueOf(storeContextStr);
        // Builds a new component with this fragment as the view on every call, so calling
        // buildObjectGraph again re-injects every field.
        W2ComponentProvider.get().newStoreDxComponent(new W2StoreDxModule(this, storeViewContext)).inject(this);
    }

    protected RecyclerView.LayoutManager getStoreLayoutManager() {
        return new StoreLayoutManager(getActivity());
    }

    /**
     * Keeps the last store items clear of the navigation bar.
     */
    protected void addNavBarPadding() {
        // Looks up the platform navigation_bar_height dimen by name; 0 means it was not found, and
        // the padding is then left as it is.
        int resId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resId > 0) {
            // Turning off clipping lets items scroll through the bottom padding instead of being
            // cut at its edge, while the last item can still scroll clear of it.
            mStoreRecyclerView.setClipToPadding(false);
            mStoreRecyclerView.setPadding(mStoreRecyclerView.getPaddingLeft(), mStoreRecyclerView.getPaddingTop(),
                    mStoreRecyclerView.getPaddingRight(), getResources().getDimensionPixelSize(resId));
        }
    }

    /**
     * Used by the no-connection path to hide or restore inventory, tabs and the divider together.
     */
    protected void setStoreVisibility(int visibility) {
        mInventoryContainer.setVisibility(visibility);
        mStoreTabContainer.setVisibility(visibility);
        // The divider may be null, so unlike the other two views it is checked first.
        if (mStoreDividerLine != null) {
            mStoreDividerLine.setVisibility(visibility);
        }
    }

    protected void playStoreSectionHeaderPulseAnimation(int index) {
        // The base store has no animated section headers.
    }

    /**
     * The base uses the raw subtab index as the store list position; a subclass can translate it,
     * for example to skip header rows.
     */
    protected int getIndexOfCurrentSubtab() {
        return currentSubtabIndex;
    }

    void back() {
        // Skips the back press when the activity is gone or already finishing.
        if (isActivityAliveAndNotFinishing()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after use keeps a repeated onDestroyView from hitting the "Bindings
        // already cleared" exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onBannerAdStarted() {
        mBannerRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBannerView() {
        mBannerRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setSelectedTab(int tabIndex) {
        TabLayout.Tab tab = mTabLayout.getTabAt(tabIndex);
        // An out-of-range index gives null and is ignored. An already selected tab is left alone,
        // so select fires only on a real change.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    @Override
    public void updateStorePresenters(List<? extends RecyclerViewPresenter> presenters) {
        storeAdapter.setPresenters(presenters);
    }

    @Override
    public void updateStorePresentersAndScrollToSubtab(List<? extends RecyclerViewPresenter> presenters, String subtab) {
        updateStorePresenters(presenters);
        // The adapter gets the new list before the presenter is asked to scroll, so the scroll
        // targets the updated rows.
        mPresenter.scrollToSubtab(subtab);
    }

    @Override
    public void updateInventoryPresenters(List<? extends RecyclerViewPresenter> presenters) {
        inventoryAdapter.setPresenters(presenters);
    }

    @Override
    public void updateTabBadge(int tabIndex, int badgeCount) {
        TabLayout.Tab tab = mTabLayout.getTabAt(tabIndex);
        if (tab != null) {
            // The tag holds the plain tab name from setStoreTabs, so badges never stack on earlier
            // badge text. For example, name "Tiles" with count 3 formats store_tab_badge from
            // both; count 0 shows just "Tiles".
            String name = (String) tab.getTag();
            tab.setText(badgeCount > 0 ? getString(R.string.store_tab_badge, name, badgeCount) : name);
        }
    }

    @Override
    public void updateStoreBannerPresenters(List<? extends RecyclerViewPresenter> presenters) {
        bannerAdapter.setPresenters(presenters);
        // Any new banner list makes the row visible again, even after hideBannerView.
        mBannerRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public Observable<Boolean> setStoreTabs(List<StoreTab> storeTabs) {
        // Rebuilds the tabs from scratch; adding with false leaves every tab unselected, so adding
        // fires no onTabSelected callback.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < storeTabs.size(); i++) {
            StoreTab storeTab = storeTabs.get(i);
            mTabLayout.addTab(mTabLayout.newTab().setTag(storeTab.storeTabType().getTabName()), false);
            // Index i matches the tab just added, so each badge lands on its own tab.
            updateTabBadge(i, storeTab.numUnseenPackages());
        }
        // Emits true at once; by the time a subscriber sees it, the tabs are already built.
        return Observable.just(true);
    }

    @Override
    public void showNoNetworkConnectionView(List<? extends RecyclerViewPresenter> presenters) {
        // The no-connection presenters replace the store list while tabs and inventory are hidden;
        // removeNoConnectionMessage restores visibility but not the list.
        setStoreVisibility(View.GONE);
        storeAdapter.setPresenters(presenters);
    }

    @Override
    public void removeNoConnectionMessage() {
        setStoreVisibility(View.VISIBLE);
    }

    @Override
    public StoreTabEnum getStoreViewTabContext() {
        return storeViewTabContext;
    }

    @Override
    public void setStoreViewTabContext(StoreTabEnum tabContext) {
        storeViewTabContext = tabContext;
    }

    @Override
    public void showHeaderBackButton(boolean show) {
        mHeader.setBackButtonVisible(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void scrollToSubtab(int subtabIndex) {
        // The index is stored before it is read back through the overridable lookup, so a subclass
        // sees the new value.
        currentSubtabIndex = subtabIndex;
        final int position = getIndexOfCurrentSubtab();
        mStoreTabContainer.setExpanded(false);
        mStoreRecyclerView.smoothScrollToPosition(position);
        // Posted so the animation runs after pending layout work, using the position captured
        // before the post; the base hook does nothing.
        mStoreRecyclerView.post(() -> playStoreSectionHeaderPulseAnimation(position));
    }
}
