// Replacement for a colour-picker library's popup builder (not served).
package h.a.b.f_2;

import android.content.Context;

public class d_2 {
    public final Context a;
    /** Initial colour. */
    public int b;
    /** Brightness slider. */
    public boolean c;
    /** Alpha slider. */
    public boolean d;
    /** OK and cancel titles. */
    public String e = "OK";
    public String f = "Cancel";
    /** Shows the colour, and its value. */
    public boolean g;
    public boolean h;

    public d_2(Context context) {
        this.a = context;
    }

    public c_2 a() {
        return new c_2(this);
    }
}
