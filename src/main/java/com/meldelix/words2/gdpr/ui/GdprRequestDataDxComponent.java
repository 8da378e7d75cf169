package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

/**
 * The child graph of the GDPR data request screen.
 */
@Subcomponent(modules = {GdprRequestDataDxModule.class})
@PerFragment
public interface GdprRequestDataDxComponent {
}
