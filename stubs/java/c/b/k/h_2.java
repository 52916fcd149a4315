// Stand-in for the shrunk name of AppCompatActivity: hands on to androidx (via c.l.a.e_2).
package c.b.k;

import c.l.a.j;
import c.l.a.k;

public class h_2 extends c.l.a.e_2 {

    /** Back handling: a() presses back through the activity's OnBackPressedDispatcher. */
    public final a h = new a();

    public class a {
        public void a() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /** getSupportFragmentManager */
    public j l() {
        return new k(getSupportFragmentManager());
    }
}
