/*
 * Estimates server time from the monotonic elapsedRealtime clock plus a stored offset. The offset
 * is persisted together with the uptime at which it was taken, so it survives a process restart.
 * calculateClientOffsetFromServer expects server time in seconds; the getters return milliseconds,
 * seconds or a Date.
 */
package com.meldelix.wwf3.servertime.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class ServerTimeProvider
{
    /**
     * Holds elapsedRealtime minus server time, in milliseconds; subtracting it from
     * elapsedRealtime gives server time.
     */
    private long clientServerOffset;
    private SharedPreferences prefs;

    @Inject
    public ServerTimeProvider(@Named("application_context") Context context)
    {
        prefs = context.getSharedPreferences("ServerTimePrefs", Context.MODE_PRIVATE);
        long now = SystemClock.elapsedRealtime();

        // A stored offset is only valid if the device hasn't rebooted since it was saved
        if (prefs.contains("ServerTimeOffsetFromUptime") &&
            prefs.contains("LastKnownUptime") &&
            now >= prefs.getLong("LastKnownUptime", 0))
        {
            clientServerOffset = prefs.getLong("ServerTimeOffsetFromUptime", 0);
        }
        else
        {
            // With no usable stored offset, falls back to the device wall clock until the server
            // reports its time.
            clientServerOffset = now - System.currentTimeMillis();
        }
    }

    public void calculateClientOffsetFromServer(long currentServerTime)
    {
        long now = SystemClock.elapsedRealtime();

        // Calculate this time's offset
        clientServerOffset = SystemClock.elapsedRealtime() -
                             TimeUnit.MILLISECONDS.convert(currentServerTime, TimeUnit.SECONDS);

        // Persist this offset as well as the time at which it was taken to recall
        // later.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("ServerTimeOffsetFromUptime", clientServerOffset);
        // Both edits use apply, which writes asynchronously, and each key is committed separately.
        editor.apply();

        SharedPreferences.Editor editor2 = prefs.edit();
        editor2.putLong("LastKnownUptime", now);
        editor2.apply();
    }

    public long getClientServerAdjustedTime()
    {
        return SystemClock.elapsedRealtime() - clientServerOffset;
    }

    public long getClientServerAdjustedTimeInSeconds()
    {
        return TimeUnit.MILLISECONDS.toSeconds(getClientServerAdjustedTime());
    }

    public Date getClientServerAdjustedDate()
    {
        return new Date(getClientServerAdjustedTime());
    }
}
