/*
 * Shows the solo series ladder as a vertical list with a header, a subheader, a coin count and a
 * progress footer. onCreateView binds the views, builds the dependency component, injects the
 * adapter and managers, and then wires up the list and header. After that the presenter
 * (mPresenter, from MvpFragment) drives the screen through the public setters, which write
 * straight into the bound views, so they only work once onCreateView has run. onBackPressed tells
 * the presenter about the dismissal before deferring to the base class.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.os.Bundle;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3SoloSeriesProgressBarView;
import com.meldelix.wwf3.common.Words3UXMetrics;

import java.util.List;

import javax.inject.Inject;

public class W3SoloProgressionFragment extends MvpFragment<W3SoloProgressionPresenter>
{
    /**
     * Null until dxComponent.inject runs in onCreateView; the adapter handed to the RecyclerView
     * there.
     */
    @Inject
    RecyclerViewAdapter adapter;
    @Inject
    W3SoloSeriesManager soloSeriesManager;
    @Inject
    SoloSeriesUIStateManager uiStateManager;

    @BindView(R.id.solo_series_header)
    protected HeaderWithBack mHeader;

    @BindView(R.id.solo_series_subheader_text)
    protected TextView mHeaderTextView;

    @BindView(R.id.solo_progression_recycler_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.progress_footer_bar)
    protected W3SoloSeriesProgressBarView mProgressBar;

    @BindView(R.id.text_footer_progress)
    protected TextView mFooterTextView;

    @BindView(R.id.text_coin_count)
    protected TextView mTextCoinCount;

    /**
     * Replaced on every onCreateView call, which builds a fresh component around this fragment and
     * injects again.
     */
    private W3SoloProgressionFragmentDxComponent dxComponent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.solo_progression_list, container, false);

        // Binding must come first, because the list and header set up below stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);

        // Injection has to happen before setAdapter below, since adapter is null until inject sets
        // it.
        dxComponent = W3ComponentProvider.get().W3SoloProgressionDxComponent(new W3SoloProgressionFragmentDxModule(this));
        dxComponent.inject(this);

        // use a linear layout manager
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        // Turning off change animations makes an updated row redraw in place instead of
        // cross-fading; this is skipped if a custom animator that is not a SimpleItemAnimator is
        // installed.
        final RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // set up header
        mHeader.setHeaderHeight(Words3UXMetrics.H);
        mHeader.setHeaderBackgroundColor(R.color.solo_series_header);
        mHeader.setDropshadowVisibility(View.GONE);
        mHeader.setTitle(getString(R.string.solo_progression));

        return view;
    }

    public void setCoinCount(final String coinCount)
    {
        mTextCoinCount.setText(coinCount);
    }

    public void setSubheaderText(final String subheaderText)
    {
        mHeaderTextView.setText(subheaderText);
    }

    /**
     * Replaces the adapter's rows; marked for the UI thread because the adapter feeds the visible
     * RecyclerView.
     */
    @UiThread
    public void setPresenters(List<RecyclerViewPresenter> presenters)
    {
        adapter.setPresenters(presenters);
    }

    /**
     * The index is an adapter position in the list last passed to setPresenters.
     */
    public void scrollTo(final int featuredSeriesIndex)
    {
        mRecyclerView.scrollToPosition(featuredSeriesIndex);
    }

    /**
     * The footer string takes completedCount and count as its first and second format arguments,
     * for example 3 and 10 in that order; the bar data goes to the progress view unchanged.
     */
    public void setCurrentStatus(final int completedCount,
                                 final int count,
                                 final W3EventProgressBarViewData progressBarData)
    {
        mFooterTextView.setText(getString(R.string.solo_series_ladder_footer_defeated,
                                          completedCount,
                                          count));

        mProgressBar.updateData(progressBarData);
    }

    /**
     * Header back button: delegates to the activity's back handling, then requests no enter
     * animation (0) and a slide-out exit.
     */
    @OnClick(R.id.button_headerwithback_back)
    public void back()
    {
        getActivity().onBackPressed();
        getActivity().overridePendingTransition(0, R.anim.slide_out_to_right);
    }

    /**
     * Tracking happens whatever the base class returns, so a dismissal is recorded even when the
     * event is not consumed.
     */
    @Override
    public boolean onBackPressed()
    {
        // Treat back as dismissed
        mPresenter.trackDismissed();
        return super.onBackPressed();
    }

    @OnClick(R.id.text_coin_count)
    public void onCoinCountClicked()
    {
        // No action on coin count tap
    }

    /**
     * Opens the prestitial dialog through the shared UI state manager rather than through the
     * presenter.
     */
    @OnClick(R.id.button_solo_series_info)
    public void onInfoClicked()
    {
        uiStateManager.showSoloSeriesPrestitialDialog();
    }
}
