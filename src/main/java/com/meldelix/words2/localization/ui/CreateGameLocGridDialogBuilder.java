package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.user.data.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the language picker shown before a game is created: the confirmation dialog with a grid
 * of the gameplay languages, one of which is picked. With an opponent, only the languages the
 * opponent has enabled can be picked.
 */
public class CreateGameLocGridDialogBuilder extends ConfirmationDialogBuilder
{
    private User opponent;
    private long opponentId = -1;
    private GridView localeGridView;

    /**
     * A null opponent (id -1 for solo play) leaves every gameplay language open.
     */
    public void setOpponent(User opponent, long opponentId)
    {
        this.opponent = opponent;
        this.opponentId = opponentId;
    }

    public long getOpponentId()
    {
        return opponentId;
    }

    @Override
    public Dialog getResult()
    {
        final Dialog dialog = super.getResult();

        ViewStub viewStub = (ViewStub) dialog.findViewById(R.id.locale_gridview_stub);
        if (viewStub != null) {
            viewStub.inflate();
        }
        localeGridView = (GridView) dialog.findViewById(R.id.dialog_locale_container);
        if (localeGridView != null) {
            List<GameLanguage> languages = LocalizationManager.getAvailableGameplayLanguageList();
            List<GameLanguage> enabledLanguages = new ArrayList<>(languages);
            if (opponent != null) {
                enabledLanguages.retainAll(LocalizationManager.getSupportedEnabledLanguagesForUser(opponent));
            }
            final LocalizationGridAdapter adapter = new LocalizationGridAdapter(dialog.getContext(), languages, enabledLanguages);

            // The local user's default language is picked first when it can be played, else the
            // first language that can.
            int defaultPosition = adapter.getPositionOfLanguage(LocalizationManager.getDefaultLanguageForLocalUser());
            if (!adapter.isEnabled(defaultPosition)) {
                defaultPosition = -1;
                for (int i = 0; i < adapter.getCount() && defaultPosition < 0; i++) {
                    if (adapter.isEnabled(i)) {
                        defaultPosition = i;
                    }
                }
            }
            if (defaultPosition >= 0) {
                adapter.select(defaultPosition);
            }

            localeGridView.setVisibility(View.VISIBLE);
            localeGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
            localeGridView.setAdapter(adapter);
            localeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LocalizationGridAdapter current = (LocalizationGridAdapter) localeGridView.getAdapter();
                    if (current.isEnabled(position)) {
                        current.select(position);
                    }
                }
            });
        }
        return dialog;
    }

    /**
     * The picked language of the grid shown now (the classic or the fast mode grid); the local
     * user's default language while nothing is picked.
     */
    public GameLanguage getSelectedLanguage()
    {
        if (localeGridView != null && localeGridView.getAdapter() instanceof LocalizationGridAdapter) {
            LocalizationGridAdapter adapter = (LocalizationGridAdapter) localeGridView.getAdapter();
            if (adapter.hasSelection()) {
                return adapter.getItem(adapter.getSelection());
            }
        }
        return LocalizationManager.getDefaultLanguageForLocalUser();
    }
}
