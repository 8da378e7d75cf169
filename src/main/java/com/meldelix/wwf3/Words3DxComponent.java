/*
 * A Dagger component interface: Words3Application builds its generated class once, on top of a
 * freshly built Words2 graph, then stores it as the app's graph and hands it to
 * W2ComponentProvider, W3ComponentProvider and, through provideWFDxComponent, WFComponentProvider.
 * Its methods fall into three kinds: inject methods fill the injectable members of objects made
 * elsewhere, provision methods hand out objects the graph builds, and factory methods that take a
 * module build a sub-component for one screen or widget. Nothing can be asked of it before
 * Words3Application.initDxComponent has run.
 */
package com.meldelix.wwf3;

import android.app.Application;

import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselEOSConfig;
import com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager;
import com.meldelix.wwf3.ui.welcomeftue.W3WelcomeFtueNavigatorFactory;

import javax.inject.Singleton;

/**
 * The Words3 object graph. It is also the Words2 graph (screens of the older code keep asking for
 * a Words2DxComponent, and the game board delegates, the React Native helper and its data sync
 * come from there), with the Words3 managers and the sub-components of the Words3 screens on top.
 */
@Singleton
public interface Words3DxComponent extends Words2DxComponent {

    // Members injection of the Words3 classes that take their fields from the application graph.
    void inject(com.meldelix.wwf3.auth.ui.W3AuthFragment target);

    /**
     * Dagger injects only the members of the declared parameter type and its supertypes, so a
     * subclass with injected fields of its own needs its own inject method here; passing it to one
     * of these leaves those fields unset.
     */
    void inject(com.meldelix.wwf3.reactnative.bridge.RNPartyBridge target);

    void inject(com.meldelix.wwf3.commschannel.ui.W3CommsChannelViewHolder target);

    void inject(com.meldelix.wwf3.eastereggs.W3AdminPreferencesActivity target);

    /**
     * RNDataSyncHelper comes from the Words2 side of the graph, but its Words3 instances take
     * their fields through this method.
     */
    void inject(RNDataSyncHelper target);

    // The React Native modules of the Words3 screens.
    void inject(com.meldelix.wwf3.reactnative.bridge.RNAdsBridge target);

    void inject(com.meldelix.wwf3.reactnative.bridge.RNAppBridge target);

    void inject(com.meldelix.wwf3.reactnative.bridge.RNAuthBridge target);

    void inject(com.meldelix.wwf3.reactnative.bridge.RNChallengesBridge target);

    /**
     * This fills a bridge that was made elsewhere; provideRNDailyChallengeBridge further down lets
     * code ask the graph for one instead.
     */
    void inject(com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge target);

    void inject(com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge target);

    void inject(com.meldelix.wwf3.reactnative.bridge.RNGameListBridge target);

    void inject(com.meldelix.wwf3.reactnative.bridge.RNSocialBridge target);

    void inject(com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge target);

    void inject(com.meldelix.wwf3.reactnative.bridge.RNSoundBridge target);

    void inject(com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge target);

    void inject(com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo target);

    void inject(com.meldelix.wwf3.reactnative.bridge.RNConversationBridge target);

    void inject(com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate target);

    void inject(com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate target);

    void inject(com.meldelix.wwf3.reactnative.bridge.W3RNScheduledPopupBridgeDelegate target);

    void inject(com.meldelix.wwf3.reactnative.bridge.W3RNSettingsScreenBridgeDelegate target);

    void inject(com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate target);

    void inject(com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGameViewHolder target);

    void inject(com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselViewHolder target);

    void inject(com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGameViewHolder target);

    void inject(com.meldelix.wwf3.ui.ftue.W3FTUEActivity target);

    void inject(com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryActivity target);

    void inject(com.meldelix.wwf3.ui.myprofile.W3ProfileActivity target);

    void inject(com.meldelix.wwf3.ui.setting.Words3UXSettingsActivity target);

    void inject(com.meldelix.wwf3.streaks.ui.StreaksInfoDialogActivity target);

    // Application-wide objects.
    Application provideApplication();

    // The framework's part of the graph, handed to WFComponentProvider.
    com.meldelix.wfframework.WFDxComponent provideWFDxComponent();

    /**
     * Whether repeated calls to a provision method return one shared object or a new one each time
     * depends on the scope of that type's binding in the modules, not on this interface.
     */
    AdsManager provideAdsManager();

    CoopManager provideCoopManager();

    CustomTileAssetManager provideCustomTileAssetManager();

    HelpshiftManager provideHelpshiftManager();

    MysteryBoxManager provideMysteryBoxManager();

    /**
     * Words3Application reads this each time it builds the optimization provider, which it does
     * for every assignment request and every EOS event it sends.
     */
    com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory provideMeldelixApiConverterFactory();

    RNDailyChallengeBridge provideRNDailyChallengeBridge();

    SoloSeriesActiveGameManager provideSoloSeriesActiveGameManager();

    W3SoloSeriesManager provideSoloSeriesManager();

    SoloSeriesUIStateManager provideSoloSeriesUIStateManager();

    W3DailyDripManager provideW3DailyDripManager();

    W3FTUEV4Manager provideW3FTUEV4Manager();

