/*
 * Builds an avatar widget from an inflated layout: a picture, a fallback letter, an edit overlay,
 * a presence badge, a progress bar and a profile frame. Callers pass an AvatarViewData to
 * loadAvatar, which sets visibility, text size, padding and presence margins directly and hands
 * URL-based image and frame loading to the two loaders created in initView. The size comes from
 * the data until onLayout sees positive layout-param dimensions and sets mSizeSet; after that the
 * laid-out size wins. A touch listener tints the picture while it is pressed, if the data asks for
 * dimming.
 */
package com.meldelix.words2.avatar.ui;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.safedk.android.internal.DexBridge;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class AvatarView extends FrameLayout implements View.OnTouchListener
{
    @BindView(R.id.imageview_avatar)      ImageView mImageViewAvatar;
    @BindView(R.id.textview_avatar)       TextView mTextViewAvatarLetter;
    @BindView(R.id.textview_edit_overlay) TextView mTextEditOverlay;
    @BindView(R.id.imageview_presence)    ImageView mImageViewPresence;
    @BindView(R.id.load_progress_bar)     ProgressBar mProgressBar;
    @BindView(R.id.imageview_profile_frame) ImageView mImageViewProfileFrame;

    /**
     * Read once in initView and left null if the user center throws UserNotFoundException.
     */
    private User                mUser;
    @Inject Words2Application   mW2Application;
    @Inject Words2UserCenter   mUserCenter;

    private int mAvatarWidth;
    private int mAvatarHeight;
    /**
     * Set only by onLayout; once true, loadAvatar no longer applies the width and height from the
     * data.
     */
    private boolean mSizeSet;

    private AvatarViewLoader mAvatarLoader;
    /**
     * Stays null in edit mode, which is why the size setters check it before use.
     */
    private ProfileFrameViewLoader mProfileFrameLoader;
    private boolean mDimOnTouch;

    public AvatarView(final Context context) {
        super(context);
        this.initView(context);
    }

    public AvatarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void setEditOverlayVisibility(int visibility) {
        mTextEditOverlay.setVisibility(visibility);
    }

    private void setPresenceVisibility(int visibility) {
        mImageViewPresence.setVisibility(visibility);
    }

    /**
     * Pushes the height to the image's layout params and to both loaders, but does not request a
     * layout itself.
     */
    private void setAvatarHeight(int height) {
        mAvatarHeight = height;
        mImageViewAvatar.getLayoutParams().height = height;
        mAvatarLoader.setHeight(mAvatarHeight);
        if (mProfileFrameLoader != null) {
            mProfileFrameLoader.setHeight(mAvatarHeight);
        }
    }

    /**
     * The overlay and letter get the same width as the picture so their text spans the same area.
     */
    private void setAvatarWidth(int width) {
        mAvatarWidth = width;
        mImageViewAvatar.getLayoutParams().width = width;
        mAvatarLoader.setWidth(mAvatarWidth);
        mTextEditOverlay.setWidth(mAvatarWidth);
        mTextViewAvatarLetter.setWidth(mAvatarWidth);
        if (mProfileFrameLoader != null) {
            mProfileFrameLoader.setWidth(mAvatarWidth);
        }
    }

    /**
     * The caller passes data.resizeLetterText() as isHeroes, so the loader only gets the letter
     * text when that flag is set.
     */
    private void setLetterText(String text, boolean isHeroes) {
        mTextViewAvatarLetter.setText(text);
        if (isHeroes) {
            mAvatarLoader.setText(text);
        }
    }

    private int getEditOverlayVisibility() {
        return mTextEditOverlay.getVisibility();
    }

    /**
     * Inflation must come before ButterKnife.bind, which finds the child views by id, and
     * injection must come before mUserCenter is read.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_section_avatar, this);
        ButterKnife.bind(this);
        W2ComponentProvider.get().inject(this);

        try {
            mUser = mUserCenter.getUser();
        } catch (UserNotFoundException e) {
        }

        mAvatarLoader = new AvatarViewLoader(null, mImageViewAvatar, 0, mTextViewAvatarLetter, null,
                0, 0);

        // Once a download completes, the letter is made INVISIBLE rather than GONE, so it keeps
        // its space while the picture covers that area.
        mAvatarLoader.setCallback(new DownloadCompleteCallback() {
            @Override
            public void downloadComplete(int viewId, final WeakReference<TextView> textView) {
                if (textView != null && textView.get() != null) {
                    textView.get().setVisibility(View.INVISIBLE);
                }
            }
        });

        if (!isInEditMode()) {
            // A resource flag chooses which frame loader is used, and the same flag later decides
            // whether the corner radius is set.
            if (getResources().getBoolean(R.bool.circular_profile_image)) {
                mProfileFrameLoader = new W3ProfileFrameViewLoader(mImageViewProfileFrame);
            } else {
                mProfileFrameLoader = new ProfileFrameViewLoader(mImageViewProfileFrame);
            }
        }
    }

    public void loadAvatar(AvatarViewData data) {
        int avatarLetterVisibility = data.letterVisibility();
        mTextViewAvatarLetter.setVisibility(avatarLetterVisibility);
        // The dimension is already resolved to pixels, so it is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        float textSizeId = getResources().getDimension(data.letterTextSizeRes());
        mTextViewAvatarLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeId);

        if (data.letterText() != null) {
            setLetterText(data.letterText(), data.resizeLetterText());
        }

        int avatarVisibility = data.avatarVisibility();
        mImageViewAvatar.setVisibility(avatarVisibility);
        // The resource image is set first; a bitmap in the data then replaces it.
        mImageViewAvatar.setImageResource(data.avatarResource());
        mImageViewAvatar.setAlpha(data.avatarOpacity());

        if (data.avatarBitmap() != null) {
            mImageViewAvatar.setImageDrawable(mAvatarLoader.getRoundBitmap(data.avatarBitmap(), data.avatarIsCircular()));
        }

        if (data.avatarScaleType() != null) {
            mImageViewAvatar.setScaleType(data.avatarScaleType());
            // A new scale type changes how the drawable fits, so a layout pass is requested.
            requestLayout();
        }

        if (!mSizeSet) {
            setAvatarWidth(data.avatarWidth());
            setAvatarHeight(data.avatarHeight());

            if (getContext().getResources().getBoolean(R.bool.circular_profile_image)) {
                // Half the width gives a circle; for example a width of 96 gives a radius of 48.
                mAvatarLoader.setCornerRadius(data.avatarWidth() / 2);
            }
        }

        // A uniform padding is applied first and then replaced per side by any nonzero value. For
        // example, avatarPadding 4 with avatarPaddingLeft 10 gives left 10 and 4 on the other
        // sides. A side set to 0 cannot override a nonzero uniform padding.
        int paddingTop = data.avatarPadding();
        int paddingBottom = data.avatarPadding();
        int paddingLeft = data.avatarPadding();
        int paddingRight = data.avatarPadding();

        if (data.avatarPaddingLeft() != 0) {
            paddingLeft = data.avatarPaddingLeft();
        }

        if (data.avatarPaddingTop() != 0) {
            paddingTop = data.avatarPaddingTop();
        }

        if (data.avatarPaddingRight() != 0) {
            paddingRight = data.avatarPaddingRight();
        }

        if (data.avatarPaddingBottom() != 0) {
            paddingBottom = data.avatarPaddingBottom();
        }

        mImageViewAvatar.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The frame gets the same padding so it lines up with the picture.
        mImageViewProfileFrame.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        mDimOnTouch = data.avatarDimOnTouch();
        // The listener is reattached on every call, but mDimOnTouch is only read when a touch
        // arrives.
        AvatarView.this.setOnTouchListener(this);

        setEditOverlayVisibility(data.editOverlayVisibility());

        int presenceResource = data.presenceResource();
        mImageViewPresence.setBackgroundResource(presenceResource);
        setPresenceVisibility(data.presenceVisibility());
        int paddingMarginLeftRes = data.presenceMarginLeftRes();
        int paddingMarginTopRes = data.presenceMarginTopRes();
        // The resolved dimensions are truncated by the int cast; for example, 12.7 px becomes 12.
        int paddingMarginLeft = (int)getResources().getDimension(paddingMarginLeftRes);
        int paddingMarginTop = (int)getResources().getDimension(paddingMarginTopRes);

        ((FrameLayout.LayoutParams)mImageViewPresence.getLayoutParams()).topMargin = paddingMarginTop;
        ((FrameLayout.LayoutParams)mImageViewPresence.getLayoutParams()).leftMargin = paddingMarginLeft;

        setProgressBarVisibility(data.progressBarVisibility());
        // The frame is hidden on every call before any frame load for the new data starts.
        mImageViewProfileFrame.setVisibility(View.GONE);

        if (data.avatarUrl() != null) {
            mAvatarLoader.load(data);
            // A frame is loaded only when both the config and the data allow it; profileFrameId
            // takes priority over userId.
            if (mProfileFrameLoader.economyEOSConfig.canShowProfileFrames() && data.shouldShowProfileFrame()) {
                mProfileFrameLoader.setForceSmallProfileFrameImage(data.forceSmallProfileFrameImage());
                if (data.profileFrameId() != null) {
                    mProfileFrameLoader.load(data.profileFrameId());
                } else {
                    mProfileFrameLoader.load(data.userId());
                }
                // The forced frame id is loaded after the regular one, as a second load on the
                // same loader.
                if (AvatarViewData.getShouldForceShowProfileFrame()) {
                    mProfileFrameLoader.load(AvatarViewData.getForceShowProfileFrameId());
                }
            }
        }
    }

    /**
     * Size is taken from this view's layout params, not from its measured size. Only positive
     * values count, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) leave the current size alone.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            int newWidth = getLayoutParams().width;
            if (newWidth > 0) {
                mImageViewAvatar.getLayoutParams().width = newWidth;
                setAvatarWidth(newWidth);
                if (getContext().getResources().getBoolean(R.bool.circular_profile_image)) {
                    mAvatarLoader.setCornerRadius(newWidth / 2);
                }
                mSizeSet = true;
            }
            int newHeight = getLayoutParams().height;
            if (newHeight > 0) {
                mImageViewAvatar.getLayoutParams().height = newHeight;
                setAvatarHeight(newHeight);
                mSizeSet = true;
            }

            setViewClipping();
        }
    }

    /**
     * Turns off child and padding clipping here and in the parent, so the frame and badge may draw
     * past their bounds. The parent must be a ViewGroup, because it is cast to one.
     */
    public void setViewClipping() {
        setClipChildren(false);
        setClipToPadding(false);
        ViewGroup parent = (ViewGroup)this.getParent();
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When this check returns false, the view measures itself as 0 by 0 and its children are
        // not measured.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Resets the letter, the frame drawable, the presence badge and the overlay. It leaves the
     * picture alone and does not cancel a load in progress.
     */
    public void clear() {
        setLetterText(null, false);
        mImageViewProfileFrame.setImageDrawable(null);
        setPresenceVisibility(GONE);
        setEditOverlayVisibility(GONE);
    }

    public void setProgressBarVisibility(int visibility) {
        mProgressBar.setVisibility(visibility);
    }

    public void cancelAvatarLoad() {
        mAvatarLoader.cancel();
    }

    /**
     * A null filter removes any tint, including the one left by a press.
     */
    public void setAvatarColorFilter(ColorFilter filter) {
        if (filter == null) {
            mImageViewAvatar.clearColorFilter();
            return;
        }
        mImageViewAvatar.setColorFilter(filter);
    }

    public void setImageResource(int resId) {
        mImageViewAvatar.setImageResource(resId);
    }

    public ViewGroup.LayoutParams getAvatarLayoutParams() {
        return mImageViewAvatar.getLayoutParams();
    }

    /**
     * Returns the current laid-out width, which is 0 before layout, rather than the stored
     * mAvatarWidth.
     */
    public int getAvatarWidth(){
        return mImageViewAvatar.getWidth();
    }

    /**
     * Applies the opacity to both the picture and the letter, whereas loadAvatar sets it only on
     * the picture.
     */
    public void setAvatarOpacity(float alpha) {
        mImageViewAvatar.setAlpha(alpha);
        mTextViewAvatarLetter.setAlpha(alpha);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the event go on to the normal click handling.
        if (!mDimOnTouch || !isClickable() || !isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Darken the avatar while pressed
                mImageViewAvatar.setColorFilter(0x48000000, PorterDuff.Mode.SRC_ATOP);
                break;
            }

            // CANCEL clears the tint as well, so it is not left on when a gesture is taken over by
            // something else.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                mImageViewAvatar.clearColorFilter();
                break;
            }
        }

        return false;
    }
}
