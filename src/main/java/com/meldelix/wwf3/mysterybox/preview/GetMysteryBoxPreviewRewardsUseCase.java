/*
 * Turns a mystery box package identifier into the list of reward rows shown in its preview. The
 * use case first asks MysteryBoxManager for the roll product identifier tied to the package, and
 * falls back to the package identifier when that is null or empty. The config found for the
 * identifier is then mapped to presenters by buildPresenters. The scheduler arguments are passed
 * on to UseCase.
 */
package com.meldelix.wwf3.mysterybox.preview;

import android.text.TextUtils;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMysteryBoxPreviewRewardsUseCase extends UseCase<List<MysteryBoxPreviewRewardPresenter>, String> {
	private MysteryBoxEOSConfig eosConfig;
	private MysteryBoxManager mysteryBoxManager;
	
	@Inject
	public GetMysteryBoxPreviewRewardsUseCase(MysteryBoxEOSConfig eosConfig, MemoryLeakMonitor memoryLeakMonitor, MysteryBoxManager mysteryBoxManager, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
		super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
		this.eosConfig = eosConfig;
		this.mysteryBoxManager = mysteryBoxManager;
	}
	
	@Override
	public Observable<List<MysteryBoxPreviewRewardPresenter>> buildUseCaseObservable(String mysteryBoxPackageIdentifier) {
		String identifier = mysteryBoxManager.getRollProductIdentifierOfMysteryBoxPackage(mysteryBoxPackageIdentifier);
		if (TextUtils.isEmpty(identifier)) {
			identifier = mysteryBoxPackageIdentifier;
		}
		
		// findConfigData runs here, when the observable is built, not when it is subscribed; later
		// config reloads are not seen by an observable that already exists.
		return Observable.just(eosConfig.findConfigData(identifier)).map(GetMysteryBoxPreviewRewardsUseCase::buildPresenters);
	}
	
	/**
	 * configData and its previewItems list must be non-null, since both are dereferenced by the
	 * loop. Items whose name maps to INVALID view data are dropped, and the rest keep their order;
	 * note that the presenter takes min before max.
	 */
	public static List<MysteryBoxPreviewRewardPresenter> buildPresenters(MysteryBoxConfigData configData) {
		List<MysteryBoxPreviewRewardPresenter> previewRewards = new ArrayList<>();
		
		for(MysteryBoxConfigData$PreviewItem previewItem : configData.previewItems()) {
			MysteryBoxPreviewRewardViewData viewData = MysteryBoxPreviewRewardViewData.fromIdentifier(previewItem.name());
			
			if(viewData != MysteryBoxPreviewRewardViewData.INVALID) {
				int min = previewItem.min();
				int max = previewItem.max();
				previewRewards.add(new MysteryBoxPreviewRewardPresenter(viewData.getNameResource(), viewData.getIconResource(), min, max));
			}
		}
		
		return previewRewards;
	}
}
