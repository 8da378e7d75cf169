package com.meldelix.wwf3.mysterybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.DaggerWords3DxComponent;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3UXActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A box the server granted opens on its screen as its navigator starts it; a tap on the box claims it and adds its
 * coins to the player's balance; the box opens and shows the reward.
 */
@RunWith(RobolectricTestRunner.class)
public class MysteryBoxActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    @Test
    public void tappingTheBoxAddsItsCoins() throws Exception {
        long them = SignedIn.signUp("boxfriend@example.com").getUserId();
        long me = SignedIn.signUp("boxopener@example.com").getUserId();
        createGame(me, them); // the stand-in's first "games started" tier grants a box of 10 coins
        // Blocks until the refresh stream ends; lastOrDefault returns null rather than throwing if
        // it emits nothing.
        W2ComponentProvider.get().provideInventoryManager().refreshInventoryItems().toBlocking().lastOrDefault(null);
        MysteryBoxManager boxes = W3ComponentProvider.get().provideMysteryBoxManager();
        // The box is only visible to the manager after the refresh above has stored the new
        // claimable.
        List<Long> unclaimed = boxes.getUnclaimedMysteryBoxIds();
        assertEquals(1, unclaimed.size());
        // The framework's inventory manager, not the words2 one refreshed above, is the one whose
        // coin balance the claim changes.
        com.meldelix.wfframework.inventory.InventoryManager coins = W3ComponentProvider.get().provideWFDxComponent().provideInventoryManager();
        long before = coins.getCoinBalance();

        Words3UXActivity host = Robolectric.buildActivity(Words3UXActivity.class).setup().get(); // starts the economy
        // Cast to the generated component to reach the words2 economy manager the navigator needs.
        DaggerWords3DxComponent graph = (DaggerWords3DxComponent) W3ComponentProvider.get();
        new ClaimableMysteryBoxNavigator(host, boxes, graph.provideWords2EconomyManager(), W2ComponentProvider.get().provideWords2ConnectivityManager())
                .execute(ClaimableMysteryBoxNavigatorData.builder().claimableId(unclaimed.get(0)).build());
        // Robolectric's getNextStartedActivity also removes the intent it returns, so each intent
        // is read once.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull("the box's screen was not started", opened);
        // Built from the navigator's intent so the screen gets the claimable id it was given.
        MysteryBoxActivity screen = Robolectric.buildActivity(MysteryBoxActivity.class, opened).setup().get();
        // Runs the main-thread work the screen posted during setup before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        screen.findViewById(R.id.mystery_box_backing_container).performClick();
        // The claim completes off the calling thread, so the test waits for the balance to move
        // before checking it.
        SignedIn.waitFor(() -> coins.getCoinBalance() != before);
        assertEquals(before + 10, coins.getCoinBalance());
        // Once claimed, the box can no longer be shown.
        assertFalse(boxes.canShowMysteryBox(unclaimed.get(0)));
        // the box opens (its animations load) and its reward pops out with its name and quantity
        View reward = screen.findViewById(R.id.mystery_box_reward_0);
        TextView name = reward.findViewById(R.id.reward_text);
        // The name is bound only after the open animation loads; the looper is then idled so the
        // reward's visibility and position settle.
        SignedIn.waitFor(() -> name.length() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, reward.getVisibility());
        // The expected text is the coin reward's name-and-quantity string formatted with 10, the
        // box's coin count.
        assertEquals(screen.getString(MysteryBoxRewardDisplayData.MYSTERY_BOX_COIN.getNameAndQuantityStringResource(), 10),
                name.getText().toString());
        // around the middle of the screen, inside it
        int width = screen.getWindow().getDecorView().getWidth();
        // The reward lies strictly inside the window's width and below its top edge.
        assertTrue(reward.getX() > 0 && reward.getX() + reward.getWidth() < width && reward.getY() > 0);
    }

    @Test
    public void aSecondTapOnTheUnclaimedBoxesCellOnceItsLastBoxOpenedDoesNothing() throws Exception {
        long them = SignedIn.signUp("cellfriend@example.com").getUserId();
        long me = SignedIn.signUp("cellopener@example.com").getUserId();
        createGame(me, them); // one box of 10 coins
        W2ComponentProvider.get().provideInventoryManager().refreshInventoryItems().toBlocking().lastOrDefault(null);
        List<Long> unclaimed = W3ComponentProvider.get().provideMysteryBoxManager().getUnclaimedMysteryBoxIds();
        assertEquals(1, unclaimed.size());
        Words3UXActivity host = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        // the reward drawer's "unclaimed mystery boxes" cell, as its section builds it
        Field cells = DaggerWords3DxComponent.class.getDeclaredField("unclaimedMysteryBoxPresenterFactoryProvider");
        cells.setAccessible(true);
        @SuppressWarnings("unchecked")
        UnclaimedMysteryBoxPresenter cell = ((Provider<UnclaimedMysteryBoxPresenterFactory>) cells.get(W3ComponentProvider.get())).get().create(unclaimed);

        cell.onClaimClicked();
        // The first tap starts the box screen; reading it here also removes it from the shadow's
        // queue.
        assertNotNull("the box's screen was not started", shadowOf(host).getNextStartedActivity());
        cell.onClaimClicked(); // the cell is still shown with its one box already opened
        // Null means the second tap started nothing new.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aClosedBoxScreensPresenterLeavesTheConnectivityManager() throws Exception {
        SignedIn.signUp("boxcloser@example.com");
        // Started with no intent; only the presenter's listener registration is checked, not a
        // box.
        ActivityController<MysteryBoxActivity> screen = Robolectric.buildActivity(MysteryBoxActivity.class).setup();
        // The screen's first fragment holds the presenter whose registration is tracked.
        MysteryBoxPresenter presenter = ((MysteryBoxFragment) screen.get().getSupportFragmentManager().getFragments().get(0)).mPresenter;
        assertTrue(listens(presenter));
        // Driving the full teardown is what should remove the presenter from the listener list.
        screen.pause().stop().destroy();
        assertFalse(listens(presenter));
    }

    /** Whether the app's connectivity manager still holds the listener. */
    public static boolean listens(Object listener) throws Exception {
        // The list holds WeakReferences, so each entry is unwrapped before comparing.
        Field list = Words2ConnectivityManager.class.getDeclaredField("connectionListeners");
        list.setAccessible(true);
        for (Object ref : (List<?>) list.get(W2ComponentProvider.get().provideWords2ConnectivityManager())) {
            // Compared by identity; a cleared reference yields null and never matches the
            // listener.
            if (((WeakReference<?>) ref).get() == listener) {
                return true;
            }
        }
        return false;
    }

    private static long createGame(long myId, long opponentId) throws Exception {
        // One-slot arrays let the anonymous callback write results that the waiting code below can
        // read.
        Game[] game = new Game[1];
        String[] error = new String[1];
        W2ComponentProvider.get().provideRemoteService().createGameAgainstUser(RuntimeEnvironment.getApplication(), myId, opponentId,
                Game.CreateType.OtherProfile, Game.GameLanguage.ENGLISH, null, false, new IRemoteServiceCallback<Game>() {
                    @Override
                    public void onComplete(int commandID, Game result) {
                        game[0] = result;
                    }

                    @Override
                    public void onError(int commandID, RemoteServiceErrorCode errorCode, String errorMessage) {
                        error[0] = errorCode + ": " + errorMessage;
                    }

                    @Override
                    public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, Game result) {
                    }
                }, ThreadMode.BackgroundThreadCallbackToUI);
        // Waits for either outcome so a refused create fails quickly with the server's error
        // instead of timing out.
        SignedIn.waitFor(() -> game[0] != null || error[0] != null);
        if (game[0] == null) {
            throw new AssertionError("game create refused: " + error[0]);
        }
        // The returned id is not used by the tests; they only need the grant the server makes when
        // the game is created.
        return game[0].getGameId();
    }
}
