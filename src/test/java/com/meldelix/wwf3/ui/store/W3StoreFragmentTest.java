package com.meldelix.wwf3.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words3.R;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The Words3 store, on the main screen that starts the economy, lists the server's packages by section; a purchase
 * the server's payment side refuses (unpaid) leaves the coin balance as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class W3StoreFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    @Test
    public void theStoreListsItsPackagesAndAnUnpaidPurchaseChangesNoCoins() throws Exception {
        SignedIn.signUp("shopper@example.com");
        Words3UXActivity host = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        W3StoreFragment store = new W3StoreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        store.onEnterFragment(); // as the main screen's pager does when the store tab is shown

        List<StoreItemPresenter> items = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 20000; items.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            RecyclerViewAdapter adapter = (RecyclerViewAdapter) ((RecyclerView) store.getView().findViewById(R.id.store_recyclerview)).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getPresenter(i) instanceof W3StoreSectionPresenter) {
                    items.addAll(((W3StoreSectionPresenter) adapter.getPresenter(i)).getStoreItemPresenters());
                }
            }
        }
        // the stand-in's two Hindsight packages (the other power-ups wait on their unlock)
        assertEquals(2, items.size());
        assertEquals("hindsight_small", items.get(0).getPackage().packageIdentifier());

        // enough coins, as a claim would add them, so the purchase goes to the server
        InventoryManager coins = W3ComponentProvider.get().provideWFDxComponent().provideInventoryManager();
        coins.grantPendingCoins(items.get(0).getPackage().coinCost());
        long balance = coins.getCoinBalance();
        Throwable[] refused = new Throwable[1];
        ((DaggerWords3DxComponent) W3ComponentProvider.get()).provideWords2EconomyManager().purchasePackage(items.get(0).getPackage())
                .subscribe(bought -> { }, error -> refused[0] = error);
        for (long end = System.currentTimeMillis() + 20000; refused[0] == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("the purchase was not refused", refused[0]);
        assertEquals(402, ((retrofit2.HttpException) refused[0]).code());
        assertEquals(balance, coins.getCoinBalance());
    }
}
