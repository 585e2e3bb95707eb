/*
 * Read-only accessors for a block's id, length, width, height, volume, type, name and status.
 */
package com.ixrelio.www.plate;

public interface BlockDataProvider {
    String getBlockDataId();

    double getBlockDataLength();

    double getBlockDataWidth();

    double getBlockDataHeight();

    double getBlockDataVolume();

    String getBlockDataType();

    String getBlockDataName();

    String getBlockDataStatus();
}
