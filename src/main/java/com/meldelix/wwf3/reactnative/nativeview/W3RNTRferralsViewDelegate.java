/*
 * Supplies the native view behind the referrals cell. The constructor pulls four dependencies from
 * the W3 component, and renderReferralsCell uses them to build a referrals widget presenter bound
 * to the application's current activity. It then wraps that presenter in a single-presenter
 * RecyclerViewAdapter and returns a vertically laid out RecyclerView that shows it. The injected
 * fields have to be set before renderReferralsCell runs, and the constructor's inject call sees to
 * that.
 */
package com.meldelix.wwf3.reactnative.nativeview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.facebook.react.uimanager.ThemedReactContext;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.reactnative.nativeview.RNTReferralsViewManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3ReferralsWidgetPresenter;
import com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenterFactory;

import javax.inject.Inject;

public class W3RNTRferralsViewDelegate implements RNTReferralsViewManager.IDelegate
{

    /**
     * Package-visible rather than private so the members injector in the same package can assign
     * it directly, as it does for the other three fields.
     */
    @Inject W3ReferralsWidgetPresenterFactory referralsWidgetPresenterFactory;
    @Inject Words2Application application;
    @Inject GameNavigatorFactory gameNavigatorFactory;
    @Inject W3CreateGameNavigatorFactory createGameNavigatorFactory;

    @Inject
    public W3RNTRferralsViewDelegate()
    {
        // Fields are injected at construction, so even an instance made with plain new has its
        // factories before renderReferralsCell is called.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public RecyclerView renderReferralsCell(ThemedReactContext themedReactContext)
    {
        // The activity is read on every call, so the presenter and both navigators bind to
        // whichever activity is current when the cell renders. The themed React context is used
        // only to create the RecyclerView itself.
        Words2UXBaseActivity activity = this.application.getCurrentActivity();
        
        // The game navigator factory receives the activity cast to the wwf3 Words2UXBaseActivity
        // subtype, so the current activity has to be that subtype. The create-game navigator
        // factory receives it uncast.
        W3ReferralsWidgetPresenter referralsWidgetPresenter = this.referralsWidgetPresenterFactory.create(this.application, this.gameNavigatorFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) activity), this.createGameNavigatorFactory.create(activity));
        
        // Create lifecycle relay, listener and adapter
        ViewLifecycleRelay viewLifecycleRelay = new ViewLifecycleRelay();
        ViewLifecycleListener viewLifecycleListener = new ViewLifecycleListener(viewLifecycleRelay);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(viewLifecycleListener);
        
        adapter.addPresenter(referralsWidgetPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        RecyclerView recyclerView = new RecyclerView(themedReactContext);
        // Fixed size tells the RecyclerView that adapter content changes don't alter its own
        // dimensions, so it can skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        
        return recyclerView;
    }
    
}
