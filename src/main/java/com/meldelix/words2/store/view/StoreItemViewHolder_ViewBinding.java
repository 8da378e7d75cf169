/*
 * Connects a StoreItemViewHolder to its inflated item layout. The constructor finds each child
 * view, stores it in a field on the holder and sends button taps to the holder's onClick. unbind
 * reverses all of this. The binding keeps both the holder and the button view so that unbind can
 * null the fields and detach the listener. unbind may be called only once, because a second call
 * throws.
 */
package com.meldelix.words2.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class StoreItemViewHolder_ViewBinding<T extends StoreItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mButton because unbind nulls that field before it removes the click
   * listener from this view.
   */
  private View buttonView;

  @UiThread
  public StoreItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.store_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.store_item_avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.store_item_description_textview, "field 'mDescription'", TextView.class);
    // Looked up as a plain View first because the same view is both the mButton field and the
    // click source; castView then checks that it is a FrameLayout.
    View view = Utils.findRequiredView(source, R.id.store_item_button_framelayout, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.store_item_button_framelayout, "field 'mButton'", FrameLayout.class);
    buttonView = view;
    // The ButterKnife debouncing listener ignores repeat taps that arrive before it re-enables
    // itself, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.mCurrencyText = Utils.findRequiredViewAsType(source, R.id.store_item_currency_textview, "field 'mCurrencyText'", TextView.class);
    target.mNewBadge = Utils.findRequiredViewAsType(source, R.id.store_item_new_badge, "field 'mNewBadge'", TextView.class);
    // Unlike the required lookups above, this one is optional: a layout without the frame leaves
    // mActiveFrame null instead of throwing.
    target.mActiveFrame = source.findViewById(R.id.store_item_active_frame);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIcon = null;
    target.mAvatarView = null;
    target.mDescription = null;
    target.mButton = null;
    target.mCurrencyText = null;
    target.mNewBadge = null;
    target.mActiveFrame = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
