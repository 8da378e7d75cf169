package com.meldelix.words2.badge.ui;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

/**
 * The child graph of the badge case.
 */
@Subcomponent(modules = {BadgeCaseDxModule.class})
@PerFragment
public interface BadgeCaseDxComponent {
}
