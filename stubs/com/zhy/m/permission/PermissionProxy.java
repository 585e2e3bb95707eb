// Stand-in for zhy MPermissions (com.zhy.m.permission.PermissionProxy): what a class's
// "$$PermissionProxy" does with a request code's result.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
