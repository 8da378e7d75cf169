/*
 * Finds its three text views once in the constructor and installs click listeners that read
 * mPresenter at click time, so a tap before any presenter is bound does nothing. bindPresenterData
 * copies text, visibility, color and font from the presenter onto the views, and may override the
 * entry width.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * One entry of the discover carousel: the player's name, the subtitle and the call-to-action
 * button. A tap on the entry opens the player; a tap on the button runs the call to action.
 */
public class DiscoverEntryViewHolder extends ViewHolder<DiscoverEntryViewHolder.Presenter> {

    private final TextView mTitle;
    private final TextView mSubtitle;
    private final TextView mCTAButton;

    public DiscoverEntryViewHolder(ViewGroup parent) {
        super(parent, R.layout.discover_profile_card_cell);
        mTitle = (TextView) itemView.findViewById(R.id.discover_profile_card_name);
        mSubtitle = (TextView) itemView.findViewById(R.id.discover_profile_card_stats);
        mCTAButton = (TextView) itemView.findViewById(R.id.discover_profile_card_start_game);

        // mPresenter is read on each tap, so a holder rebound to another presenter needs no new
        // listeners.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onProfileClicked();
                }
            }
        });
        // The button handles its own tap, so tapping it runs only the call to action and not the
        // profile click.
        mCTAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onCTAClicked();
                }
            }
        });
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base class receives the presenter before the views are filled.
        super.bindPresenterData(presenter);

        // A width of 0 or less keeps the layout's own width.
        if (presenter.getEntryWidthInPixels() > 0) {
            // Skipped when the view has no layout params. Otherwise only the width changes, so 300
            // makes the entry 300 pixels wide and keeps its height.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params != null) {
                params.width = presenter.getEntryWidthInPixels();
                itemView.setLayoutParams(params);
            }
        }

        mTitle.setText(presenter.getTitle());
        // The visibility values go straight to setVisibility, so they must be View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        mTitle.setVisibility(presenter.getTitleVisibility());

        mSubtitle.setText(presenter.getSubtitle());
        mSubtitle.setTextColor(presenter.getSubtitleColor());
        mSubtitle.setTypeface(presenter.getSubtitleFont());
        mSubtitle.setVisibility(presenter.getSubtitleVisibility());

        mCTAButton.setText(presenter.getCTAButtonText());
        mCTAButton.setVisibility(presenter.getCTAButtonVisibility());
    }

    /**
     * Supplies everything one entry shows and receives its two kinds of tap. The holder reads it
     * again on every bind.
     */
    public interface Presenter {
        String getTitle();
        int getPresenceVisibility();
        int getTitleVisibility();
        String getSubtitle();
        int getSubtitleColor();
        Typeface getSubtitleFont();
        int getSubtitleVisibility();
        String getDescription();
        String getCTAButtonText();
        int getCTAButtonVisibility();
        String getOpponentInitial();
        long getOpponentId();
        String getProfilePicUrl();
        int getEntryWidthInPixels();

        void onProfileClicked();
        void onCTAClicked();
    }
}
