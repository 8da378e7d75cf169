package com.meldelix.words2.economyold;

/**
 * Told once the legacy economy's purchases have been carried over.
 */
public interface GameMigrator$GameMigrationListener {
    void onMigrationComplete(boolean didActivateForFree);
}
