/*
 * Declares an injection scope built from the two protocol modules and the scheduler module; it
 * fills a Words3UXActivity's injected fields and hands out a CoopGameFragmentHelper.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.wwf3.coop.ui.W3ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {W3ProtocolDxModule.class, W2ProtocolDxModule.class, SchedulersDxModule.class})
public interface W3UXActivityDxComponent {

    void inject(Words3UXActivity activity);

    com.meldelix.wwf3.coop.ui.CoopGameFragmentHelper provideCoopGameFragmentHelper();
}
