// Stand-in for the shrunk name of a fragment transaction (BackStackRecord): hands on to androidx.
package c.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class a {
    public final FragmentTransaction transaction;

    public a(k manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** Op 1 adds the fragment to the container, op 2 replaces what the container holds. */
    public void e(int containerId, Fragment fragment, String tag, int op) {
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag);
        }
    }

    /** commit */
    public int d() {
        return transaction.commit();
    }
}
