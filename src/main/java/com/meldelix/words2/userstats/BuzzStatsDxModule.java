/*
 * Dagger module that supplies the named SharedPreferences for buzz stats, built from the named
 * application context.
 */
package com.meldelix.words2.userstats;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The preferences the play stats are kept in.
 */
@Module
public class BuzzStatsDxModule {

    @Provides
    @Singleton
    @Named("buzz_stats_shared_preferences")
    public SharedPreferences provideSharedPreferences(@Named("application_context") Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences("buzz_stats", Context.MODE_PRIVATE);
    }
}
