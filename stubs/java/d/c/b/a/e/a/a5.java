// Stand-in for Google Mobile Ads' internal native ad (shrunk name): a is its destroyable core.
package d.c.b.a.e.a;

import android.os.RemoteException;

import d.c.b.a.a.u.k;

public class a5 extends k {
    public static class b {
        public boolean destroyed;

        public void destroy() throws RemoteException {
            destroyed = true;
        }
    }

    public final b a = new b();
}
