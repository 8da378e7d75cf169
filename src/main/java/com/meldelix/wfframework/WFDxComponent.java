/*
 * Declares what framework code pulls from the application's object graph: one injection target and
 * getters for shared services, on top of the event bus that ToyboxComponent provides. The
 * application stores an implementation with WFComponentProvider.init, and framework code then
 * reaches it through WFComponentProvider.get.
 */
package com.meldelix.wfframework;

import com.google.gson.Gson;
import com.meldelix.toybox.ToyboxComponent;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.appmodel.conversation.IConversationNotificationManager;
import com.meldelix.wfframework.appmodel.helpshift.IHelpshiftNotificationManager;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;

/**
 * The framework's part of the object graph: what framework classes take from the application's
 * component instead of having it injected.
 */
public interface WFDxComponent extends ToyboxComponent {
    /**
     * The only method here that takes an argument: it works on a SyncService the caller already
     * holds rather than returning an object.
     */
    void inject(SyncService syncService);

    ConfigManager provideConfigManager();

    Gson provideWFGson();

    IRemoteService provideRemoteService();

    IUserCenter provideUserCenter();

    InventoryManager provideInventoryManager();

    BlockUsersManager provideBlockUsersManager();

    PopupManager providePopUpManager();

    LapsedUserManager provideLapsedUserManager();

    SyncServiceManager provideSyncServiceManager();

    IConversationNotificationManager provideConversationNotificationManager();

    IHelpshiftNotificationManager provideHelpshiftNotificationManager();

    FacebookManager provideFacebookManager();

    ZTrackManager provideZTrackManager();
}
