package com.meldelix.wfframework.datamodel;

/**
 * build() fails if playerId or points was never set; wordPlayed may stay unset.
 */
public abstract class MoveGameSimulation$Builder  {
    public abstract MoveGameSimulation build();
    
    public abstract MoveGameSimulation$Builder playerId(final long p0);
    
    public abstract MoveGameSimulation$Builder points(final int p0);
    
    public abstract MoveGameSimulation$Builder wordPlayed(final String p0);
}
