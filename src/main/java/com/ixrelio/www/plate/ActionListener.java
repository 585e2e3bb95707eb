/*
 * Callbacks for refresh, page selection by position, add, edit, delete, select-all and cancel
 * actions.
 */
package com.ixrelio.www.plate;

public interface ActionListener {
    void onRefresh();

    void onPageSelected(int position);

    void onAdd();

    void onEdit();

    void onDelete();

    void onSelectAll();

    void onCancel();
}
