/*
 * Maps two-letter US state codes to full names through a static table built once when the class
 * loads. Lookups ignore case and leave unknown codes unchanged.
 */
package com.meldelix.toybox.utils;

import java.util.HashMap;
import java.util.Map;

public class LocationUtils {
    private static final Map<String, String> US_STATES = new HashMap<>();

    static {
        // Flat list of code and name pairs for the 50 states and the District of Columbia. The
        // loop below relies on it holding an even number of entries.
        String[] states = {
                "AL", "Alabama", "AK", "Alaska", "AZ", "Arizona", "AR", "Arkansas", "CA", "California",
                "CO", "Colorado", "CT", "Connecticut", "DE", "Delaware", "DC", "District of Columbia",
                "FL", "Florida", "GA", "Georgia", "HI", "Hawaii", "ID", "Idaho", "IL", "Illinois",
                "IN", "Indiana", "IA", "Iowa", "KS", "Kansas", "KY", "Kentucky", "LA", "Louisiana",
                "ME", "Maine", "MD", "Maryland", "MA", "Massachusetts", "MI", "Michigan", "MN", "Minnesota",
                "MS", "Mississippi", "MO", "Missouri", "MT", "Montana", "NE", "Nebraska", "NV", "Nevada",
                "NH", "New Hampshire", "NJ", "New Jersey", "NM", "New Mexico", "NY", "New York",
                "NC", "North Carolina", "ND", "North Dakota", "OH", "Ohio", "OK", "Oklahoma", "OR", "Oregon",
                "PA", "Pennsylvania", "RI", "Rhode Island", "SC", "South Carolina", "SD", "South Dakota",
                "TN", "Tennessee", "TX", "Texas", "UT", "Utah", "VT", "Vermont", "VA", "Virginia",
                "WA", "Washington", "WV", "West Virginia", "WI", "Wisconsin", "WY", "Wyoming"};
        // Steps by two: states[i] is a code and states[i + 1] is its name, so "AL" maps to
        // "Alabama".
        for (int i = 0; i < states.length; i += 2) {
            US_STATES.put(states[i], states[i + 1]);
        }
    }

    /**
     * The full name of a US state code ("CA" gives "California"); other codes come back as given.
     */
    public static String stateFromCode(String code) {
        if (code == null) {
            return null;
        }
        // Upper-cased first so "ca" also gives "California", since the table keys are upper-case.
        String name = US_STATES.get(code.toUpperCase());
        // Codes not in the table, such as "ON", are returned as given rather than as null.
        return name != null ? name : code;
    }
}
