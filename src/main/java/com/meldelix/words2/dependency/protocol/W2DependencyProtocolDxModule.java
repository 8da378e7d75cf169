/*
 * Dagger module that binds DependencyProtocol to the injected W2DependencyProtocol, scoped as a
 * singleton so that one protocol instance is shared within its component.
 */
package com.meldelix.words2.dependency.protocol;

import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.dependency.W2DependencyProtocol;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class W2DependencyProtocolDxModule {
    @Provides
    @Singleton
    static DependencyProtocol provideDependencyProtocol(W2DependencyProtocol w2Protocol) {
        return w2Protocol;
    }
}
