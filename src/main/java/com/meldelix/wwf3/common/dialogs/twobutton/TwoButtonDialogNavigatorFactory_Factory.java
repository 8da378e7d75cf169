/*
 * Dagger factory for TwoButtonDialogNavigatorFactory, which has no dependencies. get,
 * provideInstance and newTwoButtonDialogNavigatorFactory each construct a new instance, while
 * create always returns the one shared factory object.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import dagger.internal.Factory;

public final class TwoButtonDialogNavigatorFactory_Factory implements Factory<TwoButtonDialogNavigatorFactory> {
    /**
     * One shared instance suffices because this factory keeps no state.
     */
    private static final TwoButtonDialogNavigatorFactory_Factory INSTANCE = new TwoButtonDialogNavigatorFactory_Factory();

    @Override
    public final TwoButtonDialogNavigatorFactory get() {
        return provideInstance();
    }

    public static TwoButtonDialogNavigatorFactory provideInstance() {
        return new TwoButtonDialogNavigatorFactory();
    }

    public static TwoButtonDialogNavigatorFactory_Factory create() {
        return INSTANCE;
    }

    public static TwoButtonDialogNavigatorFactory newTwoButtonDialogNavigatorFactory() {
        return new TwoButtonDialogNavigatorFactory();
    }
}
