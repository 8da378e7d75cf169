/*
 * Shows a grid of cells in a RecyclerView for the user id taken from the host activity's intent,
 * together with a child filter drawer and a dimming overlay. When the view is created, the views
 * are bound first. The dependency graph is then built, which injects the span size, adapter and
 * overlay factory, and hands the component to an already attached drawer. After that the grid and
 * overlay helper are set up, and the user id goes to the presenter. A back press closes an open
 * drawer before any default handling, and presenter lists reach the adapter on the UI thread.
 */
package com.meldelix.wwf3.badge.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W3BadgeCaseFragment extends MvpFragment<W3BadgeCaseFragmentPresenter>
{
    @BindView(R.id.badge_case_container)
    RecyclerView mRecyclerView;
    @BindView(R.id.filter_overlay)
    ImageView mFilterOverlay;

    /**
     * Total columns of the grid; the span that each cell's presenter reports is counted against
     * this number.
     */
    @Inject
    @Named("span_size")
    int spanSize;
    private W3BadgeCaseDxComponent component;

    @Inject
    protected RecyclerViewAdapter adapter;

    @Inject
    FilterDrawerOverlayHelperFactory filterDrawerOverlayHelperFactory;
    FilterDrawerOverlayHelper filterDrawerOverlayHelper;
    /**
     * Set only in onAttachFragment, so it stays null until a FilterDrawerFragment child attaches,
     * and every use checks for that.
     */
    FilterDrawerFragment filterDrawerFragment;

    protected void buildObjectGraph()
    {
        // A new component is built on each call, and onCreateView calls this every time the view
        // is created, so injected fields are replaced each time.
        component = W3ComponentProvider.get().newW3BadgeCaseDxComponent(new W3BadgeCaseDxModule(this));
        component.inject(this);

        if (filterDrawerFragment != null) {
            // The drawer receives the component only if it attached before this runs.
            filterDrawerFragment.buildObjectGraph(component);
        }

        Log.d("badgecase", "BuildObjectGraph: "+filterDrawerFragment);
    }

    protected void setupRecyclerView()
    {
        GridLayoutManager glm = new GridLayoutManager(getActivity(), this.spanSize, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(glm);

        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // Each position's presenter decides its width. For example, with spanSize 3,
                // presenters returning 1 put three cells per row, and one returning 3 fills a
                // whole row.
                return adapter.getPresenter(position).getSpanSize();
            }
        });
        mRecyclerView.setLayoutManager(glm);
        mRecyclerView.setAdapter(adapter);
        // Disables change animations for partial recyclerview changes.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Only the default animator exposes this switch; any other animator is left unchanged.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Replaces any existing filter overlay helper with a new one bound to the overlay view.
     */
    private void setupFilterOverlay()
    {
        // The old helper is destroyed first, so a recreated view never has two helpers driving
        // overlays.
        if (this.filterDrawerOverlayHelper != null) {
            this.filterDrawerOverlayHelper.onDestroy();
            this.filterDrawerOverlayHelper = null;
        }

        this.filterDrawerOverlayHelper = this.filterDrawerOverlayHelperFactory.create(this.getContext(), this.mFilterOverlay, new FilterDrawerOverlayHelper.OverlayAnimationListener()
        {
            @Override
            public void onOverlayFadeIn()
            {
                // Visibility follows the helper's fade callbacks; INVISIBLE keeps the overlay's
                // layout space.
                mFilterOverlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onOverlayFadeOut()
            {
                mFilterOverlay.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof FilterDrawerFragment) {
            // Keeping this reference lets back handling, colour setup and injection reach the
            // drawer.
            filterDrawerFragment = (FilterDrawerFragment) childFragment;
            Log.d("badgecase", "Drawer: "+filterDrawerFragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_words3_badge_case, container, false);
        ButterKnife.bind(this, view);

        // Order matters here: setupRecyclerView and setupFilterOverlay read the injected spanSize,
        // adapter and factory, and they use the views bound just above.
        buildObjectGraph();
        setupRecyclerView();

        setupFilterOverlay();

        // We are looking for the extra user_id passed in. If it doesn't exist, it defaults to
        // -1, which marks it as invalid.
        long userId = getActivity().getIntent().getLongExtra("user_id", -1);
        this.mPresenter.bindUser(userId);

        if(filterDrawerFragment != null) {
            int color = getResources().getColor(R.color.filter_drawer_separator);
            if (filterDrawerFragment != null) {
                filterDrawerFragment.setDrawerSeparatorColor(color);
            }
        }
        return view;
    }

    @OnClick(R.id.left)
    public void onHeaderBackClicked()
    {
        Activity activity = getActivity();
        // Returns without action when the fragment is detached or the activity is already closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        hideSoftKeyboard();
        activity.onBackPressed();
    }

    /**
     * Closes the filter drawer if it is open, otherwise falls back to the default back handling.
     */
    @Override
    public boolean onBackPressed()
    {
        // Returning true consumes the press, so an open drawer is closed rather than leaving the
        // screen.
        if (filterDrawerFragment != null && filterDrawerFragment.isDrawerOpen()) {
            if(filterDrawerFragment != null) {
                filterDrawerFragment.tryCloseDrawer();
            }
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Sets the adapter's presenters on the UI thread. This should be used when any background thread needs to update the
     * adapter data.
     */
    @UiThread
    public void updateAdapterDataSafe(@NonNull final List<RecyclerViewPresenter> presenters)
    {
        UIUtils.runOnUIThreadImmediate(new Runnable()
        {
            public void run()
            {
                // Replaces the presenters that the span lookup in setupRecyclerView reads by
                // position.
                adapter.setPresenters(presenters);
            }
        });
    }
}
