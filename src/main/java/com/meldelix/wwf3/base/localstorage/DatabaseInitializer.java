package com.meldelix.wwf3.base.localstorage;

import com.meldelix.words2.common.utils.DatabaseManager;

/**
 * Hands the open helper's create, drop and upgrade calls for one database handler on to the
 * LocalStorage that owns the tables.
 */
final class DatabaseInitializer implements DatabaseManager.DatabaseManagerInitializer {
    private final LocalStorage localStorage;
    private final String databaseHandler;

    DatabaseInitializer(LocalStorage localStorage, String databaseHandler) {
        this.localStorage = localStorage;
        this.databaseHandler = databaseHandler;
    }

    @Override
    public void createDatabase() {
        this.localStorage.createDatabase();
    }

    @Override
    public void dropDatabase() {
        this.localStorage.dropDatabase();
    }

    @Override
    public void upgradeDatabase(int oldVersion, int newVersion) {
        this.localStorage.upgradeDatabase(oldVersion, newVersion);
    }
}
