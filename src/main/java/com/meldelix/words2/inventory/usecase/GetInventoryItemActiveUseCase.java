/*
 * Answers whether an inventory item of a given type is active in a store subtab, as an Observable
 * of Boolean from the InventoryManager. buildUseCaseObservable wraps the work in Observable.defer.
 * The static observeItemActive reads the type and subtab from a GetInventoryItemActiveData value
 * and queries the manager with them.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.GetInventoryItemActiveDataImpl;
import com.meldelix.wwf2.free.InventoryItemActiveLambdas;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetInventoryItemActiveUseCase extends UseCase<Boolean, GetInventoryItemActiveUseCase.GetInventoryItemActiveData>
{
	private final InventoryManager inventoryManager;

	@Inject
	public GetInventoryItemActiveUseCase(InventoryManager inventoryManager,
										 MemoryLeakMonitor memoryLeakMonitor,
										 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
										 @Named("scheduler_observer") Scheduler observerScheduler)
	{
		super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
		this.inventoryManager = inventoryManager;
	}

	/**
	 * Observable.defer calls the supplied factory only when someone subscribes, and again on each
	 * new subscription, so nothing is queried when the observable is built.
	 */
	@Override
	public Observable<Boolean> buildUseCaseObservable(GetInventoryItemActiveData data)
	{
		return Observable.defer(InventoryItemActiveLambdas.lambdaFactory$(this, data));
	}

	public static Observable observeItemActive(GetInventoryItemActiveUseCase receiver, GetInventoryItemActiveData data)
	{
		return receiver.inventoryManager.getInventoryItemActive(data.type(), data.subtab());
	}

	/**
	 * Callers build instances through create, which returns a GetInventoryItemActiveDataImpl
	 * holding the given type and subtab.
	 */
	public static abstract class GetInventoryItemActiveData
	{
		public static GetInventoryItemActiveData create(InventoryItemType type, StoreSubtab subtab)
		{
			return new GetInventoryItemActiveDataImpl(type, subtab);
		}

		public abstract StoreSubtab subtab();
		public abstract InventoryItemType type();
	}
}
