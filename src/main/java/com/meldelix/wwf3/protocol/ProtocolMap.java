/*
 * Keeps one process-wide registry of protocol instances, keyed by the name each one reports. The
 * first instance registered under a name stays, and a later one is reported through the
 * application's caughtException and dropped. Unknown names look up as null. clear() detaches every
 * protocol before emptying the map, which is needed before a name can be registered again.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.words2.protocol.IProtocol;
import com.meldelix.wwf3.Words2Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Provides a handy static map of protocol names to existing protocol instances for simple retrieval
 * by other components
 */
public final class ProtocolMap {

    private static final String TAG = ProtocolMap.class.getSimpleName();
    private static Map<String, IProtocol> protocols = new ConcurrentHashMap<String, IProtocol>();

    /**
     * A null protocol or a null name throws before anything is stored, since both
     * getProtocolName() and the concurrent map reject it.
     */
    public static synchronized void addProtocol(IProtocol protocol) {
        if (!protocols.containsKey(protocol.getProtocolName())) {
            protocols.put(protocol.getProtocolName(), protocol);
        } else {
            Words2Application.getInstance().caughtException(new ProtocolException(
                "ProtocolMap already contains " + protocol.getProtocolName()));
        }
    }

    /**
     * Retrieves a protocol instance or returns null if it has not been instantiated
     */
    public static synchronized IProtocol getProtocol(final String protocolName) {
        if (protocols.containsKey(protocolName)) {
            return protocols.get(protocolName);
        } else {
            new StringBuilder("ProtocolMap does not contain ").append(protocolName);
        }
        return null;
    }

    public static synchronized void clear() {
        for (Map.Entry<String, IProtocol> protocol : protocols.entrySet()) {
            protocol.getValue().detach();
        }
        protocols.clear();
    }

    public static final class ProtocolException extends Exception {
        public ProtocolException(String message) {
            super(message);
        }
    }
}
