/*
 * Injection registers the coop and dependency protocols in the static ProtocolMap; constructing
 * another instance registers both again.
 */
package com.meldelix.wwf3.coop.protocol;

import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.protocol.ProtocolMap;

import javax.inject.Inject;

public class W3ProtocolProvider {

    @Inject
    public W3ProtocolProvider(CoopProtocol w3Protocol,
                              DependencyProtocol dependencyProtocol) {
        ProtocolMap.addProtocol(w3Protocol);
        ProtocolMap.addProtocol(dependencyProtocol);
    }

}
