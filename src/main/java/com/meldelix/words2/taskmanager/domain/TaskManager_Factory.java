/*
 * Dagger factory for TaskManager, which has no dependencies; get() returns a new instance on each
 * call.
 */
package com.meldelix.words2.taskmanager.domain;

import dagger.internal.Factory;

public final class TaskManager_Factory implements Factory<TaskManager> {
  public TaskManager_Factory() {
  }

  @Override
  public TaskManager get() {
    return new TaskManager();
  }

  public static Factory<TaskManager> create() {
    return new TaskManager_Factory();
  }
}
