/*
 * ButterKnife binding for the first-run fragment. The constructor finds required views in the
 * inflated source, stores them in the fragment's fields, forwards search-box edits to onSearchText
 * and forwards clicks on the skip layout to onSkipClicked. It keeps its own references to the
 * search view, its watcher and the skip view so that unbind can detach both listeners before
 * clearing the fragment's fields and its own target; calling unbind a second time throws.
 */
package com.meldelix.wwf3.ui.ftue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.words3.R;

public class W3FTUEFragment_ViewBinding<T extends W3FTUEFragment> implements Unbinder {
  protected T target;
  
  private View editTextSearchView;
  
  private TextWatcher searchTextWatcher;
  
  private View skipButtonView;
  
  @UiThread
  public W3FTUEFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.edittext_ftue_search, "field 'mEditTextSearch' and method 'onSearchText'");
    target.mEditTextSearch = Utils.<EditText_Museo>castView(view, R.id.edittext_ftue_search, "field 'mEditTextSearch'", EditText_Museo.class);
    this.editTextSearchView = view;
    // Only onTextChanged forwards, passing the changed text with its start, removed and added
    // counts; the other two callbacks are empty.
    this.searchTextWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {}
        
        @Override
        public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        
        @Override
        public final void onTextChanged(CharSequence text, int start, int before, int count) {
          target.onSearchText(text, start, before, count);
        }
      };
    ((TextView)view).addTextChangedListener(this.searchTextWatcher);
    target.mFTUESearch = Utils.findRequiredView(source, R.id.ftue_search, "field 'mFTUESearch'");
    target.mFooterTextview = Utils.<TextView>findRequiredViewAsType(source, R.id.ftue_footer_text, "field 'mFooterTextview'", TextView.class);
    target.mRecyclerView = Utils.<RecyclerView>findRequiredViewAsType(source, R.id.ftue_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ftue_skip_layout, "method 'onSkipClicked'");
    this.skipButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread moves on, so
    // a rapid double tap reaches onSkipClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onSkipClicked();
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, since its last step sets target to null.
    W3FTUEFragment w3FTUEFragment = (W3FTUEFragment)this.target;
    if (w3FTUEFragment == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target.mEditTextSearch = null;
    this.target.mFTUESearch = null;
    this.target.mFooterTextview = null;
    this.target.mRecyclerView = null;
    ((TextView)this.editTextSearchView).removeTextChangedListener(this.searchTextWatcher);
    this.searchTextWatcher = null;
    this.editTextSearchView = null;
    this.skipButtonView.setOnClickListener(null);
    this.skipButtonView = null;
    this.target = null;
  }
}
