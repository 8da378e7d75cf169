/*
 * Supplies a Branch binding through Dagger's Factory interface: get() passes the module to
 * proxyProvideBranch, which asks Branch.getInstance for the instance tied to the module's
 * application, and throws with the non-@Nullable message if that is null.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.branch.referral.Branch;

public final class Words2AppDxModule_ProvideBranchFactory implements Factory<Branch> {

    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideBranchFactory(Words2AppDxModule module) {

        this.module = module;
    }

    @Override
    public final Branch get() {
        return Preconditions.checkNotNull(
                Words2AppDxModule_ProvideBranchFactory.proxyProvideBranch(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Branch> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideBranchFactory(module);
    }

    public static Branch proxyProvideBranch(Words2AppDxModule instance) {
        // Reads the module's package-private application field, so this class must stay in the
        // module's package.
        return Branch.getInstance(instance.application);
    }
}
