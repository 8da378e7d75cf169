/*
 * Creates an "achiever" user on the GameServerStandIn and starts one game, which completes the
 * first tier of "Games Started". Achievement levels and progress are then fetched through
 * AchievementsRepository, and level goals are read through AchievementsManager. The server's
 * inventory is loaded into a ClaimableRepository, and the tier is claimed through the same
 * ClaimableManager the achievements manager is given. Levels must be fetched before the level data
 * is read, and the inventory loaded before an item is taken from the repository.
 */
package com.meldelix.words2.achievements.domain;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.wfframework.claimable.ClaimableItemMapper;
import com.meldelix.wfframework.claimable.ClaimableRepository;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.wfframework.network.inventory.WFInventoryProvider;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.data.WFAchievementsProvider;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.schedulers.Schedulers;

/**
 * Achievement progress comes from the server's answer, and a completed tier is claimed with the
 * claimable manager the achievements manager claims through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AchievementsProgressTest {

    private GameServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = GameServerStandIn.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Posts an empty JSON object to the path under the server's base URL and returns the response,
     * which the caller must close.
     */
    private Response post(OkHttpClient client, String path, Request.Builder request) throws Exception {
        return client.newCall(request.url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute();
    }

    @Test
    public void progressIsReadFromTheServerAndACompletedTierIsClaimed() throws Exception {
        OkHttpClient plain = new OkHttpClient();
        // The credentials below repeat this device id as both user name and password.
        post(plain, "users/create_with_no_creds", new Request.Builder().header("Device-Id", "achiever")).close();
        String login = Base64.getEncoder().encodeToString("achiever:achiever".getBytes(StandardCharsets.UTF_8));
        // The interceptor adds the Authorization header to every request, so every provider below
        // acts as this user.
        OkHttpClient client = plain.newBuilder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Basic " + login).build())).build();
        // one game started completes the first tier (20 XP, 10 coins) of "Games Started"
        post(client, "games?game_type=wwf", new Request.Builder()).close();

        WFServiceConverterFactory converters = new WFServiceConverterFactory(null, new WFGsonAdapterFactoryProvider());
        // Schedulers.immediate makes the repository do its work on the calling thread.
        AchievementsRepository repository = new AchievementsRepository(
                new WFAchievementsProvider(client, "wwf", server.baseUrl(), converters),
                RuntimeEnvironment.getApplication().getSharedPreferences("achievements-test", Context.MODE_PRIVATE),
                Schedulers.immediate());
        WFInventoryProvider inventory = new WFInventoryProvider(client, "wwf", server.baseUrl(), converters);
        ClaimableRepository claimables = new ClaimableRepository(new ClaimableItemMapper());
        ClaimableManager claimableManager = new ClaimableManager(inventory, claimables);
        // Only the repository, the claimable manager, the item mapper and a time provider are
        // supplied; the other collaborators are null here.
        AchievementsManager manager = new AchievementsManager(null, repository, null, claimableManager, null, null,
                new AchievementClaimableItemMapper(), null, new SystemTimeProvider(), null, null, null, null, null);

        // Levels are fetched and waited for first, since the level goal below comes from them.
        repository.fetchAchievementLevels().toBlocking().single();
        repository.fetchAchievementProgress();
        // 20 XP from the one tier puts the user at level 1, whose XP goal is 50. Level 1 is not
        // completed, so it has no completion date.
        assertEquals(20, repository.getUserXp());
        assertEquals(1, repository.getUserLevel());
        assertEquals(Long.valueOf(50), manager.getLevelXpGoal(1).toBlocking().single());
        assertEquals(null, manager.getLevelCompletedDate(1).toBlocking().single());

        // Loads the server's claimable items into the repository so their ids can be looked up
        // locally.
        claimables.updateInventoryFromResults(inventory.getInventoryItems().toBlocking().single().claimableItems());
        // Takes the first claimable item's id; the next line expects it to be the achievement
        // tier.
        long tierClaimable = claimables.getAllClaimableItemsIterator().next().id();
        assertEquals(ClaimableItem$ClaimType.ACHIEVEMENT, claimables.getClaimableItem(tierClaimable).claimType());

        // Claims that item through the server and waits for the combined result.
        ExtendedClaimResult claimed = claimableManager.extendedClaim(tierClaimable).toBlocking().single();
        ClaimableClaimResult result = claimed.claimResults().get(0);
        assertEquals("Achievement", result.metaData().claimTypeString());
        // The tier grants 10 of "mystery_box_coin".
        assertEquals(Integer.valueOf(10), result.grantedProducts().products().get("mystery_box_coin"));
        // claimed once: the server holds nothing more to claim
        assertEquals(0, inventory.getInventoryItems().toBlocking().single().claimableItems().size());
    }
}
