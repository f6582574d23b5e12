package f.d.j.b.c.a;

/**
 * Stand-in for a later packet of controller button events, read like e_2.
 */
public class f_2 extends e_2 {
    public f_2(c_2... events) {
        super(events);
    }
}
