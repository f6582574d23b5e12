/*
 * Owns a controller client built from a context, starts and stops it, and relays certain gestures
 * to a caller-supplied Runnable. The constructor wraps the callback in a listener and passes it to
 * an overridable factory. c() and b() then start and stop the client through a shared started
 * flag, so they may be called repeatedly in any order without calling p() or q() twice in a row.
 */
package com.google.vr.ndk.base;

import android.content.Context;
import com.google.vr.cardboard.x;
import f.d.j.b.c.a.e_2;
import f.d.j.b.c.a.f_2;
import f.d.j.b.c.a.j_2;
import f.d.j.b.c.a.o;

class c_2 {
    /**
     * False until c() runs, which makes a repeated c() or b() call a no-op.
     */
    private boolean started;
    private final o controllerClient;

    public c_2(Context context, Runnable callback) {
        this.controllerClient = a(context, new GestureListener(callback));
    }

    /**
     * Called from the constructor, so an override runs before any subclass fields are initialized.
     */
    protected o a(Context context, o.a_2 eventListener) {
        return new o(context, eventListener, 0);
    }

    public void b() {
        if (this.started) {
            this.started = false;
            this.controllerClient.q();
        }
    }

    public void c() {
        if (!this.started) {
            this.started = true;
            this.controllerClient.p();
        }
    }

    private static class GestureListener implements o.a_2 {
        private final Runnable callback;

        GestureListener(Runnable callback) {
            this.callback = callback;
        }

        /**
         * Delegates to J, so full gesture sets are filtered the same way as basic ones.
         */
        @Override // f.d.j.b.c.a.o.a_2
        public void C(f_2 gestures) {
            J(gestures);
        }

        @Override // f.d.j.b.c.a.o.a_2
        public void J(e_2 basicGestures) {
            for (int i = 0; i < basicGestures.e(); i++) {
                f.d.j.b.c.a.c_2 gesture = basicGestures.d(i);
                // Only gesture types 1, 3 and 7 trigger the callback.
                if (gesture.d && (gesture.c == 1 || gesture.c == 3 || gesture.c == 7)) {
                    x.a(this.callback);
                }
            }
        }

        /**
         * The remaining client events are ignored.
         */
        @Override // f.d.j.b.c.a.o.a_2
        public void a0(int id, int eventType) {
        }

        @Override // f.d.j.b.c.a.o.a_2
        public void b0() {
        }

        @Override // f.d.j.b.c.a.o.a_2
        public void c0() {
        }

        @Override // f.d.j.b.c.a.o.a_2
        public void d0() {
        }

        @Override // f.d.j.b.c.a.o.a_2
        public void e0(int key) {
        }

        @Override // f.d.j.b.c.a.o.a_2
        public void f0(int flags) {
        }

        @Override // f.d.j.b.c.a.o.a_2
        public void S(j_2 devicePose) {
        }
    }
}
