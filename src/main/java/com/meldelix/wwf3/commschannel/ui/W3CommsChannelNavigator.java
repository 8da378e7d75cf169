/*
 * Handles a click on a comms channel cell by counting the click and then acting on the cell's
 * call-to-action link according to its type. A browser link is opened with an ACTION_VIEW intent,
 * a deeplink is handed to W3DeepLinkManager, and a webview link opens Words2UXWebviewActivity with
 * the link and a title. The static helpers add logging and reporting around the Intent calls.
 * Instances come from W3CommsChannelNavigatorFactory, or from the injection graph through
 * W3CommsChannelNavigator_Factory.
 */
package com.meldelix.wwf3.commschannel.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;

import javax.inject.Inject;

/**
 * Navigator class to handle clicks on cells in the comms channel.  Manages various types of deep linking
 * schemes.
 */
@AutoFactory
public class W3CommsChannelNavigator extends BaseNavigator<W3CommsChannelCellData> {
    /**
     * Supplied once at construction and used on every execute call.
     */
    private Words2ZTrackHelper trackHelper;
    private W3DeepLinkManager deepLinkManager;

    @Inject
    public W3CommsChannelNavigator(Words2UXBaseActivity activity,
                                   @Provided Words2ZTrackHelper pTrackHelper,
                                   @Provided W3DeepLinkManager pDeepLinkManager) {
        super(activity);
        trackHelper = pTrackHelper;
        deepLinkManager = pDeepLinkManager;
    }

    @Override
    public void execute(W3CommsChannelCellData data) {
        // The activity comes from BaseNavigator and may be null, in which case the click does
        // nothing.
        Words2UXBaseActivity activity = getActivity();

        // A cell without a link is neither tracked nor acted on, so a cell whose link is null or
        // empty produces no click event.
        if (activity != null && data != null && !TextUtils.isEmpty(data.ctaLink())) {
            // The click is counted before the type is checked, so a cell whose type matches none
            // of the three branches is still counted even though nothing opens.
            trackHelper.countCommChannel("clicked", data.featureId());
            String ctaType = data.ctaType();
            String ctaLink = data.ctaLink();

            // Type names are compared case-insensitively, so "Browser" and "BROWSER" both match. A
            // null type matches none of the branches.
            if ("browser".equalsIgnoreCase(ctaType)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ctaLink));
                safedkStartActivity(activity, intent);
            } else if ("deeplink".equalsIgnoreCase(ctaType)) {
                // The deeplink intent is never started. It only carries the parsed URI to the deep
                // link manager, which decides what to do with it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ctaLink));
                deepLinkManager.handleDeepLink(intent);
            } else if ("webview".equalsIgnoreCase(ctaType)) {
                Intent intent = new Intent(activity, Words2UXWebviewActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an existing webview activity at the top of the
                // stack instead of stacking another one.
                safedkIntentAddFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);

                Bundle bundle = new Bundle();
                // The URL and TITLE extra keys are what the webview activity is given to load and
                // label the page.
                bundle.putString("URL", ctaLink);
                bundle.putString("TITLE", activity.getString(R.string.comms_channel_title));
                safedkIntentPutExtras(intent, bundle);

                safedkStartActivity(activity, intent);
                // Called right after the start call so that the two animations are applied to this
                // transition.
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            }
        }
    }

    /**
     * Logs the call and then adds the flags. A null intent does not throw: it returns an empty
     * placeholder Intent from DexBridge instead.
     */
    public static Intent safedkIntentAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    /**
     * Same pattern as the flag helper: logs, returns an empty placeholder Intent for a null input,
     * and otherwise returns the result of putExtras.
     */
    public static Intent safedkIntentPutExtras(Intent intent, Bundle bundle) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtras(Landroid/os/Bundle;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtras(bundle);
    }

    /**
     * Logs the call, ignores a null intent, reports the intent to BrandSafetyUtils.detectAdClick
     * with a fixed package string, and then passes the context and intent to
     * AdjustCameraBridge.activityStartActivity. Both the browser branch and the webview branch of
     * execute go through here.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
