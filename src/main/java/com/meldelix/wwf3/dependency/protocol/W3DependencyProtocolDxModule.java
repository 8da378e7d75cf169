/*
 * Dagger module that binds the DependencyProtocol interface to W3DependencyProtocol as a
 * singleton, so requests for the interface receive this game's protocol.
 */
package com.meldelix.wwf3.dependency.protocol;

import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.wwf3.dependency.W3DependencyProtocol;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class W3DependencyProtocolDxModule {

  @Provides
  @Singleton
  static DependencyProtocol provideDependencyProtocol(W3DependencyProtocol dependencyProtocol) {
    return dependencyProtocol;
  }
}
