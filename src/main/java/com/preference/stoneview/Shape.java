package com.preference.stoneview;

/**
 * The shapes ShapeLoadingView morphs through: rectangle, triangle, circle.
 */
public enum Shape {
    SHAPE_RECT, SHAPE_TRIANGLE, SHAPE_CIRCLE
}
