/*
 * Inflates the store fragment's layout outside any activity, binds its views into a bare
 * StoreFragment through the generated view binding and gives the fragment an adapter. It then
 * checks that showing the no-network view hides both the inventory container and the tab
 * container, and that removing the message makes both visible again.
 */
package com.meldelix.words2.store.view;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {
    @Test
    public void noNetworkViewHidesTheStoreUntilTheMessageIsRemoved() {
        StoreFragment fragment = new StoreFragment();
        // The AppCompat theme wrapper gives the inflater a theme that resolves the layout's
        // attributes, and the layout is inflated with no parent.
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light))
                .inflate(R.layout.fragment_store, null);
        // The binding constructor fills the fragment's view fields from root, and the binding
        // object itself is not kept.
        new StoreFragment_ViewBinding<>(fragment, root);
        // The adapter is assigned directly because no lifecycle runs for this fragment.
        fragment.storeAdapter = new RecyclerViewAdapter(new ViewLifecycleListener(new ViewLifecycleRelay()));

        fragment.showNoNetworkConnectionView(new ArrayList<>());
        assertEquals(View.GONE, fragment.mInventoryContainer.getVisibility());
        assertEquals(View.GONE, fragment.mStoreTabContainer.getVisibility());

        fragment.removeNoConnectionMessage();
        assertEquals(View.VISIBLE, fragment.mInventoryContainer.getVisibility());
        assertEquals(View.VISIBLE, fragment.mStoreTabContainer.getVisibility());
    }
}
