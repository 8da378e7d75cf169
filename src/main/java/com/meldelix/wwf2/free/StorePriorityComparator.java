/*
 * Stateless Func2 whose result is whatever comparePriority returns for the two presenters, boxed
 * to Integer.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.store.presenter.StoreItemPresenter;

import rx.functions.Func2;

/**
 * Callback made by lambdaFactory$: orders store items by ascending store priority.
 */
public final class StorePriorityComparator implements Func2<StoreItemPresenter, StoreItemPresenter, Integer> {
  /**
   * No fields, so every lambdaFactory$ call returns this one shared instance.
   */
  private static final StorePriorityComparator INSTANCE = new StorePriorityComparator();

  private StorePriorityComparator() {
  }

  public static Func2<StoreItemPresenter, StoreItemPresenter, Integer> lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public Integer call(StoreItemPresenter lhs, StoreItemPresenter rhs) {
    return GetPackagesContainingExactlyOneProductUseCase.comparePriority(lhs, rhs);
  }
}
