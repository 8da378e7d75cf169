/*
 * Shows one word with its definition and, when the definition names a top scorer, a tappable line
 * that passes that player's id to the listener. The word comes from the ARG_WORD argument or later
 * from refreshWithWord or setWOTD. refreshWithWord records it even before the views exist, and
 * onCreateView replays it. A definition that is not cached is requested from the manager and read
 * back from its relay through mSubscription. That subscription is dropped when a new word is
 * shown, when a definition arrives and in onDestroy.
 */
package com.meldelix.words2.ui.dictionary;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows the definition of one word, asked of the DictionaryManager; a word not yet cached is
 * looked up and shown when its definition arrives.
 */
public class DictionaryFragment extends Words2UXBaseFragment {
    public static final String ARG_WORD = "DICTIONARY_WORD";

    @Inject
    public FacebookManager mFacebookManager;

    /**
     * Either set directly through setListener or taken from the activity in onAttach.
     */
    private DictionaryFragment$DictionaryFragmentListener mListener;
    private DictionaryManager mDictionaryManager;
    /**
     * The pending relay subscription for the word being looked up, or null when none is pending.
     */
    private Subscription mSubscription;
    /**
     * The word last asked for, stored even when the views are not built yet.
     */
    private String mWord;
    private String mShareUsername;
    private ScrollView mScrollView;
    private TextView mWordView;
    private TextView mDefinitionView;
    private TextView mTopScoreView;

    public DictionaryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
        mDictionaryManager = W2ComponentProvider.get().provideDictionaryManager();
        // A word already stored by refreshWithWord before onCreate takes priority over the
        // argument.
        if (mWord == null && getArguments() != null) {
            mWord = getArguments().getString(ARG_WORD);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A listener set through setListener before attach is kept. The activity becomes the
        // listener only if none was set and it implements the interface.
        if (mListener == null && activity instanceof DictionaryFragment$DictionaryFragmentListener) {
            mListener = (DictionaryFragment$DictionaryFragmentListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary, container, false);
        mScrollView = (ScrollView) view.findViewById(R.id.dictionary_scroll);
        mWordView = (TextView) view.findViewById(R.id.dictionary_word);
        mDefinitionView = (TextView) view.findViewById(R.id.dictionary_definition);
        mTopScoreView = (TextView) view.findViewById(R.id.dictionary_top_score);
        // Replays a word stored before the views existed, without scrolling.
        if (mWord != null) {
            refreshWithWord(mWord, false);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Ends a pending look-up so that its answer does not reach showDefinition after the
        // fragment is destroyed.
        unsubscribe();
        super.onDestroy();
    }

    public void setListener(DictionaryFragment$DictionaryFragmentListener listener) {
        mListener = listener;
    }

    public void setWOTD(String word) {
        // Same as refreshWithWord, but always scrolls back to the top.
        refreshWithWord(word, true);
    }

    public void setShareUsername(String username) {
        mShareUsername = username;
    }

    public void setBackgroundColor(int color) {
        // Before the view exists the color is dropped, not saved for later.
        if (getView() != null) {
            getView().setBackgroundColor(color);
        }
    }

    public void scrollToTop(boolean smooth) {
        // Before onCreateView there is no scroll view, and the call does nothing.
        if (mScrollView == null) {
            return;
        }
        if (smooth) {
            mScrollView.smoothScrollTo(0, 0);
        } else {
            mScrollView.scrollTo(0, 0);
        }
    }

    /**
     * Shows the word; its definition comes from the manager's cache or, when not cached, from a
     * look-up whose answer arrives on the manager's relay.
     */
    public void refreshWithWord(final String word, boolean scrollToTop) {
        mWord = word;
        // The word is stored first, so a call made before onCreateView still takes effect when the
        // view is built. A null word is stored but leaves the shown text unchanged.
        if (mWordView == null || word == null) {
            return;
        }
        // Drops a look-up still pending for an earlier word, so its late answer cannot overwrite
        // this word's definition.
        unsubscribe();
        mWordView.setText(word);
        // Hidden here and shown again only when showDefinition finds a top scorer, so one word's
        // top scorer does not remain on screen for the next word.
        mTopScoreView.setVisibility(View.GONE);
        if (mDictionaryManager.isWordCached(word)) {
            showDefinition(mDictionaryManager.getCachedDefinition(word));
        } else {
            mDefinitionView.setText(R.string.dictionary_loading);
            // The relay can carry definitions for other words. Only a case-insensitive match
            // passes, so a reply for "quiz" is accepted when the word is "Quiz". Errors are
            // swallowed, and the loading text stays.
            mSubscription = mDictionaryManager.getRelay()
                    .filter(definitions -> word.equalsIgnoreCase(definitions.getWord()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showDefinition, throwable -> { });
            // The subscription exists before the look-up starts, so an answer emitted during this
            // call still reaches the filter.
            mDictionaryManager.cacheWordDefinition(word);
        }
        if (scrollToTop) {
            scrollToTop(false);
        }
    }

    private void showDefinition(DictionaryDefinitions definitions) {
        // Ends the look-up once one matching definition arrives. On the cached path no
        // subscription is pending, and this does nothing.
        unsubscribe();
        if (mDefinitionView == null) {
            return;
        }
        // A null definitions object and an empty entry both lead to the no-definition message,
        // which names the stored word.
        String text = definitions == null ? null : definitions.getEntryRich();
        if (text == null || text.isEmpty()) {
            mDefinitionView.setText(getString(R.string.dictionary_no_definition, mWord));
        } else {
            // The entry holds HTML and is shown as styled text.
            mDefinitionView.setText(android.text.Html.fromHtml(text));
        }
        // The player with the top score for this word; tapping the line opens that player's profile.
        if (definitions != null && definitions.getTopScoreUserName() != null && definitions.getTopScore() > 0) {
            // The id is copied into a final local so the click handler keeps this word's top
            // scorer. A top score of 0 or less leaves the line hidden.
            final long topScoreUserId = definitions.getTopScoreUserID();
            mTopScoreView.setText(getString(R.string.dictionary_top_score, definitions.getTopScoreUserName(), definitions.getTopScore()));
            mTopScoreView.setVisibility(View.VISIBLE);
            mTopScoreView.setOnClickListener(v -> {
                if (mListener != null) {
                    // 0 is always passed as subModule. The listener is read at click time, so a
                    // listener set after the definition appeared is still used.
                    mListener.onAvatarClicked(topScoreUserId, 0L);
                }
            });
        }
    }

    /**
     * Does nothing when no look-up is pending. Setting the field to null lets later calls skip it.
     */
    private void unsubscribe() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }
}
