/*
 * Triggers an inventory refresh through the InventoryManager and exposes it as a Void use case.
 * The input is ignored and the manager's Observable is returned directly, so emissions carry no
 * data.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RefreshInventoryItemsUseCase extends UseCase<Void, Void>
{
	private InventoryManager inventoryManager;

	@Inject
	public RefreshInventoryItemsUseCase(InventoryManager inventoryManager,
										MemoryLeakMonitor memoryLeakMonitor,
										@Named("scheduler_subscriber") Scheduler subscriberScheduler,
										@Named("scheduler_observer") Scheduler observerScheduler)
	{
		super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
		this.inventoryManager = inventoryManager;
	}
	/**
	 * Nothing is deferred here, so refreshInventoryItems is called on the manager as soon as the
	 * observable is built.
	 */
	@Override
	public Observable<Void> buildUseCaseObservable(Void data)
	{
		return inventoryManager.refreshInventoryItems();
	}
}
