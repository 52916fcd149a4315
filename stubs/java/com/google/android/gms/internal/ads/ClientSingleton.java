// Stand-in for Google Mobile Ads' internal client holder: INSTANCE and its client factory.
package com.google.android.gms.internal.ads;

public class ClientSingleton {
    public static final ClientSingleton INSTANCE = new ClientSingleton();

    public final ClientFactory clientFactory = new ClientFactory();
}
