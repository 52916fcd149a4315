// Stand-in for Google Mobile Ads' UnifiedNativeAd (shrunk name; a its loaded-listener).
package d.c.b.a.a.u;

public abstract class k {
    public interface a {
        void a(k ad);
    }
}
