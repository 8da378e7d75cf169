package com.meldelix.sdk.mobileads;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * One targeting value sent with ad requests: a string, a whole number, a flag or a list of strings.
 */
public class AdTargetingValue {
    private final Object value;

    public AdTargetingValue(String value) {
        this.value = value;
    }

    public AdTargetingValue(long value) {
        this.value = value;
    }

    public AdTargetingValue(boolean value) {
        this.value = value;
    }

    public AdTargetingValue(List<String> values) {
        this.value = values == null ? null : new ArrayList<>(values);
    }

    public Object getValue() {
        return value;
    }

    /**
     * The value as org.json takes it: a list becomes a JSONArray.
     */
    public Object toJSONValue() {
        if (value instanceof List) {
            return new JSONArray((List<?>) value);
        }
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdTargetingValue
                && (value == null ? ((AdTargetingValue) other).value == null : value.equals(((AdTargetingValue) other).value));
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
