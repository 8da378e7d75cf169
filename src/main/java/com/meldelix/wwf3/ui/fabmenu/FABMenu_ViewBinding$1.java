/*
 * Click listener for the menu window that forwards each click to FABMenu.onMenuContainerClick.
 * DebouncingOnClickListener calls doClick and filters out rapid repeat clicks.
 */
package com.meldelix.wwf3.ui.fabmenu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FABMenu_ViewBinding$1 extends DebouncingOnClickListener {
  final FABMenu_ViewBinding binding;

  final FABMenu menu;

  FABMenu_ViewBinding$1(FABMenu_ViewBinding viewBinding, FABMenu menu) {
    this.binding = viewBinding;
    this.menu = menu;
  }

  @Override
  public final void doClick(View view) {
    menu.onMenuContainerClick();
  }
}
