// Stands in for the economy SDK's Economy.Snid: the social network a player id belongs to.
package com.meldelix.sdk.economy;

public enum Economy$Snid {
    ANONYMOUS,
    GWF
}
