/*
 * Supplies the languages shown in a languages-played cell and hands the cell's add-language tap to
 * the language-selector navigator. The list is built when the presenter is created. Each time a V
 * event arrives on the injected bus, the list is rebuilt and the cell redrawn. The handler is
 * removed from the bus once the presenter is detached from its adapter.
 */
package com.meldelix.words2.localization.ui;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LanguagesPlayedPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, LanguagesPlayedViewHolder$Presenter {
    private EventBus eventBus;
    private LanguageSelectorActivityNavigator navigator;

    /**
     * Handed out by getLanguages, and loadLanguages refills this same list object, so anyone
     * holding the reference sees each rebuild.
     */
    private List<GameLanguage> languages = new ArrayList<>();

    @Inject
    public LanguagesPlayedPresenter(LanguageSelectorActivityNavigator navigator, EventBus eventBus) {
        super(LanguagesPlayedViewHolder.class);

        this.navigator = navigator;
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.V, this);

        loadLanguages();
    }

    @Override
    public List<GameLanguage> getLanguages() {
        return languages;
    }

    @Override
    public void onAddLanguageClicked() {
        navigator.execute(null);
    }

    private void loadLanguages() {
        // Cleared first, so when no local user is found the method returns an empty list and the
        // cell shows no languages.
        languages.clear();
        User localUser;
        try {
            localUser = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            return;
        }

        // Always get the default language first.
        GameLanguage defaultLanguage = LocalizationManager.getDefaultLanguageForUser(localUser);
        // An UNSUPPORTED default is left out, so the list then starts with the first usable
        // enabled language.
        if (defaultLanguage != GameLanguage.UNSUPPORTED) {
            languages.add(defaultLanguage);
        }

        List<GameLanguage> enabledLanguageList = LocalizationManager.getSupportedEnabledLanguagesForUser(localUser);

        int numLanguagesEnabled = enabledLanguageList.size();
        for (int i = 0; i < numLanguagesEnabled; ++i) { // puts the enabled languages in a list, at most four
            GameLanguage language = enabledLanguageList.get(i);
            // If the default language wasn't the first item in the list, don't add it twice.
            if (language != defaultLanguage && language != GameLanguage.UNSUPPORTED) {
                languages.add(language);
                // The cap counts the default too. Example: default English with enabled French,
                // English, German, Spanish, Italian yields English, French, German, Spanish;
                // English is skipped as a duplicate and Italian is never reached.
                if (languages.size() == 4) {
                    break;
                }
            }
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case V:
                loadLanguages();
                updateCellSafe();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        // Matches the registration made in the constructor, so a detached cell no longer rebuilds
        // on V events.
        eventBus.deregisterHandler(this);
    }
}
