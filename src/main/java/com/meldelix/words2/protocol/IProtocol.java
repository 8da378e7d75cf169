package com.meldelix.words2.protocol;

/**
 * A named bridge the game board reaches through ProtocolMap. The name is the map key; attach and
 * detach bracket its use.
 */
public interface IProtocol {
    String getProtocolName();

    void attach();

    void detach();
}
