/*
 * Shows the settings screen as a vertical RecyclerView of presenter-driven rows. onCreateView
 * binds the views, builds the settings subcomponent around this fragment, and injects the adapter
 * and base presenter before wiring the list. The presenter then pushes row presenters through
 * setRecyclerViewPresenters, and enter and leave callbacks are passed on to the adapter.
 */
package com.meldelix.words2.ui.settings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;

import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends MvpFragment<Words2SettingsPresenter> implements SettingsView {

    @BindView(R.id.prestitialExplaination)
    RecyclerView mRecyclerView;

    @Inject
    protected RecyclerViewAdapter adapter;

    private SettingsFragmentDxComponent settingsComponent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_new, container, false);
        ButterKnife.bind(this, view);

        settingsComponent = W2ComponentProvider.get().newSettingsActivityComponent(new SettingsDxModule(this));
        // Must run before setAdapter, because adapter stays null until injection.
        settingsComponent.inject(this);

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEnabled(true);

        // Turning off change animations stops rebound rows from cross-fading each time the
        // presenter sends a new list.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) animator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }

        return view;
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> recyclerViewPresenters) {
        // This guard covers calls that arrive before onCreateView has injected the adapter; such a
        // list is dropped.
        if (adapter != null) {
            adapter.setPresenters(recyclerViewPresenters);
        }
    }

    @Override
    public void scrollToItem(int position) {
        // Relies on onCreateView having bound mRecyclerView and set its LinearLayoutManager.
        mRecyclerView.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // Resume or pause notices reach the adapter only once it has been injected.
        if (adapter != null) {
            adapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        if (adapter != null) {
            adapter.onViewPaused();
        }
    }
}
