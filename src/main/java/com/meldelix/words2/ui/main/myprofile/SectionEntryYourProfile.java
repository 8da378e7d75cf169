package com.meldelix.words2.ui.main.myprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words3.R;

/**
 * Profile header entry: the user's avatar and display name.
 */
public class SectionEntryYourProfile extends LinearLayout {
    private final AvatarView avatarView;
    private final TextView nameView;
    private User user;

    public SectionEntryYourProfile(Context context) {
        this(context, null);
    }

    public SectionEntryYourProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        avatarView = new AvatarView(context);
        nameView = new TextView(context);
        addView(avatarView);
        addView(nameView);
    }

    /**
     * A null user clears the entry. isTheirProfile is set when the entry shows another player.
     */
    public void initWithUser(User user, boolean isTheirProfile) {
        this.user = user;
        if (user == null) {
            nameView.setText("");
            avatarView.setVisibility(INVISIBLE);
            return;
        }
        avatarView.setVisibility(VISIBLE);
        nameView.setText(user.getDisplayName());
        avatarView.loadAvatar(AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .avatarDefaultLoadingResource(R.drawable.icon_default_45)
                .build());
    }

    /**
     * Called when the hosting screen goes away; the entry lets go of its user.
     */
    public void onDestroy() {
        user = null;
    }
}
