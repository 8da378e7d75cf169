package com.meldelix.sdk.mobileads.adengine;

import android.util.Log;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClientStorageValue represents a value that can be stored in client storage.
 * 
 * Client storage includes an expiration time.
 */
public class ClientStorageValue {
	
	private static final String LOG_TAG = ClientStorageValue.class.getSimpleName();
	private static final long INVALID_EXPIRY_DATE = -1;

    private String mStringValue = null;
    private ClientStorageValueInt mIntValue = null;

    /** Stores a potential coercion error. Indicates a failure to store an integer value as an int */
    private boolean mIntCoercionError = false;

    /** The date at which this client storage value should expire. */
    private Date mExpiryDate = null;

    /**
     * Construct an empty client storage value with no expiry date.
     */
    public ClientStorageValue() {
        super();
    }

    /**
     * Construct a client storage value with both a value and an expiry date.
     *
     * @param value
     * @param expiryDate
     */
    public ClientStorageValue(final String value, final long expiryDate) {
        super();
        mStringValue = value;
        mExpiryDate = new Date(expiryDate);
    }

    /**
     * Sets a client storage value with a JSON object.
     *
     * @param json
     * @param defaultExpirationSecs
     */
    public void set(final JSONObject json, final int defaultExpirationSecs) throws JSONException {
        mStringValue = json.getString(ClientStorageJsonKey.Value);
        mIntValue = null;
        mIntCoercionError = false;

        final int expirationSecs = json.optInt(ClientStorageJsonKey.Expiry, defaultExpirationSecs);
        // The long literal keeps the multiplication out of int overflow, e.g. 86400 seconds
        // becomes 86,400,000 ms.
        mExpiryDate = new Date(System.currentTimeMillis() + (expirationSecs * 1000l));
    }

    /**
     * Increment a numeric/integer value stored in client storage.
     *
     * @param json
     * @param defaultExpirationSecs
     * @throws JSONException 
     */
    public void incrBy(final JSONObject json, final int defaultExpirationSecs) throws JSONException {
    	
        // Throws JSONException when the value is missing or not numeric, before any state has
        // changed.
        final int intValue = json.getInt(ClientStorageJsonKey.Value);
    	
        // If IncrBy has already been called once with a non-int, don't bother doing it again.
        if (!mIntCoercionError) {
            // This is the first IncrBy for this entry
            if (mIntValue == null) {
                try {
                    // Try to interpret the existing string value as an int
                    final int lastInt = (mStringValue != null) ? Integer.parseInt(mStringValue) : 0;
                    mIntValue = new ClientStorageValueInt();
                    mIntValue.mInt = lastInt + intValue;
                    mStringValue = Integer.toString(mIntValue.mInt);
                } catch (final NumberFormatException e) {
                    // The value couldn't be parsed as an int
                    Log.e(LOG_TAG, "Could not coerce client storage value into int", e);
                    // The flag stays set until set() clears it, so later increments leave both the
                    // value and the expiry untouched.
                    mIntCoercionError = true;
                }
            } else {
                // We have already incremented once with an int
                mIntValue.mInt = mIntValue.mInt + intValue;
                mStringValue = Integer.toString(mIntValue.mInt);
            }
        }

        if (!mIntCoercionError) {
            final int expirationSecs = json.optInt(ClientStorageJsonKey.Expiry, defaultExpirationSecs);
            // The expiry is refreshed only when the increment succeeded.
            mExpiryDate = new Date(System.currentTimeMillis() + (expirationSecs * 1000l));
        } else {
            Log.e(LOG_TAG, "Unable to IncrBy non-int value " + mStringValue);
        }
    }

    /**
     * Return a JSON object with this client storage value in it.
     *
     * @param serializeExpiration
     * @throws JSONException
     */
    public JSONObject getJSON(final boolean serializeExpiration) throws JSONException {
    	
        final JSONObject json = new JSONObject();

        // We parse the string value, if we can, so that arbitrary JSON objects can be stored
        JSONObject data = null;
        try {
            // Strings that do not parse as a JSON object are written back as plain strings.
            data = new JSONObject(mStringValue);
        } catch (final JSONException e) {
        }
        json.put(ClientStorageJsonKey.Value, data == null ? mStringValue : data);

        if (serializeExpiration && mExpiryDate != null) {
            // The expiry is written as a string of epoch milliseconds, not as a number.
            json.put(ClientStorageJsonKey.Expiry, String.valueOf(mExpiryDate.getTime()));
        }

        return json;
    }

    /**
     * Check if this client storage value is ready to be purged yet.
     *
     * @param date
     */
    public boolean shouldBePurged(final Date date) {
        // An entry with no value or no expiry always counts as purgeable.
        return mStringValue == null || mExpiryDate == null || mExpiryDate.before(date);
    }

    public String getValue() { return mStringValue; }
    /**
     * Returns -1 when no expiry has been set.
     */
    public long getExpiryDate() { return (mExpiryDate == null) ? INVALID_EXPIRY_DATE : mExpiryDate.getTime(); }

    /** Holds the integer form of the value once it has been incremented. */
    class ClientStorageValueInt {
        int mInt;
    }

    public interface ClientStorageJsonKey {
    	final String Expiry = "expiration";
    	final String Value = "value";
    }

}
