/*
 * Binds the views of a dictionary preview layout onto a W3DictionaryPreviewFragment, wires five of
 * them to click handlers, and undoes all of it in unbind. The constructor looks up each view by
 * resource ID in source and stores it in the fragment's field. For each clickable view it also
 * keeps a private reference so unbind can detach that view's listener later. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which ignores rapid repeated clicks. unbind may run at
 * most once after construction, and a second call throws.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words3.R;

/**
 * target is also the marker for whether bindings are still live; unbind checks it and clears it.
 */
public class W3DictionaryPreviewFragment_ViewBinding<T extends W3DictionaryPreviewFragment> implements Unbinder {
  protected T target;

  /**
   * The footer, full-definition, expand, audio and share views are kept only so unbind can clear
   * their click listeners after the target's fields are nulled.
   */
  private View footerView;

  private View fullDefinitionView;

  private View expandView;

  private View audioView;

  private View shareView;

  @UiThread
  public W3DictionaryPreviewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the ID is absent from source or the view has another type;
    // the quoted string names the field in that error.
    target.mTileWordImageview = Utils.findRequiredViewAsType(source, R.id.dictionary_preview_tile_word, "field 'mTileWordImageview'", ImageView.class);
    target.mTextPronunciationTextView = Utils.findRequiredViewAsType(source, R.id.dictionary_preview_text_pronunciation, "field 'mTextPronunciationTextView'", TextView.class);
    target.mPreviewDefinitionTextView = Utils.findRequiredViewAsType(source, R.id.dictionary_preview_definition, "field 'mPreviewDefinitionTextView'", TextView.class);
    // A view that carries both a field and a handler is looked up once as a plain View and then
    // cast, so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.dictionary_preview_full_definition, "field 'mFullDefinitionTextView' and method 'onFullDefinitionClicked'");
    target.mFullDefinitionTextView = Utils.castView(view, R.id.dictionary_preview_full_definition, "field 'mFullDefinitionTextView'", TextView.class);
    fullDefinitionView = view;
    // Each listener ignores clickedView and calls the fragment's handler with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFullDefinitionClicked();
      }
    });
    target.mDividerLine = Utils.findRequiredView(source, R.id.divider_line_dictionary_preview, "field 'mDividerLine'");
    view = Utils.findRequiredView(source, R.id.dictionary_footer, "field 'mDictionaryFooter' and method 'onFooterClicked'");
    target.mDictionaryFooter = Utils.castView(view, R.id.dictionary_footer, "field 'mDictionaryFooter'", ViewGroup.class);
    footerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFooterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dictionary_expand_definition, "field 'mImageViewExpand' and method 'onExpandButtonClicked'");
    target.mImageViewExpand = Utils.castView(view, R.id.dictionary_expand_definition, "field 'mImageViewExpand'", ImageView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExpandButtonClicked();
      }
    });
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.dictionary_preview_loading, "field 'mSpinner'", Words2ProgressView.class);
    view = Utils.findRequiredView(source, R.id.dictionary_preview_audio, "field 'mAudioButton' and method 'onAudioButtonClicked'");
    target.mAudioButton = Utils.castView(view, R.id.dictionary_preview_audio, "field 'mAudioButton'", ImageView.class);
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAudioButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dictionary_preview_share, "field 'mShareButton' and method 'onShareButtonClicked'");
    target.mShareButton = Utils.castView(view, R.id.dictionary_preview_share, "field 'mShareButton'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTileWordImageview = null;
    target.mTextPronunciationTextView = null;
    target.mPreviewDefinitionTextView = null;
    target.mFullDefinitionTextView = null;
    target.mDividerLine = null;
    target.mDictionaryFooter = null;
    target.mImageViewExpand = null;
    target.mSpinner = null;
    target.mAudioButton = null;
    target.mShareButton = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from being held
    // by the views.
    fullDefinitionView.setOnClickListener(null);
    fullDefinitionView = null;
    footerView.setOnClickListener(null);
    footerView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // This is cleared last because the null check at the top of unbind relies on it.
    this.target = null;
  }
}
