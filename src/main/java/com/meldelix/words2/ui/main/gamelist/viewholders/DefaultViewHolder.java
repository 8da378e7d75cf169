/*
 * Fills a generic game list cell from a presenter and picks its optional parts by which extra
 * presenter interfaces the presenter implements. bindPresenterData sets the text, background,
 * badge, ribbon, right icon, tag and divider, and then the avatar. The avatar is first drawn from
 * the icon resource sized by its drawable. The same builder is then passed to the downloaded image
 * and the user picture steps, which may load the avatar again. Every optional part is reset when
 * it is absent, because a holder can be bound again to another presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter$Divider;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words3.R;

/**
 * View holder for a default game list cell with a title, subtitle and avatar, plus an optional
 * badge, ribbon, right icon, tag and divider depending on the presenter.
 */
public class DefaultViewHolder extends ClickableViewHolder<DefaultViewHolder$Presenter> {
  /**
   * Holds the image URL of the latest bind, or null when the presenter has none. Download
   * callbacks compare against it to ignore results for an earlier bind.
   */
  String mImageUrl;

  @BindView(R.id.campaign_icon)  AvatarView mAvatarView;
  @BindView(R.id.campaign_time) TextView mTextViewMain;
  @BindView(R.id.issue_publish_id_header) TextView mTextViewSubtitle;

  @BindView(R.id.separator) ImageView mTitleRightImageView;

  @BindView(R.id.title_and_date) TextView mBadge;
  @BindView(R.id.issue_id_copy_btn) ImageView mRibbonImageView;

  @BindView(R.id.issue_publish_id) ImageView mRightIcon;
  @BindView(R.id.issue_publish_id_container) TextView mTopRightTag;

  @Nullable
  @BindView(R.id.button_adfree_get) protected View mSeparator;

  public DefaultViewHolder(ViewGroup parent) {
    super(parent, R.layout.new_common_section_entry_normal);
  }

  @Override
  public void bindPresenterData(DefaultViewHolder$Presenter presenter) {
    super.bindPresenterData(presenter);

    final Resources resources = Words2Application.getInstance().getResources();

    setupText(resources);
    setupTitleTextDrawable();
    setupCellBackground();

    setupCellBadge();
    setupTopRightRibbon();
    setupRightImageIcon();
    setupTopRightTag();
    setupDivider();

    final AvatarViewData.Builder avatarViewDataBuilder = setAvatarSizeAndIcon();

    setupImageDownload(avatarViewDataBuilder);
    setupUserImage(avatarViewDataBuilder);
  }

  private AvatarViewData.Builder setAvatarSizeAndIcon() {

    final Drawable leftDrawable;
    // Context.getDrawable exists only from Lollipop, so older versions use the Resources method.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      leftDrawable = getContext().getDrawable(mPresenter.getIconResource());
    } else {
      leftDrawable = getContext().getResources().getDrawable(mPresenter.getIconResource());
    }

    final AvatarViewData.Builder avatarViewDataBuilder = AvatarViewData.builder()
        .avatarResource(mPresenter.getIconResource())
        .avatarWidth(leftDrawable.getIntrinsicWidth())
        .avatarHeight(leftDrawable.getIntrinsicHeight())
        .avatarPadding(Words2UXMetrics.cellAvatarPadding);

