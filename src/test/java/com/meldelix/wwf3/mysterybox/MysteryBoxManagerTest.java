package com.meldelix.wwf3.mysterybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.wfframework.claimable.ClaimableItemMapper;
import com.meldelix.wfframework.claimable.ClaimableRepository;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.EconomyRepository_Factory;
import com.meldelix.wfframework.economy.PackageMapper_Factory;
import com.meldelix.wfframework.economy.ProductMapper_Factory;
import com.meldelix.wfframework.network.economy.WFEconomyProvider;
import com.meldelix.wfframework.network.inventory.WFInventoryProvider;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.economy.EconomyGooglePlayManager_Factory;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.wwf3.Words2Application.WordsSku;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A box the server granted is opened through the mystery box manager: the claim answers with its
 * reward, the box is gone from the claimables, and the opening is told to the box's listeners once.
 * A fetch of the store packages (the manager's roll products come from them) that fails ends with its error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MysteryBoxManagerTest {

    private GameServerStandIn server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server, so the one box granted in the first test can't leak into
        // another.
        server = GameServerStandIn.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * OkHttp needs a body for a POST, so endpoints that read none are sent an empty JSON object.
     */
    private static RequestBody empty() {
        return RequestBody.create(MediaType.parse("application/json"), "{}");
    }

    @Test
    public void openingAGrantedBoxClaimsItsRewardOnce() throws Exception {
        OkHttpClient plain = new OkHttpClient();
        // The response is closed right away to free the connection; only the server-side account
        // matters here.
        plain.newCall(new Request.Builder().url(server.baseUrl() + "users/create_with_no_creds")
                .header("Device-Id", "opener").post(empty()).build()).execute().close();
        // Basic credentials use the device id as both user and password.
        String login = Base64.getEncoder().encodeToString("opener:opener".getBytes(StandardCharsets.UTF_8));
        // Every request made through this client carries the Authorization header; plain stays
        // unauthenticated.
        OkHttpClient client = plain.newBuilder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Basic " + login).build())).build();
        // the stand-in grants a claimable of 10 coins for the first game started
        client.newCall(new Request.Builder().url(server.baseUrl() + "games?game_type=wwf").post(empty()).build()).execute().close();

        // The same converters are used by both the inventory and the economy provider.
        WFServiceConverterFactory converters = new WFServiceConverterFactory(null, new WFGsonAdapterFactoryProvider());
        WFInventoryProvider inventory = new WFInventoryProvider(client, "wwf", server.baseUrl(), converters);
        ClaimableRepository claimables = new ClaimableRepository(new ClaimableItemMapper());
        ClaimableManager claimableManager = new ClaimableManager(inventory, claimables);
        // The factory takes suppliers; the repository is built from its get(), with only the
        // economy provider and package mapper given real values.
        EconomyRepository economyRepository = EconomyRepository_Factory.create(
                () -> new WFEconomyProvider(client, "wwf", server.baseUrl(), converters), () -> null,
                PackageMapper_Factory.create(ProductMapper_Factory.create())).get();
        EventBus eventBus = new EventBus();
        // Most collaborators are null. The Google Play manager is built from its factory around
        // the same repository and event bus the economy manager uses.
        EconomyManager economyManager = new EconomyManager(economyRepository, null,
                EconomyGooglePlayManager_Factory.create(() -> null, () -> economyRepository, () -> null, () -> null,
                        () -> eventBus, () -> null, () -> null, () -> null).get(),
                null, null, null, eventBus, null, false, null, null, claimableManager, WordsSku.Words3);
        MysteryBoxManager boxes = new MysteryBoxManager(claimableManager, economyManager);
        List<ClaimableItem$ClaimType> opened = new ArrayList<>();
        // Records the claim type of every opening the manager announces.
        boxes.onMysteryBoxOpenedObservable().subscribe(opened::add);

        // The claimables are fetched once and stored locally; the manager looks boxes up in this
        // repository.
        claimables.updateInventoryFromResults(inventory.getInventoryItems().toBlocking().single().claimableItems());
        // Only one claimable exists, so the first is the granted box.
        long box = claimables.getAllClaimableItemsIterator().next().id();
        assertTrue(boxes.canShowMysteryBox(box));
        // An id that belongs to no claimable has no box type.
        assertEquals(MysteryBoxType.NONE, boxes.getMysteryBoxType(box + 100));

        // Blocks for the claim's single result.
        ClaimableClaimResult result = boxes.claim(box).toBlocking().single();

        // The granted products map names the coin reward with a quantity of 10.
        assertEquals(Integer.valueOf(10), result.grantedProducts().products().get("mystery_box_coin"));
        // One claim gives exactly one announcement, carrying the claimable's ACHIEVEMENT type.
        assertEquals(1, opened.size());
        assertEquals(ClaimableItem$ClaimType.ACHIEVEMENT, opened.get(0));
        // The box is gone both from the local claimables and from a fresh server fetch.
        assertFalse(boxes.canShowMysteryBox(box));
        assertTrue(inventory.getInventoryItems().toBlocking().single().claimableItems().isEmpty());
        // opening it again finds nothing to claim and announces nothing
        assertNull(boxes.claim(box).toBlocking().single());
        // Still one, so the empty second claim announced nothing.
        assertEquals(1, opened.size());
    }

    @Test
    public void aStorePackageFetchThatFailsEndsWithItsError() {
        // no server answers there
        EconomyRepository economyRepository = EconomyRepository_Factory.create(() -> new WFEconomyProvider(new OkHttpClient(), "wwf",
                "http://127.0.0.1:1/", new WFServiceConverterFactory(null, new WFGsonAdapterFactoryProvider())), () -> null,
                PackageMapper_Factory.create(ProductMapper_Factory.create())).get();

        // materialize turns the error into a notification, so first() returns it instead of
        // throwing; the timeout bounds the wait at 10 seconds.
        Throwable error = economyRepository.getPackageObservable().materialize().timeout(10, TimeUnit.SECONDS)
                .toBlocking().first().getThrowable();

        // The error's text is the failure message, so an unexpected kind of error is shown.
        assertTrue(String.valueOf(error), error instanceof java.io.IOException);
    }
}
