/*
 * Accessors for a plate's status, type, name, area, piece count, tie id, length and width.
 */
package com.ixrelio.www.plate;

public interface PlateData {
    String getPlateDataStatus();

    String getPlateDataType();

    String getPlateDataName();

    double getPlateDataArea();

    int getPlateDataPieceNum();

    String getPlateDataTieId();

    double getLength();

    double getWidth();
}
