/*
 * Click handler for the grandfathering popup's confirm button. It marks grandfathering done in the
 * user preferences, logs the click and clears the activity's popup state. It also sends the same
 * flag to the user's client settings on a background thread, then starts the daily drip grant
 * flow.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

final class Words2UXActivity$3 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$3(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.app.getUserCenter().getUserPreferences().setGrandfatheringDone(true);
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "y_sc_grandfathering", "clicked_great", null);
        // Both the popupShowing flag and the popup manager are cleared, so that the activity and
        // the manager agree that the popup is gone.
        this.activity.popupShowing = false;
        this.activity.popupManager.popupDismissed("Grandfathering");
        // A failure while building or sending the settings JSON is only reported, so the daily
        // drip flow below still starts.
        try {
            this.activity.app.getUserCenter().setInClientSettings(new JSONObject("{\"grandfathering_done\" : true }").toString(), null, ThreadMode.BackgroundThread);
        } catch (IllegalArgumentException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (UserNotFoundException e2) {
            Words2Application.getInstance().caughtException(e2);
        } catch (JSONException e3) {
            Words2Application.getInstance().caughtException(e3);
        }
        W2ComponentProvider.get().provideW2DailyDripManager().startDailyDripGrantFlow();
    }
}
