/*
 * Inflates a profile card cell for one discover player and fills it. createCell inflates the
 * layout and binds the name and stats through bindCell. It then sets the start button's text from
 * the config and attaches the click listener. bindCell can be called again on an existing cell to
 * refresh the name and stats.
 */
package com.meldelix.words2.discover.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf2.free.R;

import javax.inject.Provider;

/**
 * Builds the profile card of one discover player: name, game statistics once known, and the
 * start-game button, whose text the discover config gives when it has one.
 */
public class DiscoverProfileCardCellFactory {
    private final Provider<DiscoverEOSConfig> discoverEOSConfigProvider;

    public DiscoverProfileCardCellFactory(Provider<DiscoverEOSConfig> discoverEOSConfigProvider) {
        this.discoverEOSConfigProvider = discoverEOSConfigProvider;
    }

    public View createCell(ViewGroup parent, DiscoverUser user, View.OnClickListener startGameListener) {
        // attachToRoot is false, so the caller must add the returned view to the parent itself.
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_profile_card_cell, parent, false);
        bindCell(cell, user);
        Button startGame = (Button) cell.findViewById(R.id.discover_profile_card_start_game);
        // The config is fetched from the provider for every card, so a changed config shows on the
        // next card built. A null or empty text keeps the button text from the layout.
        String ctaText = discoverEOSConfigProvider.get().getProfileCardCTAButtonText();
        if (ctaText != null && !ctaText.isEmpty()) {
            startGame.setText(ctaText);
        }
        startGame.setOnClickListener(startGameListener);
        return cell;
    }

    /** Shows the player's name and, once they are known, the player's statistics. */
    public void bindCell(View cell, DiscoverUser user) {
        ((TextView) cell.findViewById(R.id.discover_profile_card_name)).setText(user.getDisplayName());
        TextView stats = (TextView) cell.findViewById(R.id.discover_profile_card_stats);
        if (user.hasSetupStats()) {
            stats.setText(cell.getContext().getString(R.string.discover_profile_card_stats,
                    user.getGameCount(), user.getGameWonPercentage(), user.getAverageGameScore()));
            stats.setVisibility(View.VISIBLE);
        } else {
            stats.setVisibility(View.GONE);
        }
    }
}
