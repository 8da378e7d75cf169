/*
 * Creates a navigator bound to the given activity and rejects null with a NullPointerException
 * whose message reports argument index 1.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class Words3UXActivityNavigatorFactory {
  @Inject
  public Words3UXActivityNavigatorFactory() {

  }

  public final Words3UXActivityNavigator create(Words2UXBaseActivity activity) {
    if(activity == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + 1);
    } else {
      return new Words3UXActivityNavigator(activity);
    }
  }
}
