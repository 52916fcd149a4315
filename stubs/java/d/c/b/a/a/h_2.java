// Stand-in for Google Mobile Ads' AdView (shrunk name): an empty banner view; loading only logs.
package d.c.b.a.a;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public f_2 adSize;
    public String adUnitId;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd */
    public void a(e_2 request) {
        Log.i("AdStandIn", "banner " + adUnitId + " loaded");
    }
}
