package com.meldelix.wwf3.eos.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Target environment sent with each EOS request as its raw lowercase string.
 */
public enum OptimizationEnvironment {
    PRODUCTION("production"),
    STAGING("staging"),
    DEVELOPMENT("development");

    /**
     * A field to keep track of the raw value of the environment.
     */
    private String mValue;

    /**
     * Constructor for OptimizationEnvironment.
     *
     * @param typeValue Raw value of the environment.
     */
    OptimizationEnvironment(final String typeValue) {
        mValue = typeValue;
    }

    /**
     * Getter for the raw value of this environment.
     *
     * @return Value of this environment.
     */
    public final String getValue() {
        return mValue;
    }

    private static Map<String, OptimizationEnvironment> valueMap;

    static {
        Map<String, OptimizationEnvironment> map = new HashMap<>();
        for (OptimizationEnvironment environment : OptimizationEnvironment.values()) {
            map.put(environment.getValue(), environment);
        }
        // Built once from values(), so a newly added constant is found by fromValue automatically.
        valueMap = Collections.unmodifiableMap(map);
    }

    /**
     * Static conversion method from rawValue into an environment; unknown values map to PRODUCTION.
     *
     * @param rawValue Value to convert.
     * @return Converted environment.
     */
    public static OptimizationEnvironment fromValue(final String rawValue) {
        OptimizationEnvironment eosTarget = valueMap.get(rawValue);
        // Null or unrecognised values, such as "prod" or "Staging", fall back to PRODUCTION
        // instead of failing.
        return eosTarget == null ? PRODUCTION : eosTarget;
    }
}
