/*
 * Reads the user's enabled languages once at construction and serves them by position to a grid.
 * Each cell is an ImageView that shows that language's small flag.
 */
package com.meldelix.words2.ui.ftuev3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.user.data.User;

import java.util.List;

/**
 * Grid adapter with one small flag per language the user has enabled.
 */
public class FTUEV3FriendsListAdapter$FlagsAdapter extends BaseAdapter {
    private final Context context;
    private final List<GameLanguage> languages;

    public FTUEV3FriendsListAdapter$FlagsAdapter(Context context, User user) {
        this.context = context;
        // The list is read only here; a null user throws NullPointerException.
        this.languages = user.getSupportedEnabledLanguages();
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused; any other view, or none, gets a new ImageView.
        ImageView flag = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        flag.setImageResource(languages.get(position).getFlagSmall());
        return flag;
    }
}
