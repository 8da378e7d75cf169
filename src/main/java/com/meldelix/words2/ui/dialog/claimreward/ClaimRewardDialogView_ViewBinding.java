/*
 * Connects a ClaimRewardDialogView to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and writes it straight into the view's package-visible
 * fields. The CTA and info buttons also get click listeners that call onClaimCTAClicked and
 * onInfoButtonClicked, and those two views are kept so that unbind() can detach their listeners.
 * unbind() reverses all of this and can run only once.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class ClaimRewardDialogView_ViewBinding<T extends ClaimRewardDialogView> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind() can remove the listener; the typed field on the target is cleared
     * separately.
     */
    private View ctaButtonView;

    private View infoButtonView;

    @UiThread
    public ClaimRewardDialogView_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout mismatch shows up at bind time rather than as a later null.
        target.mTopItemsContainer = Utils.findRequiredViewAsType(source, R.id.claim_reward_top_items_container, "field 'mTopItemsContainer'", FrameLayout.class);
        target.mSubheaderTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_subheader, "field 'mSubheaderTextView'", TextView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_title, "field 'mTitleTextView'", TextView.class);
        target.mRewardTitleTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_icon_header_textview, "field 'mRewardTitleTextView'", TextView.class);
        target.mProfileAvatarView = Utils.findRequiredViewAsType(source, R.id.claim_reward_profile_avatar_view, "field 'mProfileAvatarView'", AvatarView.class);

        // The view is fetched once and used both for the field cast and for the click listener.
        // The description names both, so a missing view reports which binding failed.
        View view = Utils.findRequiredView(source, R.id.claim_reward_cta_button, "field 'mCTAButton' and method 'onClaimCTAClicked'");
        target.mCTAButton = Utils.castView(view, R.id.claim_reward_cta_button, "field 'mCTAButton'", TextView.class);
        ctaButtonView = view;
        // DebouncingOnClickListener drops any click that arrives before its posted reset runs, so
        // a fast double tap triggers the claim handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClaimCTAClicked();
            }
        });

        target.mDivider = Utils.findRequiredViewAsType(source, R.id.claim_reward_divider, "field 'mDivider'", ImageView.class);
        target.mGiftImageView = Utils.findRequiredViewAsType(source, R.id.claim_reward_gift_imageview, "field 'mGiftImageView'", ImageView.class);


        view = Utils.findRequiredView(source, R.id.claim_reward_info, "field 'mInfoButton' and method 'onInfoButtonClicked'");
        target.mInfoButton = Utils.castView(view, R.id.claim_reward_info, "field 'mInfoButton'", ImageView.class);
        infoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInfoButtonClicked();
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.claim_reward_recyclerview, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of touching views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopItemsContainer = null;
        target.mSubheaderTextView = null;
        target.mTitleTextView = null;
        target.mRewardTitleTextView = null;
        target.mProfileAvatarView = null;
        target.mCTAButton = null;
        target.mDivider = null;
        target.mGiftImageView = null;
        target.mInfoButton = null;

        target.mRecyclerView = null;

        ctaButtonView.setOnClickListener(null);
        ctaButtonView = null;

        infoButtonView.setOnClickListener(null);
        infoButtonView = null;

        this.target = null;
    }
}
