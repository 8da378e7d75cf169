package com.meldelix.words2.usernamesearch.ui;

import dagger.Module;

/**
 * The bindings of the user name search's child graph.
 */
@Module
public class UserNameSearchDxModule {
}
