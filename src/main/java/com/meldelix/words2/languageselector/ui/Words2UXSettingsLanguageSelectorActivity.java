/*
 * Hosts the language selector fragment and answers its callback when the user tries to leave with
 * no language enabled. Back presses go to the fragment's onBackButtonClicked, which either saves
 * and finishes or calls onSettingsLanguageSelectorNoLanguagesSelected here. That method shows a
 * confirmation dialog guarded by dialogShowing, which the handlers $2 to $5 reset. On tablets the
 * screen is a sidebar, and sidebarOffset, set by $1 and on configuration changes, is the x
 * coordinate left of which a touch down counts as a back press. Creation, touch dispatch and
 * static setup are timed by SafeDK start-time measurement when the com.adjust SDK flag is on.
 */
package com.meldelix.words2.languageselector.ui;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

public class Words2UXSettingsLanguageSelectorActivity extends Words2UXBaseActivity
        implements W2SettingsLanguageSelectorFragment$W2SettingsLanguageSelectorFragmentListener {
    /**
     * This is static, so all instances share it. It is 0 until measured, and with 0 no touch at x
     * of zero or more falls left of it, so the outside-tap check does not fire.
     */
    static int sidebarOffset;
    private static String simpleName;
    View sidebarLayout;
    private W2SettingsLanguageSelectorFragment fragment;
    /**
     * True while the no-languages dialog is showing; the dialog's button and cancel handlers reset
     * it.
     */
    boolean dialogShowing = false;

    /**
     * The private constructor only logs and starts measuring; the public one chains to it and then
     * stops the measurement.
     */
    private Words2UXSettingsLanguageSelectorActivity(StartTimeStats startTimeStats) {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;-><init>()V");
    }

    public Words2UXSettingsLanguageSelectorActivity() {
        this(StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;-><init>()V");
    }

    /**
     * Only the static initializer calls this, and only when the com.adjust SDK flag is on.
     * Otherwise the fields keep Java defaults: 0 for sidebarOffset and null for simpleName.
     */
    static void initStaticFields() {
        simpleName = Words2UXSettingsLanguageSelectorActivity.class.getSimpleName();
        sidebarOffset = 0;
    }

    // Runs the creation inside a SafeDK start-time measurement when the SDK is enabled
    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            doCreate(bundle);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;->onCreate(Landroid/os/Bundle;)V");
        doCreate(bundle);
        instance.stopMeasure("Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    /**
     * Holds the real creation steps. The fragment is found by id right after setContentView, so
     * the layout must contain it before it can receive this activity as its listener.
     */
    public void doCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_language_selector);
        this.fragment = (W2SettingsLanguageSelectorFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_settings_language_selector);
        this.fragment.setListener(this);
        if (Words2Application.getInstance().isTablet()) {
            this.sidebarLayout = findViewById(R.id.layout_settings_language_selector);
            // The sidebar's width is known only after layout, so $1 computes sidebarOffset at that
            // point.
            sidebarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new Words2UXSettingsLanguageSelectorActivity$1(this));
        }
    } // onCreate

    /**
     * This does not call super. Leaving is decided by the fragment, which either saves and
     * finishes or asks for the no-languages dialog.
     */
    public void onBackPressed() {
        if (this.fragment != null) {
            this.fragment.onBackButtonClicked();
        }
    } // onBackPressed()

    /**
     * Returns null; the fragment used here comes from the layout in doCreate.
     */
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The offset is recomputed only for tablets that are not small. Because sidebarLayout is
        // set only on tablets, the tablet check also keeps it non-null here.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            sidebarOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - sidebarLayout.getWidth();
        }
    }

    // Runs the touch handling inside a SafeDK start-time measurement when the SDK is enabled
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return doDispatchTouchEvent(event);
        }
        DetectTouchUtils.activityOnTouch(event);
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = doDispatchTouchEvent(event);
        instance.stopMeasure("Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    /**
     * The views always get the event first through super. A down touch left of sidebarOffset then
     * returns true and, on tablets, closes the screen through onBackPressed. For example, with an
     * offset of 800, a tap at x 300 triggers this and a tap at x 900 does not. Every other event
     * returns false, whatever the views did with it.
     */
    public boolean doDispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ev.getX() < sidebarOffset) {
                if (Words2Application.getInstance().isTablet()) {
                    this.onBackPressed();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSettingsLanguageSelectorNoLanguagesSelected() {
        // The $6 listener is built on every call but used only when no dialog is showing, so
        // repeated back presses while the dialog is up do nothing.
        Words2UXSettingsLanguageSelectorActivity$6 listener = new Words2UXSettingsLanguageSelectorActivity$6(this);
        if (!this.dialogShowing) {
            ConfirmationDialogBuilder.DialogClickListener negativeListener = new Words2UXSettingsLanguageSelectorActivity$2(this, listener);

            ConfirmationDialogBuilder.DialogClickListener neutralListener = new Words2UXSettingsLanguageSelectorActivity$3(this, listener);

            ConfirmationDialogBuilder.DialogClickListener positiveListener = new Words2UXSettingsLanguageSelectorActivity$4(this, listener);

            BasicConfirmationDialogData data = new BasicConfirmationDialogData(
                    this,
                    getString(R.string.settings_language_selector_dialog_title),
                    null,
                    0,
                    getString(R.string.settings_language_selector_dialog_description),
                    getString(R.string.settings_language_selector_dialog_yes),
                    getString(R.string.settings_language_selector_dialog_no));
            ConfirmationDialogBuilder b = new ConfirmationDialogBuilder();
            b.setBasicData(data);
            b.setNegativeListener(negativeListener);
            b.setNeutralListener(neutralListener);
            b.setPositiveListener(positiveListener);
            Dialog dialog = b.getResult();
            // The dialog is cancelable, so the back key can dismiss it; $5 then clears the flag
            // and finishes the activity without saving.
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new Words2UXSettingsLanguageSelectorActivity$5(this));
            dialog.show();
            // The flag is set after show, so the guard above blocks a second dialog until a button
            // handler or cancel resets it.
            this.dialogShowing = true;
        }
    }

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;-><clinit>()V");
        // Static fields are set here only under the com.adjust SDK flag, inside a start-time
        // measurement.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/words2/languageselector/ui/Words2UXSettingsLanguageSelectorActivity;-><clinit>()V");
        }
    }
}
