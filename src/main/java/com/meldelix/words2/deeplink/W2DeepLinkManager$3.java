/*
 * Listens to the profile card opened for a discover deep link, and only the start-game request
 * does any work. That request builds CreateGameAgainstUserData from the userId captured at
 * construction, the local user's default language, GameCreateType.DiscoverProfileCard and the
 * "games_list" tag, then runs the create-game navigator on the held activity.
 */
package com.meldelix.words2.deeplink;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.localization.domain.LocalizationManager;

final class W2DeepLinkManager$3 implements DiscoverProfileCardBrowserDialog.Listener {
    final Words2UXBaseActivity activity;
    final W2DeepLinkManager manager;
    final Long userId;

    W2DeepLinkManager$3(W2DeepLinkManager mgr, Long userId, Words2UXBaseActivity activity) {
        manager = mgr;
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public final void onDiscoverProfileCardGameStarted() {
    }

    @Override
    public final void onDiscoverProfileCardDismissed() {
    }

    @Override
    public final void onDiscoverProfileCardStartGameRequested(long userID, DiscoverUser.SourceSetType suggestionType) {
        CreateGameAgainstUserData data = CreateGameAgainstUserData.create(userId, GameCreateType.DiscoverProfileCard, LocalizationManager.getDefaultLanguageForLocalUser(), "games_list");
        // A new navigator is made from the manager's factory for each request rather than kept in
        // a field.
        manager.createGameAgainstUserNavigatorFactory.create(activity).execute(data);
    }
}
