/*
 * An EditText_Museo_500 field that, once init is called, loads the MuseoSansRounded-500 font and
 * dismisses a dialog view when the keyboard's Done action is pressed. Constructors and gated
 * methods follow the same pattern: log, check DexBridge.isSDKEnabled, then time the Impl call with
 * StartTimeStats. The Done handling is installed only by one of the init overloads, so a caller
 * must invoke init after construction to get it.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class EditTextBox extends EditText_Museo_500 {
    /**
     * Starts timing after the superclass is built; the stats argument is not read and only selects
     * this overload.
     */
    private EditTextBox(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditTextBox;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/EditTextBox;-><init>(Landroid/content/Context;)V");
    }

    private EditTextBox(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditTextBox;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/EditTextBox;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * When the enabled check fails, neither the font nor the Done listener is set.
     */
    public void init(final DialogMvpView view) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditTextBox;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/EditTextBox;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;)V");
        initImpl(view);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditTextBox;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;)V");
    }

    /**
     * Installs the font, then the editor-action listener. Setting a listener replaces any earlier
     * one, so the last init call decides which view gets dismissed.
     */
    public void initImpl(final DialogMvpView view) {
        super.init("fonts/MuseoSansRounded-500.otf");
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only Done when a view is present; other actions, or a null view, return
                // false so the default editor handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE && view != null) {
                    view.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Pairs with the private constructor, stopping the measure it started so the timing covers the
     * superclass setup.
     */
    public EditTextBox(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditTextBox;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/EditTextBox;-><init>(Landroid/content/Context;)V");
    }

    public EditTextBox(Context context, AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditTextBox;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/EditTextBox;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public void update(boolean active) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditTextBox;->update(Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditTextBox;->update(Z)V");
        updateImpl(active);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditTextBox;->update(Z)V");
    }

    /**
     * Passes the flag straight to setEnabled, so inactive means the field takes no input.
     */
    public void updateImpl(boolean active) {
        setEnabled(active);
    }

    /**
     * The same Done handling for dialogs of the ui.dialog.mvp family.
     */
    public void init(final com.meldelix.words2.ui.dialog.mvp.DialogMvpView view) {
        // Behaves like initImpl but for the other DialogMvpView type, without the enabled check or
        // timing, so it always installs the font and listener.
        super.init("fonts/MuseoSansRounded-500.otf");
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && view != null) {
                view.dismiss();
                return true;
            }
            return false;
        });
    }
}
