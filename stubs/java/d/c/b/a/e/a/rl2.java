// Stand-in for Google Mobile Ads' ad request builder (shrunk name): d the test devices.
package d.c.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public class rl2 {
    public final Set<String> d = new HashSet<>();
}
