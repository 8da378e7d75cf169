package com.meldelix.words2.ui.chat;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.Provides;

/**
 * Hands the chat fragment and its host activity to the chat fragment's graph.
 */
@dagger.Module
public class ChatDxModule {
    private final ChatFragment fragment;

    public ChatDxModule(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Provides @PerFragment
    public ChatFragment provideChatFragment() {
        return fragment;
    }

    @Provides @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // Null before the fragment is attached.
        return (Words2UXBaseActivity) fragment.getActivity();
    }
}
