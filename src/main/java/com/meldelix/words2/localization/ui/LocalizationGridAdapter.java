package com.meldelix.words2.localization.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The grid of gameplay languages to pick from: one checkable cell per language. Languages outside
 * the enabled list are shown but cannot be picked. The selection can be one language (select) or
 * several (toggleSelection); one position may be marked as the default language.
 */
public class LocalizationGridAdapter extends BaseAdapter
{
    private final Context context;
    private final List<GameLanguage> languages;
    private final List<GameLanguage> enabledLanguages;
    private final TreeSet<Integer> selectedPositions = new TreeSet<>();
    private int defaultPosition = -1;
    private boolean showDefaultCheckbox;
    private Typeface flagTypeface;

    public LocalizationGridAdapter(Context context, List<GameLanguage> languages)
    {
        this(context, languages, languages);
    }

    public LocalizationGridAdapter(Context context, List<GameLanguage> languages, List<GameLanguage> enabledLanguages)
    {
        this.context = context;
        this.languages = new ArrayList<>(languages);
        this.enabledLanguages = new ArrayList<>(enabledLanguages);
    }

    @Override
    public int getCount()
    {
        return languages.size();
    }

    @Override
    public GameLanguage getItem(int position)
    {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return position >= 0 && position < languages.size() && enabledLanguages.contains(languages.get(position));
    }

    public List<GameLanguage> getEnabledLanguages()
    {
        return enabledLanguages;
    }

    public int getPositionOfLanguage(GameLanguage language)
    {
        return languages.indexOf(language);
    }

    /**
     * Makes the given position the only selected one.
     */
    public void select(int position)
    {
        selectedPositions.clear();
        selectedPositions.add(position);
        notifyDataSetChanged();
    }

    public void toggleSelection(int position)
    {
        if (!selectedPositions.remove(position)) {
            selectedPositions.add(position);
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(int position)
    {
        return selectedPositions.contains(position);
    }

    public boolean hasSelection()
    {
        return !selectedPositions.isEmpty();
    }

    /**
     * The (first) selected position; check hasSelection first.
     */
    public int getSelection()
    {
        return selectedPositions.first();
    }

    /**
     * The language codes of the selected languages in grid order, or null when none is selected.
     */
    public List<String> getSelectionLanguageCodes()
    {
        if (selectedPositions.isEmpty()) {
            return null;
        }
        List<String> codes = new ArrayList<>();
        for (Integer position : selectedPositions) {
            codes.add(languages.get(position).toLanguageCode());
        }
        return codes;
    }

    public void setDefaultPosition(int defaultPosition)
    {
        this.defaultPosition = defaultPosition;
        notifyDataSetChanged();
    }

    public int getDefaultPosition()
    {
        return defaultPosition;
    }

    /**
     * The language at the default position, or null when no valid default position is set.
     */
    public GameLanguage getCurrentlySelectedDefaultGameLanguage()
    {
        if (defaultPosition < 0 || defaultPosition >= languages.size()) {
            return null;
        }
        return languages.get(defaultPosition);
    }

    /**
     * Whether the default language's cell shows checked as well.
     */
    public void setShowDefaultCheckbox(boolean showDefaultCheckbox)
    {
        this.showDefaultCheckbox = showDefaultCheckbox;
        notifyDataSetChanged();
    }

    public void setFlagTypeface(String typefaceAssetPath)
    {
        this.flagTypeface = Typeface.createFromAsset(context.getAssets(), typefaceAssetPath);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CheckedTextView cell = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.localization_checked_text_view, parent, false));
        GameLanguage language = languages.get(position);
        cell.setText(LocalizationManager.getLanguageString(context, language));
        if (flagTypeface != null) {
            cell.setTypeface(flagTypeface);
        }
        cell.setChecked(isSelected(position) || (showDefaultCheckbox && position == defaultPosition));
        cell.setEnabled(isEnabled(position));
        return cell;
    }
}
