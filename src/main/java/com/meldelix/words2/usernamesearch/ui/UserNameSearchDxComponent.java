package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

/**
 * The child graph of the user name search.
 */
@Subcomponent(modules = {UserNameSearchDxModule.class})
@PerFragment
public interface UserNameSearchDxComponent {
}
