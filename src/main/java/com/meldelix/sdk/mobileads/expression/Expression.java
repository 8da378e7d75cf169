package com.meldelix.sdk.mobileads.expression;

import java.util.Map;

/**
 * A condition on named parameters.
 */
public interface Expression {
    boolean evaluate(Map<String, Object> parameters);
}
