// Stand-in for Google Mobile Ads' internal client factory.
package com.google.android.gms.internal.ads;

public class ClientFactory {
}
