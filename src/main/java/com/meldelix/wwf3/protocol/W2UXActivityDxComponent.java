/*
 * Injects a Words2UXActivity using the protocol and scheduler modules.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.wwf3.Words2UXActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {
    W2ProtocolDxModule.class,
    SchedulersDxModule.class,
})
public interface W2UXActivityDxComponent {
    void inject(Words2UXActivity mAct);
}
