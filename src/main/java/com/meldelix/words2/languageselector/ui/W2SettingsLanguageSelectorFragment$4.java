/*
 * Handles taps in the default-language list. The tapped language becomes the grid adapter's
 * default, the list adapter records the choice, and a drop-down language change event goes out on
 * the event bus.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.ui.LocSpinnerAdapter;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;

final class W2SettingsLanguageSelectorFragment$4 implements AdapterView.OnItemClickListener {
    final W2SettingsLanguageSelectorFragment fragment;

    W2SettingsLanguageSelectorFragment$4(W2SettingsLanguageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list has a footer view, so its adapter is a HeaderViewListAdapter around the
        // LocSpinnerAdapter, and this line unwraps it.
        ListAdapter adapter = ((HeaderViewListAdapter)adapterView.getAdapter()).getWrappedAdapter();
        LocSpinnerAdapter spinnerAdapter = (LocSpinnerAdapter)adapter;
        if (spinnerAdapter != null) {
            GameLanguage gameLanguage = spinnerAdapter.getLanguageCollection().get(position);
            LocalizationGridAdapter gridAdapter =
                    (LocalizationGridAdapter)this.fragment.languageGrid.getAdapter();
            // The grid marks its default by enum ordinal, while the list counts by its own
            // position, so the language is looked up in the list's collection first.
            gridAdapter.setDefaultPosition(gameLanguage.ordinal());
            spinnerAdapter.onLanguageSelected(position);
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LANGUAGE_CHANGE_FROM_DROP_DOWN));
        }
    }
}
