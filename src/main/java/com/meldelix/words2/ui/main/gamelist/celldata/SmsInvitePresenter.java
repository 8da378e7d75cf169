/*
 * Game list cell that opens the SMS invite flow. It uses a fixed title, subtitle and icon, and
 * turns off the offline overlay. A tap records an analytics count and then navigates with the
 * Gamelist referrer. Becoming visible reports a cell view, and the ribbon shows "new" until the
 * user preferences say the invite was seen.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SmsInviteNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder$TopRightRibbonPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager$ActivityReferrer;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SmsInvitePresenter extends DefaultPresenter<Void> implements DefaultViewHolder$TopRightRibbonPresenter {

    private SmsInviteNavigator navigator;
    private SmsInviteManager inviteManager;

    @Inject
    public SmsInvitePresenter(SmsInviteNavigator navigator, SmsInviteManager inviteManager) {
        this.navigator = navigator;
        this.inviteManager = inviteManager;

        mTitle = mContext.getString(R.string.sms_title);
        mSubtitle = mContext.getString(R.string.sms_subtext);
        mIconResource = R.drawable.icon_create_sms_invite;
        mShowOverlayWhenOffline = false;
    }

    @Override
    public void onCellClicked() {
        // The count is recorded before navigating, so it is logged even if the next screen takes
        // over right away.
        Words2ZTrackHelper.getInstance().countFlowsSmsInviteCellClicked("gamelist");
        navigator.execute(SmsInviteManager$ActivityReferrer.Gamelist);
    }

    @Override
    public int getRibbonImageResource() {
        // Read on each call, so the ribbon disappears as soon as the preference flips, without
        // rebuilding the presenter.
        return !Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenSmsInvite() ? R.drawable.icon_ribbon_orange_new : 0;
    }

    @Override
    protected void onBecameVisible() {
        super.onBecameVisible();
        // Runs after the parent's visibility handling and reports one view each time the cell
        // becomes visible.
        inviteManager.trackCellView(SmsInviteManager$ActivityReferrer.Gamelist);
    }
}
