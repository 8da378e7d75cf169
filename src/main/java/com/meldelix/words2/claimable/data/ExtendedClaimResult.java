package com.meldelix.words2.claimable.data;

import com.meldelix.wfframework.claimable.ClaimableClaimResult;

import java.util.Collections;
import java.util.List;

/**
 * The outcome of one claim request: the ids that were claimed and the results the server sent back
 * for them.
 */
public class ExtendedClaimResult {

    private final List<Long> claimedIds;
    private final List<ClaimableClaimResult> claimResults;

    public ExtendedClaimResult(List<Long> claimedIds, List<ClaimableClaimResult> claimResults) {
        this.claimedIds = Collections.unmodifiableList(claimedIds);
        this.claimResults = Collections.unmodifiableList(claimResults);
    }

    public List<Long> claimedIds() {
        return claimedIds;
    }

    public List<ClaimableClaimResult> claimResults() {
        return claimResults;
    }
}
