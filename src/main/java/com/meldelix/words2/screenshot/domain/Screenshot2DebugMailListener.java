/*
 * Turns a detected screenshot into a bug-report email. onScreenShotAction builds an ACTION_SEND
 * intent addressed to the application's configured recipient, with a dated subject, a body of
 * key-value debug lines from buildDebugInfo and formatDebugInfo, and the screenshot attached as a
 * PNG stream; it then wraps that intent in a chooser and starts the chooser from the application
 * context. Each intent step goes through a static wrapper that logs the call and, given a null
 * intent, returns DexBridge's generated empty Intent instead of calling the method. Both
 * capability queries return true and the permission hooks are empty, so ScreenshotManager does the
 * media query and the storage permission request for this listener.
 */
package com.meldelix.words2.screenshot.domain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

public class Screenshot2DebugMailListener implements ScreenshotListener {

    private static String TAG;
    private String baseUrl;

    private Context context;
    private ConfigManager configManager;
    private Words2UserCenter userCenter;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/screenshot/domain/Screenshot2DebugMailListener;-><clinit>()V");
        // The class initializer's run time is recorded under the com.adjust key only when
        // DexBridge reports that SDK as enabled.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/words2/screenshot/domain/Screenshot2DebugMailListener;-><clinit>()V");
            initTag();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/screenshot/domain/Screenshot2DebugMailListener;-><clinit>()V");
        }
    }

    static void initTag() {
        TAG = Screenshot2DebugMailListener.class.getSimpleName();
    }

    /**
     * Only stores the injected values. The context later starts the chooser and looks up ad
     * impression details, and baseUrl appears in the report as GameServerUrl.
     */
    @Inject
    public Screenshot2DebugMailListener(
            @Named("application_context") Context context,
            @Named("base_url") String baseUrl,
            ConfigManager configManager,
            Words2UserCenter userCenter) {
        this.context = context;
        this.configManager = configManager;
        this.baseUrl = baseUrl;
        this.userCenter = userCenter;
    }

    /**
     * ScreenshotManager calls this once for each new media path, before it handles the screenshot;
     * this listener records nothing at that point.
     */
    @Override
    public void trackScreenshotAction() {
        //no-op
    }

    @Override
    public void onScreenShotAction(Uri screenShotUri) {
        // The recipient is wrapped in a one-element array because EXTRA_EMAIL takes a String
        // array.
        String mailAddress = WFApplication.getInstance().getScreenshot2MailRecipient();
        // The subject joins a fixed prefix, getCurrentDate in dd/MMM/yyyy form and the build
        // information string, which is the same value the body lists as BuildNumber.
        String mailSubject = "Words Android - Bug Report - " + getCurrentDate() + " Build: " + Words2Application.getInstance().getBuildInformation();

        Intent intent = new Intent(Intent.ACTION_SEND);
        putStringArrayExtraSafely(intent, Intent.EXTRA_EMAIL, new String[] { mailAddress });
        putStringExtraSafely(intent, Intent.EXTRA_SUBJECT, mailSubject);

        Map<String, String> metaDebugInfo = buildDebugInfo();
        // Adding a blank line before printing the meta debug info.
        String newLineSeparator = System.getProperty("line.separator");
        // Two separators leave one empty line above the first key-value line. The same text fills
        // both the plain and the HTML extra, so HTML mail clients receive it without markup.
        String metaDebugInfoInString = newLineSeparator + newLineSeparator + formatDebugInfo(metaDebugInfo);
        putStringExtraSafely(intent, Intent.EXTRA_TEXT, metaDebugInfoInString);
        putStringExtraSafely(intent, Intent.EXTRA_HTML_TEXT, metaDebugInfoInString);

        // The screenshot URI is attached as EXTRA_STREAM. The type is set after the extras;
        // setType changes only the type and leaves the extras in place.
        putParcelableExtraSafely(intent, Intent.EXTRA_STREAM, screenShotUri);
        setTypeSafely(intent, "image/png");

        // NEW_TASK is needed because the start happens from an application context rather than an
        // activity. The read and write grant flags let the receiving mail app open the attached
        // URI.
        addFlagsSafely(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        addFlagsSafely(intent, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        addFlagsSafely(intent, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        addFlagsSafely(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // wrap the email intent in a chooser
        Intent chooser = createChooserSafely(intent, "Report Bug");

        // The chooser is the intent that is actually started, so it needs NEW_TASK of its own; the
        // grant flags are repeated on it as well.
        addFlagsSafely(chooser, Intent.FLAG_ACTIVITY_NEW_TASK);
        addFlagsSafely(chooser, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        addFlagsSafely(chooser, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        addFlagsSafely(chooser, Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // send mail
        startActivitySafely(context.getApplicationContext(), chooser);
    }

    /**
     * Returning true makes ScreenshotManager query the media store for every new path it sees.
     */
    @Override
    public boolean shouldListenToScreenshotAction() {
        return true;
    }

    /**
     * Returning true makes ScreenshotManager request READ_EXTERNAL_STORAGE itself on a
     * SecurityException, so handlePermissionRequest is never called for this listener.
     */
    @Override
    public boolean requestPermissionImmediately() {
        return true;
    }

    @Override
    public void handlePermissionRequest() {
    }

    /**
     * After a declined request nothing is retried, and the screenshot goes unreported.
     */
    @Override
    public void onPermissionDenied() {}

    /**
     * Writes one "key: value" line per entry, in the map's iteration order, each ending with the
     * platform line separator. For example, {AppVersion=42, OSVersion=13} gives "AppVersion: 42"
     * and "OSVersion: 13" on two lines; an empty map gives an empty string.
     */
    private static String formatDebugInfo(Map<String, String> metaDebugInfo) {
        Set<Map.Entry<String,String>> entries = metaDebugInfo.entrySet();
        Iterator<Map.Entry<String,String>> iterator = entries.iterator();
        StringBuilder metaDebugInfoStringBuilder = new StringBuilder();

        while (iterator.hasNext()) {
            Map.Entry<String,String> entry = iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Values such as the ad network name are stored exactly as their getters return them,
            // so a null can arrive here; that entry is left out of the text entirely.
            if (key != null && value != null) {
                metaDebugInfoStringBuilder.append(key.toString() + ": " + value.toString() + System.getProperty("line.separator"));
            }
        }
        return metaDebugInfoStringBuilder.toString();
    }

    /**
     * The LinkedHashMap keeps insertion order, and that order becomes the order of lines in the
     * mail: date, app and build details, device, server, an optional SafeDk id, user ids, and
     * finally the last ad impression.
     */
    private Map<String, String> buildDebugInfo() {
        final Map<String, String> metaDebugInfo = new LinkedHashMap<>();

        metaDebugInfo.put("Date", getCurrentDate());
        metaDebugInfo.put("AppName", WFApplication.getInstance().getApplicationName());
        metaDebugInfo.put("AppVersion", String.valueOf(configManager.getSoftwareCode()));
        metaDebugInfo.put("AppSku", WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        metaDebugInfo.put("BuildNumber", Words2Application.getInstance().getBuildInformation());
        metaDebugInfo.put("BuildVersion", configManager.getSoftwareVersion());
        metaDebugInfo.put("OSVersion",  CurrentDevice.getOSVersion());
        metaDebugInfo.put("Device", CurrentDevice.getManufacturerAndModel());
        metaDebugInfo.put("InternalDeviceName", CurrentDevice.getInternalDeviceName());
        metaDebugInfo.put("GameServerUrl", baseUrl);
        metaDebugInfo.put("MeldelixAppId", "YOUR_MELDELIX_APP_ID");
        String safeDkId = userCenter.getUserPreferences().getSafeDkId();

        // The SafeDk id line is added only when the stored preference is neither null nor empty.
        if (!TextUtils.isEmpty(safeDkId)) {
            metaDebugInfo.put("SafeDkId", safeDkId);
        }

        // When no user is found, the stack trace is printed and the report is sent without the
        // three user id lines. String.valueOf turns a null id into the text "null" rather than
        // dropping the line.
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            if (user != null) {
                metaDebugInfo.put("GWF UserId", String.valueOf(user.getUserId()));
                metaDebugInfo.put("FB UserId", String.valueOf(user.getFacebookId()));
                metaDebugInfo.put("Meldelix UserId", String.valueOf(user.getZid()));
            }
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }

        // Ad lines are added only when a last full-screen impression is recorded. A
        // NullPointerException while reading them stops the block at that field, and the lines
        // already added stay in the report.
        AdImpressionDetails adImpressionDetails = MeldelixAdsManager.getLastFullScreenImpressionDetails(context);
        if (adImpressionDetails != null) {
            try {
                metaDebugInfo.put("Ad Network", adImpressionDetails.getNetwork());
                metaDebugInfo.put("Ad Slot Name", adImpressionDetails.getSlotName());
                metaDebugInfo.put("Ad Creative Type", adImpressionDetails.getCreativeType());
                metaDebugInfo.put("Ad Provider Id", adImpressionDetails.getProviderId());
                metaDebugInfo.put("Ad Line Item", String.valueOf(adImpressionDetails.getLineItemId()));
                metaDebugInfo.put("Ad Creative Id", String.valueOf(adImpressionDetails.getCreativeId()));
            } catch (NullPointerException e) {
            }
        }

        return metaDebugInfo;
    }

    /**
     * Builds a new Calendar and formatter on each call. MMM gives the short month name in the
     * default locale, so the subject and the Date line both depend on the device language.
     */
    private static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy");
        return simpleDateFormat.format(cal.getTime());
    }

    // SafeDK wrappers: log the call and skip it when the target is null

    public static void startActivitySafely(Context context, Intent intent) {
        // Logs the call and runs the intent through ad-click detection for com.adjust, then starts
        // it through AdjustCameraBridge. A null intent returns without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

    /**
     * On a real intent, returns the same object from addFlags so calls can chain.
     * onScreenShotAction ignores the return value and keeps using its own reference.
     */
    public static Intent addFlagsSafely(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    /**
     * A null target yields DexBridge's empty Intent rather than null, so the flag calls made on
     * the chooser afterwards still receive an object.
     */
    public static Intent createChooserSafely(Intent target, CharSequence title) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->createChooser(Landroid/content/Intent;Ljava/lang/CharSequence;)Landroid/content/Intent;");
        if (target == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return Intent.createChooser(target, title);
    }

    /**
     * The three put wrappers follow the same pattern. Each picks the putExtra overload that
     * matches the static type of its value: String, Parcelable or String array.
     */
    public static Intent putStringExtraSafely(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent putParcelableExtraSafely(Intent intent, String name, Parcelable value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Landroid/os/Parcelable;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent putStringArrayExtraSafely(Intent intent, String name, String[] value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;[Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent setTypeSafely(Intent intent, String type) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->setType(Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.setType(type);
    }
}
