/*
 * Implemented by items that supply a label text for choosing them.
 */
package com.ixrelio.www.plate;

public interface LabelChoosable {
    String getChooseLabel();
}
