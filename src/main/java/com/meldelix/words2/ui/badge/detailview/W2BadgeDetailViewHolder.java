/*
 * A recycler view holder that shows one badge: its icon, title, description and a third text line.
 * Binding clears the icon and starts an asynchronous load through the presenter's image loader. It
 * then sets the texts and attaches a glimmer animator with a bounce-on-touch effect. Recycling
 * destroys the animator and removes the touch listener. The last bound URL is kept so that a load
 * finishing late cannot put an old image into a reused holder.
 */
package com.meldelix.words2.ui.badge.detailview;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words2.badge.ui.GlimmerAnimator;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class W2BadgeDetailViewHolder extends ViewHolder<W2BadgeDetailViewHolder.Presenter>
{

    @SuppressWarnings("unused")
    @BindView(R.id.debug_button_show_all_experiments)
    ImageView mIcon;

    @SuppressWarnings("unused")
    @BindView(R.id.button_show_inline)
    TextView mTitle;

    @SuppressWarnings("unused")
    @BindView(R.id.button_event_show_reward)
    TextView mDescription;

    @SuppressWarnings("unused")
    @BindView(R.id.button_event_show_score_event_lottie_reward)
    TextView mDateAwarded;

    private GlimmerAnimator mGlimmerAnimator = null;

    /**
     * The URL of the most recent bind. Each load callback compares its own URL against this field
     * before showing the bitmap.
     */
    private String mBoundUrl = null;

    public W2BadgeDetailViewHolder(ViewGroup viewGroup)
    {
        super(viewGroup, com.meldelix.wwf2.free.R.layout.badge_detail);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        super.bindPresenterData(presenter);
        final String url = presenter.getImageUrl();
        mBoundUrl = url;
        // Clearing first keeps the previous badge's icon from showing while the new one loads in a
        // reused holder.
        mIcon.setImageDrawable(null);

        // With a null or empty URL, or a failed load, the icon stays empty.
        if (!TextUtils.isEmpty(url))
        {
            presenter.getImageLoader().loadBitmapFromURL(url, 0, 0, new Presenter.LoadBitmapFromUrlListener() {
                @Override
                public void loadBitmapSuccess(Bitmap bitmap)
                {
                    // If the holder was rebound to another badge before this load finished, the
                    // result is dropped.
                    if (url.equals(mBoundUrl))
                    {
                        mIcon.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void loadBitmapError()
                {

                }
            });
        }
        setText(mTitle, presenter.getTitle());
        setText(mDescription, presenter.getDescription());
        setText(mDateAwarded, presenter.getStringIdentifier());
        // A new animator and touch effect are created on every bind. onRecycled removes them
        // again.
        onBecameVisible();
    }

    /**
     * A null or empty string clears the view's text.
     */
    private void setText(TextView textView, String string)
    {
        if (!TextUtils.isEmpty(string))
        {
            textView.setText(string);
        }
        else
        {
            textView.setText("");
        }
    }

    @Override
    public void onRecycled()
    {
        super.onRecycled();
        if (mGlimmerAnimator != null)
        {
            mGlimmerAnimator.destroy();
        }
        // Removes the bounce listener that onBecameVisible attached, so a recycled view keeps no
        // touch handling from its last badge.
        mIcon.setOnTouchListener(null);
    }

    private void onBecameVisible()
    {
        mGlimmerAnimator = new GlimmerAnimator(mIcon);
        W2BadgeUtils.addBounceEffectOnTouch(mIcon, mGlimmerAnimator);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.smart_loss_offer_dismiss)
    @Optional
    void onDismiss()
    {
        mPresenter.onDismiss();
    }
}
