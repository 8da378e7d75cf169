package com.meldelix.wwf3.ui.welcomeftue;

import dagger.internal.Factory;

/**
 * This class is used by the dependency injection framework to create W3WelcomeFtueNavigatorFactory
 */
public enum W3WelcomeFtueNavigatorFactory_Factory implements Factory<W3WelcomeFtueNavigatorFactory> {
    /**
     * There is only one enum constant, but get still returns a new W3WelcomeFtueNavigatorFactory
     * on every call.
     */
    INSTANCE;

    @Override
    public final W3WelcomeFtueNavigatorFactory get() {
        return new W3WelcomeFtueNavigatorFactory();
    }

    public static Factory<W3WelcomeFtueNavigatorFactory> create() {
        return INSTANCE;
    }
}
