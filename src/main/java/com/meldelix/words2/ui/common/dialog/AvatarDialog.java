/*
 * Both public constructors feed one private constructor, which strips the title, makes the window
 * background transparent, lets an outside touch cancel, and fills the dialog with a square
 * AvatarView that loads the picture.
 */
package com.meldelix.words2.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.user.data.User;

/**
 * Shows a user's avatar large, over a clear background; a tap anywhere closes it.
 */
public class AvatarDialog extends Dialog {

    public AvatarDialog(Context context, User user) {
        this(context, user.getUserId(), user.getProfilePictureURL(), user.getTileDisplayLetter());
    }

    /** The coop profile browser knows only the player's ids; the avatar view loads the picture by user id. */
    public AvatarDialog(Context context, long userId, String facebookId) {
        this(context, userId, null, "");
    }

    private AvatarDialog(Context context, long userId, String avatarUrl, String letter) {
        super(context);
        // Title removal has to come before setContentView; Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(true);

        AvatarView avatarView = new AvatarView(context);
        // A tap on the avatar itself dismisses; a tap outside cancels through
        // setCanceledOnTouchOutside.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(avatarView);

        // Width and height both use dp236, so the avatar is square; the letter size comes from a
        // dimension resource.
        avatarView.loadAvatar(AvatarViewData.builder()
                .userId(userId)
                .avatarUrl(avatarUrl)
                .avatarWidth(Words2UXMetrics.dp236)
                .avatarHeight(Words2UXMetrics.dp236)
                .letterText(letter)
                .letterTextSizeRes(R.dimen.avatar_letter_size_140)
                .build());
    }
}
