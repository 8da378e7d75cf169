/*
 * Wires the referrals fragment's layout into the fragment. The constructor looks up each needed
 * view in a supplied root, stores it in the fragment's fields, and attaches debouncing click
 * listeners that forward to the fragment's handler methods. Nearly every lookup goes through one
 * of the static wrappers at the bottom. Each wrapper logs the call and returns a placeholder
 * object when DexBridge reports the "butterknife" SDK switched off. Otherwise it times the real
 * ButterKnife Utils call with StartTimeStats. unbind reverses the constructor: it nulls the
 * fragment's view fields, detaches each listener, and can succeed only once per binding.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf2.free.R;

/**
 * Holds the bound fragment plus each clickable view, so unbind can reach the same instances the
 * constructor wired.
 */
public class W2ReferralsFragment_ViewBinding implements Unbinder {
    /**
     * Set only by the constructor and nulled by unbind, which treats null here as the "already
     * cleared" marker.
     */
    private W2ReferralsFragment fragment;
    /**
     * This and the nine fields below each keep a view that received a listener, whether or not the
     * fragment also holds it, so unbind can call setOnClickListener(null) on exactly that object.
     */
    private View giftsView;
    private View avatarContainerView;
    private View contentContainerView;
    private View thanksView;
    private View learnMoreView;
    private View emailInviteView;
    private View smsInviteView;
    private View fbMessengerInviteView;
    private View moreView;
    private View backgroundLayoutView;

