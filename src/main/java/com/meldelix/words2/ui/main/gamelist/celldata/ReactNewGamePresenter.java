/*
 * Backs one suggested-friend cell in the game list. Name, description and picture come straight
 * from the ReactNoTurnSuggestedFriend, while the call-to-action text is looked up from eosConfig
 * by the cell's position. A click first resolves a User: it uses one set earlier through setUser,
 * or else fetches one from the user center by suggestedFriend.getGwfId(). It then hands that
 * user's id, default game language and the "games_list" source to the create-game navigator, and
 * sets the position as extra data before execute runs.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.widget.Toast;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReactNewGameViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReactNewGameViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

@AutoFactory
public class ReactNewGamePresenter extends RecyclerViewPresenter<Void> implements ReactNewGameViewHolder$Presenter {

    private final CreateGameAgainstUserNavigator createGameNavigator;
    private final W2ReactUXEOSConfig eosConfig;
    private final Words2UserCenter userCenter;
    private final ExceptionLogger exceptionLogger;
    private final Words2Application application;

    /** User that this presenter represents */
    private User user = null;

    /**
     * Source of the displayed fields and of the id used to look up a user when none was set.
     */
    private ReactNoTurnSuggestedFriend suggestedFriend;

    /**
     * Used twice: as the key for the call-to-action message and as the navigator's extra data.
     */
    private int position;


    public ReactNewGamePresenter(ReactNoTurnSuggestedFriend suggestedFriend, int position,
                                 @Provided CreateGameAgainstUserNavigator createGameNavigator,
                                 @Provided W2ReactUXEOSConfig eosConfig,
                                 @Provided Words2UserCenter userCenter,
                                 @Provided ExceptionLogger exceptionLogger,
                                 @Provided Words2Application application) {
        super(ReactNewGameViewHolder.class);
        this.suggestedFriend = suggestedFriend;
        this.position = position;

        this.createGameNavigator = createGameNavigator;
        this.eosConfig = eosConfig;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.application = application;
    }

    @Override
    public String getName() {
        return suggestedFriend.getName();
    }

    @Override
    public String getDescription() {
        return suggestedFriend.getDescription();
    }

    @Override
    public String getMessageCallToAction() {
        // The text depends on position, so cells at different positions can show different
        // messages.
        return eosConfig.getMessageCellCreateAction(position);
    }

    @Override
    public String getProfilePicUrl() {
        return suggestedFriend.getProfilePictureURL();
    }

    @Override
    public long getUserId() {
        // Reads the field set through setUser; until that is called with a user, the field is null
        // and this call cannot return.
        return user.getUserId();
    }

    public void setUser(final User user) {
        this.user = user;
    }

    public User getUser() {
        return this.user;
    }

    @Override
    public void onCellClicked() {
        // Works on a local copy, so a user fetched below is not stored in the field and each later
        // click looks it up again.
        User user = this.user;
        if(user == null) {
            try {
                user = userCenter.getUser(suggestedFriend.getGwfId());
            } catch (UserNotFoundException e) {
                // On a failed lookup it logs an exception carrying the id, shows a long toast and
                // returns without navigating.
                exceptionLogger.caughtException(new Exception("User not found: " + suggestedFriend.getGwfId()));
                Toast.makeText(application.getApplicationContext(),
                        application.getString(R.string.return_error_no_user), Toast.LENGTH_LONG).show();
                return;
            }
        }

        GameLanguage lang = user.getSupportedDefaultGameLanguage();
        CreateGameAgainstUserData args = CreateGameAgainstUserData.create(user.getUserId(), GameCreateType.DiscoverReact, lang, "games_list");
        // Extra data is set before execute, so the position goes with this launch.
        createGameNavigator.setExtraData(position);
        createGameNavigator.execute(args);
    }
}
