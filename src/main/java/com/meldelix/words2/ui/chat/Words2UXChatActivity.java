package com.meldelix.words2.ui.chat;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;

/**
 * Full-screen chat of one game, opened from the game board on phones. The game and the opponent
 * come in the CHAT_GAME_ID and CHAT_OPPONENT_ID extras. A tap on a game stamp returns that game's
 * id as the result.
 */
public class Words2UXChatActivity extends Words2UXBaseActivity implements ChatFragment$ChatFragmentListener {
    public static final String EXTRA_GAME_ID = "CHAT_GAME_ID";
    public static final String EXTRA_OPPONENT_ID = "CHAT_OPPONENT_ID";

    @Override
    protected Words2UXBaseFragment newFragment() {
        return new ChatFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
        setupChat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setupChat(intent);
    }

    private void setupChat(Intent intent) {
        ChatFragment chatFragment = (ChatFragment) getRootFragment();
        if (chatFragment != null) {
            chatFragment.setupGame(intent.getLongExtra(EXTRA_GAME_ID, 0L), intent.getLongExtra(EXTRA_OPPONENT_ID, 0L));
        }
    }

    @Override
    public void onAvatarClicked(long gameId, long opponentId) {
        showProfile(gameId, opponentId);
    }

    @Override
    public void onChatGameStampClicked(long gameId) {
        Intent result = new Intent();
        result.putExtra(EXTRA_GAME_ID, gameId);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackClicked() {
        finish();
    }
}
