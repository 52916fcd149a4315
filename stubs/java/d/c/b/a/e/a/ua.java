// Stand-in for Google Mobile Ads' mediation adapter creator (shrunk name).
package d.c.b.a.e.a;

public class ua {
}
