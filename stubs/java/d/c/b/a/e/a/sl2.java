// Stand-in for Google Mobile Ads' ad request (shrunk name).
package d.c.b.a.e.a;

public class sl2 {
    public sl2(rl2 builder) {
    }
}
