package com.meldelix.toybox.utils;

import org.json.JSONObject;

/**
 * An expression held in its JSON form, as the server config supplies it.
 */
public class Expression {
    private final JSONObject expression;

    public Expression(JSONObject expression) {
        this.expression = expression;
    }

    public JSONObject getExpression() {
        return expression;
    }
}
