package com.meldelix.words2.weeklychallenge.domain;

import dagger.Module;

/**
 * The weekly challenge's classes bind themselves through their constructors.
 */
@Module
public class Words2WeeklyChallengeDxModule {
}
