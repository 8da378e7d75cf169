/*
 * Extends the shared dependency manager. Once dependencies are initialized, it first asks the
 * dependency protocol to finish the listed gameboard FTUE tasks that were already seen, and hands
 * over the base task-marking step as a callback. Dagger builds it as a singleton through its
 * injected constructor.
 */
package com.meldelix.wwf3.dependency;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.dependency.DependencyEOSConfig;
import com.meldelix.words2.dependency.DependencyManager;
import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.dependency.DependencyRepository;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3DependencyManager extends DependencyManager {
  private static final String[] ftueTaskIds = { // FTUE tasks to mark as finished if already seen
      "w3_hamburger", "w3_dictionary",
  };
  private DependencyProtocol dependencyProtocol;

  @Inject
  public W3DependencyManager(DependencyRepository dependencyRepository,
                      DependencyEOSConfig dependencyEOSConfig,
                      EventBus eventBus,
                      DependencyProtocol dependencyProtocol) {
    super(dependencyRepository, dependencyEOSConfig, eventBus);
    this.dependencyProtocol = dependencyProtocol;
  }

  @Override
  public void markFinishedTasks() {
    // Until dependencies are initialized this does nothing, so the base marking is skipped as
    // well.
    if (dependenciesInitialized) {
      // The base marking runs only when the protocol invokes this lambda, so its timing is up to
      // the protocol call.
      dependencyProtocol.finishGameboardFtueTasksIfSeen(Arrays.asList(ftueTaskIds),
          () -> super.markFinishedTasks());
    }
  }
}
