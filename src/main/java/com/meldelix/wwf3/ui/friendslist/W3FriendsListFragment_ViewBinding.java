/*
 * Connects a W3FriendsListFragment to views inside the given layout root: it assigns the view
 * fields, forwards search text edits and clicks on the search, cancel and back controls to
 * fragment methods. Every view given a listener is also stored here so unbind can detach it.
 * unbind clears the fields and listeners, then drops the target so a second call throws.
 */
package com.meldelix.wwf3.ui.friendslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words3.R;

public class W3FriendsListFragment_ViewBinding<T extends W3FriendsListFragment> implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  protected T target;

  private View searchButtonView;
  private TextWatcher searchEditTextWatcher;
  private View searchEditTextView;
  private View searchCancelButtonView;
  private View headerBackButtonView;

  @UiThread
  public W3FriendsListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header_friends_list, "field 'mHeader'", HeaderWithBack.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_search, "field 'mSearchLayout'", ViewGroup.class);
    // One lookup serves both as the field value and as the host of the text watcher.
    view = Utils.findRequiredView(source, R.id.edittext_headerbar_search, "field 'mSearchEditText' and method 'onSearchTextChanged'");
    target.mSearchEditText = Utils.castView(view, R.id.edittext_headerbar_search, "field 'mSearchEditText'", EditText.class);
    searchEditTextView = view;
    // This watcher forwards every change, whatever the start and counts, and stays attached until
    // unbind, independent of the fragment's own watcher.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSearchTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_search_header_cancel, "field 'mSearchCancelButton' and method 'onCancelClicked'");
    target.mSearchCancelButton = view;
    searchCancelButtonView = view;
    // The debouncing listener filters rapid repeat taps so one gesture does not cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "field 'mSearchButton' and method 'onSearchClicked'");
    target.mSearchButton = Utils.castView(view, R.id.image_search, "field 'mSearchButton'", ImageView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    // A plain lookup is used because this view is optional: a layout without it leaves the field
    // null instead of failing.
    target.mTabDropShadow = source.findViewById(R.id.tab_dropshadow);
    target.mFriendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.friends_list_recycler, "field 'mFriendsRecyclerView'", RecyclerView.class);
    // The back button has no field; the reference is kept only so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    headerBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mSearchLayout = null;
    target.mSearchEditText = null;
    target.mSearchCancelButton = null;
    target.mSearchButton = null;
    target.mTabDropShadow = null;
    target.mFriendsRecyclerView = null;

    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditTextView = null;

    searchCancelButtonView.setOnClickListener(null);
    searchCancelButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    headerBackButtonView.setOnClickListener(null);
    headerBackButtonView = null;

    // Cleared last so a failure while detaching leaves the binding still marked as bound.
    this.target = null;
  }
}
