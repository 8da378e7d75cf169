/*
 * Binds a header cell made of a title and up to two optional text buttons, all filled from a
 * Presenter. On tablets the constructor pins the right-hand button container to the bottom-right
 * of its FrameLayout parent. bindPresenterData hides the title when it is null, then fills button
 * slot 0 from getButtonOne and slot 1 from getButtonTwo. Clicks on those two views are forwarded
 * to the presenter's matching handlers. The container and the button list may be absent from a
 * layout, so each use checks them for null.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderCellButton;
import com.meldelix.words3.R;

import java.util.List;

/**
 * The type parameter and the protected constructor let subclasses bind a richer presenter and
 * inflate their own layout while keeping this title and button logic.
 */
public class HeaderViewHolder<TPresenter extends HeaderViewHolder.Presenter> extends ViewHolder<TPresenter>
{
    @BindView(R.id.csat_dislike_msg)
    protected TextView mTitleTextView;

    @Nullable
    @BindView(R.id.layout_card_browser_dialog)
    View mRightButtonContainer;

    /**
     * List order gives the slot index: element 0 is button one and element 1 is button two,
     * matching the positions passed to setupButton.
     */
    @Nullable
    @BindViews({R.id.hs__csat_option, R.id.option_text})
    List<TextView> mButtons;

    public HeaderViewHolder(ViewGroup parent)
    {
        this(parent, com.meldelix.wwf2.free.R.layout.new_gamelist_header);
    }

    /**
     * The container check runs after super(parent, resId). The cast assumes the container's parent
     * is a FrameLayout; any other parent type throws ClassCastException here.
     */
    protected HeaderViewHolder(ViewGroup parent, @LayoutRes int resId)
    {
        super(parent, resId);
        if(mRightButtonContainer != null && Words2Application.getInstance().isTablet()) {

            // Justify the right container to the right of its parent
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRightButtonContainer.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mRightButtonContainer.setLayoutParams(params);
        }
    }

    public interface Presenter {

        String getTitle();
        HeaderPresenter$HeaderCellButton getButtonOne();
        HeaderPresenter$HeaderCellButton getButtonTwo();

        void handleButtonOneClick();
        void handleButtonTwoClick();

    }

    @Override
    public void bindPresenterData(TPresenter presenter)
    {
        super.bindPresenterData(presenter);
        // Only null hides the title; an empty string leaves it visible but blank.
        mTitleTextView.setVisibility(presenter.getTitle() == null ? View.GONE : View.VISIBLE);
        mTitleTextView.setText(presenter.getTitle());
        setupButtonOne();
        setupButtonTwo();
    }

    private void setupButtonOne()
    {
        setupButton(mPresenter.getButtonOne(), 0);
    }

    private void setupButtonTwo()
    {
        setupButton(mPresenter.getButtonTwo(), 1);
    }

    /**
     * Does nothing if the list is missing or the position is outside it. A null button hides its
     * slot. For example, with one bound view, position 1 is skipped.
     */
    private void setupButton(HeaderPresenter$HeaderCellButton headerCellButton, int position)
    {
        if(mButtons != null && position < mButtons.size() && position >= 0) {

            TextView button = mButtons.get(position);
            if (headerCellButton != null) {
                button.setVisibility(View.VISIBLE);
                // A string resource of 0 or below clears the text, so a recycled button never
                // keeps old text.
                if(headerCellButton.mStringRes > 0) {
                    button.setText(headerCellButton.mStringRes);
                } else {
                    button.setText("");
                }
                // The drawable goes in the left slot; 0 removes any left drawable.
                button.setCompoundDrawablesWithIntrinsicBounds(headerCellButton.mDrawableRes, 0, 0, 0);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Events
     */

    @Optional
    @OnClick({R.id.hs__csat_option})
    void onButtonOneClicked() {
        mPresenter.handleButtonOneClick();
    }
    
    @Optional
    @OnClick({R.id.option_text})
    void onButtonTwoClicked() {
        mPresenter.handleButtonTwoClick();
    }
}
