package com.meldelix.words2.chat;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

/**
 * The child graph of the second chat screen.
 */
@Subcomponent(modules = {ChatDxModuleV2.class})
@PerFragment
public interface ChatDxComponentV2 {
}
