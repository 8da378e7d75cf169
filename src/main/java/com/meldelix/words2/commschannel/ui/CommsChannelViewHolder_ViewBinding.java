/*
 * Finds the promotional image view in the inflated cell, assigns it to the holder, and clears it
 * on unbind, on top of the parent class's bindings.
 */
package com.meldelix.words2.commschannel.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class CommsChannelViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
    private CommsChannelViewHolder target;

    @UiThread
    public CommsChannelViewHolder_ViewBinding(CommsChannelViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // A missing view or one of another type makes this lookup fail instead of leaving the
        // field null.
        target.mPromotionalImage = Utils.findRequiredViewAsType(source, R.id.comm_channel_promotional_image, "field 'mPromotionalImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommsChannelViewHolder target = this.target;
        // Unbinding works once; a second call throws because the target reference was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder's own field is cleared before the parent clears the fields it bound.
        target.mPromotionalImage = null;

        super.unbind();
    }
}
