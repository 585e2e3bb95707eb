// Stand-in for zhy MPermissions (com.zhy.m.permission.MPermissions): asks for runtime permissions
// and hands the outcome to the caller's "<class>$$PermissionProxy": permissions already held go
// straight to its grant; otherwise the system is asked and onRequestPermissionsResult routes the
// answer to grant or denied.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class MPermissions {

    private static final String SUFFIX = "$$PermissionProxy";

    private MPermissions() {
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> denied = findDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            doExecuteSuccess(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        List<String> denied = findDeniedPermissions(fragment.getActivity(), permissions);
        if (denied.isEmpty()) {
            doExecuteSuccess(fragment, requestCode);
        } else {
            fragment.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
            int[] grantResults) {
        requestResult(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
            int[] grantResults) {
        requestResult(fragment, requestCode, grantResults);
    }

    private static List<String> findDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void requestResult(Object target, int requestCode, int[] grantResults) {
        boolean granted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            doExecuteSuccess(target, requestCode);
        } else {
            doExecuteFail(target, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static void doExecuteSuccess(Object target, int requestCode) {
        PermissionProxy<Object> proxy = findPermissionProxy(target);
        if (proxy != null) {
            proxy.grant(target, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static void doExecuteFail(Object target, int requestCode) {
        PermissionProxy<Object> proxy = findPermissionProxy(target);
        if (proxy != null) {
            proxy.denied(target, requestCode);
        }
    }

    /**
     * The proxy of the target's class; null when the class has none (results that reach a screen
     * which asked for nothing itself, such as a fragment's answer passing its activity).
     */
    @SuppressWarnings("rawtypes")
    private static PermissionProxy findPermissionProxy(Object target) {
        String name = target.getClass().getName() + SUFFIX;
        Class<?> proxyClass;
        try {
            proxyClass = Class.forName(name, true, target.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return (PermissionProxy) proxyClass.newInstance();
        } catch (InstantiationException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
    }
}
