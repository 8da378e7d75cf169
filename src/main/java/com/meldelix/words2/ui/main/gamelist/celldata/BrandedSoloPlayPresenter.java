package com.meldelix.words2.ui.main.gamelist.celldata;

import android.content.res.Resources;
import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder$UserImagePresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Manages the Branded Solo Play CreateGame Cell
 */
public class BrandedSoloPlayPresenter extends DefaultPresenter<Void> implements DefaultViewHolder$UserImagePresenter {

    // use case
    private BrandedSoloPlayManager brandedSoloPlayManager;
    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private Words2ZTrackHelper trackHelper;

    // user for creating the game
    private User user;

    /**
     * Constructs an instance of {@link BrandedSoloPlayPresenter}
     *
     * @param brandedSoloPlayManager BrandedSoloPlayManager
     */
    @Inject
    public BrandedSoloPlayPresenter(BrandedSoloPlayManager brandedSoloPlayManager,
                                    CreateGameAgainstUserDialogNavigator createGameNavigator,
                                    Words2ZTrackHelper trackHelper) {
        this.brandedSoloPlayManager = brandedSoloPlayManager;
        this.createGameNavigator = createGameNavigator;
        this.trackHelper = trackHelper;

        // The icon is fixed at construction. Title and subtitle are filled in later by shouldShow.
        this.mIconResource = R.drawable.icon_create_solo;
    }

    /**
     * Should we show this cell?
     *
     * @return boolean
     */
    public boolean shouldShow() {
        // Call this before the cell is shown or clicked: it is the only place user, title and
        // subtitle are set. When the feature is disabled, user is cleared and this returns
        // false.
        if (brandedSoloPlayManager.isBrandedSoloPlayEnabled()) {
            // get the user
            this.user = W2ComponentProvider.get()
                    .provideBrandedSoloPlayManager()
                    .getBrandedSoloPlayUser(Words2Application.getInstance());

            if (this.user != null && this.user != null) {
                // get the resources
                Resources res = Words2Application.getInstance().getResources();

                // format the title and subtitle
                int titleText = R.string.create_title_branded_solo_mode;
                int subtitle  = R.string.create_branded_solo_text;

                // title
                String title = Words2Config.getBrandedSoloPlayCreateGameTitle();
                // A configured title replaces the localized default, which embeds the user's
                // display name. An empty config string counts as unset.
                if (TextUtils.isEmpty(title)) {
                  this.mTitle = res.getString(titleText, this.user.getDisplayName());
                } else {
                  mTitle = title;
                }

                // subtitle
                String subtitle2 = Words2Config.getBrandedSoloPlayCreateGameDescription();
                // The subtitle follows the same rule: non-empty config text wins over the string
                // resource.
                if (TextUtils.isEmpty(subtitle2)) {
                  this.mSubtitle = res.getString(subtitle);
                } else {
                  this.mSubtitle = subtitle2;
                }
            }
        } else {
            this.user = null;
        }

        return this.user != null;
    }

    /**
     * Cell clicked
     */
    @Override
    public void onCellClicked() {
        // Clicks do nothing until shouldShow has found a user.
        if (this.user != null) {
            // tracking
            this.trackHelper.countBrandedSoloPlayGameCreateTaxonomy("branded_solo_play", "clicked");

            // build the data
            CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(
                    this.user,
                    78,
                    com.meldelix.words2.localization.domain.LocalizationEvent.Subtype.Versus_CreateGame,
                    GameCreateType.BrandedSoloPlay,
                    "branded_solo_play"
            );

            this.createGameNavigator.execute(data);
        }
    }

    /**
     * Gets the user
     *
     * @return User
     */
    @Override
    public User getUser() {
        return this.user;
    }
}
