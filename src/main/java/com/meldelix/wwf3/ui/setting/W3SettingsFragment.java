/*
 * Shows the settings screen as a RecyclerView list. In onCreateView it binds views, builds a
 * per-fragment subcomponent with SettingsDxModule(this) to inject itself, and then sets up the
 * list. The presenter pushes presenter lists through setRecyclerViewPresenters, and the adapter
 * receives them. Enter and leave callbacks are forwarded to the adapter as active and paused. The
 * fragment listens to connectivity until onDestroy and opens the offline dialog on disconnect;
 * reconnecting does nothing here.
 */
package com.meldelix.wwf3.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.SettingsView;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;

public class W3SettingsFragment extends MvpFragment<W3SettingsPresenter> implements ConnectionChangedListener, SettingsView
{
    @Inject
    protected RecyclerViewAdapter recyclerViewAdapter;

    @BindView(R.id.recycler_settings)
    RecyclerView mRecyclerView;
    /**
     * The subcomponent is created per view creation and kept for the fragment's life.
     */
    private W3SettingsFragmentDxComponent settingsComponent;
    @Inject
    Words2ConnectivityManager connectivityManager;
    @Inject
    OfflineDialogNavigator offlineDialogNavigator;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_settings_new, container, false);
        // Binding must come before any use of mRecyclerView below.
        ButterKnife.bind(this, view);

        // Injection happens here rather than in onCreate. The injected fields are therefore null
        // until the view exists, which is why callbacks that may run earlier null-check the
        // adapter.
        this.settingsComponent = W3ComponentProvider.get().newW3SettingsActivityComponent(new SettingsDxModule(this));
        this.settingsComponent.inject(this);

        // connectivityManager is non-null only after the inject call above, so this must stay
        // after it.
        this.connectivityManager.addConnectivityListener(this);

        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's items change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // The adapter is the injected one; its items arrive later through
        // setRecyclerViewPresenters.
        mRecyclerView.setAdapter(recyclerViewAdapter);

        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Only SimpleItemAnimator exposes the change-animation switch; any other animator is left
        // as it is.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(true);
        }

        return view;
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters)
    {
        // The presenter may push a list before injection has set the adapter; such a list is
        // dropped.
        if (this.recyclerViewAdapter != null) {
            this.recyclerViewAdapter.setPresenters(presenters);
        }
    }

    @Override
    public void scrollToItem(int position)
    {
        // This needs mRecyclerView bound, so it is valid only after onCreateView.
        mRecyclerView.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();

        if (this.recyclerViewAdapter != null) {
            this.recyclerViewAdapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment()
    {
        super.onLeaveFragment();

        if (this.recyclerViewAdapter != null) {
            this.recyclerViewAdapter.onViewPaused();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onConnected()
    {
    }

    @Override
    public void onDisconnected()
    {
        // The navigator is run with no argument.
        this.offlineDialogNavigator.execute(null);
    }
}
