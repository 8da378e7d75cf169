/*
 * Binds the dictionary fragment's layout to its fields. The constructor finds each required view
 * in source by resource id, casts it to the field's type and stores it on the target fragment. It
 * also attaches listeners that forward editor actions, focus changes and clicks to methods on the
 * target. The four views that get listeners are also kept in this binding's own fields, so unbind
 * can detach them later. unbind nulls every field it set on the target, removes those listeners
 * and clears the target, so each binding can be unbound only once.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.widget.EditText_Museo_300;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.dictionary.widget.DictionaryHighestScoreWidget;
import com.meldelix.wwf3.ui.main.dictionary.widget.DictionaryWordFrequency;

public class W3DictionaryFragment_ViewBinding<T extends W3DictionaryFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the editor-action and focus listeners; the three view fields below
   * play the same role for their click listeners.
   */
  private View editTextSearchView;

  private View nullShareView;

  private View headerCloseView;

  private View headerBackView;

  @UiThread
  public W3DictionaryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type. The quoted
    // description names the field, so that failure points at it.
    target.mHighestScoreView = Utils.findRequiredViewAsType(source, R.id.dictionary_highest_scoring, "field 'mHighestScoreView'", DictionaryHighestScoreWidget.class);
    target.mDictionaryScrollView = Utils.findRequiredViewAsType(source, R.id.dictionary_scroll_view, "field 'mDictionaryScrollView'", ScrollView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.dictionary_header, "field 'mHeader'", HeaderWithBack.class);
    // The lookup and the cast are split here because the same raw view also gets two listeners;
    // the description lists every binding on this id.
    view = Utils.findRequiredView(source, R.id.edittext_dictionary_search, "field 'mEditTextSearch', method 'refreshWithWord', and method 'onSearchFocusChange'");
    target.mEditTextSearch = Utils.castView(view, R.id.edittext_dictionary_search, "field 'mEditTextSearch'", EditText_Museo_300.class);
    editTextSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The boolean from refreshWithWord goes back to the framework, where true means the editor
        // action was consumed.
        return target.refreshWithWord(v, actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSearchFocusChange(hasFocus);
      }
    });
    target.mDictionaryNullView = Utils.findRequiredViewAsType(source, R.id.layout_dictionary_null, "field 'mDictionaryNullView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.dictionary_null_share, "field 'mDictionaryNullShare' and method 'onNullShareClicked'");
    target.mDictionaryNullShare = Utils.castView(view, R.id.dictionary_null_share, "field 'mDictionaryNullShare'", ImageView.class);
    nullShareView = view;
    // DebouncingOnClickListener routes clicks through doClick and drops rapid repeat clicks, so a
    // quick double tap does not call onNullShareClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNullShareClicked();
      }
    });
    target.mDictionaryOfflineView = Utils.findRequiredViewAsType(source, R.id.layout_dictionary_offline, "field 'mDictionaryOfflineView'", ViewGroup.class);
    target.mDictionaryLoadingState = Utils.findRequiredViewAsType(source, R.id.layout_dictionary_loading, "field 'mDictionaryLoadingState'", ViewGroup.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.dictionary_loading_spinner, "field 'mSpinner'", Words2ProgressView.class);
    target.mDictionaryViewContainer = Utils.findRequiredViewAsType(source, R.id.dictionary_view_container, "field 'mDictionaryViewContainer'", ViewGroup.class);
    target.mInvalidWordTile = Utils.findRequiredViewAsType(source, R.id.dictionary_null_tile_word, "field 'mInvalidWordTile'", ImageView.class);
    target.mInvalidWordFlavorText = Utils.findRequiredViewAsType(source, R.id.textview_dictionary_invalid_word, "field 'mInvalidWordFlavorText'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.layout_dictionary_search_container, "field 'mSearchView'", ViewGroup.class);
    target.mHighestScoringNullTextView = Utils.findRequiredViewAsType(source, R.id.dictionary_null_highest_scoring_text, "field 'mHighestScoringNullTextView'", TextView.class);
    target.mHighestScoringNullContainer = Utils.findRequiredViewAsType(source, R.id.dictionary_highest_scoring_null, "field 'mHighestScoringNullContainer'", ViewGroup.class);
    target.mHighestScoringContainer = Utils.findRequiredViewAsType(source, R.id.highest_scoring_container, "field 'mHighestScoringContainer'", ViewGroup.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentLayout'", ViewGroup.class);
    target.mDictionaryLogo = Utils.findRequiredViewAsType(source, R.id.imageview_dictionary_logo, "field 'mDictionaryLogo'", ImageView.class);
    target.mWordFrequencyView = Utils.findRequiredViewAsType(source, R.id.dictionary_word_frequency, "field 'mWordFrequencyView'", DictionaryWordFrequency.class);
    // The header close and back buttons are bound only for their click listeners and have no field
    // on the target, so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.button_headerwithback_close, "method 'onWordsPlayedClicked'");
    headerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordsPlayedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackPressed'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. It is nulled at the end of unbind, so a second call fails
    // here instead of reaching the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the fragment's references to the views found in the constructor,
    // so it does not hold the view tree after unbind.
    target.mHighestScoreView = null;
    target.mDictionaryScrollView = null;
    target.mHeader = null;
    target.mEditTextSearch = null;
    target.mDictionaryNullView = null;
    target.mDictionaryNullShare = null;
    target.mDictionaryOfflineView = null;
    target.mDictionaryLoadingState = null;
    target.mSpinner = null;
    target.mDictionaryViewContainer = null;
    target.mInvalidWordTile = null;
    target.mInvalidWordFlavorText = null;
    target.mSearchView = null;
    target.mHighestScoringNullTextView = null;
    target.mHighestScoringNullContainer = null;
    target.mHighestScoringContainer = null;
    target.fragmentLayout = null;
    target.mDictionaryLogo = null;
    target.mWordFrequencyView = null;

    ((TextView) editTextSearchView).setOnEditorActionListener(null);
    editTextSearchView.setOnFocusChangeListener(null);
    editTextSearchView = null;
    nullShareView.setOnClickListener(null);
    nullShareView = null;
    headerCloseView.setOnClickListener(null);
    headerCloseView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;

    this.target = null;
  }
}
