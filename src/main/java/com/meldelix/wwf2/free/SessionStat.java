package com.meldelix.wwf2.free;

/**
 * Running totals of one session stat key, sent with ztCount when the session ends. Without a
 * value, a milestone stat reports its milestone count instead.
 */
public final class SessionStat {
    public int count;
    public int milestoneCount;
    public String value;
    public boolean useMilestoneCount;
}
