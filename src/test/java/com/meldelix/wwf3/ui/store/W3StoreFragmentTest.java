package com.meldelix.wwf3.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words3.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.DaggerWords3DxComponent;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3UXActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Words3 store, on the main screen that starts the economy, lists the server's packages by section; a tapped
 * package is paid with the coins the server holds, or meets the not-enough-coins prompt; a purchase the server
 * refuses (coins the server never granted) leaves the coin balance as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class W3StoreFragmentTest {
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    /** The main screen with the store tab shown, once the store lists its packages. */
    private static List<StoreItemPresenter> openStore() throws Exception {
        Words3UXActivity host = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        W3StoreFragment store = new W3StoreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        store.onEnterFragment(); // as the main screen's pager does when the store tab is shown

        List<StoreItemPresenter> items = new ArrayList<>();
        RecyclerView list = store.getView().findViewById(R.id.store_recyclerview);
        SignedIn.waitFor(() -> {
            items.clear();
            RecyclerViewAdapter adapter = (RecyclerViewAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getPresenter(i) instanceof W3StoreSectionPresenter) {
                    items.addAll(((W3StoreSectionPresenter) adapter.getPresenter(i)).getStoreItemPresenters());
                }
            }
            return !items.isEmpty() && list.getChildCount() > 0;
        });
        // its rows are laid out in a drawn frame
        assertTrue(list.getChildAt(0).isAttachedToWindow() && list.getChildAt(0).getHeight() > 0);
        return items;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static String shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    @Test
    public void aTappedPackageIsPaidWithCoinsAndAddsItsItems() throws Exception {
        server.grantCoins(SignedIn.signUp("buyer@example.com").getUserId(), 300);
        List<StoreItemPresenter> items = openStore();
        InventoryManager inventory = W3ComponentProvider.get().provideWFDxComponent().provideInventoryManager();
        // the user's data as the server keeps it, fetched as after each games-list sync
        Words2Application.getInstance().getUserCenter().getCurrentUserData(null, ThreadMode.BackgroundThread);
        SignedIn.waitFor(() -> inventory.getCoinBalance() == 300);

        items.get(0).onButtonPress(); // the cell's tap: hindsight_small, 100 coins, 3 Hindsight
        SignedIn.waitFor(() -> inventory.getCoinBalance() == 200);
        assertEquals(200, inventory.getCoinBalance());
        assertEquals(3, inventory.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());
    }

    @Test
    public void tooFewCoinsShowTheNotEnoughCoinsPrompt() throws Exception {
        SignedIn.signUp("short@example.com");
        List<StoreItemPresenter> items = openStore();
        items.get(1).onButtonPress(); // hindsight_large, 250 coins, with none

        SignedIn.waitFor(() -> shownDialog().contains("Store error insufficient"));
        assertTrue(shownDialog(), shownDialog().contains("Store error insufficient"));
        assertEquals(0, W3ComponentProvider.get().provideWFDxComponent().provideInventoryManager().getInventoryItem(InventoryItemType.HINDSIGHT).quantity());
    }

    @Test
    public void theStoreListsItsPackagesAndAnUnpaidPurchaseChangesNoCoins() throws Exception {
        SignedIn.signUp("shopper@example.com");
        List<StoreItemPresenter> items = openStore();
        // the stand-in's two Hindsight packages (the other power-ups wait on their unlock)
        assertEquals(2, items.size());
        assertEquals("hindsight_small", items.get(0).getPackage().packageIdentifier());

        // coins the client counts but the server never granted: the purchase goes to the server, which refuses it
        InventoryManager coins = W3ComponentProvider.get().provideWFDxComponent().provideInventoryManager();
        coins.grantPendingCoins(items.get(0).getPackage().coinCost());
        long balance = coins.getCoinBalance();
        Throwable[] refused = new Throwable[1];
        ((DaggerWords3DxComponent) W3ComponentProvider.get()).provideWords2EconomyManager().purchasePackage(items.get(0).getPackage())
                .subscribe(bought -> { }, error -> refused[0] = error);
        SignedIn.waitFor(() -> refused[0] != null);
        assertNotNull("the purchase was not refused", refused[0]);
        assertEquals(402, ((retrofit2.HttpException) refused[0]).code());
        assertEquals(balance, coins.getCoinBalance());
    }
}
