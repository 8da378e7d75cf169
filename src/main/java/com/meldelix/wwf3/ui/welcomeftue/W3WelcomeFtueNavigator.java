/*
 * Starts W3WelcomeFtueActivity from the navigator's current activity. The intent is tagged with
 * the FTUE source and carries any extras the caller supplies.
 */
package com.meldelix.wwf3.ui.welcomeftue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;

@AutoFactory
public class W3WelcomeFtueNavigator extends BaseNavigator<Bundle>
{
    public W3WelcomeFtueNavigator(Words2UXBaseActivity activity)
    {
        super(activity);
    }

    @Override
    public void execute(Bundle bundle)
    {
        Activity activity = this.getActivity();

        // Without a live activity the call does nothing.
        if(activity != null) {
            Intent intent = new Intent(activity, W3WelcomeFtueActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("TUTORIAL_REQUEST_SOURCE", W3FTUEV4Manager.ftueSource);

            if(bundle != null) {
                // Added after the source extra, so a TUTORIAL_REQUEST_SOURCE key in the bundle
                // overrides it.
                intent.putExtras(bundle);
            }

            activity.startActivity(intent);
        }
    }
}
