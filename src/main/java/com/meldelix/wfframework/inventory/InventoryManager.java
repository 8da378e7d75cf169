/*
 * Singleton that keeps local inventory in InventoryRepository in step with the server.
 * useInventoryItem runs an Rx chain: an optional local balance check and deduction, then a server
 * request. The static handlers queue failed uses for retry, or on HTTP 412 reload the whole user,
 * and onEventDispatched replays the queue when the app connects or the games list syncs.
 * refreshInventoryItems and inventoryDataReceived write server inventory and fire
 * inventoryRefreshRelay. The coin balance is the stored COIN quantity plus a locally granted
 * pending amount. Profile-frame toggles update the profile at once and also schedule a delayed
 * task, which STORE_CLOSED runs early.
 */
package com.meldelix.wfframework.inventory;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.common.utils.SocialUtil.SNID;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.claimable.ClaimableRepository;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.wwf2.free.InventoryUseCheckFunc;
import com.meldelix.wwf2.free.InventoryUseRequestFunc;
import com.meldelix.wwf2.free.InventoryUseErrorLogAction;
import com.meldelix.wwf2.free.InventoryUseResponseMapper;
import com.meldelix.wwf2.free.InventoryUseErrorHandler;
import com.meldelix.wwf2.free.ProfileFrameUpdateTask;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class InventoryManager implements EventBus.IEventHandler {
  /**
   * Package-private: InventoryManager$1 and InventoryManager$3 read this field and the other
   * non-private fields directly.
   */
  final InventoryRepository inventoryRepository;
  private final IUserCenter userCenter;
  final ExceptionLogger exceptionLogger;
  private final InventoryProvider inventoryProvider;
  final ClaimableRepository claimableRepository;
  final Serializer serializer;
  private final EventBus eventBus;
  /**
   * Emits a null Void each time inventory is replaced from server data. A PublishRelay never
   * completes or errors, so subscribers stay attached across refreshes.
   */
  PublishRelay<Void> inventoryRefreshRelay;
  /**
   * A java.util.Timer, whose single background thread runs the delayed profile-frame task.
   */
  private Timer timer;

  /**
   * Holds the most recently scheduled profile-frame update, or null once STORE_CLOSED has run it.
   * At most one is kept, because each new toggle cancels the previous one.
   */
  private ProfileFrameUpdateTask activeProfileTask;

  @Inject
  InventoryManager(InventoryRepository inventoryRepository,
                   IUserCenter userCenter,
                   ExceptionLogger exceptionLogger,
                   InventoryProvider inventoryProvider,
                   ClaimableRepository claimableRepository,
                   Serializer serializer,
                   EventBus eventBus) {
    this.inventoryRepository = inventoryRepository;
    this.userCenter = userCenter;
    this.exceptionLogger = exceptionLogger;
    this.inventoryProvider = inventoryProvider;
    this.claimableRepository = claimableRepository;
    this.serializer = serializer;
    this.eventBus = eventBus;
    // Registering in the constructor means queued-use replays and the store-close flush are active
    // as soon as the singleton exists.
    this.eventBus.registerEvent(Event.Type.APP_CONNECTED, this);
    this.eventBus.registerEvent(Event.Type.GAMES_LIST_SYNCED, this);
    this.eventBus.registerEvent(Event.Type.STORE_CLOSED, this);
    this.timer = new Timer();
    this.inventoryRefreshRelay = PublishRelay.create();
  }

  public Observable<Void> onInventoryRefreshedObservable() {
    // onBackpressureLatest keeps only the newest pending signal for a slow subscriber. Nothing is
    // lost, since every signal carries null.
    return inventoryRefreshRelay.onBackpressureLatest().asObservable();
  }

  public void inventoryDataReceived(@NonNull List<InventoryItemDatabaseEntity> inventoryItems) {
    inventoryRepository.updateInventory(inventoryItems);
    // Notifies only after the write, so observers that read the repository on the signal see the
    // new items.
    inventoryRefreshRelay.call(null);
  }

  @NonNull
  public InventoryItem getInventoryItem(@NonNull InventoryItemType inventoryItemType) {
    return inventoryRepository.getInventoryItem(inventoryItemType.getKey());
  }

  public boolean hasItem(@NonNull InventoryItemType inventoryItemType) {
    // True only for a quantity of at least 1.
    return getInventoryItem(inventoryItemType)
        .quantity() >
        0L;
  }

  /**
   * Chains two steps whose arguments match checkAndConsumeItem and performUseInventoryItem below.
   * If the first step emits an error, flatMap forwards it and the server step never runs.
   */
  public Observable<Boolean> useInventoryItem(UseInventoryItemDatas.UseInventoryItemData data, boolean checkInventory) {

    // Optionally check and deduct the local balance, then sync the use with the server
    return inventoryRepository
        .getInventoryQuantityObservable(data.key())
        .flatMap(InventoryUseCheckFunc.lambdaFactory$(this, checkInventory, data))
        .flatMap(InventoryUseRequestFunc.lambdaFactory$(this, data));
  }

  /**
   * Perform balance check, then deduct current balance.
   */
  public static Observable checkAndConsumeItem(InventoryManager inventoryManager,
                                               boolean checkInventory,
                                               UseInventoryItemDatas.UseInventoryItemData data,
                                               Long currentQuantity) {
    Observable<Boolean> updateObservable;
    // Replays from onEventDispatched pass false, so they emit true and leave the local balance
    // alone. currentQuantity is unboxed only on the checking branch.
    if (!checkInventory) {
      // No need to worry about checking inventory.
      updateObservable = Observable.just(true);
    } else {
      // Subtract the number of uses.
      long newQuantity = currentQuantity - data.numUses();

      if (newQuantity < 0) {
        // Trying to use more items than we have, return error.
        updateObservable = Observable.error(new InsufficientInventoryException(data.key(), data.numUses()));
      } else {
        // We have the items, update the quantity.
        boolean success = inventoryManager.inventoryRepository.setInventoryQuantity(data.key(), newQuantity);
        updateObservable = Observable.just(success);
      }
    }
    return updateObservable;
  }

  /**
   * Attempt to sync use with server
   */
  public static Observable performUseInventoryItem(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData data) {
    // doOnError logs the failure and queues the use, but it does not swallow the error, so
    // subscribers still receive it.
    return inventoryManager.inventoryRepository
        .useInventoryItem(data)
        .map(InventoryUseResponseMapper.lambdaFactory$(inventoryManager, data))
        .doOnError(InventoryUseErrorHandler.lambdaFactory$(inventoryManager, data));
  }

  public static Boolean handleUseResponse(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData data, Response response) {
    // isSuccessful covers any 2xx status.
    if (response.isSuccessful()) {
      return true;
    } else {
      // A 412 is not queued for retry; the background user reload replaces local inventory
      // instead.
      if (response.code() == 412) { // Precondition failed, do full user sync
        inventoryManager.userCenter.getCurrentUserData(new InventoryManager$1(inventoryManager, data),
            ThreadMode.BackgroundThread);
      } else {
        inventoryManager.exceptionLogger.caughtException(new Exception("Error " + response.code() + ": " + response.message()));
        inventoryManager.inventoryRepository.storePendingInventoryItemUseForRetry(data);
      }
      // Every non-2xx response yields false, whichever branch ran.
      return false;
    }
  }

  /**
   * Any thrown error is logged and queued, with no special case for 412.
   */
  public static void handleUseError(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData data, Throwable throwable) {
    inventoryManager.exceptionLogger.caughtException(throwable);
    inventoryManager.inventoryRepository.storePendingInventoryItemUseForRetry(data);
  }

  /**
   * Only the local repository changes here; nothing is sent to the server.
   */
  public void decrementSwapPlusInventory(long numSwaps) throws InsufficientInventoryException {
    String swapPlusKey = InventoryItemType.SWAP_PLUS.getKey();
    long currentQuantity = 0;
    try {
      currentQuantity = this.inventoryRepository.getInventoryQuantity(swapPlusKey);
    } catch (ModelObjectNotFoundException e) {
      // We're assuming that if the ModelObject does not exist, the quantity is 0.
    }

    // Example: holding 5 with numSwaps 2 leaves 3. Holding 1 with numSwaps 2 gives -1, which
    // throws before anything is written.
    long newQuantity = currentQuantity - numSwaps;
    if (newQuantity < 0) {
      throw new InsufficientInventoryException(swapPlusKey, numSwaps);
    }

    this.inventoryRepository.setInventoryQuantity(swapPlusKey, newQuantity);
  }

  public long getCoinBalance() {
    // Example: 50 pending plus 200 stored COIN gives 250. Pending coins count at once, before any
    // sync confirms them.
    return this.inventoryRepository.getPendingCoinBalance() + this.inventoryRepository.getInventoryItem(InventoryItemType.COIN.getKey()).quantity();
  }

  public void updateCoinBalanceFromSync(long balance) {
    // Clearing pending first makes getCoinBalance equal the synced balance exactly, so local
    // grants made before the sync stop being added on top.
    inventoryRepository.setPendingCoinBalance(0);
    inventoryRepository.setCoinBalance(balance);
  }

  public void grantPendingCoins(Long coins) {
    // Grants accumulate: granting 30 and then 20 leaves 50 pending until updateCoinBalanceFromSync
    // clears it.
    long currentPendingTotal = inventoryRepository.getPendingCoinBalance() + coins;
    inventoryRepository.setPendingCoinBalance(currentPendingTotal);
  }

  public void grantInventoryItem(String inventoryItemIdentifier) {
    grantInventoryItem(inventoryItemIdentifier, 1);
  }

  // Adds to existing quantity of product in inventory
  public void grantInventoryItem(String inventoryItemIdentifier, int quantityToGrant) {
    InventoryItem currentProductInventory = inventoryRepository.getInventoryItem(inventoryItemIdentifier);
    // Read-then-write on the local quantity only: 2 held plus a grant of 3 stores 5.
    inventoryRepository.setInventoryQuantity(inventoryItemIdentifier, currentProductInventory.quantity() + quantityToGrant);
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case APP_CONNECTED:
        // fall-through on purpose
      case GAMES_LIST_SYNCED:
        // Both events replay every queued use without the local check, each one subscribed on
        // Schedulers.io().
        List<UseInventoryItemDatas.UseInventoryItemData> pendingUseDatas = inventoryRepository.getPendingInventoryItemUses().useInventoryItemDatas();
        // A null list means nothing is queued, and the stored queue is left as it is.
        if (pendingUseDatas != null) {
          // The queue is cleared before replaying, so any use queued again while the asynchronous
          // replays run survives. Clearing after the loop could erase those new entries.
          inventoryRepository.clearPendingInventoryItemUses();
          for (UseInventoryItemDatas.UseInventoryItemData data : pendingUseDatas) {
            useInventoryItem(data, false).doOnError(InventoryUseErrorLogAction.lambdaFactory$(exceptionLogger))
                .subscribeOn(Schedulers.io()).subscribe(new InventoryManager$2(this));
          }
        }
        break;
      case STORE_CLOSED:
        if (activeProfileTask != null) {
          // Runs the task on the event thread, then cancels its timer schedule so it cannot fire
          // again at the three-second mark.
          activeProfileTask.run(); //run the task on close if we exit the store.
          activeProfileTask.cancel();
          activeProfileTask = null;
        }
        break;
      default:
        break;
    }
  }

  public void onLogout() {
    inventoryRepository.reset();
  }

  /**
   * Only the PROFILE_FRAMES subtab does anything, and the returned value is always false whatever
   * the subtab or outcome.
   */
  public Observable<Boolean> toggleInventoryItem(InventoryItemType type, Product product, StoreSubtab subtab) {
    switch (subtab) {
      case PROFILE_FRAMES:
        try {
          User user = userCenter.getUserAndProfile();
          String currentActiveFrame = user.getProfile() != null ? user.getProfile().getProfileFrameId() : null;
          ProfilesDefs.ProfileField fields[] = {ProfilesDefs.ProfileField.ProfileFrame};
          // Toggling off the currently active frame writes an empty frame ID; any other frame
          // writes the product identifier. Example: if the profile's frame ID is
          // "profile_frame_space" and type is PROFILE_FRAME_SPACE, "" is written.
          Object[] values = type.getKey().equals(currentActiveFrame) ? new Object[] {""} : new Object[] {product.productIdentifier()};
          //try to update in the background
          if (activeProfileTask != null) {
            activeProfileTask.cancel();
          }
          // A new task is built on every toggle because java.util.Timer refuses to schedule a
          // TimerTask that was already scheduled or cancelled.
          activeProfileTask = new ProfileFrameUpdateTask(this,
                                                SNID.GamesWithFriends,
                                                String.valueOf(user.getMeldelixAccountId()),
                                                fields,
                                                values);

          //try to make sure that active frame changes happen eventually
          //if the user exits the store the timer will get run immediately
          timer.schedule(activeProfileTask, TimeUnit.SECONDS.toMillis(3));
          // The task scheduled above was built with the same account ID, fields and values as this
          // immediate update.
          ProfilesController.getInstance()
              .updateProfile( String.valueOf(user.getMeldelixAccountId()),
                          fields,
                          values);
        } catch (UserNotFoundException e) {
          // If the user is missing, only the stack trace is printed: no profile write or task is
          // created, and false is still returned.
          e.printStackTrace();
        }
        break;
    }
    return Observable.just(false);
  }

  /**
   * True only for PROFILE_FRAMES when the user exists, has a profile, and that profile's frame ID
   * equals this type's key. Every other path falls through to false.
   */
  public Observable<Boolean> getInventoryItemActive(InventoryItemType type, StoreSubtab subtab) {
    switch (subtab) {
      case PROFILE_FRAMES:
        try {
          User user = userCenter.getUserAndProfile();
          //the profile might not be set
          if (user.getProfile() != null) {
            String currentActiveFrame = user.getProfile().getProfileFrameId();
            return Observable.just(type.getKey().equals(currentActiveFrame));
          }
        } catch (UserNotFoundException e) {
          e.printStackTrace();
        }
        break;
    }
    return Observable.just(false);
  }

  public Observable<Void> refreshInventoryItems() {


      /*
       * 1. Hit the backend to get user's current claimable items and inventories
       * 2. Update the claimable repository (sets claimables)
       * 3. Update the inventory list and notify observers
       */

    return inventoryProvider.getInventoryItems().flatMap(new InventoryManager$3(this));
  }


}
