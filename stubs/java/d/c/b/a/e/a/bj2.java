// Stand-in for Google Mobile Ads' client factory (shrunk name).
package d.c.b.a.e.a;

public class bj2 {
}
