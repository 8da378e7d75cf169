package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

/**
 * The child graph of the edit-profile screen.
 */
@Subcomponent(modules = {EditProfileDxModule.class})
@PerFragment
public interface EditProfileDxComponent {
}
