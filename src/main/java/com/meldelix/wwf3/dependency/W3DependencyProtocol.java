/*
 * Reports whether the hamburger-menu and dictionary FTUE tasks are ready by asking the dependency
 * manager about the same task IDs that W3DependencyManager lists.
 */
package com.meldelix.wwf3.dependency;

import com.meldelix.words2.dependency.BaseDependencyProtocol;

import javax.inject.Inject;

public class W3DependencyProtocol extends BaseDependencyProtocol {

  @Inject
  public W3DependencyProtocol() {}

  @Override
  public boolean isHamburgerMenuFtueReady() {
    return getDependencyManager().isTaskReady("w3_hamburger");
  }

  @Override
  public boolean isDictionaryFtueReady() {
    return getDependencyManager().isTaskReady("w3_dictionary");
  }
}
