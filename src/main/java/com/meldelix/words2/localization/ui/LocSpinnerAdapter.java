/*
 * Adapter for a language spinner that draws every row, open or closed, with the language name. The
 * selected language is marked with a right-aligned image, its own text colour and typeface, and a
 * distinct background. The list passed in is kept and changed in place when languages are added or
 * removed through event-bus events. The selection comes from the local user's default at
 * construction, from the spinner, or from the grid adapter on removal. Every change ends in
 * refresh, which performs the redraw on the main thread.
 */
package com.meldelix.words2.localization.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public class LocSpinnerAdapter extends ArrayAdapter<GameLanguage> implements EventBus.IEventHandler {
    private final ArrayList<GameLanguage> languages;
    private GameLanguage selectedLanguage;
    private Handler handler = new Handler(Looper.getMainLooper());
    private LocalizationGridAdapter gridAdapter;
    /**
     * Style passed to setTypeface for the selected row. Until setTypefaceSelectedStyle is called
     * it is 0, which is Typeface.NORMAL, so the selected row gets no style emphasis.
     */
    private int typefaceSelectedStyle;


    public LocSpinnerAdapter(final Context context, int resouceId, final ArrayList<GameLanguage> languages, LocalizationGridAdapter gridAdapter) {
        super(context, resouceId, languages);
        this.languages = languages;
        this.gridAdapter = gridAdapter;

        selectedLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
        refresh();

        // Handles additions, removals and C events; the first two carry the affected language.
        Event.Type[] eventsToHandle = new Event.Type[] {
                Event.Type.LOC_SETTINGS_LANGUAGE_ADDED,           //LangAdded
                Event.Type.LOC_SETTINGS_LANGUAGE_REMOVED,           //LangRemoved
                Event.Type.C
        };

        EventBus.getInstance().registerEvent(eventsToHandle, this);
    }

    private void refresh() {
        // notifyDataSetChanged must run on the UI thread. Calls from any other thread are posted
        // to the main-looper handler and run later, while main-thread calls redraw at once.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner uses the same row layout and selection styling as the dropdown.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        //Inflate a new row when there is no view to reuse
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (inflater != null) {
                convertView = inflater.inflate(R.layout.localization_spinner_language_selection,
                        parent,
                        false);
            }
        }

        // Reached only if inflation was skipped because no inflater was returned.
        if(convertView == null) {
            return null;
        }

        GameLanguage language = languages.get(position);
        // UNSUPPORTED rows get no text or styling from this method.
        if(language == GameLanguage.UNSUPPORTED) {
            return convertView;
        }

        TextView langText = (TextView) convertView.findViewById(R.id.loc_spinner_item_textview);
        langText.setText(LocalizationManager.getLanguageString(getContext(), language));

        View rightAlignedImage = convertView.findViewById(R.id.loc_spinner_right_aligned_image);

        View clickableView = convertView.findViewById(R.id.language_selection_clickable_view);

        //Show check if it's selected language
        if (language == selectedLanguage) {
            rightAlignedImage.setVisibility(View.VISIBLE);
            langText.setTextColor(convertView.getResources().getColor(R.color.language_selection_default_language_text));
            langText.setTypeface(null, typefaceSelectedStyle);
            clickableView.setBackground(ContextCompat.getDrawable(convertView.getContext(), R.drawable.language_selection_default_language_bg));
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so unselected rows line up with
            // the selected one.
            rightAlignedImage.setVisibility(View.INVISIBLE);
            langText.setTextColor(convertView.getResources().getColor(R.color.language_selection_language_text));
            langText.setTypeface(null, Typeface.NORMAL);
            clickableView.setBackground(ContextCompat.getDrawable(convertView.getContext(), R.drawable.language_selection_language_bg));
        }

        return convertView;
    }

    public void onLanguageSelected(int position) {
        // Out-of-range positions select UNSUPPORTED, so no row shows the check. Example: with
        // three languages, position 3 fails the size test and clears the visible selection.
        if(languages.size() > position) {
            selectedLanguage = languages.get(position);
        } else {
            selectedLanguage = GameLanguage.UNSUPPORTED;
        }
        refresh();
    }

    @Override
    public void onEventDispatched(final Event event) {
        // Null for other event classes; the added and removed cases read actualEvent.language and need a
        // LocalizationEvent.
        final LocalizationEvent actualEvent = event instanceof LocalizationEvent? (LocalizationEvent) event : null;
        switch (event.getEventType()) {
            case LOC_SETTINGS_LANGUAGE_ADDED:
                languages.add(actualEvent.language);
                // When the added language is the only one, it becomes selected through position 0.
                if(languages.size() == 1) {
                    onLanguageSelected(0);
                }
                refresh();
                break;
            case LOC_SETTINGS_LANGUAGE_REMOVED:
                if(languages.size() <= 0)
                    break;

                //Grab the new currently selected language and update the selected language to that.
                selectedLanguage = gridAdapter.getCurrentlySelectedDefaultGameLanguage();
                languages.remove(actualEvent.language);
                refresh();
                break;
            case C:
                refresh();
                break;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it are not followed by refresh.
     */
    public ArrayList<GameLanguage> getLanguageCollection() {
        return languages;
    }

    public void setTypefaceSelectedStyle(int style) {
        typefaceSelectedStyle = style;
    }
}
