/*
 * Binds a Presenter to a standard cell made of an avatar, title, subtitle, badge, ribbon, right
 * icon, tag and separator. bindPresenterData pushes the presenter's values into each view.
 * Optional features are switched on when the presenter also implements one of the small interfaces
 * declared here. When it does not, each view is reset, because a recycled holder still shows the
 * previous cell's state. The avatar is built from one builder object in up to three steps (icon
 * resource, downloaded bitmap, user data), and taps are sent back to the presenter.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.user.data.User;

public class DefaultViewHolder extends ClickableViewHolder<DefaultViewHolder.Presenter> {

    /**
     * Core values every cell needs; the color, text-size and background values are resource ids,
     * which this holder resolves through Resources.
     */
    public interface Presenter {

        void onCellClicked();
        int getIconResource();
        String getTitle();
        String getSubtitle();
        int getBackgroundResource();
        int getImagePadding();
        int getTitleTextSize();
        int getTitleTextColor();
        int getSubtitleTextColor();
        DefaultPresenter.Divider getDivider();
        int getAvatarSize();
    }

    /**
     * This and the interfaces below are optional capabilities, detected with instanceof on every
     * bind; a presenter opts into a feature simply by implementing the interface.
     */
    public interface ImageUrlPresenter {
        String getImageUrl();
    }

    public interface TitleIconPresenter {
        int getTitleRightDrawableResource();
        void onTitleRightDrawableClicked();
    }

    public interface BadgingPresenter {
        int getBadgeCount();
    }

    public interface TopRightRibbonPresenter {
        int getRibbonImageResource();
    }

    public interface RightIconPresenter {
        int getRightImageIconResource();
    }

    public interface TopRightTagPresenter {
        String getTopRightTagText();
    }
    public interface UserImagePresenter {
        User getUser();
    }

    @BindView(R.id.cell_icon) AvatarView mAvatarView;
    @BindView(R.id.cell_title_text) TextView mTextViewMain;
    @BindView(R.id.cell_subtitle_text) TextView mTextViewSubtitle;
    @BindView(R.id.cell_title_right_imageview) ImageView mTitleRightImageView;
    @BindView(R.id.cell_badge) TextView mBadge;
    @BindView(R.id.imageview_ribbon) ImageView mRibbonImageView;
    @BindView(R.id.icon_right) ImageView mRightIcon;
    @BindView(R.id.cell_title_right_tag) TextView mTopRightTag;

    @BindView(R.id.cell_separator)
    protected View mSeparator;

    /**
     * The URL of the most recent bind; download callbacks compare against it so that a recycled
     * holder ignores images for a cell it no longer shows. It is null when the presenter has no
     * URL.
     */
    private String mImageUrl;

    public DefaultViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_common_section_entry_normal);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        Words2Application words2Application = Words2Application.getInstance();
        final Resources resources = words2Application.getResources();

        setupText(resources);
        setupTitleTextDrawable();
        setupCellBackground();
        setupCellBadge();
        setupTopRightRibbon();
        setupRightImageIcon();
        setupTopRightTag();
        setupDivider();

        // The order matters: the icon-only avatar is shown at once, and the same builder object is
        // then handed to the download and user-image steps, which may call loadAvatar again.
        AvatarViewData.Builder avatarViewDataBuilder = setAvatarSizeAndIcon();
        setupImageDownload(avatarViewDataBuilder);
        setupUserImage(avatarViewDataBuilder);
    }

    /**
     * Loads the icon drawable only to read its intrinsic pixel size, shows the icon right away,
     * and returns the builder so later steps keep that size and padding; the icon id must name an
     * existing drawable, because the lookup throws Resources.NotFoundException otherwise.
     */
    private AvatarViewData.Builder setAvatarSizeAndIcon() {
        Drawable defaultAvatarDrawable;
        // Context.getDrawable exists only from API 21; older devices fall back to the Resources
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            defaultAvatarDrawable = getContext().getDrawable(mPresenter.getIconResource());
        } else {
            defaultAvatarDrawable = getContext().getResources().getDrawable(mPresenter.getIconResource());
        }

        AvatarViewData.Builder builder = AvatarViewData.builder()
                .avatarResource(mPresenter.getIconResource())
                .avatarWidth(defaultAvatarDrawable.getIntrinsicWidth())
                .avatarHeight(defaultAvatarDrawable.getIntrinsicHeight())
                .avatarPadding(Words2UXMetrics.DP5)
                .shouldShowLevel(false);
        mAvatarView.loadAvatar(builder.build());

        return builder;
    }

    private void setupText(Resources resources) {
        mTextViewMain.setText(mPresenter.getTitle());
        // The dimension is already in pixels, so COMPLEX_UNIT_PX prevents it from being scaled
        // again as sp.
        mTextViewMain.setTextColor(resources.getColor(mPresenter.getTitleTextColor()));
        mTextViewMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(mPresenter.getTitleTextSize()));
        mTextViewSubtitle.setText(mPresenter.getSubtitle());
        mTextViewSubtitle.setTextColor(resources.getColor(mPresenter.getSubtitleTextColor()));
    }

    private void setupImageDownload(final AvatarViewData.Builder avatarViewDataBuilder) {
        if (mPresenter instanceof ImageUrlPresenter) {
            final String imageUrl = ((ImageUrlPresenter) mPresenter).getImageUrl();
            mImageUrl = imageUrl;
            // For a null or empty URL no request is made and the icon stays; mImageUrl still
            // records the value, so older loads still running for this holder are discarded.
            if (!TextUtils.isEmpty(imageUrl)) {
                Words2Application.getInstance().getImageLoader().loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                        if (mAvatarView != null && loadedImage != null) {
                            // Example: the holder is bound to URL A and then rebound to B; when A
                            // finishes, imageUrl is A but mImageUrl is B, so the bitmap is
                            // dropped. The comparison ignores case.
                            if(imageUrl.equalsIgnoreCase(mImageUrl)) {
                                final AvatarViewData avatarViewData = avatarViewDataBuilder
                                        .avatarBitmap(loadedImage)
                                        .build();
                                mAvatarView.loadAvatar(avatarViewData);
                            }
                        }
                    }

                    @Override
                    public void onLoadingFailed(final String imageUri, final View view, final W2ImageFailReason failReason) {
                        // Only decoding errors are reported through caughtException; other
                        // failures, or a null reason, leave the icon in place without any report.
                        if (failReason != null) {
                            if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR) {
                                Words2Application.getInstance().caughtException(
                                        new Exception("Loading of " + imageUri
                                                + " failed for reason " + failReason.getType().name()));
                            }
                        }
                    }
                });
            }
        } else {
            mImageUrl = null;
        }
    }

    private void setupTitleTextDrawable() {
        if (mPresenter instanceof TitleIconPresenter) {
            mTitleRightImageView.setImageResource(((TitleIconPresenter) mPresenter).getTitleRightDrawableResource());
        } else {
            // Clears the image so a recycled cell doesn't keep the previous cell's title icon; the
            // view's visibility is not changed.
            mTitleRightImageView.setImageDrawable(null);
        }
    }

    private void setupCellBackground() {
        mBaseContainer.setBackgroundResource(mPresenter.getBackgroundResource());

        // Reset the padding because recycled cells may otherwise keep the padding of
        // cells that were configured with a different background.
        mBaseContainer.setPadding(0,0,0,0);
    }

    private void setupCellBadge() {
        // Starting at 0 means presenters that don't badge, and counts of 0 or less, hide the
        // badge; e.g. 3 shows "3", and 0 sets GONE without touching the old text.
        int badgeCount = 0;
        if (mPresenter instanceof BadgingPresenter) {
            badgeCount = ((BadgingPresenter) mPresenter).getBadgeCount();
        }

        mBadge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
        if (badgeCount > 0) {
            mBadge.setText(String.valueOf(badgeCount));
        }
    }

    private void setupTopRightRibbon() {
        boolean hasRibbon = mPresenter instanceof TopRightRibbonPresenter;
        mRibbonImageView.setVisibility(hasRibbon ? View.VISIBLE : View.GONE);
        // Resource 0 clears the image, so a hidden ribbon does not keep an old bitmap.
        mRibbonImageView.setImageResource(hasRibbon ? ((TopRightRibbonPresenter) mPresenter).getRibbonImageResource() : 0);
    }

    private void setupTopRightTag() {
        // The tag needs both the interface and non-empty text; getTopRightTagText is called twice,
        // once for this check and once for the text.
        boolean hasTag = mPresenter instanceof TopRightTagPresenter
                && !TextUtils.isEmpty(((TopRightTagPresenter) mPresenter).getTopRightTagText());
        mTopRightTag.setVisibility(hasTag ? View.VISIBLE : View.GONE);
        // Hidden tags get empty text so a recycled view carries no stale label.
        mTopRightTag.setText(hasTag ? ((TopRightTagPresenter) mPresenter).getTopRightTagText() : "");
    }

    private void setupRightImageIcon() {
        boolean hasIcon = mPresenter instanceof RightIconPresenter;
        mRightIcon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        mRightIcon.setImageResource(hasIcon ? ((RightIconPresenter) mPresenter).getRightImageIconResource() : 0);
    }

    private void setupDivider() {
        DefaultPresenter.Divider divider = mPresenter.getDivider();
        // The binding finds the separator with a plain findViewById, so it can be null when the
        // layout has no cell_separator.
        if (mSeparator != null) {
            mSeparator.setVisibility(divider == DefaultPresenter.Divider.Partial ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Taps on the title icon are forwarded only when the presenter implements TitleIconPresenter;
     * otherwise they are ignored.
     */
    @OnClick(R.id.cell_title_right_imageview)
    void onTitleRightImageViewClicked() {
        if (mPresenter instanceof TitleIconPresenter) {
            ((TitleIconPresenter) mPresenter).onTitleRightDrawableClicked();
        }
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    /**
     * Without a user, the avatar keeps what the earlier steps set. With a user, the builder gets
     * the user id, picture URL and a default loading drawable, and the avatar is loaded again from
     * it.
     */
    private void setupUserImage(final AvatarViewData.Builder avatarViewDataBuilder) {
        if (mPresenter instanceof UserImagePresenter) {
            User user = ((UserImagePresenter)mPresenter).getUser();
            if (user != null) {
                final AvatarViewData avatarViewData = avatarViewDataBuilder
                        .userId(user.getUserId())
                        .avatarUrl(user.getProfilePictureURL())
                        .avatarDefaultLoadingResource(R.drawable.icon_default_45)
                        .avatarPadding(Words2UXMetrics.DP5)
                        .build();
                mAvatarView.loadAvatar(avatarViewData);
            }
        }
    }
}
