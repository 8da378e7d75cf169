/*
 * Supplies the host activity to the graph by asking the module's view for its activity and casting
 * it to Words2UXBaseActivity. A null activity throws with a message instead of being handed out,
 * and a host of another type fails the cast.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2ReferralsViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W2ReferralsViewDxModule module;

  public W2ReferralsViewDxModule_ProvideActivityFactory(W2ReferralsViewDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {  
    return Preconditions.checkNotNull(
        (Words2UXBaseActivity) module.view.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W2ReferralsViewDxModule module) {  
    return new W2ReferralsViewDxModule_ProvideActivityFactory(module);
  }
}
