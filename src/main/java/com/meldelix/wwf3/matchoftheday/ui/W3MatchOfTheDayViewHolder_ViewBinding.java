/*
 * Connects W3MatchOfTheDayViewHolder's fields to the views of its row layout and later clears
 * them. The constructor fills all six fields through three static lookup helpers. Each helper
 * wraps ButterKnife's Utils.findRequiredViewAsType with a debug log line, a DexBridge check of
 * whether the butterknife SDK is enabled, and a StartTimeStats measure around the lookup. unbind
 * sets the same fields to null and can run only once per binding.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3MatchOfTheDayViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
    private W3MatchOfTheDayViewHolder holder;

    @UiThread
    public W3MatchOfTheDayViewHolder_ViewBinding(W3MatchOfTheDayViewHolder holder, View view) {
        super(holder, view);
        this.holder = holder;
        // Each lookup passes the field name, so a missing view or a view of the wrong type fails
        // with an IllegalStateException naming that field. Each cast matches the class passed as
        // the last argument.
        holder.mAvatar = (AvatarView) safedk_Utils_findRequiredAvatarView( view, R.id.react_friends_cell_avatar, "field 'mAvatar'", AvatarView.class);
        holder.mTextPlayerName = (TextView) safedk_Utils_findRequiredTextView( view, R.id.textview_user_name, "field 'mTextPlayerName'", TextView.class);
        holder.mTextViewSubtitle = (TextView) safedk_Utils_findRequiredTextView( view, R.id.textview_subtitle, "field 'mTextViewSubtitle'", TextView.class);
        holder.mTextViewRewardCoins = (TextView) safedk_Utils_findRequiredTextView( view, R.id.textview_subtitle_reward_coins, "field 'mTextViewRewardCoins'", TextView.class);
        holder.mTextViewCoins = (TextView) safedk_Utils_findRequiredTextView( view, R.id.textview_subtitle_coins, "field 'mTextViewCoins'", TextView.class);
        holder.mImageViewFlag = (ImageView) safedk_Utils_findRequiredImageView( view, R.id.imageview_flag, "field 'mImageViewFlag'", ImageView.class);
    }

    @Override
    public void unbind() {
        W3MatchOfTheDayViewHolder holder = this.holder;
        // A second unbind finds the holder reference already cleared and throws instead of
        // clearing the fields twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mAvatar = null;
        holder.mTextPlayerName = null;
        holder.mTextViewSubtitle = null;
        holder.mTextViewRewardCoins = null;
        holder.mTextViewCoins = null;
        holder.mImageViewFlag = null;
        // The base binding is released after this class's own fields, the reverse of the
        // constructor, which binds the base first.
        super.unbind();
    }

/**
 * Serves every TextView field. When DexBridge reports the butterknife SDK disabled, it skips the
 * lookup and the timing and returns an empty TextView object from DexBridge instead of a view from
 * the layout.
 */
public static Object safedk_Utils_findRequiredTextView(View view, int id, String fieldName, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // The measure started above is closed only after a successful lookup; an exception from
        // findRequiredViewAsType propagates to the binding constructor.
        Object foundView = Utils.findRequiredViewAsType(view, id, fieldName, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return foundView;
    }

/**
 * Same flow as the TextView helper, but the disabled branch returns an empty ImageView object;
 * only mImageViewFlag uses this helper.
 */
public static Object safedk_Utils_findRequiredImageView(View view, int id, String fieldName, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object foundView = Utils.findRequiredViewAsType(view, id, fieldName, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return foundView;
    }

/**
 * Same flow again, with an empty AvatarView object as the fallback; only mAvatar uses this helper.
 */
public static Object safedk_Utils_findRequiredAvatarView(View view, int id, String fieldName, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object foundView = Utils.findRequiredViewAsType(view, id, fieldName, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return foundView;
    }
}
