/*
 * Robolectric tests of b_2 and c_2 in this package. The first checks a real activity's sustained
 * performance flag and b_2.b's answer before and after a service answering the VR listener intent
 * is registered. The second overrides c_2's factory to capture the controller listener and count
 * start and stop calls, then feeds button packets from two threads.
 */
package com.google.vr.ndk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.service.vr.VrListenerService;
import android.view.WindowManager;
import f.d.j.b.c.a.e_2;
import f.d.j.b.c.a.f_2;
import f.d.j.b.c.a.o;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class VrLayerTest {

    @Test
    public void activityModesGoThroughTheWindowAndTheListenerService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        b_2.a(activity, true);
        // Window.setSustainedPerformanceMode records the setting as a private layout flag, so the
        // check masks it out of privateFlags.
        assertNotEquals(0, activity.getWindow().getAttributes().privateFlags
                & WindowManager.LayoutParams.PRIVATE_FLAG_SUSTAINED_PERFORMANCE_MODE);

        // No service in the package answers the VR listener intent yet, so false is expected.
        assertFalse(b_2.b(activity, true));
        ComponentName listener = new ComponentName(activity, "app.VrListener");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addServiceIfNotPresent(listener);
        packageManager.addIntentFilterForService(
                listener, new IntentFilter(VrListenerService.SERVICE_INTERFACE));
        assertTrue(b_2.b(activity, true));
    }

    @Test
    public void pressedTriggerEventsRunTheCallbackOnTheMainThread() throws Exception {
        List<Boolean> runs = new ArrayList<>();
        // One-element arrays let the lambda and anonymous classes update these locals, which they
        // may only capture as effectively final.
        o.a_2[] listener = new o.a_2[1];
        int[] starts = new int[2];
        c_2 trigger = new c_2(RuntimeEnvironment.getApplication(),
                () -> runs.add(Looper.myLooper() == Looper.getMainLooper())) {
            @Override
            protected o a(Context context, o.a_2 eventListener) {
                listener[0] = eventListener;
                return new o(context, eventListener, 0) {
                    @Override
                    public void p() {
                        starts[0]++;
                    }

                    @Override
                    public void q() {
                        starts[1]++;
                    }
                };
            }
        };
        trigger.c();
        trigger.c();
        // A second c() call must not start the client again.
        assertEquals(1, starts[0]);

        listener[0].J(new e_2(new f.d.j.b.c.a.c_2(1, true), new f.d.j.b.c.a.c_2(3, true),
                new f.d.j.b.c.a.c_2(7, true), new f.d.j.b.c.a.c_2(2, true),
                new f.d.j.b.c.a.c_2(1, false)));
        // J runs on the test's main thread, so its runs are recorded at once; three of the five
        // events are expected to run the callback.
        assertEquals(3, runs.size());

        Thread worker = new Thread(() -> listener[0].C(new f_2(new f.d.j.b.c.a.c_2(7, true))));
        worker.start();
        worker.join();
        // The packet sent from the worker must not run the callback on that thread; its run waits
        // in the main Looper until idle() drains it, and every run reports the main thread.
        assertEquals(3, runs.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, true, true, true), runs);

        trigger.b();
        trigger.b();
        // Likewise two b() calls stop the client only once.
        assertEquals(1, starts[1]);
    }
}
