package com.meldelix.sdk.mobileads.expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A logical node of an abstract syntax tree. For example, AND, OR, NOT.
 *
 */
public class LogicalExpression implements Expression {

    /**
     * If an expression is evaluated and fails, the description of the failing expression will be stored in the
     * passed-in context variables using this key.
     */
    public static final String KEY_FAILING_SECOND_LEVEL_EXPRESSION = "failedExpression";

    /**
     * Maps to simple logical operators.  <code>NOT</code> requires one child expression, 
     * <code>AND</code> and <code>OR</code> allow one or more child expressions.
     *
     */
    public static enum Operator {
        NOT,
        AND,
        OR
    }

    /**
     * Creates a <code>NOT</code> expression object.  Not is not like AND or OR, because it can only have one child.
     * @param child the expression to negate
     * @return the resulting <code>NOT</code> expression, or null if child is null
     */
    public static LogicalExpression not(Expression child) {
        if (child == null) {
            return null;
        }
        return new LogicalExpression(Operator.NOT, child);
    }

    /**
     * Creates an <code>AND</code> expression. 
     * @param children one or more child expressions
     * @return the resulting <code>AND</code> expression, or null if children array is null or empty
     */
    public static LogicalExpression and(Expression... children) {
        if (children == null || children.length == 0) {
            return null;
        }
        return new LogicalExpression(Operator.AND, children);
    }

    /**
     * Creates an <code>OR</code> expression. 
     * @param children one or more child expressions
     * @return the resulting <code>OR</code> expression, or null if children array is null or empty
     */
    public static LogicalExpression or(Expression... children) {
        if (children == null || children.length == 0) {
            return null;
        }
        return new LogicalExpression(Operator.OR, children);
    }

    /**
     * Children are copied into a new list in the given order, null entries included.
     */
    private LogicalExpression(Operator operator, Expression... children) {
        this.operator = operator;
        childExpressions = new ArrayList<Expression>(children.length);
        for (Expression e : children) {
            childExpressions.add(e);
        }
    }

    private final List<Expression> childExpressions;
    private final Operator operator;

    public boolean evaluate(final Map<String, Object> parameters) {
        // Children are evaluated in order with short-circuiting. On failure, a description is
        // written into parameters under KEY_FAILING_SECOND_LEVEL_EXPRESSION, so the map must be
        // mutable. An outer failure overwrites the entry written by an inner one.
        boolean booResult = false;

        for (Expression expression : childExpressions) {
            booResult = expression.evaluate(parameters);
            //we are a NOT logicalExpression and the child is true (so we are false)
            if (operator == Operator.NOT) {
                if (booResult) {
                    parameters.put(KEY_FAILING_SECOND_LEVEL_EXPRESSION, expression.toString());
                    return false;
                }
                else {
                    return true;
                }
            }

            // for AND - if we get a false, then fail as soon as possible
            if (!booResult) {
                if (operator == Operator.AND) {
                    parameters.put(KEY_FAILING_SECOND_LEVEL_EXPRESSION, expression.toString());
                    return false;
                }
            }

            // for OR - if we get a true, then succeed as soon as possible
            if (booResult) {
                if (operator == Operator.OR) {
                    return true;
                }
            }
        }

        //at this point in our logic, all of our AND children are true, or none of our OR children succeeded
        if (operator == Operator.OR) {
            // No OR child was true, so the whole OR is recorded as failing.
            parameters.put(KEY_FAILING_SECOND_LEVEL_EXPRESSION, this.toString());
            return false;
        }

        //all AND children succeeded
        return true;
    }

    /**
     * For example, AND of a and b prints " (a) AND (b) ", and NOT of a prints "NOT (a) ".
     */
    public String toString() {
        StringBuilder allRules = new StringBuilder();
        if (operator == Operator.NOT) {
            allRules.append("NOT (").append(childExpressions.get(0)).append(") ");
        }
        else {
            for (int i = 0; i < childExpressions.size(); i++) {
                if (i != 0) {
                     allRules.append(operator);
                }
                allRules.append(" (");
                allRules.append(childExpressions.get(i));
                allRules.append(") ");

            }
        }

        return allRules.toString();
    }

    public Object getOperator() {
        return operator;
    }

    public List<Expression> getChildExpressions() {
        return childExpressions;
    }
}
