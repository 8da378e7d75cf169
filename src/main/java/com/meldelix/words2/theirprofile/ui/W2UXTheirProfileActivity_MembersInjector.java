/*
 * Dagger members injector for W2UXTheirProfileActivity. It resolves the tablet flag, the fragment
 * manager and the small-tablet flag, in that order, and assigns each one to the activity's field
 * through a static setter.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.FragmentManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class W2UXTheirProfileActivity_MembersInjector implements MembersInjector<W2UXTheirProfileActivity> {
  /**
   * The two Boolean providers share a type, so only their position in the constructor and in
   * create() tells the tablet flag and the small-tablet flag apart.
   */
  private final Provider<Boolean> mIsTabletProvider;
  private final Provider<FragmentManager> mFragmentManagerProvider;
  private final Provider<Boolean> mIsSmallTabletProvider;

  public W2UXTheirProfileActivity_MembersInjector(Provider<Boolean> mIsTabletProvider, Provider<FragmentManager> mFragmentManagerProvider, Provider<Boolean> mIsSmallTabletProvider) {
    this.mIsTabletProvider = mIsTabletProvider;
    this.mFragmentManagerProvider = mFragmentManagerProvider;
    this.mIsSmallTabletProvider = mIsSmallTabletProvider;
  }

  public static MembersInjector<W2UXTheirProfileActivity> create(Provider<Boolean> mIsTabletProvider, Provider<FragmentManager> mFragmentManagerProvider, Provider<Boolean> mIsSmallTabletProvider) {
    return new W2UXTheirProfileActivity_MembersInjector(mIsTabletProvider, mFragmentManagerProvider, mIsSmallTabletProvider);
  }

  @Override
  public void injectMembers(W2UXTheirProfileActivity instance) {
    injectMIsTablet(instance, mIsTabletProvider.get());
    injectMFragmentManager(instance, mFragmentManagerProvider.get());
    injectMIsSmallTablet(instance, mIsSmallTabletProvider.get());
  }

  public static void injectMIsTablet(W2UXTheirProfileActivity instance, Boolean mIsTablet) {
    // The Boolean is unboxed into the boolean field, so a null from the provider throws
    // NullPointerException here.
    instance.mIsTablet = mIsTablet;
  }

  public static void injectMFragmentManager(W2UXTheirProfileActivity instance, FragmentManager mFragmentManager) {
    instance.mFragmentManager = mFragmentManager;
  }

  public static void injectMIsSmallTablet(W2UXTheirProfileActivity instance, Boolean mIsSmallTablet) {
    // The same unboxing, with the same NullPointerException on null, applies to the small-tablet
    // flag.
    instance.mIsSmallTablet = mIsSmallTablet;
  }
}
