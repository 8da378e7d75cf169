/*
 * Shows the friends list in a vertical RecyclerView under a header that can turn into a search
 * field. onCreateView binds the views, injects the presenter and adapter, hands the intent's
 * SOURCE extra to the presenter and asks it for the first list. Clicks, typing and focus changes
 * go to the presenter, which answers through the W3FriendsListView methods that swap adapter
 * content and toggle between header and search modes. The search field has two text listeners: the
 * bound one forwards every edit to the presenter, while this fragment's own watcher is attached in
 * onStart, detached in onStop and only watches for deletions that end search.
 */
package com.meldelix.wwf3.ui.friendslist;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;

public class W3FriendsListFragment extends MvpFragment<W3FriendsListPresenter>
                                   implements TextWatcher, View.OnFocusChangeListener,
                                   W3FriendsListView {
  @Inject Words2ZTrackHelper mZTrackHelper;
  @Inject RecyclerViewAdapter mFriendsAdapter;

  @BindView(R.id.framelayout_search) protected ViewGroup mSearchLayout;
  @BindView(R.id.header_friends_list) protected HeaderWithBack mHeader;
  @BindView(R.id.edittext_headerbar_search) protected EditText mSearchEditText;
  @BindView(R.id.button_search_header_cancel) protected View mSearchCancelButton;
  @BindView(R.id.image_search) protected ImageView mSearchButton;
  @Nullable @BindView(R.id.tab_dropshadow) protected View mTabDropShadow;
  @BindView(R.id.friends_list_recycler) protected RecyclerView mFriendsRecyclerView;

  /**
   * The component's module receives this fragment as the view, and injection fills mPresenter, the
   * adapter and the tracker.
   */
  protected void buildObjectGraph() {
    W3ComponentProvider.get()
      .newFriendsListDxComponent(new W3FriendsListViewDxModule(this)).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
                           savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_friends_list, container, false);
    ButterKnife.bind(this, view);
    // Injection must come after binding and before the presenter and adapter are used below, since
    // those fields are null until then.
    buildObjectGraph();

    mHeader.setDropshadowVisibility(View.GONE);

    // A missing SOURCE extra gives null, which is passed on unchanged.
    String source = getActivity().getIntent().getStringExtra("SOURCE");
    mPresenter.setSource(source);

    mSearchEditText.addTextChangedListener(this);
    mSearchEditText.setOnFocusChangeListener(this);

    // Fixed size lets the recycler skip relayout of itself when adapter content changes.
    mFriendsRecyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager
                                                                .VERTICAL, false);
    mFriendsRecyclerView.setLayoutManager(layoutManager);
    mFriendsRecyclerView.setAdapter(mFriendsAdapter);

    RecyclerView.ItemAnimator animator = mFriendsRecyclerView.getItemAnimator();
    // Turning off change animations stops replaced rows from cross-fading whenever presenters are
    // swapped.
    if (animator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    mPresenter.updateFriendsList();

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();

    // Removing first keeps the watcher registered once, since onCreateView already added it and a
    // second add would call it twice per edit.
    mSearchEditText.removeTextChangedListener(this);
    mSearchEditText.addTextChangedListener(this);
    mSearchEditText.setOnFocusChangeListener(this);
  }

  @Override
  public void onStop() {
    super.onStop();

    // These listeners are added again in onStart. The watcher bound through @OnTextChanged stays
    // attached until unbind.
    mSearchEditText.removeTextChangedListener(this);
    mSearchEditText.setOnFocusChangeListener(null);
  }

  @OnClick(R.id.image_search)
  public void onSearchClicked() {
    mPresenter.onSearchClicked();

    mZTrackHelper.countFlowsCreateGame("friends", "search", "clicked", null, null, null, null);
  }

  @OnClick(R.id.button_search_header_cancel)
  public void onCancelClicked() {
    // Clearing the text notifies the watchers, so the presenter sees an empty query before the
    // cancel.
    mSearchEditText.setText(null);
    // Losing focus goes through onFocusChange, which hides the keyboard and scrolls to the top via
    // showHeader.
    mSearchEditText.clearFocus();
    mPresenter.onCancelClicked();
    mSearchCancelButton.setVisibility(View.GONE);
  }

  @OnTextChanged(R.id.edittext_headerbar_search)
  public void onSearchTextChanged(CharSequence text) {
    mPresenter.onSearchTextChanged(text.toString());
  }

  @OnClick(R.id.button_headerwithback_back)
  public void onHeaderBackClicked() {
    Activity activity = getActivity();

    // The activity is gone after detach and may be finishing on a repeated tap, so nothing is done
    // then.
    if (activity == null || activity.isFinishing()) {
      return;
    }

    // The keyboard is hidden first so it does not remain over the previous screen.
    hideSoftKeyboard();

    activity.onBackPressed();
  }

  @Override
  public void setHeaderText(@StringRes int resource) {
    String text = getResources().getString(resource);
    mHeader.setTitle(text);
  }

  @Override
  public void showHeader() {
    mSearchEditText.clearFocus();
    hideSoftKeyboard();
    scrollToTop();
  }

  @Override
  public void showSearch() {
    // The field is emptied before the keyboard opens so a new search starts blank.
    mSearchEditText.setText(null);
    showSoftKeyboard(mSearchEditText);
    scrollToTop();
    mZTrackHelper.countFlowsCreateGame("friends", "search", "clicked", null, null, null, null);
  }

  @Override
  public void setSearchListContent(List<RecyclerViewPresenter> presenters, String source) {
    // The adapter is null until injection in onCreateView, so early presenter callbacks are
    // dropped.
    if (mFriendsAdapter != null) {
      mFriendsAdapter.setPresenters(presenters);
    }
  }

  private void scrollToTop() {
    // Unbinding nulls the recycler, so calls after the view is destroyed are ignored.
    if (mFriendsRecyclerView != null) {
      mFriendsRecyclerView.scrollToPosition(0);
    }
  }

  @Override
  public void setFriendsListContent(List<RecyclerViewPresenter> presenters) {
    if (mFriendsAdapter != null) {
      mFriendsAdapter.setPresenters(presenters);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

  /**
   * Example: deleting 'a' from "ab" with the cursor after it gives start 0, before 1, count 0 and
   * leaves search even though 'b' remains; deleting 'b' gives start 1 and search stays.
   */
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // A single character removed at the start of the field leaves search mode
    if (before == 1 && count == 0 && start <= 0) {
      mSearchEditText.clearFocus();
      mPresenter.onCancelClicked();
      mSearchCancelButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {}

  @Override
  public void onFocusChange(View view, boolean focused) {
    // Only the search field registers this listener; any other view falls through to a full
    // cancel.
    if (view.getId() == R.id.edittext_headerbar_search) {
      if (focused) {
        mSearchCancelButton.setVisibility(View.VISIBLE);
        // The presenter is reset to the plain list before search mode opens.
        mPresenter.onCancelClicked();
        showSearch();
      } else {
        showHeader();
      }

    } else {
      onCancelClicked();
    }
  }
}
