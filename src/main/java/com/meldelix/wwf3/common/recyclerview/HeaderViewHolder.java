/*
 * Binds a Presenter to a section header made of a title and two optional buttons, each showing
 * text or an icon. The constructor moves the button container on tablets once per holder. Each
 * bind shows or hides the title and the buttons according to the presenter's current values. Taps
 * on the buttons go to the presenter's handlers.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;

import java.util.List;

/**
 * ViewHolder for the game list section header cell
 * header/buttons     Edit | Close
 */
public class HeaderViewHolder<TPresenter extends HeaderViewHolder.Presenter> extends ViewHolder<TPresenter> {

    @BindView(R.id.title_textview)
    public TextView mTitleTextView;

    /**
     * The list order follows the ids, so index 0 is header_button_one and index 1 is
     * header_button_two; setupButton reads from it by index.
     */
    @BindViews({R.id.header_button_one, R.id.header_button_two})
    public List<TextView> mButtons;

    @BindView(R.id.section_header_right_button_container)
    public View mRightButtonContainer;

    /**
     * Subclasses can pass their own layout, which must use the same view ids.
     */
    protected HeaderViewHolder(ViewGroup parent, int layoutResource) {
        super(parent, layoutResource);

        if (this.mRightButtonContainer != null) {
            Words2Application words2Application = Words2Application.getInstance();
            if (words2Application.isTablet()) {
                // The cast assumes the container's parent is a FrameLayout; any other parent makes
                // it throw ClassCastException.
                FrameLayout.LayoutParams containerParams =
                        (FrameLayout.LayoutParams) this.mRightButtonContainer.getLayoutParams();
                containerParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                this.mRightButtonContainer.setLayoutParams(containerParams);
            }
        }
    }

    public HeaderViewHolder(ViewGroup parent) {
        this(parent, R.layout.new_gamelist_header);
    }

    @Override
    public void bindPresenterData(TPresenter presenter) {
        super.bindPresenterData(presenter);

        setupTitleTextView(presenter);
        setupButtonOne();
        setupButtonTwo();
    }

    private void setupTitleTextView(TPresenter presenter) {
        String title = presenter.getTitle();
        // Only null hides the title; an empty string leaves the view visible but blank.
        mTitleTextView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        mTitleTextView.setText(presenter.getTitle());
    }

    private void setupButtonOne() {
        HeaderPresenter.HeaderCellButton headerCellButton = mPresenter.getButtonOne();
        setupButton(headerCellButton, 0);
    }

    private void setupButtonTwo() {
        HeaderPresenter.HeaderCellButton headerCellButton = mPresenter.getButtonTwo();
        setupButton(headerCellButton, 1);
    }

    private void setupButton(final HeaderPresenter.HeaderCellButton headerCellButton, int index) {
        // A missing list or an out-of-range index makes the call do nothing, leaving the button as
        // it was.
        if (mButtons != null && index < mButtons.size() && index >= 0) {
            TextView button = mButtons.get(index);

            if (headerCellButton != null) {
                button.setVisibility(View.VISIBLE);
                // A button without a string gets empty text, so a recycled button never keeps an
                // earlier label; e.g. REFRESH shows only its icon.
                if (headerCellButton.mStringRes > 0 ) {
                    button.setText(headerCellButton.mStringRes);
                } else {
                    button.setText("");
                }

                // Passing 0 clears the left drawable, so a text-only button rebinding over an icon
                // button loses the old icon.
                button.setCompoundDrawablesWithIntrinsicBounds(headerCellButton.mDrawableRes, 0, 0, 0);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    @Optional
    @OnClick(R.id.header_button_one)
    public void onButtonOneClicked() {
        mPresenter.handleButtonOneClick();
    }

    @Optional
    @OnClick(R.id.header_button_two)
    public void onButtonTwoClicked() {
        mPresenter.handleButtonTwoClick();
    }

    /**
     * The button getters may return null to hide a button; the title may be null to hide the
     * title.
     */
    public interface Presenter {
        String getTitle();
        void handleButtonOneClick();
        void handleButtonTwoClick();
        HeaderPresenter.HeaderCellButton getButtonOne();
        HeaderPresenter.HeaderCellButton getButtonTwo();
    }
}
