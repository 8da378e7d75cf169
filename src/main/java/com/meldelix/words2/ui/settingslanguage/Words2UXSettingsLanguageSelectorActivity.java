/*
 * Hosts the language selector fragment from its layout and handles its callbacks. On tablets a
 * one-shot layout listener stores in the static listOffset how much display width the selector
 * layout leaves uncovered, and configuration changes recompute it. dispatchTouchEvent then treats
 * a press left of that offset as back. When the fragment reports that no languages are selected, a
 * confirmation dialog opens, and dialogShowing keeps at most one open.
 */
package com.meldelix.words2.ui.settingslanguage;


import com.meldelix.words2.languageselector.ui.W2SettingsLanguageSelectorFragment;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.languageselector.ui.W2SettingsLanguageSelectorFragment$W2SettingsLanguageSelectorFragmentListener;

public class Words2UXSettingsLanguageSelectorActivity extends Words2UXBaseActivity implements W2SettingsLanguageSelectorFragment$W2SettingsLanguageSelectorFragmentListener {
    /**
     * Static, so it is shared by all instances and outlives any single one. While it is 0, no
     * touch at a non-negative x counts as outside.
     */
    static int listOffset = 0;
    @SuppressWarnings("unused")
    private static String simpleClassName = Words2UXSettingsLanguageSelectorActivity.class.getSimpleName();

    private W2SettingsLanguageSelectorFragment selectorFragment;
    /**
     * Set after the dialog is shown and cleared by every button and cancel handler, so repeated
     * callbacks cannot stack dialogs.
     */
    boolean dialogShowing = false;
    /**
     * Assigned only on tablets; it stays null otherwise.
     */
    View selectorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_language_selector);
        selectorFragment = (W2SettingsLanguageSelectorFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_settings_language_selector);
        // The cast and setListener assume the layout holds a selector fragment with this id.
        selectorFragment.setListener(this);
        if (Words2Application.getInstance().isTablet()) {
            selectorLayout = findViewById(R.id.layout_settings_language_selector);
            selectorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new Words2UXSettingsLanguageSelectorActivity$1(this));
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes to the fragment and super is not called, so the fragment's handling decides
        // what back does.
        if (selectorFragment != null) {
            selectorFragment.onBackButtonClicked();
        }
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        // Returns null; the selector fragment comes from the inflated layout in onCreate instead.
        return null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the offset after a configuration change; for example, a 1280-pixel display
        // with an 800-pixel layout gives 480. The tablet check keeps selectorLayout non-null here,
        // and small tablets keep the value stored at creation.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            listOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - selectorLayout.getWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event always reaches the view hierarchy first. Super's result is ignored, and only a
        // press left of the offset returns true.
        super.dispatchTouchEvent(ev);

        boolean outside = false;
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            if(ev.getX() < listOffset) {
                // On non-tablets the press is still reported as handled, but it does not trigger
                // back.
                if (Words2Application.getInstance().isTablet()) {
                    onBackPressed();
                }
                outside = true;
            }
        }

        return outside;
    } 

    /*
    W2SettingsLanguageSelectorFragmentListener
     */

    @Override
    public void onSettingsLanguageSelectorNoLanguagesSelected() {
        final Words2UXSettingsLanguageSelectorActivity$6 clickListener = new Words2UXSettingsLanguageSelectorActivity$6(this);

        if (dialogShowing) {
            return;
        }
        // The negative, neutral and positive handlers all wrap the same listener, which finishes
        // the activity only on a positive click.
        Words2UXSettingsLanguageSelectorActivity$2 negativeClickListener = new Words2UXSettingsLanguageSelectorActivity$2(this, clickListener);

        Words2UXSettingsLanguageSelectorActivity$3 neutralClickListener = new Words2UXSettingsLanguageSelectorActivity$3(this, clickListener);

        Words2UXSettingsLanguageSelectorActivity$4 positiveClickListener = new Words2UXSettingsLanguageSelectorActivity$4(this, clickListener);

        BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                                                                           getString(R.string.settings_language_selector_dialog_title),
                                                                           null,
                                                                           0,
                                                                           getString(R.string.settings_language_selector_dialog_description),
                                                                           getString(R.string.settings_language_selector_dialog_yes),
                                                                           getString(R.string.settings_language_selector_dialog_no));

        ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
        dialogBuilder.setBasicData(data);
        dialogBuilder.setNegativeListener(negativeClickListener);
        dialogBuilder.setNeutralListener(neutralClickListener);
        dialogBuilder.setPositiveListener(positiveClickListener);

        final Dialog dialog = dialogBuilder.getResult();
        // Cancelable, so the back key dismisses the dialog; cancelling then runs the handler that
        // finishes the activity.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new Words2UXSettingsLanguageSelectorActivity$5(this));
        dialog.show();

        dialogShowing = true;
    }
}
