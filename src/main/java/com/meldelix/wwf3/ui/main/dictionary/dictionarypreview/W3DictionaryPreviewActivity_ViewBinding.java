/*
 * Connects W3DictionaryPreviewActivity's layout to its fields and click handlers. The constructor
 * looks up five required views, casts the two buttons into mClose and mGotIt, and attaches to each
 * view a debouncing listener that forwards to the matching handler method. It keeps every view
 * reference so that unbind can detach the listeners again. unbind clears the button fields,
 * listeners and target, and a second unbind throws IllegalStateException.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3DictionaryPreviewActivity_ViewBinding<T extends W3DictionaryPreviewActivity> implements Unbinder {
  /**
   * Null after unbind; unbind uses this as its already-cleared marker.
   */
  protected T target;

  /**
   * This and the other view fields are kept only so unbind can remove their listeners.
   */
  private View closeView;

  private View gotItView;

  private View backgroundView;

  private View containerView;

  private View secondaryContainerView;

  @UiThread
  public W3DictionaryPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing, using the given text to name the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.dictionary_button_preview_close, "field 'mClose' and method 'closeClicked'");
    // Checks that the view is a Button before assigning it to the activity field.
    target.mClose = Utils.castView(view, R.id.dictionary_button_preview_close, "field 'mClose'", Button.class);
    closeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dictionary_button_preview_got_it, "field 'mGotIt' and method 'gotItClicked'");
    target.mGotIt = Utils.castView(view, R.id.dictionary_button_preview_got_it, "field 'mGotIt'", Button.class);
    gotItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotItClicked();
      }
    });
    // The background and the two containers only bind a click method, with no field.
    view = Utils.findRequiredView(source, R.id.dictionary_preview_background, "method 'backgroundPressed'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backgroundPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.dictionary_preview, "method 'containerClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.containerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dictionary_secondary_preview, "method 'secondaryContainerClicked'");
    secondaryContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.secondaryContainerClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClose = null;
    target.mGotIt = null;

    closeView.setOnClickListener(null);
    closeView = null;
    gotItView.setOnClickListener(null);
    gotItView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    secondaryContainerView.setOnClickListener(null);
    secondaryContainerView = null;

    // Cleared last, so the listeners are detached before later calls are rejected.
    this.target = null;
  }
}
