/*
 * Fans out one prebid demand request per non-null partner onto a three-thread pool, collects each
 * bid or error into one shared PrebidResult, and delivers it once every partner answers or a
 * five-second wait expires. Partners whose bidder type already holds a result or error in that
 * shared result are skipped, so a reused manager keeps earlier outcomes. Each partner callback
 * reports to the context's report service and counts down a latch. A final collector task on the
 * same pool awaits the latch, reports timeouts, then calls the controller's processResult and the
 * completion.
 */
package com.meldelix.sdk.mobileads.prebid;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class PrebiddingManager {

    private static final String LOG_TAG = PrebiddingManager.class.getSimpleName();
    /**
     * How long the collector task waits on the latch before the whole fetch is treated as timed
     * out.
     */
    private static final long TIMEOUT_MS = 5000;
    /**
     * Partner request tasks and the collector task share these three threads; tasks beyond three
     * queue in submission order.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    /**
     * Cleared at the start of each fetch and set when the wait expires; callbacks check it so that
     * answers arriving after a timeout are neither reported nor written into mBidResult.
     */
    private final AtomicBoolean mDemandFetchTimedOut = new AtomicBoolean();
    /**
     * Accumulates results and errors keyed by bidder type across every fetch made on this manager,
     * and is the same object handed to the controller and the completion.
     */
    private final PrebidResult mBidResult;

    /**
     * Receives either the shared result or, on the early exits, a new empty one, plus null or an
     * error describing a timeout, an interruption, a null controller or a bidder failure.
     */
    public interface BiddingManagerCompletion {
        void onComplete(PrebidResult result, PrebidResult.PrebidderError error);
    }

    public PrebiddingManager(PrebidResult bidResult) {
        // A null argument gets an empty PrebidResult, so mBidResult is never null.
        mBidResult = bidResult != null ? bidResult : new PrebidResult();
    }

    public PrebiddingManager() {
        this(null);
    }

    /**
     * The three early exits call the completion synchronously on the caller's thread; otherwise
     * the completion runs later on a pool thread.
     */
    public void fetchDemandForPartners(
            List<PrebiddingDemandPartner> partners,
            PrebiddingController controller,
            final BiddingManagerCompletion biddingManagerCompletion) {
        if (controller == null
        ) {
            biddingManagerCompletion.onComplete(new PrebidResult(), new PrebidResult.PrebidderError("BiddingController is null"));

            return;
        }

        // A null or empty list is not an error: the completion gets an empty result and a null
        // error.
        if (partners == null || partners.isEmpty()) {
            AdLog.d(LOG_TAG, "No demand partners provided to fetchDemandForPartners.");

            biddingManagerCompletion.onComplete(new PrebidResult(), null);

            return;
        }

        // Remove null elements
        final List<PrebiddingDemandPartner> validDemandPartners = new ArrayList<>();
        for (PrebiddingDemandPartner partner : partners) {
            if (partner != null) {
                validDemandPartners.add(partner);
            }
        }

        if (validDemandPartners.isEmpty()) {
            AdLog.d(LOG_TAG, "All demand partners provided were null.");

            biddingManagerCompletion.onComplete(new PrebidResult(), null);

            return;
        }

        // Reset before any task is submitted so a timeout from a previous call does not suppress
        // this call's callbacks.
        mDemandFetchTimedOut.set(false);
        // One count per valid partner, skipped ones included; e.g. three partners with one cached
        // leaves two counts for callbacks to release.
        final CountDownLatch latch = new CountDownLatch(validDemandPartners.size());
        final DemandPartnerContext<?,?> demandPartnerContext = controller.getDemandPartnerContext();

        for (final PrebiddingDemandPartner partner : validDemandPartners) {
            // Check if demand fetch should be skipped for this bidder type
            if (shouldSkipDemandFetchForBidderType(partner.getBidderType())) {
                // Skipped partners release their count here so the latch can still reach zero.
                latch.countDown();

                continue;
            }

            mExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    // Only AppLovin mediation reports the mediator ad unit ID; other mediators
                    // report an empty string.
                    String mediatorAdUnitId = demandPartnerContext.getMediatorType().isAppLovin() ? demandPartnerContext.getAdUnitId() : "";

                    demandPartnerContext.getReportService().reportPrebidRequest(
                            demandPartnerContext.getAdSlotName(),
                            demandPartnerContext.getImpressionId(),
                            demandPartnerContext.getLineItemId(),
                            mediatorAdUnitId,
                            partner.getBidderType().getNetworkName()
                    );

                    // Guards against a partner calling back twice or calling both methods; only
                    // the first call records and counts down, so one partner never takes two latch
                    // counts.
                    final AtomicBoolean callbackHandled = new AtomicBoolean(false);

                    controller.fetchDemandForPartner(partner, new PrebiddingController.FetchDemandCallback() {
                        @Override
                        public void onSuccess(Object bidResult) {
                            if (callbackHandled.getAndSet(true)) {
                                // Callback was already handled, return early
                                return;
                            }

                            // After a timeout the late bid is dropped, but the latch is still
                            // counted down below.
                            if (!mDemandFetchTimedOut.get()) {
                                if (bidResult != null) {
                                    String bidderName = partner.extractBidderNameFromResult(bidResult);

                                    if (bidderName != null) {
                                        mBidResult.setBidderNameForBidder(partner.getBidderType(), bidderName);
                                    }

                                    demandPartnerContext.getReportService().reportPrebidResponseSuccess(
                                            demandPartnerContext.getAdSlotName(),
                                            demandPartnerContext.getImpressionId(),
                                            partner.getBidderType().getNetworkName()
                                    );

                                    mBidResult.addResultForBidder(partner.getBidderType(), bidResult);
                                } else {
                                    // A null bid is treated as a failure, which makes hasErrors
                                    // true and gives the completion an error.
                                    PrebidResult.PrebidderError error = new PrebidResult.PrebidderError("Empty bid result");

                                    demandPartnerContext.getReportService().reportPrebidResponseFailure(
                                            demandPartnerContext.getAdSlotName(),
                                            demandPartnerContext.getImpressionId(),
                                            partner.getBidderType().getNetworkName(),
                                            error.getErrorMessage()
                                    );

                                    mBidResult.addErrorForBidder(partner.getBidderType(), error);
                                }
                            }

                            latch.countDown();
                        }

                        @Override
                        public void onFailure(PrebidResult.PrebidError error) {
                            if (callbackHandled.getAndSet(true)) {
                                // Callback was already handled, return early
                                return;
                            }

                            if (!mDemandFetchTimedOut.get()) {
                                // A null error is neither reported nor recorded, so that bidder
                                // has no entry and will be fetched again on the next call.
                                if (error != null) {
                                    demandPartnerContext.getReportService().reportPrebidResponseFailure(
                                            demandPartnerContext.getAdSlotName(),
                                            demandPartnerContext.getImpressionId(),
                                            partner.getBidderType().getNetworkName(),
                                            error.getErrorMessage()
                                    );

                                    mBidResult.addErrorForBidder(partner.getBidderType(), error);
                                }
                            }

                            latch.countDown();
                        }
                    });
                }
            });
        }

        // Submitted after every partner task, this collector blocks one pool thread for up to
        // TIMEOUT_MS before handing mBidResult on.
        mExecutor.submit(() -> {
            PrebidResult.PrebidderError error = null;

            try {
                // Returns false when the count has not reached zero within the timeout.
                boolean completed = latch.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);

                mDemandFetchTimedOut.set(!completed);

                if (mDemandFetchTimedOut.get()) {
                    // Report failure for each demand partner that doesn't have a result or error
                    for (PrebiddingDemandPartner partner : validDemandPartners) {
                        // Only partners with neither a result nor an error are reported as timed
                        // out, so skipped partners with cached entries are not.
                        boolean hasError = mBidResult.getErrorForBidder(partner.getBidderType()) != null;
                        boolean hasResult = mBidResult.getResultForBidder(partner.getBidderType()) != null;
                        if (!hasError && !hasResult) {
                            demandPartnerContext.getReportService().reportPrebidResponseFailure(
                                    demandPartnerContext.getAdSlotName(),
                                    demandPartnerContext.getImpressionId(),
                                    partner.getBidderType().getNetworkName(),
                                    "Timeout"
                            );
                        }
                    }

                    // A timeout takes precedence over individual bidder errors in the completion's
                    // error.
                    error = new PrebidResult.PrebidderError("Timeout occurred while waiting for demand partners");
                } else if (mBidResult.hasErrors()) {
                    // hasErrors looks at the shared result, so errors kept from earlier calls also
                    // produce this error.
                    error = new PrebidResult.PrebidderError("At least one demand partner returned an error");
                }
            } catch (InterruptedException ex) {
                // Restores the interrupt flag; the controller and completion still run with
                // whatever was collected so far.
                Thread.currentThread().interrupt();

                AdLog.d(LOG_TAG, "Thread was interrupted while waiting: " + ex.getMessage());

                error = new PrebidResult.PrebidderError("Thread was interrupted during demand fetching");
            }

            // processResult always runs before the completion, on the same pool thread.
            controller.processResult(mBidResult);

            biddingManagerCompletion.onComplete(mBidResult, error);
        });
    }

    /**
     * Either a cached result or a cached error skips the bidder, so within this class a bidder
     * type is fetched at most once per manager, since this class never removes entries.
     */
    private boolean shouldSkipDemandFetchForBidderType(PrebidConstants.BidderType bidderType) {
        // If there is a cached result or error for this bidder, use it and skip demand fetch
        if (mBidResult.getResultForBidder(bidderType) != null) {
            AdLog.d(LOG_TAG, bidderType + " (singleRequestMode) using cached prebid result, skipping demand fetch");
            return true;
        }
        if (mBidResult.getErrorForBidder(bidderType) != null) {
            AdLog.d(LOG_TAG, bidderType + " (singleRequestMode) using cached prebid error, skipping demand fetch");
            return true;
        }
        return false;
    }

    public void shutdown() {
        // Tasks already queued, including a pending collector, still run; a later fetch would be
        // rejected when it submits to the executor.
        mExecutor.shutdown();
    }

    PrebidResult getBidResult() {
        return mBidResult;
    }

}
