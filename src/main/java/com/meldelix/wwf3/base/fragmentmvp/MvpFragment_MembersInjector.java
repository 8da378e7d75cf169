/*
 * Fills the three injected fields of an MvpFragment from providers. create wraps the providers.
 * injectMembers takes one value from each provider in a fixed order (presenter, relay, logger) and
 * assigns it through the static inject methods. Those methods write the protected fields directly,
 * which works because they are in the same package. Each static method can also be called on its
 * own to set a single field.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import com.meldelix.words2.presenter.FragmentPresenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragment_MembersInjector<Presenter extends FragmentPresenter> implements MembersInjector<MvpFragment<Presenter>> {
  private final Provider<Presenter> mPresenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public MvpFragment_MembersInjector(Provider<Presenter> mPresenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.mPresenterProvider = mPresenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Returns a new injector on each call, with the type parameter inferred from the presenter
   * provider.
   */
  public static <Presenter extends FragmentPresenter> MembersInjector<MvpFragment<Presenter>> create(Provider<Presenter> mPresenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
      return new MvpFragment_MembersInjector<Presenter>(mPresenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  @Override
  public final void injectMembers(MvpFragment<Presenter> instance) {  
    // Every injectMembers call invokes get on all three providers. Whether fragments share
    // instances therefore depends on how the providers are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static <Presenter extends FragmentPresenter> void injectMPresenter(MvpFragment<Presenter> instance, Presenter presenter) {  
    instance.presenter = presenter;
  }

  public static <Presenter extends FragmentPresenter> void injectMViewLifecycleRelay(MvpFragment<Presenter> instance, ViewLifecycleRelay viewLifecycleRelay) {  
    instance.viewLifecycleRelay = viewLifecycleRelay;
  }

  public static <Presenter extends FragmentPresenter> void injectMExceptionLogger(MvpFragment<Presenter> instance, ExceptionLogger exceptionLogger) {  
    instance.exceptionLogger = exceptionLogger;
  }
}
