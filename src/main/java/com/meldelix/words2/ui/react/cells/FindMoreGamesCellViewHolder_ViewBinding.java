/*
 * Wires a cell view holder to its layout: the constructor finds each required view, assigns it to
 * the holder's fields and installs the checkbox and CTA listeners, and unbind undoes all of it.
 * The views that carry listeners are also kept here so that unbind can detach them.
 */
package com.meldelix.words2.ui.react.cells;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class FindMoreGamesCellViewHolder_ViewBinding<T extends FindMoreGamesCellViewHolder> implements Unbinder {
    protected T target;
    private View checkBoxView;
    private View ctaView;

    @UiThread
    public FindMoreGamesCellViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent and names the field in its message, so a
        // layout missing any of these views fails at bind time.
        target.mContainer = Utils.findRequiredView(source, R.id.find_more_games_cell_container, "field 'mContainer'");
        target.mAvatarView = Utils.findRequiredViewAsType
                (source, R.id.find_more_games_cell_avatar, "field 'mAvatarView'", AvatarView.class);
        target.mTextViewTitle = Utils.findRequiredViewAsType
                (source, R.id.find_more_games_cell_title, "field 'mTextViewTitle'", TextView.class);
        target.mTextViewDescription = Utils.findRequiredViewAsType
                (source, R.id.find_more_games_cell_description, "field 'mTextViewDescription'", TextView.class);
        checkBoxView = Utils.findRequiredView(source, R.id.find_more_games_cell_checkbox,
                "field 'mCheckBox' and method 'onCheckChanged'");
        target.mCheckBox = Utils.castView(checkBoxView, R.id.find_more_games_cell_checkbox,
                "field 'mCheckBox'", CheckBox.class);
        ((CompoundButton) checkBoxView).setOnCheckedChangeListener(
                new FindMoreGamesCellViewHolder_ViewBinding$1(this, target));
        ctaView = Utils.findRequiredView(source, R.id.find_more_games_cell_cta,
                "field 'mCTA' and method 'onCTAClicked'");
        target.mCTA = ctaView;
        ctaView.setOnClickListener(new FindMoreGamesCellViewHolder_ViewBinding$2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Holder fields and listeners are cleared so the detached views no longer call into the
        // holder; target is nulled last, which marks the binding as cleared.
        target.mContainer = null;
        target.mAvatarView = null;
        target.mTextViewTitle = null;
        target.mTextViewDescription = null;
        target.mCheckBox = null;
        target.mCTA = null;

        ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
        checkBoxView = null;
        ctaView.setOnClickListener(null);
        ctaView = null;

        this.target = null;
    }
}
