/*
 * Dagger module built around one DrawerView that supplies that view, its host activity and a named
 * RecyclerView adapter to the reward drawer subcomponent.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.drawer.DrawerView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class RewardDrawerDxModule {
    private DrawerView drawerView;

    public RewardDrawerDxModule(DrawerView drawerView) {
        this.drawerView = drawerView;
    }

    @Provides
    DrawerView provideView() {
        return drawerView;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // Scoped per fragment; the cast throws ClassCastException if the view's activity is not a
        // Words2UXBaseActivity.
        return (Words2UXBaseActivity) drawerView.getActivity();
    }

    /**
     * Named so it can be requested as "drawer_adapter", and one adapter is kept per subcomponent
     * instance.
     */
    @Provides
    @PerFragment
    @Named("drawer_adapter")
    public RecyclerViewAdapter provideRewardAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }
}
