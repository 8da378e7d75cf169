/*
 * Click listener the binding installs on the avatar view; each click its debouncing base class
 * passes to doClick goes to the target's onAvatarClicked.
 */
package com.meldelix.words2.avatar.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SimpleAvatarView_ViewBinding$1 extends DebouncingOnClickListener {
   final SimpleAvatarView_ViewBinding binding;
   final SimpleAvatarView target;

   SimpleAvatarView_ViewBinding$1(SimpleAvatarView_ViewBinding binding, SimpleAvatarView target) {
      super();
      this.binding = binding;
      this.target = target;
   }

   public final void doClick(View view) {
      this.target.onAvatarClicked(view);
   }
}
