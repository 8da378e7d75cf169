package com.meldelix.words2.eventchallenge;

import dagger.Module;

/**
 * The event challenge's classes bind themselves through their constructors.
 */
@Module
public class EventChallengeDxModule {
}
