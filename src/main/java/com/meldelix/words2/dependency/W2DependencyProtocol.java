/*
 * Concrete dependency protocol that inherits the ftue-finishing behaviour and reports the
 * dictionary and hamburger menu ftues as never ready.
 */
package com.meldelix.words2.dependency;

import javax.inject.Inject;

/**
 * Actual implementation of the dependency protocol for Words 2.
 */
public class W2DependencyProtocol extends BaseDependencyProtocol {

    @Inject
    public W2DependencyProtocol() {

    }

    @Override
    public boolean isHamburgerMenuFtueReady() {
        return false;
    }

    @Override
    public boolean isDictionaryFtueReady() {
        return false;
    }
}
