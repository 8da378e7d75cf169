/*
 * ButterKnife binding that looks up the fragment's views in the inflated layout, assigns them to
 * its fields and attaches listeners that call its annotated handlers. unbind() reverses this. It
 * nulls the fields and detaches the listeners using the private view references, because the
 * target's fields are cleared first.
 */
package com.meldelix.wwf3.ui.social;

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

/**
 * The private view and watcher fields exist only so unbind() can detach listeners after the
 * target's fields are nulled.
 */
public class W3SocialListFragment_ViewBinding<T extends W3SocialListFragment> implements Unbinder {
  protected T target;

  private View searchEditTextView;

  private TextWatcher searchEditTextWatcher;

  private View searchCancelButtonView;

  private View searchButtonView;

  private View friendsNavigatorView;

  @UiThread
  public W3SocialListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeaderContent = Utils.findRequiredViewAsType(source, R.id.social_header_content, "field 'mHeaderContent'", ViewGroup.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header_social_list, "field 'mHeader'", HeaderWithBack.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_search, "field 'mSearchLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.edittext_headerbar_search, "field 'mSearchEditText' and method 'onSearchTextChanged'");
    target.mSearchEditText = Utils.castView(view, R.id.edittext_headerbar_search, "field 'mSearchEditText'", EditText.class);
    searchEditTextView = view;
    // This watcher is separate from the fragment's own TextWatcher added in onCreateView. Every
    // text change therefore reaches both onTextChanged there and onSearchTextChanged through this
    // watcher.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onSearchTextChanged(sequence);
      }

      @Override
      public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public final void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_search_header_cancel, "field 'mSearchCancelButton' and method 'onCancelClicked'");
    target.mSearchCancelButton = view;
    searchCancelButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a double tap runs onCancelClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "field 'mSearchButton' and method 'onSearchClicked'");
    target.mSearchButton = Utils.castView(view, R.id.image_search, "field 'mSearchButton'", ImageView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onSearchClicked();
      }
    });
    target.mFriendsCounter = Utils.findRequiredViewAsType(source, R.id.social_text_counter, "field 'mFriendsCounter'", TextView.class);
    // The drop shadow is bound as a field only, with no listener.
    view = Utils.findRequiredView(source, R.id.tab_dropshadow, "field 'mDropShadow'");
    target.mDropShadow = view;
    view = Utils.findRequiredView(source, R.id.friends_list_navigator, "field 'friendsCountLayout' and method 'friendsListNavigator'");
    target.friendsCountLayout = view;
    friendsNavigatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.friendsListNavigator();
      }
    });
    // The RecyclerView is only bound here; its layout manager and adapter are set by the fragment
    // in onCreateView.
    target.mSocialRecyclerView = Utils.findRequiredViewAsType(source, R.id.social_list_recycler, "field 'mSocialRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeaderContent = null;
    target.mHeader = null;
    target.mSearchLayout = null;
    target.mSearchEditText = null;
    target.mSearchCancelButton = null;
    target.mSearchButton = null;
    target.mFriendsCounter = null;
    target.mDropShadow = null;
    target.friendsCountLayout = null;
    target.mSocialRecyclerView = null;

    ((TextView)searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditTextView = null;
    searchCancelButtonView.setOnClickListener(null);
    searchCancelButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    friendsNavigatorView.setOnClickListener(null);
    friendsNavigatorView = null;

    // Clearing target is what makes any later unbind() call fail with the exception above.
    this.target = null;
  }
}