    /**
     * The view must be the root containing all the listed ids. The first required id that is
     * missing or of the wrong class aborts construction with ButterKnife's exception, leaving the
     * fragment fields assigned before it already set.
     */
    public W2ReferralsFragment_ViewBinding(final W2ReferralsFragment fragment, View view) {
        this.fragment = fragment;
        // The description string only feeds the message ButterKnife throws when the id is absent
        // or of another class; the returned Object is cast again here to the field's type.
        fragment.mConfirmationDialogContainer = (ViewGroup)safedk_Utils_findRequiredViewAsType_0ebcb514960b13433d6038a1c456efaa(view, R.id.confirmation_dialog_container, "field 'mConfirmationDialogContainer'", ViewGroup.class);
        // Views needing both a field and a click handler are first found untyped, then cast in a
        // separate call with the same id, so one lookup serves both the field and the listener.
        View target = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(view, R.id.layout_referrals_gifts, "field 'mBackgroundGifts' and method 'onGiftsClicked'");
        // castView checks the class and names the field in its error if the view is not a
        // ViewGroup; with the SDK enabled, the returned object is the same reference as target.
        fragment.mBackgroundGifts = (ViewGroup)safedk_Utils_castView_06477d63347c5b1dcec4029229473117(target, R.id.layout_referrals_gifts, "field 'mBackgroundGifts'", ViewGroup.class);
        // Keeps the looked-up view itself. With the SDK on it is the same object as
        // mBackgroundGifts; with it off, the field holds the castView placeholder while this holds
        // the View from findRequiredView.
        giftsView = target;
        // ButterKnife's debouncing listener passes a click to doClick, then ignores further clicks
        // on debounced views until it re-enables itself on the next main-thread post, so a quick
        // double tap runs the handler once.
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onGiftsClicked();
            }
        });
        fragment.mCloseButton = (ImageView)safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(view, R.id.referrals_close_button, "field 'mCloseButton'", ImageView.class);
        fragment.mMainGift = (ImageView)safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(view, R.id.layout_referrals_main_gift, "field 'mMainGift'", ImageView.class);
        // Optional lookup: if the layout has no such id, the field becomes null instead of
        // construction failing, so code reading mSecondaryGift has to allow null.
        fragment.mSecondaryGift = (ImageView)safedk_Utils_findOptionalViewAsType_f9b3e08d3a7fff91da1eb980c03861b0(view, R.id.layout_referrals_secondary_gift, "field 'mSecondaryGift'", ImageView.class);
        // Plain findViewById bypasses the wrappers entirely: no logging, timing, SDK check or type
        // check, and null when the id is absent.
        fragment.mBackgroundPeople = view.findViewById(R.id.layout_referrals_background_people);
        target = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(view, R.id.layout_avatarview_container, "field 'mAvatarViewContainer' and method 'onAvatarViewContainerClicked'");
        fragment.mAvatarViewContainer = (ViewGroup)safedk_Utils_castView_06477d63347c5b1dcec4029229473117(target, R.id.layout_avatarview_container, "field 'mAvatarViewContainer'", ViewGroup.class);
        avatarContainerView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onAvatarViewContainerClicked();
            }
        });
        // The cast targets the app's AvatarView, so the element at this id must be that class or a
        // subclass.
        fragment.mAvatarView = (AvatarView)safedk_Utils_findRequiredViewAsType_fbd490404c75328b2832e57d4e6ac9b6(view, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
        fragment.mAvatarGiftImageView = (ImageView)safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(view, R.id.imageview_referrals_avatar_gift, "field 'mAvatarGiftImageView'", ImageView.class);
        // The handler name is passed exactly as the fragment spells it,
        // onContentContainterClicked; renaming only one side breaks the build.
        target = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(view, R.id.referrals_content_container, "field 'mContentContainer' and method 'onContentContainterClicked'");
        // Uses the LinearLayout cast wrapper. Each wrapper's disabled-path placeholder has the
        // same class as the cast applied to its result here, which keeps these casts from failing
        // when the SDK is off.
        fragment.mContentContainer = (LinearLayout)safedk_Utils_castView_946cf68a6d2d5f787cb0c95bebbf1666(target, R.id.referrals_content_container, "field 'mContentContainer'", LinearLayout.class);
        contentContainerView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onContentContainterClicked();
            }
        });
        fragment.mTitle = (TextView)safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(view, R.id.textview_referrals_title, "field 'mTitle'", TextView.class);
        fragment.mSubtitle = (TextView)safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(view, R.id.textview_referrals_subtitle, "field 'mSubtitle'", TextView.class);
        fragment.mSendInvite = (TextView)safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(view, R.id.textview_referrals_send_invite, "field 'mSendInvite'", TextView.class);
        // mThanks goes through the OneButton cast wrapper for the same reason.
        target = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(view, R.id.button_referrals_thanks, "field 'mThanks' and method 'onThanksButtonClicked'");
        fragment.mThanks = (OneButton)safedk_Utils_castView_b4aafaa884084c6d759c5e26595bac7f(target, R.id.button_referrals_thanks, "field 'mThanks'", OneButton.class);
        thanksView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onThanksButtonClicked();
            }
        });
        // The next five views (learn more and the four invite or share entries) are plain View
        // fields in the fragment, so there is no cast step and any widget class at these ids is
        // accepted.
        target = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(view, R.id.imageview_referrals_learnmore, "field 'mLearnmore' and method 'onLearnMoreTextClicked'");
        fragment.mLearnmore = target;
        learnMoreView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onLearnMoreTextClicked();
            }
        });
        // Bound for its field only; the email, sms, messenger and more entries are bound
        // separately below with their own listeners.
        fragment.mInviteButtonsContainer = (ViewGroup)safedk_Utils_findRequiredViewAsType_0ebcb514960b13433d6038a1c456efaa(view, R.id.invite_buttons_container, "field 'mInviteButtonsContainer'", ViewGroup.class);
        target = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(view, R.id.referrals_email_invite, "field 'mEmailInvite' and method 'onEmailInviteButtonClicked'");
        fragment.mEmailInvite = target;
        emailInviteView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onEmailInviteButtonClicked();
            }
        });
        target = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(view, R.id.referrals_sms_invite, "field 'mSmsInvite' and method 'onSendLinkButtonClicked'");
        fragment.mSmsInvite = target;
        smsInviteView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onSendLinkButtonClicked();
            }
        });
        target = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(view, R.id.referrals_fb_messenger_invite, "field 'mFBMessengerInvite' and method 'onFBMessengerInviteButtonClicked'");
        fragment.mFBMessengerInvite = target;
        fbMessengerInviteView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onFBMessengerInviteButtonClicked();
            }
        });
        target = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(view, R.id.referrals_more, "field 'mMore' and method 'onShareTextClicked'");
        fragment.mMore = target;
        moreView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onShareTextClicked();
            }
        });
        // Expects the support-library RecyclerView class; a different class at this id fails
        // ButterKnife's type check.
        fragment.mRewardsRecyclerView = (RecyclerView)safedk_Utils_findRequiredViewAsType_0158f023ecf3c2c1e5e7c8fb47d07d8d(view, R.id.recyclerview_referrals_rewards, "field 'mRewardsRecyclerView'", RecyclerView.class);
        // The root layout gets a listener but no fragment field, so the description names only the
        // method; it is still kept in backgroundLayoutView so unbind can detach it.
        target = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(view, R.id.layout_referrals, "method 'onBackgroundLayoutClicked'");
        backgroundLayoutView = target;
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onBackgroundLayoutClicked();
            }
        });
    }

    /**
     * Releases the fragment's references to the layout and detaches every listener set by the
     * constructor; it dereferences all ten listener fields, each of which a finished constructor
     * has set.
     */
    @Override
    public void unbind() {
        W2ReferralsFragment fragment = this.fragment;
        // Clearing this.fragment before the rest makes any second call take the else branch and
        // throw, instead of calling setOnClickListener on fields already nulled.
        if (fragment != null) {
            this.fragment = null;
            // Every fragment field the constructor assigned is nulled, including mSecondaryGift
            // and mBackgroundPeople, which may already be null.
            fragment.mConfirmationDialogContainer = null;
            fragment.mBackgroundGifts = null;
            fragment.mCloseButton = null;
            fragment.mMainGift = null;
            fragment.mSecondaryGift = null;
            fragment.mBackgroundPeople = null;
            fragment.mAvatarViewContainer = null;
            fragment.mAvatarView = null;
            fragment.mAvatarGiftImageView = null;
            fragment.mContentContainer = null;
            fragment.mTitle = null;
            fragment.mSubtitle = null;
            fragment.mSendInvite = null;
            fragment.mThanks = null;
            fragment.mLearnmore = null;
            fragment.mInviteButtonsContainer = null;
            fragment.mEmailInvite = null;
            fragment.mSmsInvite = null;
            fragment.mFBMessengerInvite = null;
            fragment.mMore = null;
            fragment.mRewardsRecyclerView = null;
            // Each anonymous listener captures the fragment, so detaching them here drops that
            // reference even if the views outlive the binding.
            this.giftsView.setOnClickListener(null);
            this.giftsView = null;
            this.avatarContainerView.setOnClickListener(null);
            this.avatarContainerView = null;
            this.contentContainerView.setOnClickListener(null);
            this.contentContainerView = null;
            this.thanksView.setOnClickListener(null);
            this.thanksView = null;
            this.learnMoreView.setOnClickListener(null);
            this.learnMoreView = null;
            this.emailInviteView.setOnClickListener(null);
            this.emailInviteView = null;
            this.smsInviteView.setOnClickListener(null);
            this.smsInviteView = null;
            this.fbMessengerInviteView.setOnClickListener(null);
            this.fbMessengerInviteView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.backgroundLayoutView.setOnClickListener(null);
            this.backgroundLayoutView = null;
            return;
        } else {
            // Reached on every call after the first, since only the constructor ever sets the
            // fragment field.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
    /**
     * Every wrapper below has the same shape: log the call, return a placeholder if DexBridge
     * reports the "butterknife" SDK disabled, else bracket the real ButterKnife call with
     * startMeasure and stopMeasure and return its result unchanged.
     */
    public static Object safedk_Utils_castView_06477d63347c5b1dcec4029229473117(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When disabled, view, id and who are ignored and nothing is checked, so the fragment
        // field ends up holding the placeholder rather than a view from the layout.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The placeholder is a ViewGroup, matching the casts at its two call sites,
            // mBackgroundGifts and mAvatarViewContainer.
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        // If Utils.castView throws, the exception leaves this method before stopMeasure runs.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Serves only mContentContainer; its placeholder is a LinearLayout to satisfy that field's
     * cast.
     */
    public static Object safedk_Utils_castView_946cf68a6d2d5f787cb0c95bebbf1666(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Serves only mThanks; its placeholder is built from the app's OneButton class descriptor.
     */
    public static Object safedk_Utils_castView_b4aafaa884084c6d759c5e26595bac7f(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (OneButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/OneButton;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Unlike the required-view wrappers, the enabled path here returns null when the id is absent,
     * as ButterKnife's optional lookup does.
     */
    public static Object safedk_Utils_findOptionalViewAsType_f9b3e08d3a7fff91da1eb980c03861b0(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // With the SDK off, mSecondaryGift gets this ImageView placeholder instead of null.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findOptionalViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Used once, for mRewardsRecyclerView.
     */
    public static Object safedk_Utils_findRequiredViewAsType_0158f023ecf3c2c1e5e7c8fb47d07d8d(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (RecyclerView) DexBridge.generateEmptyObject("Landroid/support/v7/widget/RecyclerView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Shared by mConfirmationDialogContainer and mInviteButtonsContainer, both ViewGroup fields.
     */
    public static Object safedk_Utils_findRequiredViewAsType_0ebcb514960b13433d6038a1c456efaa(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Shared by the three TextView fields: title, subtitle and send-invite text.
     */
    public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Shared by the three required ImageView fields; the optional secondary gift uses its own
     * wrapper.
     */
    public static Object safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Used only for mAvatarView.
     */
    public static Object safedk_Utils_findRequiredViewAsType_fbd490404c75328b2832e57d4e6ac9b6(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * The only wrapper returning View rather than Object, since findRequiredView does no cast. All
     * ten click-bound views come through it.
     */
    public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The disabled path builds a new, unattached View from the SafeDK application context,
            // so a listener set on it never gets a user's click; the castView wrappers that follow
            // then return their own placeholders rather than casting this View.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // Throws ButterKnife's exception naming the field and method from who when the id is
        // missing, so the listener is never attached in that case.
        View findRequiredView = Utils.findRequiredView(view, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
