/*
 * Reads the tracking phylum and invite send type from the launching intent, sets its layout and
 * loads SmsInviteFragment as the initial fragment. The fragment reads both values back through the
 * getters.
 */
package com.meldelix.words2.ui.smsinvite;

import android.os.Bundle;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;

/**
 * UI that drives the sms invite flow.
 */
public class SmsInviteActivity extends Words2UXBaseActivity {
    private String trackingPhylum;
    private SmsInviteActivity$SEND_TYPE sendType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Grab the extras from the intent so they can be passed on.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            trackingPhylum = extras.getString("trackingPhylum");
            // A missing key falls back to SMS_INVITE's ordinal, which values() maps back to that
            // constant. With no extras at all, both fields stay null.
            sendType = SmsInviteActivity$SEND_TYPE.values()[extras.getInt("inviteTypeKey", SmsInviteActivity$SEND_TYPE.SMS_INVITE.ordinal())];
        }

        setContentView(getActivityLayoutId());

        loadInitialFragment();
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return new SmsInviteFragment();
    }

    // 
    // Getters
    // 

    public String getTrackingPhylum() {
        return trackingPhylum;
    }

    public SmsInviteActivity$SEND_TYPE getSendType() {
        return sendType;
    }
}
