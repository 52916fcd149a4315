// Stand-in for Google Mobile Ads' client factory (shrunk name).
package com.google.android.gms.internal.ads;

public class bj2 {
}
