/*
 * Accessors for a piece's area, weight, volume, tie flag and piece count.
 */
package com.ixrelio.www.plate;

public interface PieceMeasure {
    double getArea();

    double getWeight();

    double getVolume();

    boolean isTie();

    int getPieceNum();
}
