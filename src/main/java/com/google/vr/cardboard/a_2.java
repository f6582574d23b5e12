package com.google.vr.cardboard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.service.vr.VrListenerService;

import java.util.List;

/**
 * Window and VR mode settings of an activity. Both need API 24.
 */
public final class a_2 {

    /**
     * Turns sustained performance mode of the activity's window on or off; below API 24 it does
     * nothing.
     */
    public static void h(Activity activity, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            activity.getWindow().setSustainedPerformanceMode(enabled);
        }
    }

    /**
     * Turns Android's VR mode on or off with the app's own VR listener service, and returns
     * whether the platform took it.
     */
    public static boolean i(Activity activity, boolean enabled) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        Intent intent = new Intent(VrListenerService.SERVICE_INTERFACE)
                .setPackage(activity.getPackageName());
        List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            return false;
        }
        ComponentName listener = new ComponentName(
                services.get(0).serviceInfo.packageName, services.get(0).serviceInfo.name);
        try {
            activity.setVrModeEnabled(enabled, listener);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
