/*
 * Binds a header row: an optional title, up to two buttons that can each show as text or as an
 * image, a colour strip, a background colour, a title text colour and a bottom margin, all taken
 * from its Presenter. Each bind sets every one of these explicitly, falling back to defaults when
 * the presenter gives 0 or NO_COLOR, so a reused row keeps nothing from its previous presenter.
 * Clicks on either view of a button slot go to the matching presenter handler. A presenter that
 * also implements TooltipPresenter can request a tooltip, which is shown after the bind returns.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.ui.common.widget.Words3UXTooltip;

import java.util.List;

public class W3HeaderViewHolder extends W3ViewHolder<W3HeaderViewHolder.Presenter>
{
    @BindView(R.id.title_textview) protected TextView mTitleTextView;
    @BindView(R.id.section_header_right_button_container) View mRightButtonContainer;
    @BindView(R.id.header_cell_color_identifier) View mColorIdentifier;
    @BindView(R.id.title_container) ViewGroup mContainer;

    /**
     * Either list can hold fewer than two views when the layout lacks a button, so setupButton
     * checks the size before each index.
     */
    @Nullable @BindViews({R.id.header_button_one, R.id.header_button_two})
    List<Button> mTextButtons;

    @Nullable @BindViews({R.id.header_image_button_one, R.id.header_image_button_two})
    List<ImageView> mImageButtons;

    private Words3UXTooltip mTooltip;

    public interface Presenter
    {
        /**
         * Sentinel for getBackgroundColor and getTextColor. colorIdentifier uses a > 0 test
         * instead.
         */
        public static final int NO_COLOR = -1;
        @Nullable
        String getTitle();

        W3HeaderPresenter.W3HeaderCellButton getButtonOne();

        W3HeaderPresenter.W3HeaderCellButton getButtonTwo();

        void handleButtonOneClick ();

        void handleButtonTwoClick ();

        /**
         * @return Resource ID of color
         */
        @ColorRes int colorIdentifier();

        @ColorRes int getBackgroundColor();

        @ColorRes int getTextColor();

        @DimenRes int getMarginBottomResource();
    }

    public interface TooltipPresenter
    {
        boolean shouldDisplayTooltipOnBind();

        @StringRes
        int getTooltipTitle();

        @StringRes
        int getTooltipDescription();

        void tooltipDisplayed();
    }

    public W3HeaderViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.new_gamelist_header);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        super.bindPresenterData(presenter);

        // When the title is null the view is hidden, and setText(null) leaves it empty.
        mTitleTextView.setVisibility(presenter.getTitle() == null ? View.GONE : View.VISIBLE);
        mTitleTextView.setText(presenter.getTitle());

        // These read mPresenter, not the argument, so mPresenter must already hold this presenter
        // when bindPresenterData runs.
        setupButtonOne();
        setupButtonTwo();

        int color = presenter.colorIdentifier();
        // Any value of 0 or below, including W3HeaderPresenter's default of 0, hides the strip.
        mColorIdentifier.setVisibility(color > 0 ? View.VISIBLE : View.GONE);
        if (color > 0)
        {
            mColorIdentifier.setBackgroundColor(itemView.getResources().getColor(color));
        }

        int backgroundColor = presenter.getBackgroundColor();

        // The else branch sets white explicitly so a colour from the row's previous presenter is
        // not kept.
        if (backgroundColor != Presenter.NO_COLOR)
        {
            mContainer.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
        }
        else
        {
            mContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }

        int textColor = presenter.getTextColor();
        if (textColor != Presenter.NO_COLOR)
        {
            mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), textColor));
        }
        else
        {
            mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.default_header_text_color));
        }

        // The resource ID becomes pixels and is written straight into the title's existing layout
        // params. For example, W3HeaderPresenter's default of 0 falls to
        // default_header_view_holder_margin_bottom.
        int bottomMargin = presenter.getMarginBottomResource();
        // Set up margin
        if (bottomMargin > 0)
        {
            bottomMargin = itemView.getResources().getDimensionPixelSize(bottomMargin);
        }
        else
        {
            bottomMargin = itemView.getResources().getDimensionPixelSize(R.dimen.default_header_view_holder_margin_bottom);
        }
        ((ViewGroup.MarginLayoutParams)mTitleTextView.getLayoutParams()).bottomMargin = bottomMargin;

        // The tooltip is considered only when the presenter implements TooltipPresenter and asks
        // for it on this bind.
        if (presenter instanceof TooltipPresenter && ((TooltipPresenter)presenter).shouldDisplayTooltipOnBind())
        {
            TooltipPresenter tooltipPresenter = (TooltipPresenter)presenter;
            setupToolTipAboveButtonOne(tooltipPresenter.getTooltipTitle(),
                                             tooltipPresenter.getTooltipDescription());
            // Posting defers the display until the container's message queue runs, after this bind
            // has returned.
            mContainer.post(this::showTooltip);
        }
    }

    void setupToolTipAboveButtonOne(@StringRes int title, @StringRes int body)
    {

    }

    private void setupButtonOne()
    {
        W3HeaderPresenter.W3HeaderCellButton button = mPresenter.getButtonOne();

        setupButton(button, 0);
    }

    private void setupButtonTwo()
    {
        W3HeaderPresenter.W3HeaderCellButton button = mPresenter.getButtonTwo();

        setupButton(button, 1);
    }

    /**
     * Index 0 is the first slot and 1 the second, and negative indexes are ignored. A positive
     * string resource shows the text button and hides the image. Otherwise the image shows with
     * mDrawableRes. A null button hides both views.
     */
    private void setupButton(@Nullable W3HeaderPresenter.W3HeaderCellButton button, int index)
    {
        if (index < 0)
        {
            return;
        }

        if (mTextButtons != null && index < mTextButtons.size() &&
            mImageButtons != null && index < mImageButtons.size())
        {
            Button buttonText = mTextButtons.get(index);
            ImageView buttonImage = mImageButtons.get(index);

            if (button != null)
            {
                if (button.mStringRes > 0)
                {
                    buttonImage.setVisibility(View.GONE);

                    buttonText.setVisibility(View.VISIBLE);
                    buttonText.setText(button.mStringRes);
                }
                else
                {
                    buttonText.setVisibility(View.GONE);

                    buttonImage.setVisibility(View.VISIBLE);
                    buttonImage.setImageResource(button.mDrawableRes);
                }
            }
            else
            {
                buttonImage.setVisibility(View.GONE);
                buttonText.setVisibility(View.GONE);
            }
        }
    }

    @Optional @OnClick({R.id.header_button_one, R.id.header_image_button_one})
    void onButtonOneClicked()
    {
        mPresenter.handleButtonOneClick();
    }

    @Optional @OnClick({R.id.header_button_two, R.id.header_image_button_two})
    void onButtonTwoClicked()
    {
        mPresenter.handleButtonTwoClick();
    }

    /**
     * The presenter is notified only after a tooltip has actually been shown. Without a tooltip
     * nothing happens.
     */
    void showTooltip()
    {
        if (mTooltip != null)
        {
            mTooltip.showTooltipAboveAnchor();

            if (mPresenter instanceof TooltipPresenter)
            {
                ((TooltipPresenter)mPresenter).tooltipDisplayed();
            }
        }
    }

    void dismissTooltip()
    {
        // Dismisses only a tooltip that exists and is still showing.
        if (mTooltip != null && mTooltip.isShowing())
        {
            mTooltip.dismiss();
        }
    }
}
