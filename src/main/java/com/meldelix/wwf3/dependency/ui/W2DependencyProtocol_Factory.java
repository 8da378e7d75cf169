/*
 * Dagger factory for W2DependencyProtocol, which takes no dependencies. create() returns one
 * shared factory, while each get() or newW2DependencyProtocol() builds a new object.
 */
package com.meldelix.wwf3.dependency.ui;

import com.meldelix.words2.dependency.W2DependencyProtocol;
import dagger.internal.Factory;

public final class W2DependencyProtocol_Factory implements Factory<W2DependencyProtocol> {
  private static final W2DependencyProtocol_Factory INSTANCE = new W2DependencyProtocol_Factory();

  @Override 
  public W2DependencyProtocol get() {  
    return provideInstance();
  }

  public static W2DependencyProtocol provideInstance() {  
    return new W2DependencyProtocol();
  }

  public static W2DependencyProtocol_Factory create() {  
    return INSTANCE;
  }

  public static W2DependencyProtocol newW2DependencyProtocol() {  
    return new W2DependencyProtocol();
  }
}
