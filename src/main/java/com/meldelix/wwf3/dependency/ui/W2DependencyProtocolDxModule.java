/*
 * Dagger module binding the DependencyProtocol interface to the injected W2DependencyProtocol as a
 * singleton.
 */
package com.meldelix.wwf3.dependency.ui;

import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.dependency.W2DependencyProtocol;
import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class W2DependencyProtocolDxModule {

    @Provides
    @Singleton
    static DependencyProtocol provideDependencyProtocol(W2DependencyProtocol protocol) {
        return protocol;
    }

}