    /**
     * Words3Application builds the ads SDK's delegate from this manager, so getMobileAdsDelegate
     * works only after initDxComponent has set the graph.
     */
    com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager provideWatchToEarnManager();

    W3FeatureCarouselEOSConfig provideW3FeatureCarouselEOSConfig();

    W3MatchOfTheDayManager provideW3MatchOfTheDayManager();

    W3WelcomeFtueNavigatorFactory provideWelcomeFtueNavigatorFactory();

    // Sub-components of the Words3 screens, one per screen module.
    W3UXActivityDxComponent newW3UXActivityComponent(com.meldelix.wwf3.protocol.W2ProtocolDxModule module);

    /**
     * Each call to a factory method that takes a module builds a new sub-component around that
     * module; the sub-component can also reach every binding of this graph.
     */
    com.meldelix.wwf3.launch.ui.W3LaunchActivityDxComponent newW3LaunchActivityDxComponent(
            com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule module);

    com.meldelix.wwf3.ui.common.widget.TooltipDxComponent newTooltipDxComponent();

    /**
     * This method and the next share a name and differ only by module type, one from
     * rewarddrawer.ui and one from ui.drawer; Java picks the overload from the argument's static
     * type, and a bare null argument does not compile.
     */
    com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerDxComponent newRewardDropdownDxComponent(
            com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerDxModule module);

    com.meldelix.wwf3.ui.drawer.RewardDrawerDxComponent newRewardDropdownDxComponent(
            com.meldelix.wwf3.ui.drawer.RewardDrawerDxModule module);

    /**
     * This overload and the next are told apart only by the package of the module, creategame.ui
     * or ui.main.creategame.
     */
    com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxComponent newCreateGameFragmentComponent(
            com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule module);

    com.meldelix.wwf3.ui.main.creategame.W3CreateGameFragmentDxComponent newCreateGameFragmentComponent(
            com.meldelix.wwf3.ui.main.creategame.W3CreateGameFragmentDxModule module);

    /**
     * As with the other pairs, socialscreen.ui and ui.social modules each select their own
     * overload and sub-component type.
     */
    com.meldelix.wwf3.socialscreen.ui.W3SocialListViewDxComponent newSocialListDxComponent(
            com.meldelix.wwf3.socialscreen.ui.W3SocialListViewDxModule module);

    com.meldelix.wwf3.ui.social.W3SocialListViewDxComponent newSocialListDxComponent(
            com.meldelix.wwf3.ui.social.W3SocialListViewDxModule module);

    com.meldelix.wwf3.ui.main.gamelist.W3GameListViewDxComponent newGameListViewComponent(
            com.meldelix.wwf3.ui.main.gamelist.W3GameListViewDxModule module);

    com.meldelix.wwf3.ui.friendslist.W3FriendsListViewDxComponent newFriendsListDxComponent(
            com.meldelix.wwf3.ui.friendslist.W3FriendsListViewDxModule module);

    com.meldelix.wwf3.badge.ui.W3BadgeCaseDxComponent newW3BadgeCaseDxComponent(
            com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule module);

    com.meldelix.wwf3.badge.ui.FilterDrawerDxComponent newFilterDrawerDxComponent(
            com.meldelix.wwf3.badge.ui.FilterDrawerDxModule module);

    com.meldelix.wwf3.mysterybox.MysteryBoxDxComponent newMysteryBoxDxComponent(
            com.meldelix.wwf3.mysterybox.MysteryBoxModule module);

    /**
     * Like the factory methods, this one takes a module, so each call builds a new dialog
     * sub-component.
     */
    com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent provideDebugMenuDialogDxComponent(
            com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule module);

    com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent newDebugMenuDxComponent(
            com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule module);

    com.meldelix.wwf3.auth.ui.W3AuthActivityDxComponent newW3AuthActivityDxComponent(
            com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule module);

    com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEDxComponent newW3SoloProgressionFTUEDxComponent(
            com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEDxModule module);

    com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionFragmentDxComponent W3SoloProgressionDxComponent(
            com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionFragmentDxModule module);

    com.meldelix.wwf3.ui.ftue.W3FTUEDxComponent W3FTUEDxComponent(com.meldelix.wwf3.ui.ftue.W3FTUEDxModule module);

    com.meldelix.wwf3.ui.setting.W3SettingsFragmentDxComponent newW3SettingsActivityComponent(
            com.meldelix.wwf3.ui.setting.SettingsDxModule module);

    com.meldelix.wwf3.ui.store.W3StoreDxComponent newW3StoreDxComponent(com.meldelix.wwf3.ui.store.W3StoreDxModule module);

    com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryFragmentDxComponent newDictionaryFullFragmentComponent(
            com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryFragmentDxModule module);

    com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewFragmentDxComponent W3DictionaryPreviewFragmentDxComponent(
            com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewFragmentDxModule module);

    com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserDxComponent newCoopProfileBrowserDxComponent(
            com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserDxModule module);

    /**
     * The Words3 find-more-games sub-component is built around a module from the Words2 React
     * package.
     */
    com.meldelix.wwf3.ui.findmoregames.W3FindMoreGamesDxComponent provideW3FindMoreGamesDxComponent(com.meldelix.words2.ui.react.FindMoreGamesDxModule module);
}
