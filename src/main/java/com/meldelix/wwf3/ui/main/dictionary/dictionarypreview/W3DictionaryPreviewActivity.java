/*
 * Shows a preview of one or two dictionary words, using the two preview fragments declared in the
 * layout and filled from intent extras. onCreate binds views, gives the main word and the FTUE and
 * preview flags to the first fragment, then fills the second fragment or hides it. It also reports
 * the opening through Words2Callbacks and records a view event. The close button, the got-it
 * button and a background tap each record one dismiss event and then go through onBackPressed,
 * which plays the shrink-out animation. onDestroy reports the dismissal.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words3.R;

public class W3DictionaryPreviewActivity extends Words2UXBaseActivity {
    @BindView(R.id.dictionary_button_preview_close) Button mClose;
    @BindView(R.id.dictionary_button_preview_got_it) Button mGotIt;

    /**
     * Picks the ftue_* tracking events and the got-it button instead of the close button.
     */
    private boolean fromFTUE;
    private boolean fromPreview;

    private W3DictionaryPreviewFragment wordFragment;
    private W3DictionaryPreviewFragment secondaryWordFragment;

    private Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dictionary_preview_container);

        // Must follow setContentView so the bound ids resolve; binding fails if any required view
        // is absent.
        ButterKnife.bind(this);

        Intent intent = getIntent();

        // Fragments declared in the layout exist once setContentView returns, so they can be
        // looked up here.
        wordFragment = (W3DictionaryPreviewFragment) getSupportFragmentManager().findFragmentById(R.id.dictionary_preview);
        String potentialWord = intent.getStringExtra("DICTIONARY_MAIN_WORD");
        // Passed without a check, so a missing extra gives the fragment null.
        wordFragment.setWord(potentialWord);

        // Both flags default to false when the extras are absent.
        fromFTUE = intent.getBooleanExtra("FROM_FTUE", false);
        fromPreview = intent.getBooleanExtra("PREVIEW", false);
        wordFragment.setFromFTUE(fromFTUE);
        wordFragment.setFromPreview(fromPreview);

        String secondaryWord = intent.getStringExtra("DICTIONARY_SECONDARY_WORD");
        secondaryWordFragment = (W3DictionaryPreviewFragment) getSupportFragmentManager().findFragmentById(R.id.dictionary_secondary_preview);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the secondary preview.
        if (!TextUtils.isEmpty(secondaryWord)) {
            secondaryWordFragment.setFromFTUE(fromFTUE);
            secondaryWordFragment.setFromPreview(fromPreview);
            secondaryWordFragment.setWord(secondaryWord);
        } else {
            secondaryWordFragment.getView().setVisibility(View.GONE);
        }

        // Paired with onDictionaryPreviewDismissed in onDestroy.
        Words2Callbacks.onDictionaryPreviewOpened();

        // In FTUE the close button becomes INVISIBLE rather than GONE, so it keeps its layout
        // space while got-it is shown.
        if (fromFTUE) {
            trackHelper.countDictionaryPreviewFTUE("ftue_2", "view");
            mGotIt.setVisibility(View.VISIBLE);
            mClose.setVisibility(View.INVISIBLE);
        } else {
            trackHelper.countDictionaryPreviewMiniDialog("view", false);
        }
    }

    @Override
    public void onDestroy() {
        Words2Callbacks.onDictionaryPreviewDismissed();

        super.onDestroy();
    }

    @Nullable
    @OnClick(R.id.dictionary_button_preview_close)
    protected void closeClicked() {
        // The close, got-it and background handlers share the same tracking logic, so a change to
        // one should go to all three to keep counts matching.
        if (fromFTUE) {
            trackHelper.countDictionaryPreviewFTUE("ftue_3", "dismiss");
        } else {
            trackHelper.countDictionaryPreviewMiniDialog("dismiss", false);
        }
        onBackPressed();
    }

    @Nullable
    @OnClick(R.id.dictionary_button_preview_got_it)
    protected void gotItClicked() {
        if (fromFTUE) {
            trackHelper.countDictionaryPreviewFTUE("ftue_3", "dismiss");
        } else {
            trackHelper.countDictionaryPreviewMiniDialog("dismiss", false);
        }
        onBackPressed();
    }

    @OnClick(R.id.dictionary_preview_background)
    protected void backgroundPressed() {
        if (fromFTUE) {
            trackHelper.countDictionaryPreviewFTUE("ftue_3", "dismiss");
        } else {
            trackHelper.countDictionaryPreviewMiniDialog("dismiss", false);
        }
        onBackPressed();
    }

    /**
     * The empty listener still makes the container take the tap, so taps on the card itself don't
     * dismiss the preview.
     */
    @OnClick(R.id.dictionary_preview)
    protected void containerClicked() {
        // do nothing
    }

    @OnClick(R.id.dictionary_secondary_preview)
    protected void secondaryContainerClicked() {
        // do nothing
    }

    /**
     * No fragment is supplied here; both previews come from the layout.
     */
    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so that this exit animation, with no enter animation (0),
        // replaces the default transition.
        overridePendingTransition(0, R.anim.dictionary_preview_shrink_out);
    }
}
