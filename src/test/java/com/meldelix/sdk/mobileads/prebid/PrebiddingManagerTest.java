/*
 * Checks that the prebidding manager collects a partner's bid once and serves it to a later fetch
 * without asking the partner again. A test controller answers every partner fetch at once with the
 * result "bid" and records which network was asked. A reflection proxy records each report-service
 * method name. Two fetches run one after the other, each blocking on its own latch until the
 * manager's completion callback stores the result and error.
 */
package com.meldelix.sdk.mobileads.prebid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.model.LineItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrebiddingManagerTest {

    /**
     * Synchronized because the manager's callbacks may run off the test thread, as the latch waits
     * show.
     */
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> fetches = Collections.synchronizedList(new ArrayList<String>());

    @Test
    public void aPartnersBidIsCollectedOnceAndReusedByLaterFetches() throws Exception {
        AdReportService reportService = (AdReportService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdReportService.class}, (proxy, method, args) -> {
                    reports.add(method.getName());
                    return null;
                });
        // Apart from the report service, the context values are only passed through; the
        // controller returns this same context for every fetch.
        final DemandPartnerContext<Application, Object> context = new DemandPartnerContext<>(
                RuntimeEnvironment.getApplication(), new Object(), MediatorType.APPLOVIN, "max-unit", LineItem.AdSlotType.Interstitial, "interstitial",
                "imp-1", "line-1", reportService);
        // The partner's own `initialize` and `fetchDemand` do nothing; bids come only from the
        // controller's `fetchDemandForPartner`.
        PrebiddingDemandPartner partner = new PrebiddingDemandPartner() {
            @Override
            public PrebidConstants.BidderType getBidderType() {
                return PrebidConstants.BidderType.RAD;
            }

            @Override
            public void initialize(InitializationCallback completionHandler, android.content.Context appContext) {
            }

            @Override
            public void fetchDemand(DemandPartnerContext<?, ?> demandPartnerContext,
                    PrebiddingController.FetchDemandCallback callback) {
            }

            @Override
            public String getSDKVersion() {
                return "1";
            }

            @Override
            public String extractBidderNameFromResult(Object bidResult) {
                // With the controller's result "bid" this yields "bidder-bid", the name asserted
                // for the RAD bidder.
                return "bidder-" + bidResult;
            }
        };
        PrebiddingController controller = new PrebiddingController() {
            @Override
            public DemandPartnerContext<?, ?> getDemandPartnerContext() {
                return context;
            }

            @Override
            public void fetchDemandForPartner(PrebiddingDemandPartner p, FetchDemandCallback callback) {
                // Records the network name, which for RAD is expected to be "rad"; a second entry
                // would mean the partner was asked again.
                fetches.add(p.getBidderType().getNetworkName());
                callback.onSuccess("bid");
            }

            @Override
            public void processResult(PrebidResult result) {
            }
        };
        PrebiddingManager manager = new PrebiddingManager();

        PrebidResult[] results = new PrebidResult[2];
        PrebidResult.PrebidderError[] errors = new PrebidResult.PrebidderError[2];
        // Each round waits for its own callback before the next starts, so the second fetch sees
        // whatever the first stored.
        for (int i = 0; i < 2; i++) {
            final int n = i;
            final CountDownLatch done = new CountDownLatch(1);
            manager.fetchDemandForPartners(Collections.singletonList(partner), controller, (result, error) -> {
                results[n] = result;
                errors[n] = error;
                done.countDown();
            });
            // The await result is ignored; on a 5 second timeout the slot stays null and the later
            // assertions fail instead.
            done.await(5, TimeUnit.SECONDS);
        }
        manager.shutdown();

        assertNull(errors[0]);
        assertEquals("bid", results[0].getResultForBidder(PrebidConstants.BidderType.RAD));
        assertEquals("bidder-bid", results[0].getBidderNameForBidder(PrebidConstants.BidderType.RAD));
        // The second fetch reuses the stored bid: the partner is not asked again.
        assertEquals(Collections.singletonList("rad"), fetches);
        assertEquals("bid", results[1].getResultForBidder(PrebidConstants.BidderType.RAD));
        // Two fetches but only one request and one success report, since the reused bid is not
        // reported again.
        assertEquals(java.util.Arrays.asList("reportPrebidRequest", "reportPrebidResponseSuccess"), reports);
    }
}
