package com.meldelix.wwf3;

import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.wwf3.ui.auth.W3AuthFragment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The fragments of the Words3 app: its own sign-in screen in place of the Words2 one; the rest
 * as Words2 makes them.
 */
@Singleton
public class W3FragmentManager extends FragmentManager {

    @Inject
    public W3FragmentManager() {
    }

    @Override
    public Words2AuthFragment newAuthFragment() {
        return new W3AuthFragment();
    }
}
