/*
 * Supplies Dagger bindings for the Words3 app: one singleton Gson qualified by name, plus the
 * bindings in the included Declarations interface. Those bindings answer requests for shared
 * words2 and bridge interfaces with Words3 implementations, so a class asking for
 * W2DeepLinkManager, DependencyManager or a React Native bridge delegate gets the W3 type listed
 * beside it.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.game.gameboard.IGameModeDataHelper;
import com.meldelix.wwf3.gameboard.W3GameModeDataHelper;
import com.meldelix.wwf3.network.W3GsonAdapterFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNSoloChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.wwf3.shortcut.domain.W3ShortcutManager;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(includes = Words3AppDxModule.Declarations.class)
public class Words3AppDxModule {
    public static final String W3_AUTOVALUE_GSON = "w3_autovalue_gson";

    @Provides
    @Singleton
    @Named(W3_AUTOVALUE_GSON)
    static Gson provideW3AutovalueGson() {
        // The Words3 adapter factory is registered before the shared WF one. When both can handle
        // the same type, registration order decides which adapter Gson uses, so swapping these two
        // lines can change serialization.
        return new GsonBuilder()
                .registerTypeAdapterFactory(W3GsonAdapterFactory.create())
                .registerTypeAdapterFactory(WFGsonAdapterFactory.create())
                .create();
    }

    @Module
    public interface Declarations {
        @Binds
        Words2UXActivityNavigator bindUXActivityNavigator(Words3UXActivityNavigator impl);

        @Binds
        W2DeepLinkManager bindW2DeepLinkManager(W3DeepLinkManager impl);

        @Binds
        DependencyManager bindDependencyManager(W3DependencyManager impl);

        @Binds
        IGameModeDataHelper bindGameModeDataHelper(W3GameModeDataHelper impl);

        @Binds
        RNHybridPopupBridge.IDelegate bindScheduledPopupBridgeDelegate(W3RNHybridPopupBridgeDelegate impl);

        @Binds
        RNDailyChallengeBridge.IDelegate bindDailyChallengeBridgeDelegate(W3RNDailyChallengeBridgeDelegate impl);

        /**
         * The unqualified RNDataSyncHelper here is the imported bridge-package class, not the
         * nested RNHelper.RNDataSyncHelper it is bound to.
         */
        @Binds
        RNHelper.RNDataSyncHelper bindRNDataSyncHelper(RNDataSyncHelper impl);

        @Binds
        RNAuthBridge.IDelegate bindAuthBridgeDelegate(W3RNAuthBridgeDelegate impl);

        @Binds
        RNGameListBridge.IDelegate bindGameListBridgeDelegate(W3RNGameListBridgeDelegate impl);

        @Binds
        RNSoloChallengeBridge.IDelegate bindSoloChallengeBridgeDelegate(W3RNSoloChallengeBridgeDelegate impl);

        @Binds
        RNWatchToEarnBridge.IDelegate bindWatchToEarnBridgeDelegate(W3RNWatchToEarnBridgeDelegate impl);

        @Binds
        RNPartyBridge.IDelegate bindPartyBridgeDelegate(W3PartyBridgeDelegate impl);

        @Binds
        W2ShortcutManager bindShortcutManager(W3ShortcutManager impl);

        /**
         * Requests for the words2 FragmentManager receive W3FragmentManager, which is in this
         * package.
         */
        @Binds
        FragmentManager bindFragmentManager(W3FragmentManager impl);
    }
}
