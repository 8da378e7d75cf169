/*
 * Backs a language dropdown of Leaderboard entries, tracks one selected entry and marks it with a
 * right-aligned image whose alpha is 255 for the selected row and 0 for the rest. The constructor
 * starts on the entry whose locale code matches the default aggregate leaderboard and registers
 * for language added and removed events on the shared EventBus. onEventDispatched edits the list
 * in place and may reselect index 0 through onLanguageSelected. Each list edit ends in
 * refreshAdapter, which runs notifyDataSetChanged on the main thread.
 */
package com.meldelix.words2.leaderboard.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.leaderboard.domain.Leaderboard;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

/**
 * This is the adapter for the leaderboard spinner that lets you change the current language
 */
public class LeaderboardSpinnerAdapter extends ArrayAdapter<Leaderboard> implements EventBus.IEventHandler {

    private static final String LOG_TAG = LeaderboardSpinnerAdapter.class.getSimpleName();

    private static final Leaderboard DEFAULT_LEADERBOARD = Leaderboard.AGGREGATE_THIS_WEEK_TOTAL_POINTS;

    /**
     * Bound to the main looper so refreshAdapter can hand notifyDataSetChanged to the UI thread
     * from any other thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The same list passed to the superclass constructor; event handling adds and removes entries
     * here directly.
     */
    private final ArrayList<Leaderboard> leaderboards;
    /**
     * Null when no entry matches the default locale; rows compare against it by reference,
     * onLanguageSelected by locale code.
     */
    private Leaderboard selectedLeaderboard;

    public LeaderboardSpinnerAdapter(final Context context, int resource, ArrayList<Leaderboard> leaderboards) {
        super(context, resource, leaderboards);
        this.leaderboards = leaderboards;
        // Picks the first list entry sharing the default aggregate leaderboard's locale code, or
        // null if none does.
        selectedLeaderboard = findLeaderboardByLocale(DEFAULT_LEADERBOARD.getLocaleCode());
        refreshAdapter();

        final Event.Type[] eventTypes = new Event.Type[]{
                Event.Type.LOC_SETTINGS_LANGUAGE_ADDED,
                Event.Type.LOC_SETTINGS_LANGUAGE_REMOVED};

        EventBus.getInstance().registerEvent(eventTypes, this);
    }

    /**
     * Stores the entry without refreshing; rows pick up the new selection when they are next
     * built.
     */
    public void setSelectedLeaderboard(final Leaderboard leaderboard){
        this.selectedLeaderboard = leaderboard;
    }

    /**
     * Linear scan returning the first match; locale must be non-null since equals is called on it.
     */
    private Leaderboard findLeaderboardByLocale(final String locale){
        for(final Leaderboard leaderboard : leaderboards){
            if(locale.equals(leaderboard.getLocaleCode())){
                return leaderboard;
            }
        }

        return null;
    }

