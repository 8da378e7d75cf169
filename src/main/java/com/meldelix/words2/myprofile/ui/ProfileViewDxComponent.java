package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

/**
 * The child graph of the profile view.
 */
@Subcomponent(modules = {ProfileViewDxModule.class, W2ProfileViewPresenterDxModule.class})
@PerFragment
public interface ProfileViewDxComponent {
}
