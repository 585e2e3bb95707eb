/*
 * Accessors for a materiel entry's counts, weight, volume, area and tie-selection flag.
 */
package com.ixrelio.www.plate;

public interface MaterielItem {
    int getMaterielNum();

    int getPieceNum();

    double getBlockWeight();

    double getBlockVolume();

    boolean isSelectForTie();

    double getMaterielArea();
}
