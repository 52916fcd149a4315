// Stand-in for Google Mobile Ads' ad request builder (shrunk name): d the test devices.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public class rl2 {
    public final Set<String> d = new HashSet<>();
}
