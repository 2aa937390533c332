// Stand-in for the AdMob SDK (ad services are not rebuilt): the status handed to the listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
