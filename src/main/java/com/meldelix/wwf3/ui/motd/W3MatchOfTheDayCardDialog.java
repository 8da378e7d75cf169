/*
 * Shows a match-of-the-day card for one discovered user, letting the player start a game against
 * them, open their profile or close the card. The constructor inflates the layout, binds its
 * views, registers for disconnect events and fills the title, name, avatar and reward texts. Each
 * exit path calls dismiss, which drops the disconnect registration before closing, so the event
 * bus keeps no reference to a closed card.
 */
package com.meldelix.wwf3.ui.motd;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;

public class W3MatchOfTheDayCardDialog extends Dialog implements EventBus.IEventHandler {

    @BindView(R.id.motd_profile_user)
    AvatarView mAvatarView;

    @BindView(R.id.motd_textview_profile_user_name)
    TextView mTextUserName;

    @BindView(R.id.motd_dialog_text_instructions)
    TextView mTextInstruction;

    @BindView(R.id.motd_dialog_text_reward)
    TextView mTextReward;

    @BindView(R.id.motd_textview_title)
    TextView mTextTitle;

    @BindView(R.id.motd_dialog_image_coin)
    ImageView mImageCoin;

    @BindView(R.id.textview_motd_profile_goto)
    TextView mViewProfile;

    private Activity activity;
    private final EventBus eventBus;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayManager matchOfTheDayManager;
    private final EconomyManager economyManager;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final CreateGameAgainstUserNavigator createGameNavigator;
    private final TheirProfileNavigator theirProfileNavigator;
    private final UserStatsManager userStatsManager;
    private final DiscoverUser discoverUser;

    public W3MatchOfTheDayCardDialog(Activity activity,
                                     EventBus eventBus,
                                     MatchOfTheDayEOSConfig eosConfig,
                                     MatchOfTheDayManager matchOfTheDayManager,
                                     MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                     CreateGameAgainstUserNavigator createGameNavigator,
                                     TheirProfileNavigator theirProfileNavigator,
                                     UserStatsManager userStatsManager,
                                     EconomyManager economyManager,
                                     DiscoverUser user) {
        super(activity, R.style.Theme_BaseDialog);
        // The content view must be set before binding, since ButterKnife looks the annotated views
        // up in the dialog's window.
        setContentView(R.layout.w3_dialog_matchoftheday_create);

        ButterKnife.bind(this);
        this.activity = activity;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.economyManager = economyManager;
        this.taxonomyHelper = taxonomyHelper;
        this.createGameNavigator = createGameNavigator;
        this.theirProfileNavigator = theirProfileNavigator;
        this.userStatsManager = userStatsManager;
        this.discoverUser = user;
        // Registration happens once per construction and is undone only in dismiss, so every path
        // that closes the card has to go through dismiss.
        this.eventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);

        // Set texts
        if (!TextUtils.isEmpty(this.eosConfig.getCellTitle())) {
            mTextTitle.setText(this.eosConfig.getCellTitle().toUpperCase());
        }
        mTextUserName.setText(this.discoverUser.getDisplayName());

        // Set the user avatar.
        AvatarViewData data = AvatarViewData.builder()
                .avatarUrl(this.discoverUser.getUser().getProfilePictureURL())
                .avatarDimOnTouch(true)
                .avatarWidth(Words3UXMetrics.largeAvatarTileWidth)
                .avatarHeight(Words3UXMetrics.largeAvatarTileHeight)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .letterTextSizeRes(R.dimen.avatar_large_initial_text_size)
                .letterText(this.discoverUser.getUser().getTileDisplayLetter())
                .build();
        // The avatar uses the large tile size, a placeholder drawable while the picture loads and
        // the user's tile letter, with dimming on touch.
        mAvatarView.loadAvatar(data);

        // On small devices the profile link is hidden, leaving play now and the close targets as
        // the only actions.
        if (UIUtils.isDeviceSmall()) {
            mViewProfile.setVisibility(View.GONE);
        }

        // With the economy enabled, the reward moves and coins from the config are formatted into
        // the instruction and reward strings; otherwise both texts and the coin image are hidden,
        // so no reward is advertised.
        if (this.economyManager.isEnabled()) {
            mTextInstruction.setText(getContext().getString(R.string.matchoftheday_dialog_instructions, this.eosConfig.getRewardMoves()));
            mTextReward.setText(getContext().getString(R.string.matchoftheday_rewards_coins, this.eosConfig.getRewardCoins()));
        } else {
            mTextInstruction.setVisibility(View.GONE);
            mTextReward.setVisibility(View.GONE);
            mImageCoin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventDispatched(Event e) {
        // Only APP_DISCONNECTED is registered, and it closes the card; any other type falls
        // through the switch and is ignored.
        switch(e.getEventType()) {
            case APP_DISCONNECTED:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Play, profile, close and a disconnect all end here, so no later event reaches the card.
        this.eventBus.deregisterEvent(Event.Type.APP_DISCONNECTED, this);
        super.dismiss();
    }

    @OnClick(R.id.button_motd_profile_play_now)
    void onStartGameClicked() {
        // The game is created in the device's default game language, against the shown user's id,
        // with the Motd create type.
        com.meldelix.words2.game.data.GameLanguage deviceDefaultLanguage = LocalizationManager.getDeviceDefaultGameLanguage();
        CreateGameAgainstUserData data = CreateGameAgainstUserData.create(this.discoverUser.getUser().getUserId(),
                                                                          com.meldelix.words2.game.data.GameCreateType.Motd,
                                                                          deviceDefaultLanguage,
                                                                          "motd");

        this.createGameNavigator.execute(data);

        // The manager is told a match-of-the-day game was created after the navigator runs and
        // before the card closes.
        this.matchOfTheDayManager.stageMOTDGameCreated();

        dismiss();
    }

    @OnClick(R.id.textview_motd_profile_goto)
    void onViewProfileClicked() {
        // Opens the shown user's profile by id and then closes the card.
        TheirProfileData theirData = TheirProfileData.create(this.discoverUser.getUser().getUserId());
        this.theirProfileNavigator.execute(theirData);
        dismiss();
    }

    @OnClick({R.id.motd_image_dialog_x, R.id.layout_motd_dialog, R.id.layout_motd_dialog_content})
    void onCloseClicked(View v) {
        // The content layout also carries this listener, so taps inside the card are consumed
        // there and return here without closing; only the x image and the outer layout dismiss.
        if (v.getId() == R.id.layout_motd_dialog_content)
             return;

        dismiss();
    }

}
