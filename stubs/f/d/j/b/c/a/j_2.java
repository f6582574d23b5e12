package f.d.j.b.c.a;

/**
 * Stand-in for a controller device pose. Nothing here reads one.
 */
public class j_2 {
}
