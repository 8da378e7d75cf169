package com.meldelix.words2.editprofile.ui;

import dagger.Module;

/**
 * The bindings of the edit-profile screen's child graph.
 */
@Module
public class EditProfileDxModule {
}
