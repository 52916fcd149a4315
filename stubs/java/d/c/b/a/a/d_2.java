// Stand-in for Google Mobile Ads' AdLoader (shrunk name): a the context, b the loader it builds.
package d.c.b.a.a;

import android.content.Context;

import d.c.b.a.e.a.xj2;

public class d_2 {
    public final Context a;
    public final xj2 b;

    public d_2(Context context, xj2 loader) {
        this.a = context;
        this.b = loader;
    }
}
