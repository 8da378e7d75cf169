// Stands in for the CNA library's MeldelixCNAEvent: one library event (its name and status, with optional slot, network
// and load start time), sent as a local broadcast whose action is the event's name.
package com.meldelix.sdk.cna;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MeldelixCNAEvent {
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_SLOT_NAME = "slotName";
    public static final String EXTRA_NETWORK_NAME = "networkName";
    public static final String EXTRA_ELAPSED_MILLIS = "elapsedMillis";

    private static final String[] SUPPORTED_EVENTS = {
            "initialize_library", "load_ad", "load_ad_cobrand", "load_ad_assets", "show_ad"
    };

    private final String mName;
    private final String mStatus;
    private String mSlotName;
    private String mNetworkName;
    private long mStartTime;

    private MeldelixCNAEvent(String name, String status) {
        mName = name;
        mStatus = status;
    }

    public static MeldelixCNAEvent create(String name, String status) {
        return new MeldelixCNAEvent(name, status);
    }

    /** The event names a listener can receive (the broadcast actions). */
    public static String[] getSupportedEvents() {
        return SUPPORTED_EVENTS.clone();
    }

    public MeldelixCNAEvent withSlotName(String slotName) {
        mSlotName = slotName;
        return this;
    }

    public MeldelixCNAEvent withNetworkName(String networkName) {
        mNetworkName = networkName;
        return this;
    }

    public MeldelixCNAEvent withStartTime(long startTimeMillis) {
        mStartTime = startTimeMillis;
        return this;
    }

    public void send(Context context) {
        Intent intent = new Intent(mName);
        intent.putExtra(EXTRA_STATUS, mStatus);
        if (mSlotName != null) {
            intent.putExtra(EXTRA_SLOT_NAME, mSlotName);
        }
        if (mNetworkName != null) {
            intent.putExtra(EXTRA_NETWORK_NAME, mNetworkName);
        }
        if (mStartTime > 0) {
            intent.putExtra(EXTRA_ELAPSED_MILLIS, System.currentTimeMillis() - mStartTime);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
