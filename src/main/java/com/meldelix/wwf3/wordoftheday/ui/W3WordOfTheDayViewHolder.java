/*
 * Binds a word-of-the-day cell layout to its Presenter. After the superclass binding, setup fills
 * the header text in white, the subtitle and the audio button's visibility, and loads the word as
 * a tile image from getTitle. A tap on the container goes to onCellClicked. A tap on the audio
 * button goes to onAudioButtonClicked only while hasAudio is true.
 */
package com.meldelix.wwf3.wordoftheday.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class W3WordOfTheDayViewHolder extends W3ClickableViewHolder<W3WordOfTheDayViewHolder.Presenter> {

    @BindView(R.id.default_cell_view_textview_title)
    TextView mCellHeaderTitleTextView;

    @BindView(R.id.dictionary_cell_view_textview_word_tiles)
    ImageView mWordTiles;

    @BindView(R.id.dictionary_cell_view_textview_secondary_text)
    TextView mSecondaryTextView;

    @BindView(R.id.dictionary_audio_button)
    ImageView mAudioButton;

    public W3WordOfTheDayViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_dictionary_gamelist_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        this.setup();
    }

    public interface Presenter {
        String getTitle();
        String getHeaderTitle();
        String getSubtitle();
        boolean hasAudio();
        void onAudioButtonClicked();
        void onCellClicked();
    }

    public void setup() {
        // The header color is set each time the cell binds, not only in the layout, so it is white
        // for every presenter bound.
        mCellHeaderTitleTextView.setTextColor(getContext().getResources().getColor(R.color.white));
        mCellHeaderTitleTextView.setText(mPresenter.getHeaderTitle());
        mSecondaryTextView.setText(mPresenter.getSubtitle());
        mAudioButton.setVisibility(mPresenter.hasAudio() ? View.VISIBLE : View.GONE);

        setupWordImageView();
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    public void setupWordImageView() {
        String word = mPresenter.getTitle();
        // The image is cleared first so a reused cell does not keep showing the previous word
        // while the loader draws the new one.
        mWordTiles.setImageBitmap(null);
        Words2Application.getInstance().getImageLoader().displayWordBitmap(mWordTiles, word, 0, 1.0f, 0, null);
    }

    @OnClick (R.id.dictionary_audio_button)
    public void onAudioButtonClicked() {
        // hasAudio is checked again on click, so audio availability that changed after setup is
        // still respected.
        if (mPresenter.hasAudio()) {
            mPresenter.onAudioButtonClicked();
        }
    }
}
