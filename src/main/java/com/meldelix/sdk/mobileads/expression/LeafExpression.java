/*
 * Evaluates one comparison between a context attribute and a constant operand. The constructor
 * checks the attribute and, according to the operator, normalizes the operand into one of a
 * number, a lowercase string or a list of strings. On invalid input none of these is set, and
 * evaluate then returns false. evaluate reads the attribute from the passed map, normalizes it the
 * same way and dispatches on the trimmed operator. Both sides are unquoted, lowercased and
 * trimmed, so string comparisons ignore case.
 */
package com.meldelix.sdk.mobileads.expression;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A leaf expression of an abstract syntax tree.  A leaf expression takes an operator, an attribute key,
 * and an operand.  Supports string, numeric and set-based operations.
 *
 */
public class LeafExpression implements Expression {

    /**
     * An attribute must start with a word character and contain no whitespace, e.g. app.version
     * passes while my key fails.
     */
    private static final Pattern ATTRIBUTE_VALIDATION_PATTERN = Pattern.compile("\\w\\S*");
    /**
     * Literal patterns used by prepareRegex to rewrite wildcard operands.
     */
    private static final Pattern LITERAL_DOT_PATTERN = Pattern.compile(".", Pattern.LITERAL);
    private static final Pattern LITERAL_STAR_PATTERN = Pattern.compile("*", Pattern.LITERAL);
    private static final Pattern LITERAL_QUESTION_PATTERN = Pattern.compile("?", Pattern.LITERAL);
    private static final Pattern QUOTES_PATTERN = Pattern.compile("\"");

    /**
     * Creates a leaf expression. Numeric operators (==, >=, &lt;=, &lt;, >) keep a numeric operand,
     * set operators (CONTAIN_ANY, CONTAIN_ALL, LIKE_ANY, IN) keep a list operand and all other
     * operators keep a string operand. Invalid input leaves the operand unset, so the expression
     * never evaluates to true.
     * @param operator the operator
     * @param attribute the attribute key
     * @param operand the operand value
     */
    public LeafExpression(String operator, String attribute, Object operand) {
        this.operator = operator;
        this.attributeKey = attribute;
        // Operator and attribute are stored raw before any check, so toString and the getters
        // still show them when the operand is rejected; any early return leaves all operand fields
        // null.
        if (operator == null || operator.trim().isEmpty() || attribute == null || operand == null) {
            return;
        }
        String trimmedAttribute = attribute.trim();
        String trimmedOperator = operator.trim();
        if (trimmedAttribute.isEmpty()) {
            return;
        }
        
        //if we have an invalid attribute key, punish it by not having this expression eval to true
        if (!ATTRIBUTE_VALIDATION_PATTERN.matcher(trimmedAttribute).matches()) {
            return;
        }
        // The trimmed operator picks the operand type: == is numeric while = compares strings.
        if (trimmedOperator.equals(">=") ||
                trimmedOperator.equals("<=") ||
                trimmedOperator.equals("<") ||
                trimmedOperator.equals(">") ||
                trimmedOperator.equals("==")) {
            operandNumber = normalizeToNumber(operand);
        } else if (trimmedOperator.equals("CONTAIN_ANY") ||
                trimmedOperator.equals("CONTAIN_ALL") ||
                trimmedOperator.equals("LIKE_ANY") ||
                trimmedOperator.equals("IN")) {
            operandList = normalizeToList(operand);
        } else {
            operandString = normalizeToString(operand);
        }
    }

    /**
     * Package-visible so ExpressionSerializer can read them; at most one is non-null.
     */
    String operandString = null;
    Number operandNumber = null;
    List<String> operandList = null;
    private final String operator;
    private final String attributeKey;

    //normalize any type along the strings->numbers->list types
    private String normalizeToString(final Object operand) {
        String r = null;
        if (operand instanceof Number) {
            // Numbers keep their Java text, so an Integer 5 gives 5 but a Double 5 gives 5.0.
            r = String.valueOf(operand);
        }
        else if (operand instanceof String) {
            // Double quotes are removed before lowercasing and trimming, e.g. a quoted " Foo"
            // becomes foo.
            r = QUOTES_PATTERN.matcher((String)operand).replaceAll(""); 
            r = r.toLowerCase(Locale.US).trim();
        }
        else if (operand instanceof JSONObject) {
            // A JSON object is replaced by its value entry; other types such as booleans give
            // null.
            r = normalizeToString(((JSONObject)operand).opt("value"));
        }

        // Empty text becomes null so that callers treat it like a missing value.
        if (r == null || TextUtils.isEmpty(r)) {
            return null;
        }
        else {
            return r;
        }
    }
    
