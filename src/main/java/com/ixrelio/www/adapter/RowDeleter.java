package com.ixrelio.www.adapter;

/**
 * An adapter whose rows carry a delete button: removes the row at position.
 */
interface RowDeleter {
    void onDeleteItem(int position);
}
