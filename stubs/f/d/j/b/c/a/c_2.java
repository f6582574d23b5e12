package f.d.j.b.c.a;

/**
 * Stand-in for one controller button event: c is its type, d whether the button is pressed.
 */
public class c_2 {
    public int c;

    public boolean d;

    public c_2(int type, boolean pressed) {
        this.c = type;
        this.d = pressed;
    }
}
