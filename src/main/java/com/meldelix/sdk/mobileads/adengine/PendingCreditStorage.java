/*
 * Keeps unclaimed incentivized credits in a process-wide instance and mirrors them into private
 * shared preferences. Reads and writes go to an in-memory map keyed by reward claim, which is
 * loaded from preferences when the instance is built. Each save or remove updates the map under
 * its own lock and then queues a matching preference edit on the shared thread pool. So the map
 * always reflects a change at once, while the stored copy is written later.
 */
package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.mobileads.execution.ServiceThreadPoolExecutor;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A helper class for storing unclaimed incentivized rewards in shared preferences.
 * <p><i>{@hide}</i></p>
 */
public class PendingCreditStorage {

    private static final String LOG_TAG = PendingCreditStorage.class.getSimpleName();
    private static final String SHARED_PREFS = "adengine_pendingcredits";
    private static PendingCreditStorage sStorage;
    /**
     * In-memory credits keyed by reward claim, filled once from preferences in the constructor.
     * All reads come from here, not from preferences.
     */
    private final Map<String, IncentivizedCredit> mCredits;

    /**
     * Serializes the preference edits that run on pool threads. It is kept separate from the
     * mCredits monitor, so updating the map never waits on a queued edit.
     */
    Object mWriteLock = new Object();

    SharedPreferences mPrefs;

    PendingCreditStorage(final Context context) {
        mPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        mCredits = readCredits();
    }

    /**
     * Gets the shared PendingCreditStorage object
     *
     * @param context
     * @return shared instance.
     */
    public static synchronized PendingCreditStorage getSharedStorage(final Context context) {
        // Only the first call uses the context. Later calls return the existing instance, whatever
        // context they pass.
        if (sStorage == null) {
            sStorage = new PendingCreditStorage(context);
        }
        return sStorage;
    }

    public String getPendingCreditsAsJson() {
        List<IncentivizedCredit> credits = getPendingCredits();
        JSONArray array = new JSONArray();
        for (IncentivizedCredit credit : credits) {
            array.put(credit.toJson());
        }
        return array.toString();
    }

    /**
     * Returns a copy of the pending credits.
     */
    public List<IncentivizedCredit> getPendingCredits() {
        synchronized (mCredits) {
            // Copying under the lock lets callers iterate the list while other threads save or
            // remove credits.
            return new ArrayList<>(mCredits.values());
        }
    }

    /**
     * Saves a {@link IncentivizedCredit} credit
     *
     * @param rewardClaim
     * @param rewardData
     * @param signature
     */
    public void saveCredit(String rewardClaim, String rewardData, String signature) {
        try {
            saveCredit(new IncentivizedCredit(rewardClaim, rewardData, signature));
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Error parsing IncentivizedCredit", e);
        }
    }

    /**
     * Saves {@link IncentivizedCredit}
     *
     * @param credit
     */
    public void saveCredit(final IncentivizedCredit credit) {
        // A credit with no claim is dropped, because the claim is its key in both the map and
        // preferences.
        if (credit == null || TextUtils.isEmpty(credit.getRewardClaim())) {
            return;
        }

        synchronized (mCredits) {
            // A credit with the same claim replaces the earlier one.
            mCredits.put(credit.getRewardClaim(), credit);
        }
        // The map is updated before the write is queued, so getPendingCredits sees the new credit
        // at once.
        ServiceThreadPoolExecutor.getSharedThreadPool().execute(new Runnable() {

            @Override
            public void run() {

                synchronized (mWriteLock) {
                    SharedPreferences.Editor ed = mPrefs.edit();
                    ed.putString(credit.getRewardClaim(), credit.toJson().toString());
                    ed.apply();
                }
            }
        });
    }

    /**
     * Removes a {@link IncentivizedCredit} credit
     *
     * @param rewardClaim
     */
    public void removeCredit(String rewardClaim) {
        try {
            // A credit is built from the claim alone, so removal goes through the same checks as
            // the object overload.
            removeCredit(new IncentivizedCredit(rewardClaim));
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Error parsing IncentivizedCredit", e);
        }
    }

    /**
     * Removes a {@link IncentivizedCredit} credit
     *
     * @param credit
     */
    public void removeCredit(final IncentivizedCredit credit) {
        if (credit == null || TextUtils.isEmpty(credit.getRewardClaim())) {
            return;
        }

        synchronized (mCredits) {
            mCredits.remove(credit.getRewardClaim());
        }
        ServiceThreadPoolExecutor.getSharedThreadPool().execute(new Runnable() {

            @Override
            public void run() {

                synchronized (mWriteLock) {
                    SharedPreferences.Editor ed = mPrefs.edit();
                    ed.remove(credit.getRewardClaim());
                    ed.apply();
                }
            }
        });
    }

    Map<String, IncentivizedCredit> readCredits() {
        final Map<String, IncentivizedCredit> credits = new HashMap<>();
        final Map<String, ?> items = mPrefs.getAll();
        if (items == null) {
            return credits;
        }

        for (final Map.Entry<String, ?> entry : items.entrySet()) {
            final String key = entry.getKey();
            final Object value = entry.getValue();
            // Only string entries are parsed. Entries that fail to parse are logged and skipped,
            // so one bad record does not lose the rest.
            if (value instanceof String) {
                try {
                    final IncentivizedCredit credit = new IncentivizedCredit((String) value);
                    credits.put(key, credit);
                } catch (JSONException e) {
                    Log.e(LOG_TAG, "Error parsing IncentivizedCredit", e);
                }
            }
        }
        return credits;
    }


}
