/*
 * Connects SmsInviteFragment's contact list, search field, header, send and cancel buttons,
 * empty-contacts view and spinner to views in its layout. Every edit of the search field passes
 * the field's full text to onSearchTextChanged, and a press on the cancel button calls
 * onSearchCancelClicked. The views carrying those listeners, and the text watcher itself, are kept
 * so unbind() can detach exactly those listeners after clearing the fragment's fields.
 */
package com.meldelix.words2.ui.smsinvite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.header.HeaderWithBackSmall;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words3.R;

/**
 * Binds the views of SmsInviteFragment from source and wires its listeners; unbind() clears them.
 */
public class SmsInviteFragment_ViewBinding implements Unbinder {
  private SmsInviteFragment target;

  private View viewSearchTextChanged;

  /**
   * removeTextChangedListener needs the same watcher instance that was added, so it is stored here
   * rather than recreated.
   */
  private TextWatcher viewSearchTextChangedTextWatcher;

  private View viewSearchCancelClicked;

  @UiThread
  public SmsInviteFragment_ViewBinding(final SmsInviteFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_text, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reward_image, "field 'mSearchText' and method 'onSearchTextChanged'");
    target.mSearchText = Utils.castView(view, R.id.reward_image, "field 'mSearchText'", EditText.class);
    viewSearchTextChanged = view;
    // onTextChanged fires on each change with the whole current text, not only the inserted part;
    // the before and after callbacks are left empty.
    viewSearchTextChangedTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onSearchTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
      }
    };
    ((TextView) view).addTextChangedListener(viewSearchTextChangedTextWatcher);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.reward_button, "field 'mHeader'", HeaderWithBackSmall.class);
    // No listener is set on the send button in this binding.
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.text_native_ad_action, "field 'mSendButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.reward_sparkle, "field 'mSearchCancelButton' and method 'onSearchCancelClicked'");
    target.mSearchCancelButton = Utils.castView(view, R.id.reward_sparkle, "field 'mSearchCancelButton'", Button.class);
    viewSearchCancelClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchCancelClicked();
      }
    });
    // Kept as a plain View with no cast, so any view type is accepted under this id.
    target.mNoContactView = Utils.findRequiredView(source, R.id.text_native_ad_title, "field 'mNoContactView'");
    target.mLoadingSpinner = Utils.findRequiredViewAsType(source, R.id.image_native_ad_icon, "field 'mLoadingSpinner'", Words2ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsInviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchText = null;
    target.mHeader = null;
    target.mSendButton = null;
    target.mSearchCancelButton = null;
    target.mNoContactView = null;
    target.mLoadingSpinner = null;

    ((TextView) viewSearchTextChanged).removeTextChangedListener(viewSearchTextChangedTextWatcher);
    // Once the watcher is removed, edits to the field no longer call into the fragment, whose
    // fields are already null.
    viewSearchTextChangedTextWatcher = null;
    viewSearchTextChanged = null;
    // Until this listener is detached, a cancel press would still call onSearchCancelClicked on a
    // fragment whose views are cleared.
    viewSearchCancelClicked.setOnClickListener(null);
    viewSearchCancelClicked = null;
  }
}
