// Stand-in for the shrunk name of FragmentManager: hands on to the androidx FragmentManager.
package c.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class j {
    public final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentById */
    public Fragment a(int id) {
        return manager.findFragmentById(id);
    }
}
