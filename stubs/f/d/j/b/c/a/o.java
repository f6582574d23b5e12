package f.d.j.b.c.a;

import android.content.Context;

/**
 * Stand-in for the client of a hand controller service that lives in another app. This machine
 * has neither the service nor a controller, so starting connects to nothing and no event is ever
 * delivered to the listener.
 */
public class o {
    public o(Context context, a_2 listener, int flags) {
    }

    /** Starts listening to the controller service; there is none to connect to. */
    public void p() {
    }

    /** Stops listening to the controller service. */
    public void q() {
    }

    /** Callbacks of the controller service. */
    public interface a_2 {
        void C(f_2 gestures);

        void J(e_2 basicGestures);

        void a0(int id, int eventType);

        void b0();

        void c0();

        void d0();

        void e0(int key);

        void f0(int flags);

        void S(j_2 devicePose);
    }
}
