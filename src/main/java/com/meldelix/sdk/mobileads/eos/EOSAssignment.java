package com.meldelix.sdk.mobileads.eos;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An experiment assignment handed to the ads SDK: whether it is enabled and its variables by name.
 */
public class EOSAssignment {
    private final boolean enabled;
    private final Map<String, String> variables;

    public EOSAssignment(boolean enabled, Map<String, String> variables) {
        this.enabled = enabled;
        this.variables = variables == null ? new HashMap<String, String>() : new HashMap<>(variables);
    }

    public boolean eosAssignmentEnabled() {
        return enabled;
    }

    public Map<String, String> getVariables() {
        return Collections.unmodifiableMap(variables);
    }

    public boolean variableExists(String name) {
        return variables.containsKey(name);
    }

    public String getVariable(String name) {
        return variables.get(name);
    }
}
