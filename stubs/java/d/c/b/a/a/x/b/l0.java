// Stand-in for Google Mobile Ads' Preconditions (shrunk name): g is checkNotNull.
package d.c.b.a.a.x.b;

public class l0 {
    public static <T> T g(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
