package com.meldelix.wfframework.network.xpromo;

/**
 * The server's answer to a cross-promotion sync. Nothing in the client reads its contents yet.
 */
public class WFXPromoSyncResult {
}
