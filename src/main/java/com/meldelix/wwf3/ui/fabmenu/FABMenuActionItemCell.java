/*
 * Builds one row of the floating action menu: a LinearLayout that inflates its own layout, binds
 * its child views with ButterKnife, and shows a title, an optional subtitle, an icon or avatar,
 * and "new" or "try free" badges. Callers set text through setTitle and setSubtitle and pick the
 * icon through setIconResourceId or setIconImageUrl. They then call updateCell, which reads the
 * text already set to hide an empty subtitle and to derive the avatar letter, so updateCell must
 * come after the text setters. The title and subtitle views may be absent from the layout, so they
 * are null-checked wherever they are used.
 */
package com.meldelix.wwf3.ui.fabmenu;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words3.R;

public class FABMenuActionItemCell extends LinearLayout
{
    /**
     * Nullable because the layout may lack these two views; every method that touches them checks
     * for null first.
     */
    @Nullable @BindView(R.id.fab_menu_action_textview_title) TextView mCellLabelTextViewTitle;
    @Nullable @BindView(R.id.fab_menu_action_textview_subtitle) TextView mCellLabelTextViewSubtitle;
    @BindView(R.id.fab_menu_action_button) ImageView mCellButton;
    @BindView(R.id.textview_common_section_entry_normal_avatar_letter)   TextView       mAvatarLetterTextView;
    @BindView(R.id.fab_menu_new_label) View mNewLabel;
    @BindView(R.id.fab_menu_try_free_label) View mTryFreeLabel;

    String iconImageUrl;
    /**
     * Drawable id shown directly on the button; when it equals FABMenuActionItem.noIconResourceId,
     * updateCell loads an avatar from iconImageUrl instead.
     */
    @DrawableRes
    private int iconResourceId;

    public FABMenuActionItemCell(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    public FABMenuActionItemCell(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initLayout(context);
    }

    public FABMenuActionItemCell(Context context)
    {
        super(context);
        initLayout(context);
    }

    /**
     * Shared by all three constructors. Inflating with this as root attaches the layout's views to
     * the cell, and binding must follow inflation so that the ids can be found.
     */
    private void initLayout(Context context)
    {
        LayoutInflater.from(context).inflate(
                R.layout.fab_menu_action_item_cell,
                this);
        ButterKnife.bind(this);
    }

    public void setTitle(@NonNull String title)
    {
        if (mCellLabelTextViewTitle != null)
        {
            mCellLabelTextViewTitle.setText(title);
        }
    }

    public void setSubtitle(@NonNull String subtitle)
    {
        if (mCellLabelTextViewSubtitle != null)
        {
            mCellLabelTextViewSubtitle.setText(subtitle);
        }
    }

    public void toggleNewLabelVisibility(boolean isVisible)
    {
        // INVISIBLE rather than GONE keeps the badge's space, so the row does not shift when the
        // badge toggles.
        mNewLabel.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The try-free label and the subtitle are shown as alternatives. Passing false makes the
     * subtitle visible again even if updateCell hid it for being empty.
     */
    public void overrideSubtitleWithTryFreeTag(boolean shouldShowTryFree)
    {
        mTryFreeLabel.setVisibility(shouldShowTryFree ? VISIBLE : GONE);
        // hide the subtitle under the "TRY FREE" label
        if (mCellLabelTextViewSubtitle != null)
        {
            mCellLabelTextViewSubtitle.setVisibility(shouldShowTryFree ? GONE : VISIBLE);
        }
    }

    public void setIconResourceId(@DrawableRes int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public void updateCell() {
        // Empty subtitle text is collapsed so it takes no space; a non-empty subtitle is left as
        // it is.
        if (mCellLabelTextViewSubtitle != null && TextUtils.isEmpty(mCellLabelTextViewSubtitle.getText())) {
            mCellLabelTextViewSubtitle.setVisibility(View.GONE);
        }
        // Letter for the avatar placeholder, taken from the title text; it is built from an empty
        // string when the title view is absent.
        String firstLetterUpper = StringUtils.
                firstLetterUpper(mCellLabelTextViewTitle != null ? mCellLabelTextViewTitle.getText().toString() : "");

        // Drawable path: the resource becomes the button background and the letter view is hidden.
        // Otherwise iconImageUrl, the button, icon_fab_default, the letter view and the title
        // letter go to AvatarViewLoader, and load() starts it.
        if (iconResourceId != FABMenuActionItem.noIconResourceId) {
            mCellButton.setBackgroundResource(iconResourceId);
            mAvatarLetterTextView.setVisibility(View.INVISIBLE);
        } else {
            new AvatarViewLoader(
                    this.iconImageUrl,
                    this.mCellButton,
                    R.drawable.icon_fab_default,
                    mAvatarLetterTextView,
                    firstLetterUpper,
                    Words2UXMetrics.az, Words2UXMetrics.fabMenuActionAvatarHeight,
                    Words2UXMetrics.az / 2,
                    0, null).load();
        }
    }

}
