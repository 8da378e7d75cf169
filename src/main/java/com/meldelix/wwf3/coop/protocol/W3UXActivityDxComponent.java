/*
 * Declares a fragment-scoped Dagger subcomponent that combines the store item, protocol and
 * scheduler modules, injects fields into Words3UXActivity and hands out a CoopGameFragmentHelper.
 */
package com.meldelix.wwf3.coop.protocol;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.coop.ui.CoopGameFragmentHelper;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.ui.store.W3StoreItemDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {
  W3StoreItemDxModule.class,
  W3ProtocolDxModule.class,
  W2ProtocolDxModule.class,
  SchedulersDxModule.class
})
@PerFragment
public interface W3UXActivityDxComponent {

  void inject(Words3UXActivity activity);

  // Provision method: callers take the helper straight from the component rather than through
  // field injection.
  CoopGameFragmentHelper provideCoopGameFragmentHelper();
}
