/*
 * Singleton that drives coop networking: it sends party, board and move requests through
 * W3CoopProvider and pushes each outcome, success or failure, into one shared PublishRelay that
 * consumers read through getCoopNetworkMessages. publishCoopNetworkUpdatesById starts a session by
 * subscribing to the party's Zoom topic, fetching the party at once, then checking every 3 seconds
 * whether a GWF poll is due. Every subscription the repository opens goes into one
 * CompositeSubscription, which clearSubscriptions empties along with the Zoom subscription.
 * Storage and stats calls are pass-throughs.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopExceptionMessage$ErrorType;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class CoopRepository {
	private static String LOG_TAG;
	private static final int NETWORK_LOOP_INTERVAL = 3;

	private final W3CoopProvider mCoopProvider;
	private final CoopZoomProvider mCoopZoomProvider;
	private final W2BuzzStatsProvider mStatsProvider;
	private final W3CoopStorage mCoopStorage;
    /**
     * Shared outlet for every network outcome; failures travel as CoopExceptionMessage values
     * instead of ending the stream.
     */
    private final PublishRelay<CoopMessage> mNetworkRelay;
	private final CoopZLogHelper mCoopZLogHelper;

	/**
	 * Time of the last tick-driven poll in milliseconds; it starts at 0, so the first gated check
	 * after Zoom stops responding passes at once, and the immediate fetch at session start does
	 * not update it.
	 */
	private long mLastGWFPollTime;
	private long mGWFPollingInterval;
	private final CompositeSubscription mCompositeSubscription;

	// SafeDK measures the static initialisation when the Adjust SDK is enabled
	static {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/coop/data/CoopRepository;-><clinit>()V");
		if (DexBridge.isSDKEnabled("com.adjust")) {
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/coop/data/CoopRepository;-><clinit>()V");
			safedk_CoopRepository_clinit_ddcd68f0d8e4d689b9dc876bee212caa();
			instance.stopMeasure("Lcom/meldelix/wwf3/coop/data/CoopRepository;-><clinit>()V");
		}
	}

	static void safedk_CoopRepository_clinit_ddcd68f0d8e4d689b9dc876bee212caa() {
		LOG_TAG = CoopRepository.class.getSimpleName();
	}

	@Inject
	public CoopRepository(CoopZoomProvider coopZoomProvider,
						  W3CoopProvider provider,
						  W3CoopStorage coopStorage,
						  W2BuzzStatsProvider statsProvider,
                          CoopEOSConfig config,
						  CoopZLogHelper coopZLogHelper,
                          @Named("COOP_NETWORK_RELAY") PublishRelay<CoopMessage> networkRelay) {
		mCoopProvider = provider;
		mCoopZoomProvider = coopZoomProvider;
		mStatsProvider = statsProvider;
		mCoopStorage = coopStorage;

        mNetworkRelay = networkRelay;
		mCoopZLogHelper = coopZLogHelper;
		setGWFPollingFrequency(config.getLobbyPollingFrequency());
		mCompositeSubscription = new CompositeSubscription();
	}

	/**
	 * Returns the relay itself; a PublishRelay replays nothing, so subscribers see only messages
	 * published after they subscribe.
	 */
	public Observable<CoopMessage> getCoopNetworkMessages() {
		return mNetworkRelay;
	}

	/**
	 * Neither tracked in the composite nor published to the relay: the caller subscribes to the
	 * returned stream and owns that subscription.
	 */
	public Observable<CoopMessage> joinAvailableParty(int teamSize, String createType) {
		return mCoopProvider.joinAvailableParty(teamSize, createType)
				.subscribeOn(W2Schedulers.executorScheduler())
				// Wrap the joined party in a party message, the same kind polling publishes
				.map(party -> CoopPartyMessage.create(party, CoopMessageType.USER_PARTY_JOIN));
	}

	public void publishCoopNetworkUpdatesById(long partyId, String topic, boolean instantPolling) {
		mCoopZoomProvider.subscribeZoomMessagesByTopic(topic, partyId);

		// clear unsubscribes and drops everything in the composite but leaves it usable for the
		// add below; it also cancels any board or move request still in flight.
		if (mCompositeSubscription.hasSubscriptions()) {
			Log.w(LOG_TAG, "publishCoopNetworkUpdatesById: clearSubscriptions  must be " +
					"called before attempting to poll again");
			mCompositeSubscription.clear();
		}
		// Fetches once right away so the first party data does not wait for a tick.
		publishPartyDataById(partyId);
		// With a 10 second GWF interval and Zoom unresponsive on a first session, ticks fall at 3,
		// 6, 9, 12 and 15 s: the 3 s tick polls, 12 s is only 9 s later and is skipped, and 15 s
		// polls again because the comparison is strictly greater.
		Subscription pollingSubscription = Observable.interval(NETWORK_LOOP_INTERVAL, TimeUnit.SECONDS)
				.subscribeOn(W2Schedulers.executorScheduler())
				.filter(tick -> shouldPollGWF(instantPolling))
				.subscribe(tick -> {
					mCoopZLogHelper.onGWFPollOnParty();
					publishPartyDataById(partyId);
					// Stamped when the fetch is started, not when it answers.
					mLastGWFPollTime = System.currentTimeMillis();
				});
		mCompositeSubscription.add(pollingSubscription);
	}

	/**
	 * Widened to long before multiplying so large second counts cannot overflow int; 30 becomes
	 * 30000.
	 */
	public void setGWFPollingFrequency(int pollingFrequencySeconds) {
		mGWFPollingInterval = ((long) pollingFrequencySeconds) * 1000L;
	}

	// Polls on every tick when instantPolling is set; otherwise only when Zoom has not been
	// responsive and the polling interval has passed since the last GWF poll
	private boolean shouldPollGWF(boolean instantPolling) {
		return instantPolling
				|| (!mCoopZoomProvider.isZoomResponsive(mGWFPollingInterval)
				&& System.currentTimeMillis() - mLastGWFPollTime > mGWFPollingInterval);
	}

	private void publishPartyDataById(long partyId) {
		// The one-element array lets the termination callback reach a subscription that exists
		// only once subscribe returns; removing it there keeps finished party fetches from piling
		// up in the composite, and the null check covers termination before the assignment.
		final Subscription[] partyByIdHolder = new Subscription[1];
		// Every success, including the immediate fetch at session start, is published as
		// PARTY_DATA_SYNC marked as from polling; a failure becomes PARTY_SYNC_FAIL with the party
		// id in its text.
		Subscription partyByIdSubscription = mCoopProvider.getPartyDataById(partyId)
				.subscribeOn(W2Schedulers.executorScheduler())
				.doAfterTerminate(() -> {
					if (partyByIdHolder[0] != null) {
						mCompositeSubscription.remove(partyByIdHolder[0]);
					}
				})
				.subscribe(
						partyData -> mNetworkRelay.call(CoopPartyMessage
								.create(partyData, CoopMessageType.PARTY_DATA_SYNC).setIsFromPolling(true)),
						error -> mNetworkRelay.call(
								new CoopExceptionMessage(CoopExceptionMessage$ErrorType.PARTY_SYNC_FAIL, error,
										"Unable to retrieve party data with id " + partyId)));
		partyByIdHolder[0] = partyByIdSubscription;
		mCompositeSubscription.add(partyByIdSubscription);
	}

	public void publishGameboardDataById(long partyId, long gameId) {
		// Unlike party fetches, finished board requests are not removed; they stay in the
		// composite until the next clear.
		Subscription gameboardByIdSubscription = mCoopProvider.getGameboardDataById(partyId, gameId)
				.subscribeOn(W2Schedulers.executorScheduler())
				.subscribe(
						gameboardData -> mNetworkRelay.call(
								CoopBoardMessage.create(CoopMessageType.BOARD_DATA_SYNC, gameboardData)),
						error -> mNetworkRelay.call(
								new CoopExceptionMessage(CoopExceptionMessage$ErrorType.GAME_BOARD_SYNC_FAIL, error,
										"Unable to retrieve gameboard data with id " + gameId)));
		mCompositeSubscription.add(gameboardByIdSubscription);
	}

	public void sendMovePlayed(String jsonString) {
		// Record the start of move to get RTT for move played
		mCoopZLogHelper.trackMovePlayedTime();
		// Any failure is reported as MOVE_INVALID, and a success is published as a board message
		// built from the response.
		Subscription movePlayedSub = mCoopProvider.sendMovePlayed(jsonString)
				.subscribeOn(W2Schedulers.executorScheduler())
				.subscribe(
						response -> mNetworkRelay.call(CoopBoardMessage.create(response)),
						error -> mNetworkRelay.call(new CoopExceptionMessage(CoopExceptionMessage$ErrorType.MOVE_INVALID, error)));
		mCompositeSubscription.add(movePlayedSub);
	}

	/**
	 * Returned without a scheduler and untracked, so the caller picks the thread and owns the
	 * subscription.
	 */
	public Observable<Response<Void>> resignFromPartyById(long partyId) {
		return mCoopProvider.leavePartyById(partyId);
	}

	public Observable<HashMap<Long, UserStats>> fetchPVPUserStats(List<Long> zids) {
		String statName = "moveScoreGraph";
		return mStatsProvider.fetchBigDataUserStatsObservable(zids, Arrays.asList(statName));
	}

	/**
	 * Counterpart of publishCoopNetworkUpdatesById: stops polling and every tracked request, then
	 * leaves the Zoom topic.
	 */
	public void clearSubscriptions() {
		mCompositeSubscription.clear();
		mCoopZoomProvider.unsubscribeZoomMessages();
	}

	public boolean isCoopFeaturedInteracted() {
		return mCoopStorage.isCoopFeaturedInteracted();
	}

	public void setCoopFeatureInteracted() {
		mCoopStorage.setCoopFeatureInteracted();
	}

	public void clearPersistentData() {
		mCoopStorage.clear();
	}
}
