/*
 * Holds one challenge as plain state: its id, state, type and status enums, start, end, updated
 * and visible times, a hidden flag, free-form view data, a name, a claimable reward id and its win
 * conditions. The two constructors store the same fields and differ only in whether a row id is
 * passed up to ModelObject. getServerId reports the challenge id. The only setters are for the
 * state and the claimable reward id. toString builds a multi-line text dump of most fields.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.wfframework.datamodel.ModelObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class Challenge extends ModelObject {
    private long challengeId;
    private ChallengeState state;
    private ChallengeType type;
    private ChallengeStatus status;
    private Date startTime;
    private Date endTime;
    private Date updatedTime;
    private boolean hidden;
    private Map<String, Object> customViewData;
    private Date visibleTime;
    private String name;
    private long claimableRewardId;
    private List<ChallengeWinCondition> winConditions;

    /**
     * Differs from the next constructor only in passing rowId to ModelObject's constructor; every
     * other argument is stored as given, so the map and list are shared with the caller rather
     * than copied.
     */
    public Challenge(int rowId, long challengeId, ChallengeState state, ChallengeType type, ChallengeStatus status,
            Date startTime, Date endTime, Date updatedTime, boolean hidden, Map<String, Object> customViewData,
            Date visibleTime, String name, long claimableRewardId, List<ChallengeWinCondition> winConditions) {
        super(rowId);
        this.challengeId = challengeId;
        this.state = state;
        this.type = type;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.updatedTime = updatedTime;
        this.hidden = hidden;
        this.customViewData = customViewData;
        this.visibleTime = visibleTime;
        this.name = name;
        this.claimableRewardId = claimableRewardId;
        this.winConditions = winConditions;
    }

    public Challenge(long challengeId, ChallengeState state, ChallengeType type, ChallengeStatus status,
            Date startTime, Date endTime, Date updatedTime, boolean hidden, Map<String, Object> customViewData,
            Date visibleTime, String name, long claimableRewardId, List<ChallengeWinCondition> winConditions) {
        // Calls ModelObject's no-argument constructor, so no row id is set here.
        super();
        this.challengeId = challengeId;
        this.state = state;
        this.type = type;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.updatedTime = updatedTime;
        this.hidden = hidden;
        this.customViewData = customViewData;
        this.visibleTime = visibleTime;
        this.name = name;
        this.claimableRewardId = claimableRewardId;
        this.winConditions = winConditions;
    }

    public long getChallengeId() {
        return this.challengeId;
    }

    @NonNull
    public Date getStartTime() {
        return this.startTime;
    }

    @NonNull
    public Date getEndTime() {
        return this.endTime;
    }

    @NonNull
    public Date getUpdatedTime() {
        return this.updatedTime;
    }

    @NonNull
    public Date getVisibleTime() {
        return this.visibleTime;
    }

    @NonNull
    public ChallengeType getType() {
        return this.type;
    }

    @NonNull
    public ChallengeStatus getStatus() {
        return this.status;
    }

    @NonNull
    public ChallengeState getState() {
        return this.state;
    }

    public long getClaimableRewardId() {
        return claimableRewardId;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    /**
     * Returns the stored map itself, so changes made by a caller show up in this object and in
     * toString.
     */
    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    /**
     * Replaces only the state; type and status have no setters and stay as constructed.
     */
    public void setChallengeState(@NonNull ChallengeState state) {
        this.state = state;
    }

    public void setClaimableRewardId(long claimableRewardId) {
        this.claimableRewardId = claimableRewardId;
    }

    /**
     * Returns the list passed to the constructor, which may be null since the constructor does not
     * check it.
     */
    public List<ChallengeWinCondition> getWinConditions() {
        return this.winConditions;
    }

    /**
     * Calls toString on type, status and state, so all three must be non-null here; name is
     * appended directly and prints "null" when absent. Win conditions, the hidden flag and the
     * claimable reward id are not included.
     */
    @Override
    public String toString() {
        StringBuilder toStringBuilder = new StringBuilder();

        toStringBuilder.append("CHALLENGE\n");
        toStringBuilder.append("Id: ").append(this.getChallengeId()).append("\n");
        toStringBuilder.append("Name: ").append(this.name).append("\n");
        toStringBuilder.append("Type: ").append(this.getType().toString()).append("\n");
        toStringBuilder.append("Status: ").append(this.getStatus().toString()).append("\n");
        toStringBuilder.append("State: ").append(this.getState().toString()).append("\n");
        toStringBuilder.append("Start Time: ").append(this.getStartTime()).append("\n");
        toStringBuilder.append("End Time: ").append(this.getEndTime()).append("\n");
        toStringBuilder.append("Updated Time: ").append(this.getUpdatedTime()).append("\n");
        // Gson serialises the view-data map to JSON, and a null map comes out as the text "null".
        toStringBuilder.append("Custom Attributes: ").append(new Gson().toJson(this.getCustomViewData()).toString()).append("\n");
        toStringBuilder.append("Visible Time: ").append(this.getVisibleTime()).append("\n");

        return toStringBuilder.toString();
    }

    /**
     * Gives the same value as getChallengeId, so the challenge id doubles as this object's server
     * id.
     */
    @Override
    public long getServerId() {
        return this.challengeId;
    }
}
