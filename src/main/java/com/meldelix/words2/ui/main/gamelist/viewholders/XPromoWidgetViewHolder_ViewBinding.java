/*
 * Binds the cross-promo cell's seven views onto the holder and wires the call-to-action view's
 * click to onCTAClicked, after the superclass binding has done its own. unbind clears those fields
 * and detaches the click listener, so neither side keeps the other alive.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class XPromoWidgetViewHolder_ViewBinding<T extends XPromoWidgetViewHolder> extends ClickableViewHolder_ViewBinding<T> {
    /**
     * The call-to-action view is kept here only so unbind can remove its click listener.
     */
    private View ctaView;

    @UiThread
    public XPromoWidgetViewHolder_ViewBinding(T target, View source) {
        super(target, source);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.xpromo_game_title_textview, "field 'mTitleTextView'", TextView.class);
        // A single lookup serves both as the mCTAButton field and as the click source, so the
        // field and the listener always refer to the same view.
        View subview = Utils.findRequiredView(source, R.id.xpromo_cta, "field 'mCTAButton' and method 'onCTAClicked'");
        target.mCTAButton = Utils.castView(subview, R.id.xpromo_cta, "field 'mCTAButton'", TextView.class);
        this.ctaView = subview;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the main thread, so a quick double tap reaches the presenter only once.
        subview.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.onCTAClicked(view);
                    }
                }
                                  );
        target.mBodyTextView = Utils.findRequiredViewAsType(source, R.id.xpromo_game_body_textview, "field 'mBodyTextView'", TextView.class);
        target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.xpromo_app_icon_imageview, "field 'mIconImageView'", ImageView.class);
        target.mCellDivider = Utils.findRequiredView(source, R.id.xpromo_cell_divider, "field 'mCellDivider'");
        target.mFacepileView = Utils.findRequiredViewAsType(source, R.id.xpromo_facepile_view, "field 'mFacepileView'", LinearLayout.class);
        target.mFacepileTextview = Utils.findRequiredViewAsType(source, R.id.xpromo_facepile_textview, "field 'mFacepileTextview'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so the fields below can still be cleared
        // afterwards.
        T target = this.target;

        super.unbind();

        target.mTitleTextView = null;
        target.mCTAButton = null;
        target.mBodyTextView = null;
        target.mIconImageView = null;
        target.mCellDivider = null;
        target.mFacepileView = null;
        target.mFacepileTextview = null;

        // Removing the listener drops the anonymous class's reference to the target holder.
        ctaView.setOnClickListener(null);
        ctaView = null;
    }
}
