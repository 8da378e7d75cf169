/*
 * ButterKnife binding for the banner cell. It looks up the cell's views in a source view, assigns
 * them to the holder's fields, and routes clicks on the cell view group to onCellClicked. unbind
 * reverses this by nulling every field and removing the click listener.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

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

public class W3SoloSeriesBannerCellViewHolder_ViewBinding<T extends W3SoloSeriesBannerCellViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View clickView;

  @UiThread
  public W3SoloSeriesBannerCellViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view group is both a field and the click target, so the found view is also kept in
    // 'view' for the listener. The required lookup fails if the id is missing, and the cast fails
    // if the view is not a ViewGroup.
    target.mLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.solo_series_banner_cell_viewgroup, "field 'mLayout' and method 'onCellClicked'"), R.id.solo_series_banner_cell_viewgroup, "field 'mLayout'", ViewGroup.class);
    clickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onCellClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCellClicked();
      }
    });
    target.mImageBackground = Utils.findRequiredViewAsType(source, R.id.image_banner_background, "field 'mImageBackground'", ImageView.class);
    target.mImageCharacter = Utils.findRequiredViewAsType(source, R.id.image_banner_character, "field 'mImageCharacter'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textview_solo_series_banner_title, "field 'mTextTitle'", TextView.class);
    target.mTextEventName = Utils.findRequiredViewAsType(source, R.id.textview_solo_series_banner_event_name, "field 'mTextEventName'", TextView.class);
    target.mTextComingSoon = Utils.findRequiredViewAsType(source, R.id.textview_solo_series_banner_coming_soon, "field 'mTextComingSoon'", TextView.class);
    target.mTextAvailable = Utils.findRequiredViewAsType(source, R.id.textview_solo_series_banner_available, "field 'mTextAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mImageBackground = null;
    target.mImageCharacter = null;
    target.mTextTitle = null;
    target.mTextEventName = null;
    target.mTextComingSoon = null;
    target.mTextAvailable = null;

    // Removing the listener stops the view from calling back into a holder whose fields are now
    // null.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
