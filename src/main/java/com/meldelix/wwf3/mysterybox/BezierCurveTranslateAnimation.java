/*
 * Moves a view along a quadratic Bezier curve over the animation's duration. The constructor
 * records each coordinate as a value plus an Animation dimension type. initialize resolves those
 * against the view and parent sizes into start, end and control points, placing the control point
 * halfway between start and end on x and at the given control y. applyTransformation then
 * evaluates the curve for x and y separately at the interpolated progress and sets the result as
 * the translation, so initialize must run first.
 */
package com.meldelix.wwf3.mysterybox;

import android.graphics.Matrix;
import android.graphics.Point;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class BezierCurveTranslateAnimation extends Animation {
    private final float startXValue;
    private final float endXValue;
    private final float controlYValue;

    private final int startXType;
    private final int endXType;
    private final int controlYType;

    private final int yType;
    private final float startYValue;
    private final float endYValue;

    private Point startPoint;
    private Point controlPoint;
    private Point endPoint;

    public BezierCurveTranslateAnimation(long durationMillis, int xType, float amountXStart, int endXType, float amountXEnd, int controlYType, float amountControlY, int yType, float amountYStart, float amountYEnd) {
        setDuration(durationMillis);

        startXValue = amountXStart;
        endXValue = amountXEnd;
        controlYValue = amountControlY;

        startXType = xType;
        this.endXType = endXType;
        this.controlYType = controlYType;

        this.yType = yType;
        startYValue = amountYStart;
        endYValue = amountYEnd;
    }

    /**
     * @return the single point of the bezier curve at percent along.
     */
    private static long quadraticBezier(float percentAlong, float anchorPointPositionOne, float controlPointPosition, float anchorPointPositionTwo) {
        // The quadratic Bezier formula, (1-t)^2·P0 + 2(1-t)t·P1 + t^2·P2, rounded to a whole
        // pixel; with P0 0, P1 50, P2 100 and t 0.5 it gives 0 + 25 + 25 = 50.
        return Math.round(Math.pow(1 - percentAlong, 2.0) * anchorPointPositionOne
              + 2 * (1 - percentAlong) * percentAlong * controlPointPosition
              + Math.pow(percentAlong, 2.0) * anchorPointPositionTwo);
    }

    @Override
    protected void applyTransformation(float percentAlong, Transformation transformation) {
        float xVal = quadraticBezier(percentAlong, startPoint.x, controlPoint.x, endPoint.x);
        float yVal = quadraticBezier(percentAlong, startPoint.y, controlPoint.y, endPoint.y);

        Matrix matrix = transformation.getMatrix();
        // setTranslate replaces the matrix contents instead of adding to them, so each frame's
        // offset is measured from the view's own position, not from the previous frame.
        matrix.setTranslate(xVal, yVal);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        // resolveSize returns the value unchanged for ABSOLUTE and multiplies it by the view's own
        // size or the parent's size for the relative types; x values use widths and y values use
        // heights.
        float startXResolved = resolveSize(startXType, startXValue, width, parentWidth);
        float endXResolved = resolveSize(endXType, endXValue, width, parentWidth);
        float controlYResolved = resolveSize(controlYType, controlYValue, height, parentHeight);

        float startYResolved = resolveSize(yType, startYValue, height, parentHeight);
        float endYResolved = resolveSize(yType, endYValue, height, parentHeight);

        startPoint = new Point((int) startXResolved, (int) startYResolved);
        endPoint = new Point((int) endXResolved, (int) endYResolved);
        // The curve reaches the control y only partly: with start and end y both 0 and control y
        // -100, the point at t 0.5 sits at y -50. With start x 0 and end x 200 the control x is
        // 100; the int casts drop fractions.
        controlPoint = new Point((int) ((endXResolved - startXResolved) / 2 + startXResolved), (int) controlYResolved);
    }
}
