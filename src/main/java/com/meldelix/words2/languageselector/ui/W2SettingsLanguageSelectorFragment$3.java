/*
 * Handles taps on the language grid. Each tap flips that cell's selection in the grid adapter,
 * copies the new state into the grid's checked items, and posts an added or removed event for that
 * language on the shared event bus.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.View;
import android.widget.AdapterView;

import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;
import com.meldelix.words2.base.eventbus.Event;

final class W2SettingsLanguageSelectorFragment$3 implements AdapterView.OnItemClickListener {
    final W2SettingsLanguageSelectorFragment fragment;

    W2SettingsLanguageSelectorFragment$3(W2SettingsLanguageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter is read from the grid on every tap; if none is attached, the tap does
        // nothing.
        LocalizationGridAdapter adapter = (LocalizationGridAdapter)adapterView.getAdapter();
        if (adapter != null) {
            adapter.toggleSelection(position);
            Event.Type type;
            // This is read after the toggle, so it gives the new state: a cell that was unselected
            // now reports selected and sends LOC_SETTINGS_LANGUAGE_ADDED.
            if (adapter.isSelected(position)) {
                this.fragment.languageGrid.setItemChecked(position, true);
                type = Event.Type.LOC_SETTINGS_LANGUAGE_ADDED;
            } else {
                this.fragment.languageGrid.setItemChecked(position, false);
                type = Event.Type.LOC_SETTINGS_LANGUAGE_REMOVED;
            }
            // The reported language is the enum constant whose ordinal equals the tapped position;
            // for example, position 2 gives GameLanguage.values()[2].
            EventBus.getInstance().dispatchEvent(new LocalizationEvent(type, GameLanguage.values()[position],
                    LocalizationEvent.Subtype.None, GameBoardMode.INVALID));
        }
    }
}
