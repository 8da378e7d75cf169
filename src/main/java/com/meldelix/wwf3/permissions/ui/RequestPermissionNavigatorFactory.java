/*
 * Creates RequestPermissionNavigator objects for an activity chosen at call time, pairing it with
 * three injected dependencies. The providers are null-checked once when this factory is built.
 * Each create call fetches fresh values and checks them again, so a missing dependency fails fast
 * with a NullPointerException that names its argument index.
 */
package com.meldelix.wwf3.permissions.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RequestPermissionNavigatorFactory {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  @Inject
  public RequestPermissionNavigatorFactory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.taxonomyUseCaseProvider = checkNotNull(taxonomyUseCaseProvider, 1);
    this.updateTimestampUseCaseProvider = checkNotNull(updateTimestampUseCaseProvider, 2);
    this.eventBusProvider = checkNotNull(eventBusProvider, 3);
  }

  public final RequestPermissionNavigator create(Words2UXBaseActivity activity) {
    // Here the indices count the activity as argument 1, so the taxonomy use case is 2, not 1 as
    // in the constructor; the activity itself is not checked.
    return new RequestPermissionNavigator(activity, checkNotNull(taxonomyUseCaseProvider.get(), 2), checkNotNull(updateTimestampUseCaseProvider.get(), 3), checkNotNull(eventBusProvider.get(), 4));
  }

  /**
   * Returns its argument unchanged so checks can wrap values inline; index appears only in the
   * exception message.
   */
  private static <T> T checkNotNull(T instance, int index) {
    if (instance == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return instance;
  }
}
