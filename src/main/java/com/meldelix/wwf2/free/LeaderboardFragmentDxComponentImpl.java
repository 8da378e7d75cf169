package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for LeaderboardFragmentDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class LeaderboardFragmentDxComponentImpl implements com.meldelix.words2.leaderboard.ui.LeaderboardFragmentDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.leaderboard.W2LeaderboardDxModule w2LeaderboardDxModule;
  private javax.inject.Provider<com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay> p1;
  private javax.inject.Provider<com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener> p2;
  private javax.inject.Provider<com.meldelix.words2.base.recyclerview.RecyclerViewAdapter> p3;

  public LeaderboardFragmentDxComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.leaderboard.W2LeaderboardDxModule w2LeaderboardDxModule, byte b) {
    this.parent = parent;
    this.w2LeaderboardDxModule = w2LeaderboardDxModule;
    this.p1 = com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory.create();
    this.p2 = com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory.create(p1);
    this.p3 = com.meldelix.words2.base.recyclerview.RecyclerViewAdapter_Factory.create(p2);
  }

  @Override
  public void inject(com.meldelix.words2.leaderboard.ui.LeaderboardFragment target) {
    com.meldelix.words2.leaderboard.ui.LeaderboardFragment_MembersInjector.injectMRecyclerViewAdapter(target, p3.get());
  }

}
