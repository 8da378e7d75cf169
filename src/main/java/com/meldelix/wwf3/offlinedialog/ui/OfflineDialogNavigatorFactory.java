package com.meldelix.wwf3.offlinedialog.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds an OfflineDialogNavigator for a given activity. The navigator factory is fetched fresh
 * from the provider on every create call, not once at construction.
 */
public final class OfflineDialogNavigatorFactory {

    private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

    @Inject
    public OfflineDialogNavigatorFactory(
            final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
        // A missing provider fails here with argument index 1, before any navigator is created.
        this.navigatorFactoryProvider = checkNotNull(navigatorFactoryProvider, 1);
    }

    public final OfflineDialogNavigator create(Words2UXBaseActivity activity) {
        // If the provider yields null, this fails with argument index 2 instead of building a
        // navigator.
        return new OfflineDialogNavigator(
                activity,
                checkNotNull(navigatorFactoryProvider.get(), 2));
    }

    /**
     * Throws a NullPointerException if the given value is null.
     *
     * @param t  The object we're checking for null
     * @param n  The argument index reported in the exception message
     * @return   The input value -- or an exception
     */
    private static <T> T checkNotNull(final T t, int n) {
        if(t == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + n);
        } else {
            return t;
        }
    }
}
