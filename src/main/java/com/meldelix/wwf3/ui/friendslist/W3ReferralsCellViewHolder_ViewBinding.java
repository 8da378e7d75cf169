/*
 * Connects the view holder's two @BindView fields to views found by id in the row, after the
 * superclass binding has run, and clears them on unbind. findRequiredViewAsType throws if no view
 * has that id or the view is of another type.
 */
package com.meldelix.wwf3.ui.friendslist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ClickableViewHolder_ViewBinding;

public class W3ReferralsCellViewHolder_ViewBinding<T extends W3ReferralsCellViewHolder> extends W3ClickableViewHolder_ViewBinding<T> {
    @UiThread
    public W3ReferralsCellViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
        target.mMessageText = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mMessageText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Target is kept in a local because super.unbind() runs before this class clears its own
        // two fields.
        T target = this.target;

        super.unbind();

        target.mAvatarView = null;
        target.mMessageText = null;
    }
}
