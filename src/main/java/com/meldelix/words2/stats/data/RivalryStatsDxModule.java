/*
 * Dagger module supplying the SharedPreferences that rivalry stats are stored in.
 */
package com.meldelix.words2.stats.data;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The preferences the rivalry stats are kept in.
 */
@Module
public class RivalryStatsDxModule {

    @Provides
    @Singleton
    @Named("rivalry_stats_shared_preferences")
    public SharedPreferences provideSharedPreferences(@Named("application_context") Context context) {
        return context.getSharedPreferences("rivalry_stats", Context.MODE_PRIVATE);
    }
}
