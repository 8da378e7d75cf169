/*
 * Supplies a HeaderWithBack with avatar data built from a User, using fixed profile-tile and
 * online-indicator drawables. Each constructor and buildAvatarViewData is wrapped in SafeDK
 * logging and timing under the "com.adjust" key. A public constructor logs through logExecution,
 * then delegates to a private constructor whose super call first passes through
 * startExecutionMeasure. It stops the measure once the base constructor returns.
 * buildAvatarViewData falls back to the superclass while the SDK is disabled, and otherwise times
 * the prefixed builder method; onMeasure likewise measures to zero size when the SDK is disabled.
 */
package com.meldelix.wwf3.common.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words3.R;

/**
 * W3HeaderWithBack builds its own avatar view data for the header
 */
public class W3HeaderWithBack extends HeaderWithBack {
    /**
     * The stats argument is never read. It exists so the public constructor can run logExecution
     * as an argument expression, the only code Java allows before a this(...) call.
     */
    private W3HeaderWithBack(Context context, StartTimeStats stats) {
        // startExecutionMeasure is evaluated as the super argument, so its log line and
        // measurement start come before HeaderWithBack's constructor runs; it passes the context
        // through unchanged.
        super(startExecutionMeasure(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/header/W3HeaderWithBack;-><init>(Landroid/content/Context;)V",
                "com.adjust|Lcom/meldelix/wwf3/common/header/W3HeaderWithBack;-><init>(Landroid/content/Context;)V"));
    }

    /**
     * Same shape as the one-argument form, with attrs passed through to the base constructor.
     */
    private W3HeaderWithBack(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(startExecutionMeasure(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/header/W3HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                "com.adjust|Lcom/meldelix/wwf3/common/header/W3HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                attrs);
    }

    public W3HeaderWithBack(Context context) {
        // Order of effects: logExecution's log line, then startExecutionMeasure's log line and
        // measurement start, then the base constructor, then stopMeasure on the next line.
        this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/header/W3HeaderWithBack;-><init>(Landroid/content/Context;)V"));
        // This stop call runs whether or not the SDK is enabled, while the matching start happens
        // only when startMeasureIfSDKEnabled finds it enabled.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/common/header/W3HeaderWithBack;-><init>(Landroid/content/Context;)V");
    }

    public W3HeaderWithBack(Context context, AttributeSet attrs) {
        this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/header/W3HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/common/header/W3HeaderWithBack;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    // Logs the call before the constructor chain runs and hands over the stats instance
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    // Logs and starts the SafeDK measurement before the super constructor runs
    private static Context startExecutionMeasure(Context context, String message, String measureKey) {
        Logger.d(message);
        // startMeasureIfSDKEnabled checks the SDK flag itself, so this helper does no isSDKEnabled
        // test of its own.
        DexBridge.startMeasureIfSDKEnabled(measureKey);
        return context;
    }

    /**
     * Holds the avatar-building logic; buildAvatarViewData calls it only while the "com.adjust"
     * SDK is enabled. The user ID and picture URL come from user. Both the avatar and its loading
     * placeholder are icon_profile_tile. Presence uses the small online icon with small-avatar
     * margins.
     */
    public AvatarViewData safedk_W3HeaderWithBack_buildAvatarViewData_b82a8e2b06b970ff7c8839067dfbed68(User user,
                                              int avatarWidth, int avatarHeight,
                                              String letterText, int letterTextSizeRes,
                                              boolean presenceVisible) {
        return AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .avatarResource(R.drawable.icon_profile_tile)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .avatarWidth(avatarWidth)
                .avatarHeight(avatarHeight)
                .letterText(letterText)
                .letterTextSizeRes(letterTextSizeRes)
                .presenceResource(R.drawable.icon_online_small)
                .presenceMarginLeftRes(R.dimen.avatarview_small_presence_margin_left)
                .presenceMarginTopRes(R.dimen.avatarview_small_presence_margin_top)
                .presenceVisibility(presenceVisible ? View.VISIBLE : View.GONE)
                .build();
    }

    @Override
    public AvatarViewData buildAvatarViewData(User user,
                                              int avatarWidth, int avatarHeight,
                                              String letterText, int letterTextSizeRes,
                                              boolean presenceVisible) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/header/W3HeaderWithBack;->buildAvatarViewData(Lcom/meldelix/words2/user/data/User;IILjava/lang/String;IZ)Lcom/meldelix/words2/avatar/ui/AvatarViewData;");
        // With the SDK disabled only the base implementation runs and its data is returned
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return super.buildAvatarViewData(user, avatarWidth, avatarHeight, letterText, letterTextSizeRes, presenceVisible);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/common/header/W3HeaderWithBack;->buildAvatarViewData(Lcom/meldelix/words2/user/data/User;IILjava/lang/String;IZ)Lcom/meldelix/words2/avatar/ui/AvatarViewData;");
        // The start and stop calls share one signature string, so the timing covers only this
        // builder call.
        AvatarViewData data = safedk_W3HeaderWithBack_buildAvatarViewData_b82a8e2b06b970ff7c8839067dfbed68(user,
                avatarWidth, avatarHeight, letterText, letterTextSizeRes, presenceVisible);
        instance.stopMeasure("Lcom/meldelix/wwf3/common/header/W3HeaderWithBack;->buildAvatarViewData(Lcom/meldelix/words2/user/data/User;IILjava/lang/String;IZ)Lcom/meldelix/words2/avatar/ui/AvatarViewData;");
        return data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK disabled, the base measurement is skipped and the header reports 0 by 0,
        // whatever the incoming specs.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
