/*
 * Shows the purchase flow as a fragment and removes it when the event bus dispatches
 * CLOSE_PURCHASE_FLOW_BACKGROUND. onCreateView inflates the layout, injects through a component
 * built from a PurchaseFlowDxModule holding this fragment, then registers with the injected bus;
 * onDestroy deregisters. A matching event is posted to the UI thread and goes through dismissFlow
 * to exitFlow, which removes the fragment with a commit that allows state loss.
 */
package com.meldelix.words2.store.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.inventory.ui.view.CoinBalanceView;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.store.PurchaseFlowDxModule;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.store.presenter.PurchaseFlowPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class PurchaseFlowFragment extends MvpFragment<PurchaseFlowPresenter>
        implements EventBus.IEventHandler,
        PurchaseFlowNavigator.PurchaseFlowInteractor,
        PurchaseFlowView {

    @Inject EventBus eventBus;

    @BindView(R.id.imageview_leaderboard)
    CoinBalanceView mCoinBalanceView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.meldelix.wwf2.free.R.layout.activity_purchase_flow, container, false);
        mCoinBalanceView = (CoinBalanceView) v.findViewById(R.id.imageview_leaderboard);
        // Injection has to come before registerEvent, because eventBus stays null until the
        // component fills it.
        W2ComponentProvider.get().newPurchaseFlowDxComponent(new PurchaseFlowDxModule(this)).inject(this);

        eventBus.registerEvent(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND, this);

        return v;
    }

    @Override
    public void exitFlow() {
        FragmentActivity activity = getActivity();
        // Nothing is removed when the fragment has no activity or the activity is already
        // finishing. commitAllowingStateLoss lets the removal go through even after the activity
        // has saved its state.
        if(activity != null && !activity.isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration made in onCreateView.
        eventBus.deregisterEvent(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only CLOSE_PURCHASE_FLOW_BACKGROUND is acted on; any other event type falls through with
        // no effect.
        switch (event.getEventType())
        {
            case CLOSE_PURCHASE_FLOW_BACKGROUND:
            {
                // Fragment transactions are made from the main thread, so the removal is posted
                // with UIUtils.runOnUIThread instead of running on the dispatching thread.
                UIUtils.runOnUIThread((Runnable) () -> {
                    dismissFlow(PurchaseFlowFragment.this);
                });
                break;
            }
        }
    }

    /**
     * Calls exitFlow on the given fragment; a null argument throws NullPointerException.
     */
    public static void dismissFlow(PurchaseFlowFragment PurchaseFlowFragment)
    {
        PurchaseFlowFragment.exitFlow();
    }
}
