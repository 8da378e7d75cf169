// Stands in for InMobi's network-task callback that WebViewNetworkTask keeps (InMobi is not on the class path); no
// member is called.
package com.inmobi.commons.core.network;

public interface NetworkTaskListener {
}
