/*
 * Shows a search field and a list of opponent rows for W3FTUEPresenter, held in mPresenter.
 * onCreateView binds the views, fills in the username footer, builds a W3FTUEDxComponent to inject
 * the RecyclerViewAdapter and sets up the RecyclerView; inFragment reports true only after all of
 * that. Search text and skip taps go to the presenter. replaceOpponentEntries,
 * notifyAdapterDataSetChanged, onConnected and onDisconnected update the screen from outside, so
 * they need onCreateView to have run first.
 */
package com.meldelix.wwf3.ui.ftue;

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
import butterknife.OnTextChanged;

import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;

import java.util.List;

import javax.inject.Inject;

public class W3FTUEFragment extends MvpFragment<W3FTUEPresenter> {

    @BindView(R.id.edittext_ftue_search) EditText_Museo mEditTextSearch;
    @BindView(R.id.ftue_recycler_view) protected RecyclerView mRecyclerView;
    @BindView(R.id.ftue_search) View mFTUESearch;
    @BindView(R.id.ftue_footer_text) TextView mFooterTextview;
    @Inject RecyclerViewAdapter adapter;
    private W3FTUEDxComponent dxComponent;

    private boolean viewCreated = false;

    @OnClick(R.id.ftue_skip_layout)
    protected void onSkipClicked() { mPresenter.onSkipClicked();}

    @OnTextChanged(R.id.edittext_ftue_search)
    protected void onSearchText(CharSequence s, int start, int before, int count) {
        // Leading and trailing spaces are trimmed, so "  ann " reaches the presenter as "ann" and
        // a spaces-only entry arrives as an empty string.
        String searchString = s.toString().trim();
        mPresenter.onSearchTextChanged(searchString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ftue_pick_opponent, container, false);
        ButterKnife.bind(this, root);

        if (mEditTextSearch != null) {
            mEditTextSearch.addXButton(android.R.drawable.presence_offline);
            mEditTextSearch.setOnKeyboardDismissListener(new W3FTUEFragment$1(this));
        }
        // If no user is found, the footer keeps its layout text and setup continues.
        try {
            String username = Words3Application.getInstance().getUserCenter().getUser().getUsername();
            String footerText = Words3Application.getInstance().getApplicationContext().getString(R.string.ftue_your_username_is, username);
            mFooterTextview.setText(footerText);
        }
        catch (UserNotFoundException e) { }

        // Inject
        dxComponent = W3ComponentProvider.get().W3FTUEDxComponent(new W3FTUEDxModule(this));
        // Injection comes after binding and before setAdapter, because adapter stays null until
        // inject runs. It also needs the fragment to be attached, which is already true when
        // onCreateView is called.
        dxComponent.inject(this);

        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // relayout of itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Change animations are turned off, so an updated row is rebound in place instead of
        // cross-fading.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        viewCreated = true;

        return root;
    }

    public void onConnected() {
        mFTUESearch.setVisibility(View.VISIBLE);
    }

    public void onDisconnected() {
        // The guard covers a detached fragment and an activity that is already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false makes W3FTUEActivity count the press and move its task to the
        // background.
        return false;
    }

    @Override
    public boolean inFragment() {
        // False until onCreateView completes, then true for the rest of the fragment's life;
        // nothing here resets it.
        return viewCreated;
    }

    @UiThread
    public void replaceOpponentEntries(List<RecyclerViewPresenter> userPresenters) {
        // The adapter takes the new list whole and every row is rebound; this must run on the UI
        // thread.
        adapter.setPresenters(userPresenters);
        adapter.notifyDataSetChanged();
    }

    @UiThread
    public void notifyAdapterDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
