/*
 * Declares a public interface with no members, so implementing it requires no methods and only
 * marks a type.
 */
package com.meldelix.words2.deeplink;

public interface WFDeepLinkParams {
}
