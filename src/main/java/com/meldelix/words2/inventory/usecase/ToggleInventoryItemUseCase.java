/*
 * Toggles an inventory item for a product within a store subtab and passes on the Boolean stream
 * that the InventoryManager returns. buildUseCaseObservable defers the work through
 * Observable.defer. The static toggleItem unpacks the type, product and subtab from
 * ToggleInventoryItemData and hands them to the manager's toggleInventoryItem.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.ToggleInventoryItemDataImpl;
import com.meldelix.wwf2.free.ToggleInventoryItemLambdas;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ToggleInventoryItemUseCase extends UseCase<Boolean, ToggleInventoryItemUseCase.ToggleInventoryItemData>
{
	private final InventoryManager inventoryManager;

	@Inject
	public ToggleInventoryItemUseCase(InventoryManager inventoryManager,
									  MemoryLeakMonitor memoryLeakMonitor,
									  @Named("scheduler_subscriber") Scheduler subscriberScheduler,
									  @Named("scheduler_observer") Scheduler observerScheduler)
	{
		super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
		this.inventoryManager = inventoryManager;
	}

	/**
	 * With defer, building the observable does not touch the manager. The supplied factory runs on
	 * each subscription, so the deferred work repeats for every subscriber.
	 */
	@Override
	public Observable<Boolean> buildUseCaseObservable(ToggleInventoryItemData data)
	{
		return Observable.defer(ToggleInventoryItemLambdas.lambdaFactory$(this, data));
	}

	public static Observable toggleItem(ToggleInventoryItemUseCase receiver, ToggleInventoryItemData data)
	{
		return receiver.inventoryManager.toggleInventoryItem(data.type(), data.product(), data.subtab());
	}

	/**
	 * create returns a ToggleInventoryItemDataImpl built from the type, product and subtab, in
	 * that order.
	 */
	public static abstract class ToggleInventoryItemData
	{
		public static ToggleInventoryItemData create(InventoryItemType type, Product product, StoreSubtab subtab)
		{
			return new ToggleInventoryItemDataImpl(type, product, subtab);
		}

		public abstract Product product();
		public abstract StoreSubtab subtab();
		public abstract InventoryItemType type();
	}
}
