// Stand-in for the shrunk name of FragmentManagerImpl: the androidx FragmentManager as c.l.a.j.
package c.l.a;

import androidx.fragment.app.FragmentManager;

public class k extends j {
    public k(FragmentManager manager) {
        super(manager);
    }
}
