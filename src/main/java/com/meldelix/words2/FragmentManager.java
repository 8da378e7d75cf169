/*
 * Creates new instances of four fragment types for callers that receive this class by injection.
 * Being a @Singleton with an empty @Inject constructor, one stateless object serves its component.
 * Each method returns a fresh fragment; the streaks dialog is built through its newInstance
 * factory with the opponent and game ids.
 */
package com.meldelix.words2;

import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.wwf3.streaks.ui.RNW3StreaksInfoDialogFragment;
import com.meldelix.words2.store.view.StoreFragment;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FragmentManager {

    @Inject
    public FragmentManager() {}

    public Words2UXWebviewFragment newWebviewFragment() {
        return new Words2UXWebviewFragment();
    }

    public Words2AuthFragment newAuthFragment() {
        return new Words2AuthFragment();
    }

    public StoreFragment newStoreFragment() {
        return new StoreFragment();
    }

    public RNW3StreaksInfoDialogFragment newStreaksInfoDialogFragment(long opponentId, long gameId) {
        return RNW3StreaksInfoDialogFragment.newInstance(opponentId, gameId);
    }
}
