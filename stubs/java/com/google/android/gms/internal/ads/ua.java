// Stand-in for Google Mobile Ads' mediation adapter creator (shrunk name).
package com.google.android.gms.internal.ads;

public class ua {
}
