/*
 * Fills the four injected fields of NewEditProfileFragmentActivity from providers. injectMembers
 * asks each provider once per call, in field order, and assigns each value through a static setter
 * that other code can also call to set one field alone.
 */
package com.meldelix.words2.editprofile.ui;

import android.app.Application;
import com.meldelix.words2.FragmentManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewEditProfileFragmentActivity_MembersInjector implements MembersInjector<NewEditProfileFragmentActivity> {
  private final Provider<Application> mApplicationProvider;
  private final Provider<FragmentManager> mFragmentManagerProvider;
  private final Provider<Boolean> mIsTabletProvider;
  private final Provider<Boolean> mIsSmallTabletProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until injectMembers runs.
   */
  public NewEditProfileFragmentActivity_MembersInjector(Provider<Application> mApplicationProvider, Provider<FragmentManager> mFragmentManagerProvider, Provider<Boolean> mIsTabletProvider, Provider<Boolean> mIsSmallTabletProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mFragmentManagerProvider = mFragmentManagerProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mIsSmallTabletProvider = mIsSmallTabletProvider;
  }

  public static MembersInjector<NewEditProfileFragmentActivity> create(Provider<Application> mApplicationProvider, Provider<FragmentManager> mFragmentManagerProvider, Provider<Boolean> mIsTabletProvider, Provider<Boolean> mIsSmallTabletProvider) {
    return new NewEditProfileFragmentActivity_MembersInjector(mApplicationProvider, mFragmentManagerProvider, mIsTabletProvider, mIsSmallTabletProvider);
  }

  @Override
  public void injectMembers(NewEditProfileFragmentActivity instance) {
    // Every call reads each provider anew, so injecting the same activity twice overwrites the
    // first values with whatever the providers return the second time.
    injectMApplication(instance, mApplicationProvider.get());
    injectMFragmentManager(instance, mFragmentManagerProvider.get());
    injectMIsTablet(instance, mIsTabletProvider.get());
    injectMIsSmallTablet(instance, mIsSmallTabletProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector.
   */
  public static void injectMApplication(NewEditProfileFragmentActivity instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMFragmentManager(NewEditProfileFragmentActivity instance, FragmentManager mFragmentManager) {
    instance.mFragmentManager = mFragmentManager;
  }

  public static void injectMIsTablet(NewEditProfileFragmentActivity instance, Boolean mIsTablet) {
    // The boxed Boolean is unboxed into the activity's primitive boolean field, so a provider that
    // returns null makes this assignment throw NullPointerException.
    instance.mIsTablet = mIsTablet;
  }

  public static void injectMIsSmallTablet(NewEditProfileFragmentActivity instance, Boolean mIsSmallTablet) {
    instance.mIsSmallTablet = mIsSmallTablet;
  }
}
