/*
 * Shows a debug menu page as a vertical list of cell presenters under a header with a back button.
 * onCreateView inflates and binds the views, then injects dependencies through a component built
 * around this fragment. It then copies the section, page and page-data arguments onto the
 * presenter and attaches the injected adapter to the list. The presenter later pushes rows and a
 * title back through setPresenters and setTitle. The header's back button forwards to the host
 * activity's own back handling.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import java.util.List;

import javax.inject.Inject;

public class DebugMenuFragment extends MvpFragment<DebugMenuPresenter>
{
    @BindView(R.id.debug_menu_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.debug_menu_header)
    HeaderWithBack mHeader;

    @Inject
    RecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_debug_menu, container, false);
        ButterKnife.bind(this, rootView);
        // Must run before the lines below, which read the injected presenter and, through
        // setupRecyclerView, the injected adapter.
        buildObjectGraph();

        // The arguments are the bundle set by DebugMenuActivity.newFragment. A missing key makes
        // Bundle.getSerializable or getString return null for that field.
        this.presenter.sectionType = (DebugMenuSection.SectionType) getArguments().getSerializable("section");
        this.presenter.pageType = (DebugTextPageSection.PageType) getArguments().getSerializable("page");
        this.presenter.pageData = getArguments().getString("page_data");

        setupRecyclerView();

        return rootView;
    }

    protected void buildObjectGraph()
    {
        W3ComponentProvider.get()
                .newDebugMenuDxComponent(new DebugMenuDxModule(this))
                .inject(this);
    }

    protected void setupRecyclerView()
    {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(this.adapter);
    }

    public void setPresenters(List<RecyclerViewPresenter> presenters)
    {
        // Calls that arrive before injection has set the adapter return without doing anything.
        if (this.adapter != null)
        {
            this.adapter.setPresenters(presenters);
            // Tells the list that the whole data set changed, so every row is rebound from the new
            // presenters.
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setTitle(String title)
    {
        mHeader.setTitle(title);
    }

    @OnClick(R.id.button_headerwithback_back)
    public void onHeaderBackPressed()
    {
        // Skips the call when the fragment is detached (null activity) or the activity is already
        // finishing.
        Activity currentActivity = getActivity();

        if (currentActivity != null && !currentActivity.isFinishing())
        {
            currentActivity.onBackPressed();
        }
    }
}
