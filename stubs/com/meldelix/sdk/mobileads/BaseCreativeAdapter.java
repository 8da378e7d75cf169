// Stands in for the ad engine's BaseCreativeAdapter: the line item, its content, the delegate, the container and the report service.
package com.meldelix.sdk.mobileads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.LineItem;

public abstract class BaseCreativeAdapter implements CreativeAdapter {
    public final LineItem mAd;
    protected final AdContent mContent;
    public final AdReportService mReportService;
    protected final ClientConfigOptions mClientConfigOptions;
    public CreativeAdapterDelegate mDelegate;
    protected AdContainer mContainer;

    protected BaseCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService) {
        this(ad, delegate, reportService, null, null);
    }

    protected BaseCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService, AdContent content) {
        this(ad, delegate, reportService, null, content);
    }

    protected BaseCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService,
            ClientConfigOptions configOptions, AdContent content) {
        mAd = ad;
        mDelegate = delegate;
        mReportService = reportService;
        mClientConfigOptions = configOptions;
        mContent = content != null ? content : (ad != null ? ad.getFirstAdContent() : null);
    }

    @Override
    public AdValidation validateAd() {
        AdValidation validation = new AdValidation();
        if (mAd == null) {
            validation.errorMessage = "no line item";
        } else if (mContent == null) {
            validation.errorMessage = "line item has no content";
        } else if (TextUtils.isEmpty(mContent.getPayload())) {
            validation.errorMessage = "content payload is empty";
        }
        return validation;
    }

    @Override
    public void destroyAd() {
        mContainer = null;
    }

    @Override
    public void requestClose() {
        if (mDelegate != null) {
            mDelegate.onCreativeAdapterRequestClose(this);
        }
    }

    /** A creative its network shows itself (a direct interstitial) has no view of its own. */
    @Override
    public View getContent() {
        return null;
    }

    @Override
    public boolean isSafeToRotate() {
        return true;
    }

    /** Opens the line item's redirect URL through the delegate, reports the click when it opened, and tells the delegate. */
    protected void doClick() {
        if (mDelegate != null) {
            String url = mAd.getRedirectURL();
            if (url != null && mDelegate.openURL(url)) {
                mReportService.reportClick(mAd, url);
            }
            mDelegate.onClickedAd(this);
        }
    }

    /**
     * Asks whether to leave a rewarded ad before its reward: closing runs onClose, resuming (or backing out of the
     * dialog) runs onResume. Texts come from the line item's localizations, keyed by their English wording.
     */
    protected static AlertDialog getConfirmDismissDialog(Context context, LineItem ad, final Runnable onClose,
            final Runnable onResume) {
        return new AlertDialog.Builder(context)
                .setMessage(localized(ad, "If you close the video now, you will not get your reward."))
                .setPositiveButton(localized(ad, "Close Video"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClose.run();
                    }
                })
                .setNegativeButton(localized(ad, "Resume Video"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onResume.run();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onResume.run();
                    }
                })
                .create();
    }

    private static String localized(LineItem ad, String text) {
        String value = ad.getWatchToEarnLocalizedValue(text);
        return TextUtils.isEmpty(value) ? text : value;
    }
}
