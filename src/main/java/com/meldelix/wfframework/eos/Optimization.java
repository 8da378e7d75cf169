/*
 * Holds one experiment assignment read from a JSON object: the experiment name, the variant, and a
 * string map of the variant's variables. Each typed getVariable overload looks the key up and
 * converts the text on every call. When the key is absent, or the text does not parse as the
 * wanted type, it falls back to the caller's default; the boolean overload differs, as noted
 * there. Nothing is converted or checked when the object is built.
 */
package com.meldelix.wfframework.eos;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One EOS experiment assignment: its name, the variant the user is in and the variant's variables,
 * all kept as strings and converted on read.
 */
public class Optimization {
    private final String name;
    private final String variant;
    private final Map<String, String> variables = new HashMap<>();

    public Optimization(JSONObject optimizationData) {
        // optString with a null fallback leaves name or variant null when the JSON lacks that key.
        name = optimizationData.optString("experiment", null);
        variant = optimizationData.optString("variant", null);
        JSONObject vars = optimizationData.optJSONObject("variables");
        // Without a "variables" object the map stays empty, so every getVariable returns its
        // default, or null for the one-argument form.
        if (vars != null) {
            for (Iterator<String> keys = vars.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every value is kept as text, so a JSON number 5 is stored as "5" and parsed
                // again when read.
                variables.put(key, vars.optString(key));
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getVariant() {
        return variant;
    }

    public Map<String, String> getVariables() {
        // Returns the field itself, so changes made through the map are seen by every getter.
        return variables;
    }

    public String getVariable(String key) {
        return variables.get(key);
    }

    public String getVariable(String key, String defaultValue) {
        String value = variables.get(key);
        return value != null ? value : defaultValue;
    }

    public boolean getVariable(String key, boolean defaultValue) {
        String value = variables.get(key);
        if (value == null) {
            return defaultValue;
        }
        // Only "true" in any case or exactly "1" gives true; any other present value, such as
        // "yes" or "0", gives false rather than the default.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public int getVariable(String key, int defaultValue) {
        try {
            String value = variables.get(key);
            // trim lets " 42 " parse as 42; "4.5" throws NumberFormatException and yields the
            // default.
            return value != null ? Integer.parseInt(value.trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getVariable(String key, long defaultValue) {
        try {
            String value = variables.get(key);
            return value != null ? Long.parseLong(value.trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double getVariable(String key, double defaultValue) {
        try {
            String value = variables.get(key);
            return value != null ? Double.parseDouble(value.trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float getVariable(String key, float defaultValue) {
        try {
            String value = variables.get(key);
            return value != null ? Float.parseFloat(value.trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
