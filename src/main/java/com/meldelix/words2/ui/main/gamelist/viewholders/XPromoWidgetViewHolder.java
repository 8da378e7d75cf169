/*
 * Shows a cross-promotion cell with a title, body text, an app icon loaded from a URL and an
 * optional facepile. The facepile has a summary line plus up to four avatars. On bind, the
 * presenter's data fills the views. The icon listener is created once and shared across bindings,
 * and it only applies bitmaps whose URI matches the icon URL of the latest binding. Tapping the
 * cell or its call-to-action button calls the presenter's onCellClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wfframework.xpromo.datamodel.XPromoFacepileData;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words3.R;

import java.util.List;

public class XPromoWidgetViewHolder extends ClickableViewHolder<XPromoWidgetViewHolder.Presenter> {

    /**
     * The facepile layout must have at least this many AvatarView children, because both loops
     * below index children 0 to 3.
     */
    private static final int MAX_FACEPILE_COUNT = 4;
    @BindView(R.id.layout_stats_double_word) TextView mTitleTextView;
    @BindView(R.id.textview_stats_triple_letter_percent) TextView mCTAButton;
    @BindView(R.id.textview_stats_double_word) TextView mBodyTextView;
    @BindView(R.id.textview_stats_triple_letter) ImageView mIconImageView;
    @BindView(R.id.textview_stats_double_word_percent) View mCellDivider;
    @BindView(R.id.layout_stats_triple_word) LinearLayout mFacepileView;
    @BindView(R.id.textview_stats_triple_word) TextView mFacepileTextview;
    /**
     * The listener is created once in the constructor and reused on every bind. Its URI check
     * against mIconUrl drops loads started by earlier bindings.
     */
    W2ImageLoadingListener mAppIconLoadingListener;
    private String mIconUrl;
    Context mContext;

    public XPromoWidgetViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.xpromo_gamelist_cell);
        // getContext() reads itemView, which the superclass constructor has already inflated by
        // this point.
        mContext = getContext();

        mAppIconLoadingListener = new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                if (TextUtils.equals(uri, mIconUrl)) {
                    mIconImageView.setImageBitmap(loadedImage);
                }
            }
        };
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }


    /**
     * Both the call-to-action button and the cell container lead to the same presenter action.
     */
    @OnClick(R.id.xpromo_cta)
    public void onCTAClicked(View ctaButton) {
        mPresenter.onCellClicked();
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);


        mTitleTextView.setText(presenter.getTitleText());
        mBodyTextView.setText(presenter.getBodyText());
        // mIconUrl is set before the load starts, so the shared listener checks against this
        // binding's URL.
        mIconUrl = presenter.getIconUrl();
        Words2Application.getInstance().getImageLoader().loadImage(mIconUrl, mAppIconLoadingListener);

        List<XPromoFacepileData> facepileDatas = presenter.getFacepileUsers();

        if (presenter.shouldShowFacepile()) {
            mCellDivider.setVisibility(View.VISIBLE);
            mFacepileView.setVisibility(View.VISIBLE);
            // The facepile text reads the first entry, so this needs a non-empty list whenever
            // shouldShowFacepile() is true.
            populateFacepileView(facepileDatas);
        } else {
            mCellDivider.setVisibility(View.GONE);
            mFacepileView.setVisibility(View.GONE);
        }
    }

    private void populateFacepileView(@NonNull List<XPromoFacepileData> facepileDatas) {
        String facepileTextString;

        // Set text
        XPromoFacepileData firstFacePileUser = facepileDatas.get(0);
        int facepileDataCount = facepileDatas.size();

        // With one user the singular string shows that user's name. Otherwise, for example with 3
        // users and a total count of 10, the plural is picked for quantity 2, and the name and 9
        // are passed as arguments.
        if (facepileDataCount == 1) {
            facepileTextString = mContext.getResources()
                    .getString(com.meldelix.wwf2.free.R.string.xpromo_facepile_text_singular, firstFacePileUser.name());
        } else {
            facepileTextString = mContext.getResources()
                    .getQuantityString(com.meldelix.wwf2.free.R.plurals.xpromo_facepile_text_plural, facepileDataCount - 1,
                            firstFacePileUser.name(), mPresenter.getTotalFacepileCount() - 1);
        }

        // The string resources are parsed as HTML, so any markup in them is rendered as styled
        // text.
        mFacepileTextview.setText(Html.fromHtml(facepileTextString));

        //Facepile images
        int populatedImages = Math.min(MAX_FACEPILE_COUNT, facepileDataCount);
        int viewIndex = 0;

        //Load all facepile avatars
        for (viewIndex = 0; viewIndex < populatedImages; viewIndex++) {
            AvatarView friendAvatar = (AvatarView) mFacepileView.getChildAt(viewIndex);
            friendAvatar.setVisibility(View.VISIBLE);
            friendAvatar.setClickable(false);
            XPromoFacepileData xPromoFacepileData = facepileDatas.get(viewIndex);
            AvatarViewData avatarViewData = AvatarViewData.builder()
                    .userId(xPromoFacepileData.userId())
                    .avatarUrl(xPromoFacepileData.profilePictureUrl())
                    .avatarWidth(Words2UXMetrics.avatarSize)
                    .avatarHeight(Words2UXMetrics.avatarSize)
                    .letterText(xPromoFacepileData.tileDisplayLetter())
                    .letterTextSizeRes(com.meldelix.wwf2.free.R.dimen.xpromo_facepile_letter_size)
                    .build();
            friendAvatar.loadAvatar(avatarViewData);
        }

        //Hide unused avatarViews, if any avatarViews could not be populated with xPromoFacepileData
        for (viewIndex = populatedImages; viewIndex < MAX_FACEPILE_COUNT; viewIndex++) {
            mFacepileView.getChildAt(viewIndex).setVisibility(View.GONE);
        }

    }


    //Get the overlay height in pixels
    @Override
    public int getOverlayHeight(ViewGroup container) {
        return container.getHeight();
    }
    /**
     * What a cross-promo cell shows and does on a tap.
     */
    public interface Presenter {
        String getTitleText();

        String getBodyText();

        String getIconUrl();

        boolean shouldShowFacepile();

        List<XPromoFacepileData> getFacepileUsers();

        int getTotalFacepileCount();

        void onCellClicked();
    }
}
