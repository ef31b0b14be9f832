/*
 * A mutable 2-D point with double coordinates that can be rotated in place about another point.
 */
package com.torlevo.torlevo.common;

public class PointD {
    public double x;
    public double y;

    public PointD(double x1, double y1) {
        x = x1;
        y = y1;
    }

    /**
     * Rotates counterclockwise in standard math axes; e.g. (1,0) turned 90 degrees about (0,0)
     * becomes (0,1), up to floating-point error. On screen axes, where y points down, the same
     * turn looks clockwise.
     */
    public void rotate(PointD pivot, float degrees) {
        double angle = Math.toRadians(degrees);
        // Move the pivot to the origin, rotate, then move back
        x -= pivot.x;
        y -= pivot.y;
        double x_new = x * Math.cos(angle) - y * Math.sin(angle);
        double y_new = x * Math.sin(angle) + y * Math.cos(angle);
        x = x_new;
        y = y_new;
        x += pivot.x;
        y += pivot.y;

    }
}
