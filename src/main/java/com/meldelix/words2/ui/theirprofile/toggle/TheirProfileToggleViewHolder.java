/*
 * Draws three text toggles from the presenter's selected index and turns taps into index
 * callbacks. On bind it reads getSelectedToggle and restyles all three. The selected toggle gets
 * the "on" colour, no background and the selected typeface. The others get the "off" colour, their
 * own edge-specific off drawable and the unselected typeface. Each click handler maps its view to
 * an index constant and passes it to the bound presenter.
 */
package com.meldelix.words2.ui.theirprofile.toggle;

import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words3.R;

public class TheirProfileToggleViewHolder extends ViewHolder<TheirProfileToggleViewHolder$Presenter> {

    /**
     * These values are the ones the presenter's switch compares against, so they must stay
     * distinct and match on both sides.
     */
    static final int LEFT_TOGGLE_INDEX = 0;
    static final int CENTER_TOGGLE_INDEX = 1;
    static final int RIGHT_TOGGLE_INDEX = 2;

    @BindView(R.id.text2) TextView mLeftToggle;
    @BindView(R.id.line3) TextView mCenterToggle;
    @BindView(R.id.text) TextView mRightToggle;

    public TheirProfileToggleViewHolder(ViewGroup parent) {
        super(parent, R.layout.their_profile_toggle_view);
    }

    @Override
    public void bindPresenterData(TheirProfileToggleViewHolder$Presenter presenterData) {
        super.bindPresenterData(presenterData);
        // Styles are reapplied on every bind, so the holder always reflects the presenter it is
        // bound to now rather than an earlier one.
        setSelectedToggle(presenterData.getSelectedToggle());
    }

    /**
     * Sets the selected toggle states and updates the associated layouts
     */
    private void setSelectedToggle(int selectedToggle) {
        // Update the selected toggle
        boolean leftSelected = selectedToggle == LEFT_TOGGLE_INDEX;
        // An index outside 0..2 leaves all three flags false, so every toggle renders unselected.
        boolean centerSelected = selectedToggle == CENTER_TOGGLE_INDEX;
        boolean rightSelected = selectedToggle == RIGHT_TOGGLE_INDEX;

        // Typeface for the selected toggle
        final int onToggleRsrc = R.string.their_profile_toggle_selected_typeface;

        // Typeface for the unselected toggles
        final int offToggleRsrc = R.string.their_profile_toggle_unselected_typeface;

        // Update all toggle layouts
        setupToggle(mLeftToggle, leftSelected, R.drawable.toggle_left_off,
                leftSelected ? onToggleRsrc : offToggleRsrc);
        setupToggle(mCenterToggle, centerSelected, R.drawable.toggle_center_off,
                centerSelected ? onToggleRsrc : offToggleRsrc);
        setupToggle(mRightToggle, rightSelected, R.drawable.toggle_right_off,
                rightSelected ? onToggleRsrc : offToggleRsrc);
    }

    /**
     * Sets up a single toggle widget
     */
    private void setupToggle(TextView toggleView, boolean selected, @DrawableRes int toggleOffRsrc, @StringRes int typeFaceRsrc) {
        // Only unselected toggles draw a background, the drawable for their position. The selected
        // one clears its background, so it stands out by showing none.
        int textColorRsrc = selected ? R.color.stats_toggle_on : R.color.stats_toggle_off;
        toggleView.setTextColor(ContextCompat.getColor(getContext(), textColorRsrc));
        if (selected) {
            toggleView.setBackground(null);
        } else {
            toggleView.setBackgroundResource(toggleOffRsrc);
        }

        // Update the typeface
        String typeface = getContext().getString(typeFaceRsrc);
        Typeface font = TypefaceCache.get(getContext(), typeface);
        toggleView.setTypeface(font);
    }

    @OnClick(R.id.text2)
    void onLeftToggleClicked() {
        // mPresenter is null until a presenter is bound, and taps before that are ignored.
        if (mPresenter != null) {
            mPresenter.onToggleClicked(LEFT_TOGGLE_INDEX);
        }
    }

    @OnClick(R.id.line3)
    void onCenterToggleClicked() {
        if (mPresenter != null) {
            mPresenter.onToggleClicked(CENTER_TOGGLE_INDEX);
        }
    }

    @OnClick(R.id.text)
    void onRightToggleClicked() {
        if (mPresenter != null) {
            mPresenter.onToggleClicked(RIGHT_TOGGLE_INDEX);
        }
    }
}
