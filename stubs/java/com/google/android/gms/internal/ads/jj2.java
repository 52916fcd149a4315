// Stand-in for Google Mobile Ads' client holder (shrunk name): j the instance, b its client factory.
package com.google.android.gms.internal.ads;

public class jj2 {
    public static final jj2 j = new jj2();

    public final bj2 b = new bj2();
}
