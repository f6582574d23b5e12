package f.d.j.b.c.a;

/**
 * Stand-in for a packet of controller button events, as the controller service delivers it.
 */
public class e_2 {
    private final c_2[] events;

    public e_2(c_2... events) {
        this.events = events;
    }

    /** The number of events. */
    public int e() {
        return events.length;
    }

    /** The event at index. */
    public c_2 d(int index) {
        return events[index];
    }
}
