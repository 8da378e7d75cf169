package com.meldelix.words2.economy;

import android.content.SharedPreferences;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The preferences the economy data is kept in, handed in by the application.
 */
@Module
public class EconomyDxModule {
    private final SharedPreferences sharedPreferences;

    public EconomyDxModule(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Provides
    @Singleton
    @Named("economy_shared_preferences")
    public SharedPreferences provideSharedPreferencs() {
        return sharedPreferences;
    }
}
