/*
 * Shows one event row with a title, a coloured subtitle, a progress ring and an icon loaded from a
 * URL, and passes taps to the presenter. The constructor injects the image loader and exception
 * logger before any bind. Each bind refreshes every view from the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.myprofile.SectionEntryRing;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import android.view.View;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class EventViewHolder extends ClickableViewHolder<EventViewHolder$Presenter> {
    @Inject ImageLoaderManager mImageLoader;
    @Inject ExceptionLogger mExceptionLogger;

    @BindView(R.id.security_menu_dialog_container) ImageView mImageIcon;
    @BindView(R.id.button_security_menu_dialog_clear_conversation) SectionEntryRing mProgressRing;
    @BindView(R.id.button_security_menu_dialog_report) TextView mTextViewSubtitle;
    @BindView(R.id.com_facebook_button_xout) TextView mTextViewTitle;

    /**
     * URL of the latest bind. Load callbacks compare against it so that a late image for an
     * earlier URL is not shown in a reused row.
     */
    private String mBoundImageUrl;

    public EventViewHolder(ViewGroup parent) {
        super(parent, R.layout.event_cell_layout);
        Words2Application.getInstance().getWords2DxComponent().inject(this);
    }

    @Override
    public void bindPresenterData(EventViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        int percent = presenter.getPercent();

        mTextViewTitle.setText(presenter.getTitle());
        mTextViewSubtitle.setText(presenter.getSubtitle());
        mTextViewSubtitle.setTextColor(presenter.getSubtitleTextColor());

        mProgressRing.setArcColor(mPresenter.getArcColor());
        mProgressRing.setTextColor(mPresenter.getArcColor());
        // Passes the ring's current percent as the start and the presenter's percent as the
        // target, e.g. 25 and 40 when a row at 25 is rebound to 40.
        mProgressRing.init(mProgressRing.getCurrentPercent(), percent);

        loadImage(presenter.getImageURL());
    }

    private void loadImage(String url) {
        // A new URL clears the icon first; on failure only a log entry is made, so it stays cleared.
        final String requestedUrl = url;
        if (!TextUtils.equals(url, mBoundImageUrl)) {
            mImageIcon.setImageDrawable(null);
        }
        mBoundImageUrl = url;
        // Both size arguments are 0, and the loader is called on every bind, even when the URL is
        // unchanged.
        mImageLoader.loadBitmapFromURL(url, 0 ,0, new W2ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String url, View view, W2ImageFailReason failReason) {
                mExceptionLogger.log("FailedToLoadPromotedImageBitmap", url);
            }

            @Override
            public void onLoadingComplete(String url, View view, Bitmap smallBlurredBackground) {
                // With binds for A and then B, a late image for A is dropped because requestedUrl
                // A no longer matches mBoundImageUrl B.
                if (TextUtils.equals(requestedUrl, mBoundImageUrl)) {
                    mImageIcon.setImageBitmap(smallBlurredBackground);
                }
            }
        });
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onClickCell();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }
}
