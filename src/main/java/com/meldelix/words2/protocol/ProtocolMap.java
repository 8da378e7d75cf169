/*
 * Keeps a process-wide registry of IProtocol instances keyed by the name each reports. A second
 * protocol with the same name is reported to the application as a ProtocolException instead of
 * being thrown. Clearing detaches each registered protocol before emptying the map.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.Words2Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProtocolMap {

    private static String logTag = ProtocolMap.class.getSimpleName();

    public static final class ProtocolException extends Exception {
        public ProtocolException(String detailMessage) {
            super(detailMessage);
        }
    }

    private static Map<String, IProtocol> protocols = new ConcurrentHashMap<String, IProtocol>();

    public static synchronized void addProtocol(IProtocol protocol) {
        // The first registration wins; a duplicate leaves the existing entry in place.
        if (!protocols.containsKey(protocol.getProtocolName())) {
            protocols.put(protocol.getProtocolName(), protocol);
        } else {
            Words2Application.getInstance().caughtException(
                    new ProtocolException("ProtocolMap already contains " + protocol.getProtocolName()));
        }
    }

    public static synchronized IProtocol getProtocol(String name) {
        // Returns null for an unregistered name.
        return protocols.containsKey(name) ? protocols.get(name) : null;
    }

    public static synchronized void clear() {
        for (Map.Entry<String, IProtocol> entry : protocols.entrySet()) {
            IProtocol protocol = entry.getValue();
            protocol.detach();
        }

        protocols.clear();
    }
}
