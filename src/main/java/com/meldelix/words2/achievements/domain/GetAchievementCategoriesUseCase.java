/*
 * Use case that emits the fixed list of achievement categories in a set display order, with
 * scheduling left to the UseCase base class, which receives both injected schedulers.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GetAchievementCategoriesUseCase extends UseCase< List<AchievementCategory>, Void>  {


  @Inject
  GetAchievementCategoriesUseCase(final MemoryLeakMonitor memoryLeakMonitor,
                                  final @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                  final @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
  }

  /**
   * The list order (gameplay, collection, wordplay, scoring, social) is the order subscribers
   * receive, and Observable.just emits it once and then completes.
   */
  private Observable<List<AchievementCategory>> getCategories() {
    List<AchievementCategory> categories = new ArrayList<>();
    categories.add(AchievementCategory.GAMEPLAY);
    categories.add(AchievementCategory.COLLECTION);
    categories.add(AchievementCategory.WORDPLAY);
    categories.add(AchievementCategory.SCORING);
    categories.add(AchievementCategory.SOCIAL);
    return Observable.just(categories);
  }

  @Override
  public Observable<List<AchievementCategory>> buildUseCaseObservable(Void unused) {
    // Deferring means the list is built at subscription time, so each subscriber gets its own new
    // list instance.
    return Observable.defer(new Func0<Observable<List<AchievementCategory>>>() {
        @Override
        public Observable<List<AchievementCategory>> call() {
          return getCategories();
        }
      });
  }
}
