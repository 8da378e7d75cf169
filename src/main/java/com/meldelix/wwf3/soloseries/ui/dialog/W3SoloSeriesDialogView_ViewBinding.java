/*
 * Connects a W3SoloSeriesDialogView to its inflated layout. The constructor looks up the four
 * TextViews and the button by id, stores them in the view's fields, and routes button clicks to
 * onNegativeButtonPressed. unbind() clears all of those references again.
 */
package com.meldelix.wwf3.soloseries.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3SoloSeriesDialogView_ViewBinding<T extends W3SoloSeriesDialogView> implements Unbinder {
  protected T target;

  private View okayButtonView;

  @UiThread
  public W3SoloSeriesDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTextPre = Utils.findRequiredViewAsType(source, R.id.solo_progression_banner_pre_text, "field 'mTextPre'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.solo_progression_banner_text, "field 'mTextTitle'", TextView.class);
    target.mTextMain = Utils.findRequiredViewAsType(source, R.id.solo_progression_main_text, "field 'mTextMain'", TextView.class);
    target.mTextSecondMain = Utils.findRequiredViewAsType(source, R.id.solo_progression_main_text_two, "field 'mTextSecondMain'", TextView.class);
    // Looked up once, then used for the mButtonOne field and, kept in okayButtonView, for removing
    // the click listener in unbind().
    view = Utils.findRequiredView(source, R.id.solo_progression_okay, "field 'mButtonOne' and method 'onNegativeButtonPressed'");
    target.mButtonOne = Utils.castView(view, R.id.solo_progression_okay, "field 'mButtonOne'", Button.class);
    okayButtonView = view;
    // A debouncing listener drops extra clicks that arrive in quick succession, so a fast double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onNegativeButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is one-shot: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextPre = null;
    target.mTextTitle = null;
    target.mTextMain = null;
    target.mTextSecondMain = null;
    target.mButtonOne = null;

    // Removing the listener also drops the listener's hold on target.
    okayButtonView.setOnClickListener(null);
    okayButtonView = null;

    this.target = null;
  }
}
