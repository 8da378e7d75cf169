/*
 * Shows the words played in the current game as a list, with a zero-state view when there are
 * none. The history arrives either as a fragment argument in onCreate or from the game center via
 * updateCurrentGameWordHistory. Either way it is stored in a static string, so every instance
 * shares it. populateEntries then parses that string into m_entries, the same list the adapter
 * wraps, so refilling it and calling notifyDataSetChanged updates the list view. Taps are passed
 * to the host activity's listener with the tapped word and player.
 */
package com.meldelix.words2.ui.dictionary;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WordHistoryFragment extends Words2UXBaseFragment implements ListView.OnItemClickListener {
    private static final String WORD_HISTORY_KEY = "WORDHISTORY";

    /**
     * Static, so a history set by one instance is what any other instance parses on its next
     * populateEntries call.
     */
    private static String s_wordHistoryText;

    private WordHistoryFragment$WordHistoryFragmentListener m_listener = null;
    private WordHistoryAdapter              m_adapter = null;
    /**
     * Shared by reference with m_adapter, so it must be cleared and refilled in place rather than
     * replaced.
     */
    private List<WordHistoryEntry>          m_entries = new ArrayList<WordHistoryEntry>();
    private View                            m_rootView = null;
    private ViewGroup                       m_zeroStateView;
    private ListView                        m_historyList;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment.
     */
    public WordHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {

        m_rootView = p_inflater.inflate(R.layout.fragment_dictionary_history, p_container, false);
        m_zeroStateView = (ViewGroup)m_rootView.findViewById(R.id.layout_zero_state);

        m_historyList = (ListView) m_rootView.findViewById(R.id.word_history_view_list);
        m_historyList.setAdapter(m_adapter);
        m_historyList.setOnItemClickListener(this);

        // Entries may already have been parsed in onCreate; with none, clicks are turned off and
        // only the zero-state view is shown. populateEntries turns clicks back on once entries
        // appear.
        if (m_entries.size() == 0) {
            m_historyList.setOnItemClickListener(null);
            m_historyList.setClickable(false);
            m_historyList.setVisibility(View.GONE);
            m_zeroStateView.setVisibility(View.VISIBLE);        }
        else{
            m_zeroStateView.setVisibility(View.GONE);
            m_historyList.setVisibility(View.VISIBLE);
        }

        return m_rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built before populateEntries runs, so the parse below finds it non-null
        // and only notifies it.
        m_adapter = new WordHistoryAdapter(getContext(), R.layout.dictionary_history_item_row, m_entries);

        // Parse data if passed in.
        Bundle args = getArguments();
        if (args != null) {
            s_wordHistoryText = args.getString(WORD_HISTORY_KEY);
            if (s_wordHistoryText != null) {
                populateEntries();
            }
        }
    }

    @Override
    public void onAttach(Activity p_activity) {
        super.onAttach(p_activity);
        try {
            // The host activity must implement the listener, otherwise attaching fails with a
            // clearer ClassCastException; setListener can replace it later.
            m_listener = (WordHistoryFragment$WordHistoryFragmentListener) p_activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(p_activity.toString() + " must implement WordHistoryFragment$WordHistoryFragmentListener");
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        int countRecentlyPlayedWords = m_entries.size();
        // Reports how many history entries exist each time the fragment is entered.
        Words2ZTrackHelper.getInstance().countFlowsDictionary("nav",
                "words_played", null, null, String.valueOf(countRecentlyPlayedWords), null);
    }

    @Override
    public void onItemClick(AdapterView<?> p_adapterView, View p_view, int p_position, long p_id) {
        if (m_listener != null) {
            // List positions index straight into m_entries because the adapter displays that same
            // list.
            WordHistoryEntry cur = m_entries.get(p_position);
            String word = cur.getWord();
            if (word != null) {
                m_listener.onWordHistoryEntryClicked(word, cur.getUserName());
            } else {
                Words2Application.getInstance().getExceptionLogger().log("WordHistoryFragment.onItemClick() - Somehow tapped on an entry where word was null");
            }
        }
    }

    public void setBackgroundColor(int p_color){
        if (m_rootView != null) {
            m_rootView.setBackgroundColor(p_color);
        }
    }

    public void setListener(WordHistoryFragment$WordHistoryFragmentListener p_listener) {
        m_listener = p_listener;
    }

    ////////////////////////////////////////////////////////////

    /**
     * Updates the word history based on the current game in the Words2GameCenter.
     */
    public void updateCurrentGameWordHistory() {
        Words2GameCenter hc = Words2Application.getInstance().getGameCenter();
        String jsonHistory = "";
        try {
            jsonHistory = hc.getWordHistoryForGame(hc.getCurrentGameId());
        } catch (GameNotFoundException e) {
            // no history, empty string it is
        }
        // A missing game leaves an empty string, which populateEntries shows as the zero state.
        s_wordHistoryText = jsonHistory;
        populateEntries();
    }

    /**
     * Rebuilds m_entries from s_wordHistoryText, which holds turns separated by ';', each a JSON
     * array of a score string followed by words. The view fields are null-checked because this can
     * run before onCreateView.
     */
    private void populateEntries() {
        if (m_entries != null) {
            m_entries.clear();
        }

        // Empty text means nothing was played: the list stays cleared, the zero state is shown and
        // the listener gets no username update.
        if (TextUtils.isEmpty(s_wordHistoryText)) {
            if (m_adapter != null) {
                m_adapter.notifyDataSetChanged();
            }

            // show zero state with no words played
            if(m_historyList != null){
                m_historyList.setVisibility(View.GONE);
            }
            if (m_zeroStateView != null) {
                m_zeroStateView.setVisibility(View.VISIBLE);
            }

            return;
        }

        String[] turns = s_wordHistoryText.split(";");
        if (turns.length == 0) {
            return;
        }

        // determines who started the game
        boolean currentPlayer = false;
        String firstPlayer = null;
        User p1 = null;
        User p2 = null;
        String name1 = null;
        String name2 = null;
        // currentPlayer starts true when the local user is player 1; it decides whose turn the
        // last turn in the string is, since the loop below walks the turns backward.
        try {
            IGameManager manager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
            p2 = manager.getOpponent();
            p1 = manager.getUser();
            name1 = p2.getDisplayName();
            name2 = p1.getDisplayName();
            currentPlayer = manager.getPlayer1().equals(p1);
        } catch (UserNotFoundException | com.meldelix.words2.game.data.GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            if (m_adapter != null) {
                m_adapter.notifyDataSetChanged();
            }
            if (m_zeroStateView != null) {
                m_historyList.setVisibility(View.GONE);
                m_zeroStateView.setVisibility(View.VISIBLE);
            }
            return;
        }

        // iterate over each turn; the first element of each turn is its score, the rest are words
        for (int i = turns.length - 1; i >= 0; i--) {
            String turn = turns[i];
            try {
                JSONArray parsedTurn = new JSONArray(turn);
                User user = null;
                // A turn holding only a score gets no user, but it still toggles currentPlayer
                // below.
                if (parsedTurn.length() > 1) {
                    // player1 starts as currentPlayer, then changes. player2 does the opposite
                    if (currentPlayer) {
                        // firstPlayer is taken from the first turn processed that has words, which
                        // is the last turn in the string. name2 is the local user's display name
                        // and name1 is the opponent's.
                        if (firstPlayer == null) {
                            firstPlayer = name2;
                        }
                        user = p1;
                    } else {
                        if (firstPlayer == null) {
                            firstPlayer = name1;
                        }
                        user = p2;
                    }
                }

                for (int j = parsedTurn.length() - 1; j > 0; j--) {

                    // j > 0 because the first element is the score
                    // skip empty strings
                    String word = (String) parsedTurn.get(j);
                    if (TextUtils.isEmpty(word)) {
                        continue;
                    }

                    WordHistoryEntry entry = new WordHistoryEntry();
                    entry.addWord(word);
                    entry.setUser(user);
                    // Marks the final word of each turn; in the example, AT and DOG.
                    entry.setIsLastWord(j == parsedTurn.length() - 1);
                    // the turn's score goes on its first word
                    if (j == 1) {
                        int score = Integer.parseInt((String) parsedTurn.get(0));
                        entry.setScore(score);
                    }

                    m_entries.add(0, entry);
                }
            } catch (JSONException e) {
                Words2Application.getInstance().caughtException(e);
                // A turn that fails to parse is skipped without toggling currentPlayer, so the
                // following turns take the opposite players.
                continue;
            }
            // alternate players each turn
            currentPlayer = !currentPlayer;
        }

        // The adapter can still be null when updateCurrentGameWordHistory is called before
        // onCreate.
        if (m_adapter == null) {
            m_adapter = new WordHistoryAdapter(getContext(), R.layout.dictionary_history_item_row, m_entries);
        } else {
            m_adapter.notifyDataSetChanged();
        }

        if (m_zeroStateView != null) {
            if (m_entries.size() > 0) {
                m_zeroStateView.setVisibility(View.GONE);
                m_historyList.setVisibility(View.VISIBLE);
                m_historyList.setClickable(true);
                m_historyList.setOnItemClickListener(this);
            } else {
                m_historyList.setVisibility(View.GONE);
                m_zeroStateView.setVisibility(View.VISIBLE);

            }
        }

        // let the listener know which display name to show for the tab
        if (m_listener != null) {
            // firstPlayer stays null when no turn had any words.
            m_listener.onUsernameUpdate(firstPlayer);
        }
    }

    /**
     * Gets the latest word from the WordHistoryEntry at the top of the list.
     * @return The latest word.
     */
    public String getLatestWord() {
        // Returns the word of the first list entry, which comes from the first turn in the history
        // string, or null when the list is empty.
        if (m_entries == null || m_entries.isEmpty()) {
            return null;
        }
        return m_entries.get(0).getWord();
    }
}
