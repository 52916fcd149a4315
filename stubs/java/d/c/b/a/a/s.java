// Stand-in for Google Mobile Ads' VideoOptions (shrunk name; a its Builder).
package d.c.b.a.a;

public class s {
    public static class a {
    }

    public s(a builder, Object unused) {
    }
}
