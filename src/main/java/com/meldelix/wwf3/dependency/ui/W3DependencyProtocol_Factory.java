/*
 * Dagger factory for W3DependencyProtocol, which takes no arguments. create() hands out one shared
 * factory, while each get() builds a fresh instance.
 */
package com.meldelix.wwf3.dependency.ui;

import dagger.internal.Factory;

public final class W3DependencyProtocol_Factory implements Factory<W3DependencyProtocol> {
  private static final W3DependencyProtocol_Factory INSTANCE = new W3DependencyProtocol_Factory();

  @Override 
  public W3DependencyProtocol get() {  
    return provideInstance();
  }

  public static W3DependencyProtocol provideInstance() {  
    return new W3DependencyProtocol();
  }

  public static W3DependencyProtocol_Factory create() {  
    return INSTANCE;
  }

  public static W3DependencyProtocol newW3DependencyProtocol() {  
    return new W3DependencyProtocol();
  }
}