    private Number normalizeToNumber(Object operand) {
        Number n = null;
        // The loop unwraps nested value objects until a number is found or the operand runs out.
        while (n == null && operand != null) {
            if (operand instanceof Number) {
                // Every number is converted to a Double.
                n = ((Number)operand).doubleValue();
            }
            else if (operand instanceof JSONObject) {
                operand = ((JSONObject)operand).opt("value");
            }
            else if (operand instanceof String) {
                // Strings are cleaned like string operands and then parsed, e.g. a quoted 3.5
                // gives 3.5 and unparseable text gives null; clearing operand ends the loop in
                // both cases.
                String value = normalizeToString(operand);
                operand = null;
                if (value != null) {
                    try {
                        n = Double.valueOf(value);
                    }
                    catch (NumberFormatException e) {
                        n = null;
                    }
                }
            }
            else {
                // Any other type ends the loop with null.
                operand = null;
            }
            
        }
        return n;
    }

    private List<String> normalizeToList(final Object operand) {
        List<String> list = null;
        if (operand == null) {
            return null;
        }
        else if (operand instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray)operand;
            final int jsonArrayLength = jsonArray.length();
            list = new ArrayList<String>(jsonArrayLength);
            for (int i = 0;  i < jsonArrayLength; ++i) {
                String value = normalizeToString(jsonArray.opt(i));
                if (value != null) {
                    list.add(value);
                }
            }
        }
        else if (operand instanceof String) {
            String operandAsString = normalizeToString(operand);

            if (operandAsString == null) {
                list = null;
            }
            else {
                // Comma-separated text is split and each part cleaned, with empty parts dropped,
                // e.g. A, b,,c gives a, b and c.
                if (operandAsString.indexOf(',') >= 0) {
                    String[] stringArray = operandAsString.split(",");
                    list = new ArrayList<String>(stringArray.length);
                    int len = stringArray.length;
                    for (int i = 0; i < len; i++) {
                        String cleanString = normalizeToString(stringArray[i]);
                        if (cleanString != null) {
                            list.add(cleanString);
                        }
                    }
                }
                else if (operandAsString != null) {
                    // Text without a comma becomes a one-element list.
                    list = Collections.singletonList(operandAsString);
                }
                else {
                    list = null;
                }
            }
        }
        else if (operand instanceof JSONObject) {
            // A JSON object is replaced by its value entry, which is then normalized as a list.
            list = normalizeToList(((JSONObject)operand).opt("value"));
        }
        else if (operand instanceof List) {
            List<?> asList = (List<?>) operand;
            final int asListSize = asList.size();
            list = new ArrayList<String>(asListSize);
            for (int i = 0; i < asListSize; ++i) {
                String value = normalizeToString(asList.get(i));
                if (value != null) {
                    list.add(value);
                }
            }
        }
        else {
            // Other types, such as numbers, become a one-element list of their text.
            String operandAsString = normalizeToString(operand);
            if (operandAsString != null) {
                list = Collections.singletonList(operandAsString);
            }
            else {
                list = null;
            }
        }
        // An empty list becomes null, which leaves the expression unable to match.
        return (list == null || list.isEmpty()) ? null : list;
    }

    private String getStringFromContext(final Map<String, Object> parameters,
                                        final String key
                                        ) {
        // Context values pass through the same normalizers as operands, so both sides compare in
        // the same form; a missing key normalizes to null.
        Object value = parameters.get(key);
        return normalizeToString(value);
    }

    private List<String> getListFromContext(final Map<String, Object> parameters,
                                            final String key
                                            ) {
        Object value = parameters.get(key);
        return normalizeToList(value);
    }

    private Number getNumberFromContext(final Map<String, Object> parameters,
                                        final String key
                                        ) {
        Object value = parameters.get(key);
        return normalizeToNumber(value);
    }

    private String prepareRegex(final String regex) {
        String prepared = regex;
        // Dots are escaped before star and question mark become .* and . because escaping
        // afterwards would also escape the dots those rewrites add; e.g. com.*.app becomes
        // com\..*\.app.
        prepared = LITERAL_DOT_PATTERN.matcher(prepared).replaceAll("\\\\.");
        prepared = LITERAL_STAR_PATTERN.matcher(prepared).replaceAll(".*");
        prepared = LITERAL_QUESTION_PATTERN.matcher(prepared).replaceAll(".");
        return prepared;
    }

    public boolean evaluate(final Map<String, Object> parameters) {
        // With no operand, as after any rejected constructor input, nothing matches.
        if (operandList == null && operandNumber == null && operandString == null) {
            return false;
        }

        if (parameters == null) {
            return false;
        }
        // The fields are kept untrimmed, so they are trimmed on every evaluation.
        final String operator = this.operator.trim();
        final String attributeKey = this.attributeKey.trim();

        if (operator.equals("==")) {
            // The context value is parsed as a number as well, and == compares the two doubles
            // exactly; a missing or unparseable value gives false.
            Number tested = getNumberFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            } else {
                return (tested.doubleValue() == operandNumber.doubleValue());
            }
            
        } else if (operator.equals("=")) {
            String tested = getStringFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            }
            // = compares the normalized strings, so FOO in the context matches an operand of foo.
            return tested.equals(operandString);
        } else if (operator.equals("<>")) {
            // <> also returns false when the attribute is missing, so absence never satisfies it.
            String tested = getStringFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            }
            return !tested.equals(operandString);

        } else if (operator.equals(">=")) {
            // A context string such as 10 is parsed too, so it satisfies >= with an operand of 5.
            Number tested = getNumberFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            }
            return (tested.doubleValue() >= operandNumber.doubleValue());
        } else if (operator.equals("<=")) {
            Number tested = getNumberFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            }
            return (tested.doubleValue() <= operandNumber.doubleValue());
        } else if (operator.equals(">")) {
            Number tested = getNumberFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            }
            return (tested.doubleValue() > operandNumber.doubleValue());
        } else if (operator.equals("<")) {
            Number tested = getNumberFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            }
            return (tested.doubleValue() < operandNumber.doubleValue());
            
        } else if (operator.equals("LIKE")) {
            String tested = getStringFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            }
            // LIKE needs the whole tested string to match the converted pattern, not just a part
            // of it.
            return Pattern.matches(prepareRegex(operandString), tested);
        } else if (operator.equals("LIKE_ANY")) {
            String tested = getStringFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            }
            // LIKE_ANY returns true at the first pattern that matches.
            for (String pattern : operandList) {
                if (Pattern.matches(prepareRegex(pattern), tested)) {
                    return true;
                }
            }
            return false;
        } else if (operator.equals("IN")) {
            String tested = getStringFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            }
            // IN needs exact equality with one of the normalized list entries.
            for (String value : operandList) {
                if (tested.equals(value)) {
                    return true;
                }
            }
            return false;
        } else if (operator.equals("CONTAIN")) {
            String tested = getStringFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            }
            // CONTAIN is a plain substring test on the normalized strings.
            return tested.contains(operandString);
        } else if (operator.equals("CONTAIN_ANY")) {
            // The context value is read as a list, so comma text such as a,b counts as two items;
            // CONTAIN_ANY needs one shared item.
            List<String> tested = getListFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            } else {
                for (String value : operandList) {
                    if (tested.contains(value)) {
                        return true;
                    }
                }
                return false;
            }
        } else if (operator.equals("CONTAIN_ALL")) {
            List<String> tested = getListFromContext(parameters, attributeKey);
            if (tested == null) {
                return false;
            } else {
                // CONTAIN_ALL needs every operand item to be present in the context list.
                return tested.containsAll(operandList);
            }
        } else if (operator.equals("AT_LEAST_OF_VERSION")) {

        }
        // Operators not handled above evaluate to false.
        return false;
    }

    /**
     * LogicalExpression stores this text when recording a failing expression; numbers appear as
     * doubles, e.g. age >= 18.0.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(attributeKey);
        builder.append(" ");
        builder.append(operator);
        builder.append(" ");
        if (operandNumber != null) {
            builder.append(operandNumber);
        } else if (operandList != null) {
            builder.append(operandList);
        } else {
            builder.append(operandString);
        }
        return builder.toString();
    }

    /**
     * The getters return the raw stored values typed as Object, and ExpressionSerializer writes
     * them unchanged.
     */
    public Object getOperator() {
        return operator;
    }

    public Object getAttributeKey() {
        return attributeKey;
    }


}
