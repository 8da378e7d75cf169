/*
 * Fluent builder for a MoveGameSimulation: set the player id, word and points, then call build().
 */
package com.meldelix.wfframework.datamodel;

public abstract class MoveGameSimulation$Builder  {
    public abstract MoveGameSimulation build();
    
    public abstract MoveGameSimulation$Builder playerId(final long playerId);
    
    public abstract MoveGameSimulation$Builder points(final int points);
    
    public abstract MoveGameSimulation$Builder wordPlayed(final String wordPlayed);
}
