package com.meldelix.words2.myprofile.ui;

import dagger.Module;

/**
 * The bindings of the profile view's child graph.
 */
@Module
public class ProfileViewDxModule {
}
