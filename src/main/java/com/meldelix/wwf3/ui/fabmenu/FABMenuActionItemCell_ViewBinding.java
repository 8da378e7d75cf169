/*
 * Binds FABMenuActionItemCell's fields to views found by id under a source view, and clears them
 * again in unbind. The two label text views use optional lookups, so they may stay null. The
 * button, the letter view and both badges use required lookups, which ButterKnife fails on when
 * the id is missing. unbind may run only once: it nulls the fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.meldelix.wwf3.ui.fabmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class FABMenuActionItemCell_ViewBinding<T extends FABMenuActionItemCell> implements Unbinder {
  protected T target;

  @UiThread
  public FABMenuActionItemCell_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the id is absent, which matches the @Nullable
    // fields.
    target.mCellLabelTextViewTitle = Utils.findOptionalViewAsType(source, R.id.fab_menu_action_textview_title, "field 'mCellLabelTextViewTitle'", TextView.class);
    target.mCellLabelTextViewSubtitle = Utils.findOptionalViewAsType(source, R.id.fab_menu_action_textview_subtitle, "field 'mCellLabelTextViewSubtitle'", TextView.class);
    target.mCellButton = Utils.findRequiredViewAsType(source, R.id.fab_menu_action_button, "field 'mCellButton'", ImageView.class);
    target.mAvatarLetterTextView = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_avatar_letter, "field 'mAvatarLetterTextView'", TextView.class);
    target.mNewLabel = Utils.findRequiredView(source, R.id.fab_menu_new_label, "field 'mNewLabel'");
    target.mTryFreeLabel = Utils.findRequiredView(source, R.id.fab_menu_try_free_label, "field 'mTryFreeLabel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a repeat call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCellLabelTextViewTitle = null;
    target.mCellLabelTextViewSubtitle = null;
    target.mCellButton = null;
    target.mAvatarLetterTextView = null;
    target.mNewLabel = null;
    target.mTryFreeLabel = null;

    this.target = null;
  }
}
