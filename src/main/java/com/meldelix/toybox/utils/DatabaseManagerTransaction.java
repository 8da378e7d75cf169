/*
 * Runs a subclass's run() inside one transaction on either kind of database manager, holding that
 * manager's monitor throughout so that its synchronized methods on other threads wait. If run
 * throws, commitTransaction is skipped, endTransaction rolls back and the exception propagates.
 */
package com.meldelix.toybox.utils;

public abstract class DatabaseManagerTransaction
{
    public void start(final DatabaseManager databaseManager) {
        synchronized (databaseManager) {
            try {
                databaseManager.beginTransaction();
                this.run();
                databaseManager.commitTransaction();
            } finally {
                databaseManager.endTransaction();
            }
        }
    }

    public abstract void run();

    /**
     * The same transaction on the game's own database manager.
     */
    public void start(final com.meldelix.words2.common.utils.DatabaseManager databaseManager) {
        synchronized (databaseManager) {
            try {
                databaseManager.beginTransaction();
                this.run();
                databaseManager.commitTransaction();
            } finally {
                databaseManager.endTransaction();
            }
        }
    }
}