    mAvatarView.loadAvatar(avatarViewDataBuilder.build());
    return avatarViewDataBuilder;
  }

  private void setupText(final Resources resources) {
    mTextViewMain.setText(mPresenter.getTitle());
    mTextViewMain.setTextColor(resources.getColor(mPresenter.getTitleTextColor()));
    // getDimension returns pixels, so the size is applied in pixel units to avoid scaling it
    // twice.
    mTextViewMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(mPresenter.getTitleTextSize()));

    mTextViewSubtitle.setText(mPresenter.getSubtitle());
    mTextViewSubtitle.setTextColor(resources.getColor(mPresenter.getSubtitleTextColor()));
  }

  private void setupImageDownload(final AvatarViewData.Builder avatarViewDataBuilder) {
    // Download the image if the presenter provides one
    if (mPresenter instanceof DefaultViewHolder$ImageUrlPresenter) {
      final String imageUrl = ((DefaultViewHolder$ImageUrlPresenter) mPresenter).getImageUrl();
      // The URL is recorded even when empty. A pending callback for an older URL then fails the
      // equality check and is dropped.
      mImageUrl = imageUrl;
      if (!TextUtils.isEmpty(imageUrl)) {
        final ImageLoaderManager imageLoader = Words2Application.getInstance().getImageLoader();
        final AvatarViewData.Builder builder = avatarViewDataBuilder;
        // Only completion is handled, so a failed download leaves the icon or user avatar in
        // place.
        imageLoader.loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
          @Override
          public void onLoadingComplete(String url, View view, Bitmap result) {
            // Results are dropped if the holder has been rebound to another URL in the meantime.
            if (imageUrl.equals(mImageUrl)) {
              mAvatarView.loadAvatar(builder.avatarBitmap(result).build());
            }
          }
        });
      }
    } else {
      mImageUrl = null;
    }
  }

  private void setupTitleTextDrawable() {
    if (mPresenter instanceof DefaultViewHolder$TitleIconPresenter) {
      mTitleRightImageView.setImageResource(((DefaultViewHolder$TitleIconPresenter)mPresenter).getTitleRightDrawableResource());
    } else {
      // Clears any title icon left from an earlier bind to a presenter that had one.
      mTitleRightImageView.setImageDrawable(null);
    }
  }

  private void setupCellBackground() {
    mBaseContainer.setBackgroundResource(mPresenter.getBackgroundResource());
    // A background drawable can apply its own padding to the view, so the padding is reset to zero
    // after it.
    mBaseContainer.setPadding(0, 0, 0, 0);
  }

  private void setupCellBadge() {
    // Cell Badge Display Logic
    int badgeCount = 0;
    if (mPresenter instanceof DefaultViewHolder$BadgingPresenter) {
      badgeCount = ((DefaultViewHolder$BadgingPresenter)mPresenter).getBadgeCount();
    }

    // Counts of zero or less, including those of presenters without badging, hide the badge; a
    // count of 3 shows "3". The text is not cleared when hidden.
    mBadge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
    if (badgeCount > 0) {
      mBadge.setText(String.valueOf(badgeCount));
    }
  }

  private void setupTopRightRibbon() {
    boolean hasRibbon = mPresenter instanceof DefaultViewHolder$TopRightRibbonPresenter;

    mRibbonImageView.setVisibility(hasRibbon ? View.VISIBLE : View.GONE);
    // Resource 0 clears the ribbon image when the presenter has no ribbon.
    mRibbonImageView.setImageResource(hasRibbon ?
        ((DefaultViewHolder$TopRightRibbonPresenter) mPresenter).getRibbonImageResource() : 0);
  }

  private void setupTopRightTag() {
    // A tag shows only for a tag presenter with non-empty text; otherwise it is hidden and its
    // text set to "".
    boolean hasTopRightTag = mPresenter instanceof DefaultViewHolder$TopRightTagPresenter &&
        !TextUtils.isEmpty(((DefaultViewHolder$TopRightTagPresenter) mPresenter).getTopRightTagText());

    mTopRightTag.setVisibility(hasTopRightTag ? View.VISIBLE : View.GONE);
    mTopRightTag.setText(hasTopRightTag ? ((DefaultViewHolder$TopRightTagPresenter) mPresenter).getTopRightTagText() : "");
  }

  private void setupRightImageIcon() {
    boolean hasRightIcon = mPresenter instanceof DefaultViewHolder$RightIconPresenter;

    mRightIcon.setVisibility(hasRightIcon ? View.VISIBLE : View.GONE);
    mRightIcon.setImageResource(hasRightIcon ?
        ((DefaultViewHolder$RightIconPresenter) mPresenter).getRightImageIconResource() : 0);
  }

  private void setupDivider() {
    final DefaultPresenter$Divider divider = mPresenter.getDivider();
    if (mSeparator != null) {
      // Only the Partial divider shows the separator, and layouts without one leave mSeparator
      // null.
      mSeparator.setVisibility(divider == DefaultPresenter$Divider.Partial ? View.VISIBLE : View.GONE);
    }
  }

  @Override public void onContainerClicked() {
    mPresenter.onCellClicked();
  }

  private void setupUserImage(final AvatarViewData.Builder avatarViewDataBuilder) {
    if (mPresenter instanceof DefaultViewHolder$UserImagePresenter) {
      final DefaultViewHolder$UserImagePresenter userImagePresenter = (DefaultViewHolder$UserImagePresenter)this.mPresenter;

      final User user = userImagePresenter.getUser();
      // With no user the avatar stays as set by the earlier steps.
      if (user != null) {
        // This replaces the icon avatar with the user's profile picture, using the default loading
        // drawable until it arrives.
        final AvatarViewData avatarViewData = avatarViewDataBuilder
            .userId(user.getUserId())
            .avatarUrl(user.getProfilePictureURL())
            .avatarDefaultLoadingResource(R.drawable.icon_default_45)
            .avatarPadding(Words2UXMetrics.cellAvatarPadding)
            .build();

        mAvatarView.loadAvatar(avatarViewData);
      }
    }
  }

  @OnClick(R.id.cell_title_right_imageview)
  void onTitleRightImageViewClicked() {
    // Taps on the title icon do nothing unless the presenter implements the title icon interface.
    if (mPresenter instanceof DefaultViewHolder$TitleIconPresenter) {
      ((DefaultViewHolder$TitleIconPresenter)mPresenter).onTitleRightDrawableClicked();
    }
  }
}
