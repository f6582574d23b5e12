/*
 * Static pass-throughs that hand an activity and a flag to two methods of
 * com.google.vr.cardboard.a_2, returning the second's boolean.
 */
package com.google.vr.ndk.base;

import android.app.Activity;

public final class b_2 {

    public static void a(Activity activity, boolean enabled) {
        com.google.vr.cardboard.a_2.h(activity, enabled);
    }

    public static boolean b(Activity activity, boolean startPersistentModeEnabled) {
        return com.google.vr.cardboard.a_2.i(activity, startPersistentModeEnabled);
    }
}
