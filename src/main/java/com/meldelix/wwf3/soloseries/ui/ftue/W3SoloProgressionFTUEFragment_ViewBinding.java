/*
 * Butterknife binding that fills the FTUE fragment's nine view fields from the inflated root and
 * wires the close view's click to onCloseClicked. The constructor must run before unbind, and
 * unbind may run only once. unbind clears the same fields, detaches the click listener and drops
 * the target, so a second call throws.
 */
package com.meldelix.wwf3.soloseries.ui.ftue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3SoloProgressionFTUEFragment_ViewBinding<T extends W3SoloProgressionFTUEFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so that unbind can still remove the listener after nulling
   * the target's reference.
   */
  private View mFtueLayoutClose;

  @UiThread
  public W3SoloProgressionFTUEFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mFtueTextIntroduction = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_text_introducing, "field 'mFtueTextIntroduction'",
                                                                TextView.class);
    target.mFtueTextSeriesName = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_text_solo_series_name, "field 'mFtueTextSeriesName'",
                                                              TextView.class);
    target.mFtueTextNow = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_text_now, "field 'mFtueTextNow'", TextView.class);
    target.mFtueImageBackground = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_image_bg, "field 'mFtueImageBackground'",
                                                               ImageView.class);
    target.mFtueImageForeground = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_image_fg, "field 'mFtueImageForeground'",
                                                               ImageView.class);
    target.mFtueImageXMoves = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_text_x_moves_fg, "field 'mFtueImageXMoves'",
                                                           TextView.class);
    target.mFtueImageMoves = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_text_moves_fg, "field 'mFtueImageMoves'", TextView.class);
    target.mFtueLayoutForeground = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_layout_fg, "field 'mFtueLayoutForeground'",
                                                                ViewGroup.class);
    // The close view is fetched as a plain View, and the message names both the field and the
    // click method, so a missing id explains both.
    View view = Utils.findRequiredView(source, R.id.solo_progression_ftue_layout_close, "field 'mFtueLayoutClose' and method 'onCloseClicked'");
    target.mFtueLayoutClose = view;
    mFtueLayoutClose = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFtueTextIntroduction = null;
    target.mFtueTextSeriesName = null;
    target.mFtueTextNow = null;
    target.mFtueImageBackground = null;
    target.mFtueImageForeground = null;
    target.mFtueImageXMoves = null;
    target.mFtueImageMoves = null;
    target.mFtueLayoutForeground = null;
    target.mFtueLayoutClose = null;

    mFtueLayoutClose.setOnClickListener(null);
    mFtueLayoutClose = null;

    // Clearing target last is what makes a repeat unbind hit the null check above.
    this.target = null;
  }
}
