/*
 * A per-fragment Dagger subcomponent that combines the chat and scheduler modules to inject
 * ChatFragment.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                ChatDxModule.class,
                SchedulersDxModule.class
        }
)
@PerFragment
public interface ChatDxComponent
{
    void inject(ChatFragment fragment);
}
