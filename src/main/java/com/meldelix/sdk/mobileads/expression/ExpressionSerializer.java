/*
 * Converts expression trees to JSON and back, recursing through logical nodes down to the leaves.
 * A leaf becomes an object with operator, attribute and an operand wrapped in an object under the
 * key value, or an array of such objects for a list operand. A logical node becomes its
 * association name plus a rules array. fromJson reads the same shape, unwraps the value objects,
 * maps operators prefixed with NOT onto a NOT node, and turns JSON errors into
 * IllegalArgumentException.
 */
package com.meldelix.sdk.mobileads.expression;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts <code>Expression</code> objects to JSON and JSON to <code>Expression</code> objects.
 */
public class ExpressionSerializer {

    /**
     * Convert a logical expression to a JSON object.
     * @param expression expression to transform
     * @return the JSON representation of the expression
     */
    public static JSONObject toJson(Expression expression) {
        // A null expression serializes to null.
        if (expression == null) {
            return null;
        }
        try {
            if (expression instanceof LeafExpression) {
                LeafExpression leaf = (LeafExpression) expression;
                JSONObject json = new JSONObject();
                // Operator and attribute are written exactly as stored, without trimming.
                json.put("operator", leaf.getOperator());
                json.put("attribute", leaf.getAttributeKey());
                // The constructor sets at most one operand field, so this chain writes that one; a
                // leaf whose operand was rejected is written with no operand key.
                if (leaf.operandList != null) {
                    JSONArray array = new JSONArray();
                    // Each list entry gets its own value object, e.g. the list a, b becomes an
                    // array of two objects whose values are a and b; LeafExpression reads such
                    // objects back through their value key.
                    for (String value : leaf.operandList) {
                        JSONObject operand = new JSONObject();
                        operand.put("value", value);
                        array.put(operand);
                    }
                    json.put("operand", array);
                } else if (leaf.operandString != null) {
                    JSONObject operand = new JSONObject();
                    operand.put("value", leaf.operandString);
                    json.put("operand", operand);
                } else if (leaf.operandNumber != null) {
                    JSONObject operand = new JSONObject();
                    operand.put("value", leaf.operandNumber);
                    json.put("operand", operand);
                }
                return json;
            } else if (expression instanceof LogicalExpression) {
                LogicalExpression logical = (LogicalExpression) expression;
                JSONObject json = new JSONObject();
                // The enum name is written so that fromJson can restore it with Operator.valueOf.
                json.put("association", logical.getOperator().toString());
                JSONArray array = new JSONArray();
                for (Expression subExpression : logical.getChildExpressions()) {
                    array.put(toJson(subExpression));
                }
                json.put("rules", array);
                return json;
            }
        } catch (JSONException e) {
            // shouldn't happen
        }
        
        // unknown expression type
        return null;
    }

    /**
     * Convert json into an <code>Expression</code> object.
     * @param json the json to convert
     * @return the resulting <code>Expression</code>
     * @throws IllegalArgumentException on invalid json
     */
    public static Expression fromJson(JSONObject json) {
        // Null or empty JSON yields null instead of an expression.
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            // An object with no association key is read as a leaf.
            String association = json.optString("association", null);
            if (association == null) { 
                // leaf
                String operator = json.getString("operator");
                // A NOT prefix is stripped and the rest is wrapped in NOT, e.g. NOT IN becomes NOT
                // over an IN leaf. The operator key of the caller's JSON object is overwritten
                // before the recursive call.
                if (operator.startsWith("NOT")) {
                    json.put("operator", operator.substring(3).trim());
                    return LogicalExpression.not(fromJson(json));
                }
                // The operand may be an object holding value or may be given directly, such as a
                // plain string or an array, which is handed to LeafExpression unchanged.
                JSONObject operandObj = json.optJSONObject("operand");
                Object operand;
                if (operandObj != null) {
                    operand = operandObj.opt("value");
                } else {
                    operand = json.opt("operand");
                }
                    
                return new LeafExpression(
                        operator,
                        json.getString("attribute"),
                        operand);
            } else {
                // logical
                JSONArray array = json.getJSONArray("rules");
                // A logical node with empty rules yields null.
                if (array.length() == 0) {
                    return null;
                }
                
                // An unknown association makes valueOf throw IllegalArgumentException, which is
                // not caught here.
                LogicalExpression.Operator operator = LogicalExpression.Operator.valueOf(association);
                // NOT reads only the first rule; any other rules are ignored.
                if (operator == LogicalExpression.Operator.NOT) {
                    return LogicalExpression.not(fromJson(array.getJSONObject(0)));
                }
                
                Expression[] arr = new Expression[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    arr[i] = fromJson(array.getJSONObject(i));
                }
                if (operator == LogicalExpression.Operator.OR) {
                    return LogicalExpression.or(arr);
                } else {
                    return LogicalExpression.and(arr);
                }
            }
            
        } catch (JSONException e) {
            // Missing operator, attribute or rules keys raise JSONException, which is rethrown
            // with the JSON text.
            throw new IllegalArgumentException("Got json that could not be parsed as an expression: " + json, e);
        }
    }
}
