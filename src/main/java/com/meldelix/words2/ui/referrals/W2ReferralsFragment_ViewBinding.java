/*
 * Wires the referrals fragment to its inflated layout. The constructor looks up each view by id
 * under the source view and stores it in the fragment's fields. It also attaches click listeners
 * that forward to the fragment's handler methods, and unbind undoes all of this. Views that carry
 * a listener are also kept in this object's own fields, so unbind can still detach the listeners
 * after the fragment's references are gone. Construction runs on the UI thread before the fragment
 * uses any bound field, and unbind works only once per instance, because it clears target and a
 * second call throws.
 */
package com.meldelix.words2.ui.referrals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class W2ReferralsFragment_ViewBinding<T extends W2ReferralsFragment> implements Unbinder {
    protected T target;
    /**
     * These hold only the views that got a click listener; unbind uses them to remove each
     * listener, including the background layout, which has no fragment field.
     */
    private View viewGifts;
    private View viewBackgroundLayout;
    private View viewAvatarContainer;
    private View viewContentContainer;
    private View viewThanks;
    private View viewLearnMore;
    private View viewEmailInvite;
    private View viewSmsInvite;
    private View viewMore;

    @UiThread
    public W2ReferralsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent from the layout, and the quoted description
        // goes into that error message, so a missing view fails at bind time instead of leaving a
        // null field.
        target.mConfirmationDialogContainer = Utils.findRequiredViewAsType(source, R.id.confirmation_dialog_container, "field 'mConfirmationDialogContainer'", ViewGroup.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.layout_referrals_gifts, "field 'mBackgroundGifts' and method 'onGiftsClicked'");
        // castView checks that the found view is a ViewGroup and throws with the description if it
        // is not, so changing the container type in the layout fails here rather than later in the
        // fragment.
        target.mBackgroundGifts = Utils.castView(view, R.id.layout_referrals_gifts, "field 'mBackgroundGifts'", ViewGroup.class);
        this.viewGifts = view;
        // Debounced listener: once a click is handled, further clicks are dropped until the
        // listener re-enables itself on the main thread, so a quick double tap runs onGiftsClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGiftsClicked();
            }
        });
        target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.referrals_close_button, "field 'mCloseButton'", ImageView.class);
        target.mMainGift = Utils.findRequiredViewAsType(source, R.id.layout_referrals_main_gift, "field 'mMainGift'", ImageView.class);
        // Optional lookup: mSecondaryGift is null when the layout has no view with this id, so
        // fragment code must null-check it.
        target.mSecondaryGift = Utils.findOptionalViewAsType(source, R.id.layout_referrals_secondary_gift, "field 'mSecondaryGift'", ImageView.class);
        // Plain findViewById with no type check or required check, so mBackgroundPeople is also
        // null when the layout lacks the id.
        target.mBackgroundPeople = source.findViewById(R.id.layout_referrals_background_people);
        View view2 = Utils.findRequiredView(source, R.id.layout_avatarview_container, "field 'mAvatarViewContainer' and method 'onAvatarViewContainerClicked'");
        target.mAvatarViewContainer = Utils.castView(view2, R.id.layout_avatarview_container, "field 'mAvatarViewContainer'", ViewGroup.class);
        this.viewAvatarContainer = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAvatarViewContainerClicked();
            }
        });
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
        target.mAvatarGiftImageView = Utils.findRequiredViewAsType(source, R.id.imageview_referrals_avatar_gift, "field 'mAvatarGiftImageView'", ImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.referrals_content_container, "field 'mContentContainer' and method 'onContentContainterClicked'");
        target.mContentContainer = Utils.castView(view3, R.id.referrals_content_container, "field 'mContentContainer'", LinearLayout.class);
        this.viewContentContainer = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContentContainterClicked();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_referrals_title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_referrals_subtitle, "field 'mSubtitle'", TextView.class);
        target.mSendInvite = Utils.findRequiredViewAsType(source, R.id.textview_referrals_send_invite, "field 'mSendInvite'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.button_referrals_thanks, "field 'mThanks' and method 'onThanksButtonClicked'");
        // The target field is a plain View, so the found view is stored without a cast.
        target.mThanks = view4;
        this.viewThanks = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onThanksButtonClicked();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.imageview_referrals_learnmore, "field 'mLearnmore' and method 'onLearnMoreTextClicked'");
        target.mLearnmore = view5;
        this.viewLearnMore = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLearnMoreTextClicked();
            }
        });
        target.mInviteButtonsContainer = Utils.findRequiredViewAsType(source, R.id.invite_buttons_container, "field 'mInviteButtonsContainer'", ViewGroup.class);
        View view6 = Utils.findRequiredView(source, R.id.referrals_email_invite, "field 'mEmailInvite' and method 'onEmailInviteButtonClicked'");
        target.mEmailInvite = view6;
        this.viewEmailInvite = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEmailInviteButtonClicked();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.referrals_sms_invite, "field 'mSmsInvite' and method 'onSendLinkButtonClicked'");
        target.mSmsInvite = view7;
        this.viewSmsInvite = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSendLinkButtonClicked();
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.referrals_more, "field 'mMore' and method 'onShareTextClicked'");
        target.mMore = view8;
        this.viewMore = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShareTextClicked();
            }
        });
        target.mRewardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_referrals_rewards, "field 'mRewardsRecyclerView'", RecyclerView.class);
        // Bound only for its click; the fragment holds no field for this view, so this object's
        // reference is the only way to detach the listener later.
        View view9 = Utils.findRequiredView(source, R.id.layout_referrals, "method 'onBackgroundLayoutClicked'");
        this.viewBackgroundLayout = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackgroundLayoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: null means unbind already ran, so a second call throws
        // instead of touching cleared fields.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the fragment's view fields drops its references to the old view hierarchy even
        // if the fragment object itself stays alive.
        t.mConfirmationDialogContainer = null;
        t.mBackgroundGifts = null;
        t.mCloseButton = null;
        t.mMainGift = null;
        t.mSecondaryGift = null;
        t.mBackgroundPeople = null;
        t.mAvatarViewContainer = null;
        t.mAvatarView = null;
        t.mAvatarGiftImageView = null;
        t.mContentContainer = null;
        t.mTitle = null;
        t.mSubtitle = null;
        t.mSendInvite = null;
        t.mThanks = null;
        t.mLearnmore = null;
        t.mInviteButtonsContainer = null;
        t.mEmailInvite = null;
        t.mSmsInvite = null;
        t.mMore = null;
        t.mRewardsRecyclerView = null;
        // Each listener captures target, so detaching them stops a view that outlives the binding
        // from still calling into the fragment.
        this.viewGifts.setOnClickListener(null);
        this.viewGifts = null;
        this.viewAvatarContainer.setOnClickListener(null);
        this.viewAvatarContainer = null;
        this.viewContentContainer.setOnClickListener(null);
        this.viewContentContainer = null;
        this.viewThanks.setOnClickListener(null);
        this.viewThanks = null;
        this.viewLearnMore.setOnClickListener(null);
        this.viewLearnMore = null;
        this.viewEmailInvite.setOnClickListener(null);
        this.viewEmailInvite = null;
        this.viewSmsInvite.setOnClickListener(null);
        this.viewSmsInvite = null;
        this.viewMore.setOnClickListener(null);
        this.viewMore = null;
        this.viewBackgroundLayout.setOnClickListener(null);
        this.viewBackgroundLayout = null;
        // Cleared last, so the guard above trips only after every field and listener has been
        // reset.
        this.target = null;
    }
}
