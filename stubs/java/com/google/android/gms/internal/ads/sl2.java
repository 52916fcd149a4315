// Stand-in for Google Mobile Ads' ad request (shrunk name).
package com.google.android.gms.internal.ads;

public class sl2 {
    public sl2(rl2 builder) {
    }
}
