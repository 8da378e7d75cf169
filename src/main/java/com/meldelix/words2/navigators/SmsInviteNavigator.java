/*
 * Maps the referrer to a send type, then starts SmsInviteActivity with both values. The referrer's
 * name goes in as the tracking value and the send type's ordinal as the invite type.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.smsinvite.domain.SmsInviteManager$ActivityReferrer;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.smsinvite.SmsInviteActivity;
import com.meldelix.words2.ui.smsinvite.SmsInviteActivity$SEND_TYPE;

import javax.inject.Inject;

/**
 * Opens the SMS invite screen; the referrer picks the send type (games list: SMS invite,
 * referrals: SMS or e-mail referral) and is the tracking phylum.
 */
public class SmsInviteNavigator extends BaseNavigator<SmsInviteManager$ActivityReferrer> {

    @Inject
    public SmsInviteNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(SmsInviteManager$ActivityReferrer referrer) {
        Activity activity = getActivity();
        if (activity != null) {
            SmsInviteActivity$SEND_TYPE sendType;
            // Only ReferralsSMS and ReferralsEmail change the type; any other referrer falls
            // through to SMS_INVITE. A null referrer throws a NullPointerException at the switch.
            switch (referrer) {
                case ReferralsSMS:
                    sendType = SmsInviteActivity$SEND_TYPE.SMS_REFERRAL;
                    break;
                case ReferralsEmail:
                    sendType = SmsInviteActivity$SEND_TYPE.EMAIL_REFERRAL;
                    break;
                default:
                    sendType = SmsInviteActivity$SEND_TYPE.SMS_INVITE;
                    break;
            }
            Intent intent = new Intent(activity, SmsInviteActivity.class);
            intent.putExtra("trackingPhylum", referrer.name());
            // The type travels as its ordinal, so reordering the SEND_TYPE constants changes which
            // type the invite screen reads.
            intent.putExtra("inviteTypeKey", sendType.ordinal());
            activity.startActivity(intent);
        }
    }
}
