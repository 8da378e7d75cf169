package com.meldelix.words2.dependency;

import android.content.SharedPreferences;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The preferences the feature dependencies are kept in, handed in by the application.
 */
@Module
public class DependencyDxModule {
    private final SharedPreferences sharedPreferences;

    public DependencyDxModule(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Provides
    @Singleton
    @Named("dependency_shared_preferences")
    public SharedPreferences provideDependencySharedPreferences() {
        return sharedPreferences;
    }
}
