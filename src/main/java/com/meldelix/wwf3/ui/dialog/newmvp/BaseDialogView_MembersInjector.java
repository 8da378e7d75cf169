/*
 * Dagger-style members injector for BaseDialogView's three @Inject fields. injectMembers pulls one
 * value from each provider and assigns the presenter, the lifecycle relay and the lifecycle
 * listener, in that order, through static helpers. The helpers also let code that already holds a
 * value set a single field. The class type parameters mirror BaseDialogView's generics, so the
 * presenter provider's type matches the field it fills. PresenterData and CallbackReturnType
 * appear only in signatures.
 */
package com.meldelix.wwf3.ui.dialog.newmvp;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogView_MembersInjector<Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> implements MembersInjector<BaseDialogView<Presenter, PresenterData, CallbackReturnType>> {
  private final Provider<Presenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> lifecycleRelayProvider;
  private final Provider<ViewLifecycleListener> lifecycleListenerProvider;

  public BaseDialogView_MembersInjector(Provider<Presenter> presenterProvider, Provider<ViewLifecycleRelay> lifecycleRelayProvider, Provider<ViewLifecycleListener> lifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.lifecycleRelayProvider = lifecycleRelayProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
  }

  public static <Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> MembersInjector<BaseDialogView<Presenter, PresenterData, CallbackReturnType>> create(Provider<Presenter> presenterProvider, Provider<ViewLifecycleRelay> lifecycleRelayProvider, Provider<ViewLifecycleListener> lifecycleListenerProvider) {
      // create only wraps the providers; nothing is read from them until injectMembers is called.
      return new BaseDialogView_MembersInjector<Presenter, PresenterData, CallbackReturnType>(presenterProvider, lifecycleRelayProvider, lifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance) {
    // Every injectMembers call draws new values from the providers, so whether two views share a
    // presenter or relay depends on how those providers are scoped.
    injectMPresenter(instance, presenterProvider.get());
    injectMViewLifecycleRelay(instance, lifecycleRelayProvider.get());
    injectMViewLifecycleListener(instance, lifecycleListenerProvider.get());
  }

  public static <Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> void injectMPresenter(BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance, Presenter presenter) {
    // Writes the protected field directly, which works because this class is in BaseDialogView's
    // package.
    instance.presenter = presenter;
  }

  public static <Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> void injectMViewLifecycleRelay(BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance, ViewLifecycleRelay lifecycleRelay) {
    instance.lifecycleRelay = lifecycleRelay;
  }

  public static <Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> void injectMViewLifecycleListener(BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance, ViewLifecycleListener lifecycleListener) {
    instance.lifecycleListener = lifecycleListener;
  }
}
