package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the current user's achievement progression: the XP and level from the last progress
 * fetch, the XP goal of that level and whether a next level is kept. Without a current user
 * nothing is emitted.
 */
public class GetAchievementUserProgressUseCase extends UseCase<AchievementsUserProgressionData, Void> {

  private final AchievementsRepository repository;
  private final Words2UserCenter userCenter;

  @Inject
  public GetAchievementUserProgressUseCase(final AchievementsRepository repository,
                                           final Words2UserCenter userCenter,
                                           final MemoryLeakMonitor memoryLeakMonitor,
                                           final @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                           final @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.repository = repository;
    this.userCenter = userCenter;
  }

  @Override
  public Observable<AchievementsUserProgressionData> buildUseCaseObservable(Void input) {
    return userCenter.getCurrentUser().flatMap(user -> {
      final long xp = repository.getUserXp();
      final long level = repository.getUserLevel();
      // An unknown level counts as filled: its goal is the XP the user has.
      Observable<Long> goal = repository.getAchievementLevel(level)
          .map(AchievementLevelsDatabaseModel::levelXPGoal)
          .defaultIfEmpty(xp);
      Observable<Boolean> hasNext = repository.getAchievementLevel(level + 1).isEmpty().map(empty -> !empty);
      return Observable.zip(goal, hasNext, (goalXp, hasNextLevel) -> AchievementsUserProgressionData.builder()
          .userId(user.getUserId())
          .profileImageUrl(user.getProfilePictureURL() == null ? "" : user.getProfilePictureURL())
          .userInitial(user.getTileDisplayLetter() == null ? "" : user.getTileDisplayLetter())
          .currentXp(xp)
          .level(level)
          .goalXp(goalXp)
          .hasNextLevel(hasNextLevel)
          .build());
    });
  }
}