    private void refreshAdapter(){
        // notifyDataSetChanged must run on the UI thread, so calls from other threads are posted
        // to the main looper and run later rather than immediately.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            notifyDataSetChanged();
        }else{
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public View getView(int position, View cView, ViewGroup parent) {
        // The collapsed spinner reuses the dropdown row, so both show the same flag, name and
        // marker.
        return getDropDownView(position, cView, parent);
    }

    @Override
    public View getDropDownView(int position, View cView, ViewGroup parent) {
        // Inflates a fresh row only when there is no view to reuse; a null inflater leaves cView
        // null and the method returns null.
        if (cView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (inflater != null) {
                cView = inflater.inflate(R.layout.localization_spinner, parent, false);
            }
        }
        
        if (cView == null) {
            return null;
        }

        cView.setBackgroundResource(R.drawable.listview_bg_black_color_states);

        Leaderboard leaderboard = leaderboards.get(position);
        // Rows whose locale code equals GameLanguage.UNSUPPORTED skip all text, flag and marker
        // setup and are returned with only the row background applied.
        if(!leaderboard.getLocaleCode().equals(GameLanguage.UNSUPPORTED)) {
            TextView tv = (TextView) cView.findViewById(R.id.loc_spinner_item_textview);
            tv.setText(leaderboard.getLocalizedLanguageName());

            // The flag becomes the left compound drawable, sized to its intrinsic bounds.
            tv.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(leaderboard.getLargeFlagIconResource(getContext())), null, null, null);

            tv.setBackgroundResource(R.drawable.listview_bg_black_color_states);

            ImageView imageView = (ImageView) cView.findViewById(R.id.loc_spinner_right_aligned_image);
            imageView.setVisibility(View.VISIBLE);

            tv.setBackgroundColor(Color.BLACK);
            tv.setTextColor(Color.WHITE);

            // These later calls override the black background just set, leaving a transparent
            // background with white text.
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setTextColor(Color.WHITE);

            Drawable imageDrawable = ((ImageView) cView.findViewById(R.id.loc_spinner_right_aligned_image)).getDrawable();
            // Selection here is by reference: only the exact object held in selectedLeaderboard
            // shows its marker at full alpha. mutate() keeps the alpha change from spreading to
            // other drawables loaded from the same resource.
            if (imageDrawable != null && leaderboard == selectedLeaderboard) {
                // enable the image
                imageDrawable.mutate().setAlpha(255);
            }else if( imageDrawable != null){
                // disable the image
                imageDrawable.mutate().setAlpha(0);
            }
        }

        return cView;
    }

    /**
     * Out-of-range indexes keep the current selection; with three entries, index 3 changes
     * nothing, but markers are still recomputed and the adapter refreshed.
     */
    public void onLanguageSelected(final int whichLanguageIndex) {
        if(leaderboards.size() > whichLanguageIndex) {
            selectedLeaderboard = leaderboards.get(whichLanguageIndex);
        }

        // enable/disable right side images
        for(int i=0; i<leaderboards.size(); ++i) {
            // Each row view is built through getView with no recycled view, and its marker alpha
            // is set by comparing locale codes with the selection.
            ImageView imageView = (ImageView) getView(i, null, null).findViewById(R.id.loc_spinner_right_aligned_image);
            Drawable imageDrawable = imageView.getDrawable();
            if (imageDrawable != null && leaderboards.get(i).getLocaleCode().equals(selectedLeaderboard.getLocaleCode())) {
                // enable the image
                imageDrawable.mutate().setAlpha(255);
            }else if( imageDrawable != null){
                // disable the image
                imageDrawable.mutate().setAlpha(0);
            }
        }

        refreshAdapter();
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event instanceof LocalizationEvent) {
            LocalizationEvent localizationEvent = (LocalizationEvent) event;
            switch (event.getEventType()) {
                case LOC_SETTINGS_LANGUAGE_ADDED:
                    // New entries are appended at the end, built with both boolean flags false.
                    leaderboards.add(Leaderboard.getLeaderboard(localizationEvent.language.toLanguageCode(), false, false));
                    // A size of 1 after the add means the list was empty, so the new language
                    // becomes the selection.
                    if(leaderboards.size() == 1){
                        // if it's the only language, select it
                        onLanguageSelected(0);
                    }

                    refreshAdapter();
                    break;
                case LOC_SETTINGS_LANGUAGE_REMOVED:
                    if(leaderboards.size() > 0){
                        Leaderboard languageToRemove = null;

                        for(Leaderboard leaderboard : leaderboards){
                            if(localizationEvent.language.toLanguageCode().equals(leaderboard.getLocaleCode())){
                                languageToRemove = leaderboard;
                                break;
                            }
                        }

                        leaderboards.remove(languageToRemove);

                        // When the removed language was selected, index 0 of the shortened list
                        // becomes the selection; if the list is now empty, the index check in
                        // onLanguageSelected leaves the selection as it was.
                        if( selectedLeaderboard.getLocaleCode().equals(localizationEvent.language.toLanguageCode()) ){
                            // default to the first supported locale, if it exists
                            onLanguageSelected(0);
                        }

                        refreshAdapter();
                    }
                    break;
            }
        }
    }
}
