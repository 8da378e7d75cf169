/*
 * Drives the dictionary screen for one word. The word and history arrive as intent extras, and a
 * W3DictionaryPreviewFragment added in onCreateView performs the lookup and reports through
 * definitionCallback. The fragment then switches among loading, offline, search-prompt, null-word
 * and definition states by toggling the visibility of bound views. Connectivity arrives through
 * onConnected and onDisconnected, and refreshState picks a state from the presenter, the connected
 * flag and whether a response for the current word already came back. New words come from the
 * search field's editor action via searchWord, or from the word-history screen via setWord.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.widget.EditText_Museo_300;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.ui.dictionary.DictionaryFrequencies;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewFragment;
import com.meldelix.wwf3.ui.main.dictionary.widget.DictionaryHighestScoreWidget;
import com.meldelix.wwf3.ui.main.dictionary.widget.DictionaryWordFrequency;
import com.meldelix.wwf3.ui.main.dictionary.wordhistory.W3WordHistoryActivity;

public class W3DictionaryFragment extends MvpFragment<W3DictionaryPresenter> implements W3DictionaryListener, W3DictionaryView {
    @BindView(R.id.fragment_container) ViewGroup fragmentLayout;
    @BindView(R.id.edittext_dictionary_search) EditText_Museo_300 mEditTextSearch;
    @BindView(R.id.dictionary_header) HeaderWithBack mHeader;
    @BindView(R.id.dictionary_loading_spinner) Words2ProgressView mSpinner;
    @BindView(R.id.dictionary_highest_scoring) DictionaryHighestScoreWidget mHighestScoreView;
    @BindView(R.id.imageview_dictionary_logo) ImageView mDictionaryLogo;
    @BindView(R.id.dictionary_null_share) ImageView mDictionaryNullShare;
    @BindView(R.id.dictionary_word_frequency) DictionaryWordFrequency mWordFrequencyView;
    @BindView(R.id.dictionary_null_tile_word) ImageView mInvalidWordTile;
    @BindView(R.id.layout_dictionary_search_container) ViewGroup mSearchView;
    @BindView(R.id.dictionary_highest_scoring_null) ViewGroup mHighestScoringNullContainer;
    @BindView(R.id.highest_scoring_container) ViewGroup mHighestScoringContainer;
    @BindView(R.id.layout_dictionary_loading) ViewGroup mDictionaryLoadingState;
    @BindView(R.id.dictionary_null_highest_scoring_text) TextView mHighestScoringNullTextView;
    @BindView(R.id.dictionary_view_container) ViewGroup mDictionaryViewContainer;
    @BindView(R.id.dictionary_scroll_view) ScrollView mDictionaryScrollView;
    @BindView(R.id.layout_dictionary_offline) ViewGroup mDictionaryOfflineView;
    @BindView(R.id.layout_dictionary_null) ViewGroup mDictionaryNullView;
    @BindView(R.id.textview_dictionary_invalid_word) TextView mInvalidWordFlavorText;

    private View rootView;

    private W3DictionaryFragmentDxComponent fragmentComponent;
    /**
     * Created in onCreateView; the callback, setWord and searchWord all use it, so they assume the
     * view has been created.
     */
    W3DictionaryPreviewFragment previewFragment;
    String word;
    /**
     * Rarity of the last loaded definition; it stays 0.0f until a definition arrives, and
     * onWordFrequency checks it before inserting the word.
     */
    float rarity;
    /**
     * Set true once the lookup callback answers and reset false when a new word is typed, so
     * refreshState can tell an answered word from a pending one.
     */
    boolean responseReceived = false;
    /**
     * Starts false, so searchWord refuses every search until onConnected runs.
     */
    boolean connected;
    /**
     * When true, onDictionaryRequestNoDefinition for a valid word keeps the definition scroll view
     * instead of the null view.
     */
    boolean definitionLoaded = false;
    private String wordHistory;
    /**
     * Receives the preview fragment's lookup result; both methods do nothing once the activity is
     * gone or finishing, since they touch views and the presenter.
     */
    AppModelCallback<DictionaryDefinitions> definitionCallback = new AppModelCallback<DictionaryDefinitions>() {
        @Override
        public final void onError(AppModelErrorCode errorCode, String errorMessage) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                definitionLoaded = false;
                // A failure while connected shows the no-definition or invalid-word state and
                // counts as an answer; a failure while offline shows the offline state and clears
                // the preview's word.
                if (connected) {
                    onDictionaryRequestNoDefinition(W3DictionaryUtils.isValidWord(word));
                    responseReceived = true;
                } else {
                    showOfflineState();
                    previewFragment.setWord(null);
                }
                previewFragment.setIfFromPreview(false);
            }
        }

        @Override
        public final void onComplete(DictionaryDefinitions dictionaryDefinitions) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                responseReceived = true;
                // A null result without an error returns to the search prompt.
                if (dictionaryDefinitions == null) {
                    onDictionaryRequestSearch();
                } else {
                    definitionLoaded = true;
                    rarity = dictionaryDefinitions.getRarity();
                    previewFragment.setDictionaryData(dictionaryDefinitions);
                    mPresenter.setDictionaryDataCard(previewFragment.getDictionaryDataCard());
                    // A positive top-score user id puts the data card in the highest-scoring
                    // widget; zero or below shows the null message instead.
                    if (mPresenter.getTopScoreUserID() > 0) {
                        mHighestScoreView.setData(previewFragment.getDictionaryDataCard());
                        onHighestScoringState();
                    } else {
                        onHighestScoringNullState();
                    }
                    previewFragment.setIfFromPreview(false);
                    mPresenter.setWordFrequencyData();
                    // definitionLoaded was just set true, so the no-definition path here keeps the
                    // scroll view visible rather than switching to the null view.
                    if (mPresenter.hasDefinition()) {
                        onDictionaryRequestWithDefinition();
                    } else {
                        onDictionaryRequestNoDefinition(true);
                    }
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.words3_dictionary_container, container, false);
        this.rootView = view;
        // Views are bound first because everything below, including refreshState, touches them.
        ButterKnife.bind(this, view);
        this.fragmentComponent = W3ComponentProvider.get().newDictionaryFullFragmentComponent(new W3DictionaryFragmentDxModule(this));
        this.fragmentComponent.inject(this);
        Intent intent = getActivity().getIntent();
        word = intent.getStringExtra("DICTIONARY_MAIN_WORD");
        wordHistory = intent.getStringExtra("DICTIONARY_WORD_HISTORY");
        mHeader.setHeaderBackgroundColor(R.color.dictionary_header_color);
        mHeader.setTitle(getContext().getString(R.string.dictionary_title));
        mHeader.setCloseButtonVisible(View.VISIBLE);
        mHeader.setBackButtonVisible(View.VISIBLE);
        mHeader.setRightButtonBackground(R.drawable.icon_words_list_states);
        mHeader.setRightButtonMargin(Words3UXMetrics.dictionarySideMargin);
        mHeader.setDropshadowVisibility(View.GONE);
        mSpinner.setVisibility(View.VISIBLE);
        // Any configured logo asset other than "logo_dictionary_old" swaps in the black dictionary
        // logo.
        if (!Words2Config.getDictionaryLogoAssetName().equals("logo_dictionary_old")) {
            Drawable logo = getResources().getDrawable(R.drawable.logo_dictionary_black);
            mDictionaryLogo.setBackground(logo);
        }
        previewFragment = new W3DictionaryPreviewFragment();
        previewFragment.setDefinitionSize(Words2UXMetrics.dictionaryDefinitionHeight);
        // The preview fragment goes into fragmentLayout through the activity-level fragment
        // manager; commit is asynchronous, so the callback and starting word are handed to the
        // instance directly.
        getFragmentManager()
                .beginTransaction()
                .add(fragmentLayout.getId(), previewFragment)
                .commit();

        previewFragment.setCallback(definitionCallback);
        // An empty or missing starting word starts no lookup, and refreshState below then chooses
        // the first state.
        if (!TextUtils.isEmpty(word)) {
            previewFragment.setWord(word);
        }
        if (mEditTextSearch != null) {
            mEditTextSearch.addXButton(R.drawable.dictionary_search_x_button_states);
        }
        refreshState();
        return view;
    }

    @OnClick(R.id.highest_scoring_container)
    public void onWordsPlayedClicked() {
        // Opened with request code 2; the host activity's onActivityResult reacts to result code 2
        // and passes the returned word to setWord.
        Intent intent = new Intent(getActivity(), W3WordHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("DICTIONARY_WORD_HISTORY", wordHistory);
        startActivityForResult(intent, 2);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
    }

    @OnClick(R.id.dictionary_header_back_button)
    public void onHeaderBackPressed() {
        onBackPressed();
    }

    @OnClick(R.id.dictionary_null_share)
    public void onNullShareClicked() {
        // Shares the current word together with the configured share link, anchored on the root
        // view.
        SharingUtils.showSocialShareChooser(getActivity(), getString(R.string.social_share_dictionary, word, Words2Config.getSocialShareUrl()), rootView, "dictionary", word, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts with the search field unfocused; losing focus goes through
        // onSearchFocusChange, which hides the keyboard.
        mEditTextSearch.clearFocus();
        mHighestScoreView.invalidate();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
    }

    @Override
    public void setDictionaryData(DictionaryDefinitions definitions) {
        previewFragment.setDictionaryData(definitions);
    }

    @Override
    public boolean onBackPressed() {
        // Back finishes the host activity and reports the event as handled.
        getActivity().finish();
        return true;
    }

    public void setWord(String word) {
        // An invalid word shows the invalid state but is not stored, so the tile and message use
        // the word already held; a valid word becomes current and starts a lookup in the preview.
        final boolean isValid = W3DictionaryUtils.isValidWord(word);
        if (!isValid) {
            onDictionaryRequestNoDefinition(isValid);
        } else {
            this.word = word;
            previewFragment.setWord(word);
        }
    }

    @OnFocusChange(R.id.edittext_dictionary_search)
    protected void onSearchFocusChange(boolean hasFocus) {
        // Gaining focus toggles the keyboard with a forced show; losing it hides the keyboard.
        if (hasFocus) {
            toggleSoftKeyboard();
        } else {
            hideSoftKeyboard();
        }
    }

    @OnEditorAction(R.id.edittext_dictionary_search)
    public boolean refreshWithWord(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Go, Done, Search or a hardware Enter key trigger a search; any other action returns
        // false. For example, " cat " becomes "CAT" before searchWord sees it.
        if ((actionId == EditorInfo.IME_ACTION_GO) ||
                (actionId == EditorInfo.IME_ACTION_DONE) ||
                (actionId == EditorInfo.IME_ACTION_SEARCH) ||
                ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            // Cleared first so refreshState will not treat the new word as already answered.
            this.responseReceived = false;
            String word = String.valueOf(v.getText()).trim().toUpperCase();
            handled = searchWord(word);
        }

        return handled;
    }

    private boolean searchWord(String word) {
        // While offline nothing changes and the action is reported as unhandled.
        if (!connected) {
            return false;
        }
        // The presenter's word counts as the loaded word; without a presenter this falls back to
        // the field.
        String curWord = mPresenter != null ? mPresenter.getWord() : this.word;
        boolean isValid = W3DictionaryUtils.isValidWord(word);
        // Example: with this.word and the presenter's word both "CAT", typing "CAT" only clears
        // focus and returns false, while typing "DOG" stores it and continues. Empty input is
        // ignored the same way.
        if (TextUtils.isEmpty(word) || (TextUtils.equals(this.word, word) && TextUtils.equals(word, curWord))) {
            mEditTextSearch.clearFocus();
            return false;
        } else {
            // The word is stored before validation, so an invalid entry becomes the word that the
            // null state shows.
            this.word = word;
        }

        // An invalid word shows the invalid state and clears the preview with an empty string. A
        // valid word switches to loading and starts the lookup, and that is the only path that
        // returns true.
        if (!isValid) {
            onDictionaryRequestNoDefinition(isValid);
            previewFragment.setWord("");
        } else if (word.length() > 0) {
            onDictionaryRequestLoading();
            previewFragment.setWord(word);
            mEditTextSearch.clearFocus();
            invalidateViews();
            return true;
        }
        mEditTextSearch.clearFocus();
        return false;
    }

    @Override
        public void onDictionaryRequestNoDefinition(boolean isValid) {
        // Loading, offline, spinner and search views are hidden before choosing between the null
        // view and the definition scroll view.
        mDictionaryLoadingState.setVisibility(View.GONE);
        mDictionaryOfflineView.setVisibility(View.GONE);
        mSpinner.setVisibility(View.GONE);
        mSearchView.setVisibility(View.GONE);
        // The null view appears for an invalid word or when no definition has loaded; a valid word
        // with loaded data keeps the scroll view.
        if (!isValid || !definitionLoaded) {
            mDictionaryScrollView.setVisibility(View.GONE);
            mDictionaryNullView.setVisibility(View.VISIBLE);

            final String word = this.word;
            // The tile for the word is drawn through the image loader, and it becomes visible only
            // from the completion runnable.
            Words3Application.getInstance().getImageLoader().displayWordBitmap(mInvalidWordTile,
                    word, 0, 1.0f, 1, new Runnable() {
                        @Override
                        public void run() {
                            mInvalidWordTile.setVisibility(View.VISIBLE);
                        }
                    });
            // Valid words get the no-definition message and invalid ones the invalid-word message,
            // both formatted with the word.
            if (isValid) {
                mInvalidWordFlavorText.setText(mPresenter.getContext().getString(R.string.dictionary_no_definition, word));
            } else {
                mInvalidWordFlavorText.setText(mPresenter.getContext().getString(R.string.dictionary_invalid_word, word));
            }
        } else {
            mDictionaryNullView.setVisibility(View.GONE);
            mDictionaryScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConnected() {
        // The flag is set before refreshState because its searchWord call returns false while
        // disconnected.
        connected = true;
        refreshState();
        invalidateViews();
    }

    @Override
    public void onDisconnected() {
        connected = false;
        showOfflineState();
    }

    @Override
    public void onWordFrequency(DictionaryFrequencies frequencies) {
        // When the frequency map lacks the word and no rarity has loaded, the word is added at
        // 0.0f so the graph can still place it. For example, an unseen "QAT" with rarity 0.0f is
        // put in the map as QAT with 0.0.
        if (frequencies.getEntries() != null && !frequencies.getEntries().containsKey(word) && rarity == 0.0f) {
            frequencies.getEntries().put(word, rarity);
        }
        mWordFrequencyView.populateGraphView(frequencies, word);
    }

    @Override
    public void onDictionaryRequestSearch() {
        mDictionaryScrollView.setVisibility(View.GONE);
        mDictionaryNullView.setVisibility(View.GONE);
        mDictionaryLoadingState.setVisibility(View.GONE);
        mDictionaryOfflineView.setVisibility(View.GONE);
        mSpinner.setVisibility(View.GONE);
        mSearchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHighestScoringNullState() {
        // The null message is formatted with the current word.
        mHighestScoringNullTextView.setText(mPresenter.getContext().getString(R.string.dictionary_highest_scoring_null, word));

        mHighestScoringNullContainer.setVisibility(View.VISIBLE);
        mHighestScoringContainer.setVisibility(View.GONE);
        mHighestScoringNullTextView.invalidate();
    }

    @Override
    public void onHighestScoringState() {
        mHighestScoringNullContainer.setVisibility(View.GONE);
        mHighestScoringContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the offline view alone; called on disconnect, from refreshState while offline, and
     * from a failed lookup while offline.
     */
    final void showOfflineState() {
        mDictionaryOfflineView.setVisibility(View.VISIBLE);
        mDictionaryScrollView.setVisibility(View.GONE);
        mDictionaryNullView.setVisibility(View.GONE);
        mDictionaryLoadingState.setVisibility(View.GONE);
        mSpinner.setVisibility(View.GONE);
        mSearchView.setVisibility(View.GONE);
    }

    @Override
    public void onDictionaryRequestWithDefinition() {
        mDictionaryScrollView.setVisibility(View.VISIBLE);
        mDictionaryNullView.setVisibility(View.GONE);
        mDictionaryLoadingState.setVisibility(View.GONE);
        mDictionaryOfflineView.setVisibility(View.GONE);
        mSpinner.setVisibility(View.GONE);
        mSearchView.setVisibility(View.GONE);
    }

    @Override
    public void onDictionaryRequestLoading() {
        mDictionaryScrollView.setVisibility(View.GONE);
        mDictionaryNullView.setVisibility(View.GONE);
        mDictionaryLoadingState.setVisibility(View.VISIBLE);
        mDictionaryOfflineView.setVisibility(View.GONE);
        mSpinner.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.GONE);
    }

    @Override
    public void scrollToTop(boolean smooth) {
        // Scrolls the definition to the top, either animated or at once; it does nothing while the
        // scroll view is unbound.
        if (mDictionaryScrollView != null) {
            if (smooth) {
                mDictionaryScrollView.smoothScrollTo(0, 0);
            } else {
                mDictionaryScrollView.scrollTo(0, 0);
            }
        }
    }

    /**
     * Uses the container's window token; it is called on pause, on stop and on focus loss, so the
     * keyboard closes when the screen leaves the foreground.
     */
    @Override
    public void hideSoftKeyboard() {
        ((InputMethodManager) mPresenter.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(mDictionaryViewContainer.getWindowToken(), 0);
    }

    /**
     * Passes SHOW_FORCED as both arguments; onSearchFocusChange calls it when the search field
     * gains focus.
     */
    protected void toggleSoftKeyboard() {
        ((InputMethodManager) mPresenter.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onStop() {
        super.onStop();
        hideSoftKeyboard();
    }

    private void refreshState() {
        // Checks run in order: no presenter shows loading and offline shows the offline view. With
        // words played and a word set, the definition shows if it matches this word, the
        // no-definition state shows if its lookup already answered, and otherwise a search is
        // tried. Any other case shows the search prompt.
        String curWord = mPresenter != null ? mPresenter.getWord() : null;
        boolean sameWord = TextUtils.equals(word, curWord);

        if (mPresenter == null) {
            onDictionaryRequestLoading();
        } else if (!connected) {
            showOfflineState();
        } else if (mPresenter.hasWordsPlayed() && word != null) {
            if (mPresenter.hasDefinition() && sameWord) {
                onDictionaryRequestWithDefinition();
            } else if (responseReceived && sameWord) {
                onDictionaryRequestNoDefinition(W3DictionaryUtils.isValidWord(word));
            } else if (!searchWord(word)) {
                onDictionaryRequestSearch();
            }
        } else {
            onDictionaryRequestSearch();
        }
    }

    /**
     * Asks every state container and the frequency graph to redraw after a state switch.
     */
    private void invalidateViews() {
        mDictionaryScrollView.invalidate();
        mDictionaryNullView.invalidate();
        mDictionaryOfflineView.invalidate();
        mDictionaryLoadingState.invalidate();
        mSpinner.invalidate();
        mSearchView.invalidate();
        mHighestScoringNullContainer.invalidate();
        mHighestScoringContainer.invalidate();
        mWordFrequencyView.invalidate();
    }
}
