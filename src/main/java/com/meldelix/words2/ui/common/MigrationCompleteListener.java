/*
 * Deferred ad setup, registered while the old economy migration has not finished. When migration
 * completes it runs setupAdViewsWhenMigrated with the native-ad choice captured at registration.
 */
package com.meldelix.words2.ui.common;

import com.meldelix.words2.economyold.GameMigrator$GameMigrationListener;

final class MigrationCompleteListener implements GameMigrator$GameMigrationListener {

        final Words2UXBaseActivity activity;
        final boolean nativeAds;

        MigrationCompleteListener(Words2UXBaseActivity activity, boolean nativeAds) {
            this.activity = activity;
            this.nativeAds = nativeAds;
        }

        @Override
        public void onMigrationComplete(boolean didActivateForFree) {
            activity.setupAdViewsWhenMigrated(nativeAds);
        }
    }
