/*
 * Inflates one comparison row and, on each bind, copies the presenter's title, left and right
 * strings into three text views.
 */
package com.meldelix.words2.ui.theirprofile.sections;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class ComparativeStatViewHolder extends ViewHolder<ComparativeStatViewHolder$Presenter> {
    /**
     * In the sections that fill these rows, left holds the player's value and right holds the
     * opponent's.
     */
    @BindView(R.id.their_profile_stat_title) TextView mTitle;
    @BindView(R.id.their_profile_stat_left) TextView mLeftValue;
    @BindView(R.id.their_profile_stat_right) TextView mRightValue;

    public ComparativeStatViewHolder(ViewGroup parent) {
        super(parent, R.layout.their_profile_comparative_stat);
    }

    @Override
    public void bindPresenterData(ComparativeStatViewHolder$Presenter data) {
        super.bindPresenterData(data);
        // The strings are shown exactly as the presenter gives them; all formatting happens in the
        // sections.
        mTitle.setText(data.getStatTitle());
        mLeftValue.setText(data.getLeftValue());
        mRightValue.setText(data.getRightValue());
    }
}
