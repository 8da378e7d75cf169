/*
 * Builds a dialog footer holding a negative and a positive button, inflated from one layout, whose
 * labels come from XML attributes or init arguments and whose clicks reach a dialog's
 * onNegativeButtonPressed or onPositiveButtonPressed. Construction runs inflate, then bindViews to
 * fill mNegativeButton and mPositiveButton, then attribute parsing. The init, setButtonText and
 * update methods dereference those fields, so they belong after construction. Most methods log,
 * return at once while the "com.adjust" key is disabled in DexBridge, and otherwise bracket their
 * body with StartTimeStats start and stop calls under a signature-shaped key. Three init families
 * accept three dialog interfaces, and initClickListeners replaces whatever listeners they set.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

/**
 * Two Button widget to be used in dialogs
 */
public class TwoButton extends FrameLayout {

    /**
     * Runs from the positive-button lambda in init(BaseDialogView). It checks the "com.adjust" key
     * again at click time, so a click while the key is disabled reaches no dialog. It times the
     * dialog callback as its own measurement, nested inside the one the lambda opened.
     */
    private static void notifyPositivePressed(BaseDialogView dialog, View button)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->a(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/TwoButton;->a(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
        dialog.onPositiveButtonPressed();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->a(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
    }

    /**
     * Negative counterpart of notifyPositivePressed: the same click-time key check and nested
     * timing, ending in dialog.onNegativeButtonPressed().
     */
    private static void notifyNegativePressed(BaseDialogView dialog, View button)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->b(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/TwoButton;->b(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
        dialog.onNegativeButtonPressed();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->b(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
    }

    /**
     * Does the real construction; the public constructor delegates here and closes the measurement
     * this one opens.
     */
    private TwoButton(final Context context, final AttributeSet attrs, StartTimeStats startTimeStats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        // startMeasureIfSDKEnabled both checks the key and opens the measurement named after the
        // public constructor. On false the widget keeps no inflated children and null button
        // fields, and the text attributes are never read.
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/TwoButton;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        // Inflation must come before binding, because the button lookups search this view's
        // children by id.
        inflate(context);
        bindViews(this);

        final Resources.Theme theme = context.getTheme();
        // With 0 for both the default style attribute and the default style resource, values come
        // only from the XML tag, its style attribute and the theme.
        final TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.DialogWidgetButtonTwo, 0, 0);

        try {
            // Parse the button texts from the attributes
            for(int i = 0; i < a.getIndexCount(); ++i) {
                // getIndex walks only attributes that have a value, so an absent text attribute
                // leaves the label defined in the layout.
                final int attributeId = a.getIndex(i);
                if(attributeId == R.styleable.DialogWidgetButtonTwo_B2_negative_button_text) {
                    // Passing null for the other side keeps that button's text, so each attribute
                    // sets only its own label, in whatever order the attributes arrive.
                    setButtonText(a.getString(attributeId), null);
                } else if(attributeId == R.styleable.DialogWidgetButtonTwo_B2_positive_button_text) {
                    setButtonText(null, a.getString(attributeId));
                }
            }
        } finally {
            // The TypedArray is recycled in finally, so this happens even when setButtonText
            // throws.
            a.recycle();
        }
    }

    /**
     * Constructor the layout inflater calls for this widget's XML tag; attrs carries the two text
     * attributes read in the private constructor.
     */
    public TwoButton(Context context, AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        // Closes the measurement opened by startMeasureIfSDKEnabled in the private constructor;
        // this line runs whichever way that constructor returned.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Binds the views of this widget while the ButterKnife SDK is enabled
     *
     * @param view The view to bind
     * @return The unbinder; when the SDK is disabled, the view's own binding
     */
    public static Unbinder bindViews(View view) {
        // While the "butterknife" key is disabled, the view's own binding runs, its lookups giving
        // the buttons placeholders.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        // Casting to TwoButton means any other view passed here throws ClassCastException while
        // the key is disabled.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new TwoButton_ViewBinding((TwoButton) view);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        // The constructor ignores the returned Unbinder, so the widget's bindings are never
        // cleared through it.
        Unbinder unbinder = ButterKnife.bind(view);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Method to inflate the layout
     *
     * @param context The context being used to inflate
     */
    protected void inflate(Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->inflate(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/TwoButton;->inflate(Landroid/content/Context;)V");
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's children go directly under this FrameLayout, which
        // is where the binding later finds the two button ids.
        inflater.inflate(R.layout.dialog_widget_two_button, this, true);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->inflate(Landroid/content/Context;)V");
    }

    /**
     * Method to initiate this dialog widget
     *
     * @param dialog The dialog that the widget is used in
     */
    public void init(final DialogMvpView dialog) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;)V");
        // These anonymous listeners call the dialog directly, with no key check or timing at click
        // time, unlike the BaseDialogView overload. They replace any listener set earlier.
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onNegativeButtonPressed();
            }
        });

        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onPositiveButtonPressed();
            }
        });
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;)V");
    }

    /**
     * Method to initiate this dialog widget
     *
     * @param dialog    The dialog that the widget is used in
     * @param negative  The text to be shown on the negative button
     * @param positive  The text to be shown on the positive button
     */
    public void init(DialogMvpView dialog, CharSequence negative, CharSequence positive) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
        // Listeners are set first, then texts. Both nested calls check the key themselves and open
        // their own measurements inside this one, and a null text keeps the current label.
        init(dialog);
        setButtonText(negative, positive);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
    }

    /**
     * Method to initiate this dialog widget
     *
     * @param dialog The dialog view that the widget is used in
     */
    public void init(BaseDialogView dialog) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;)V");
        // Each lambda checks the key at click time and opens an outer measurement.
        // notifyNegativePressed then checks again and opens an inner one, so one click with the
        // key enabled records two nested timings around the dialog callback.
        mNegativeButton.setOnClickListener(v -> {
            Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->lambda$VR7Qvl53-jVBI-2Y6cFf9XQK5gA(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return;
            }
            StartTimeStats clickStats = StartTimeStats.getInstance();
            clickStats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/common/widget/TwoButton;->lambda$VR7Qvl53-jVBI-2Y6cFf9XQK5gA(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
            notifyNegativePressed(dialog, v);
            clickStats.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->lambda$VR7Qvl53-jVBI-2Y6cFf9XQK5gA(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
        });

        // Same two-level key check and timing for the positive button, ending in
        // onPositiveButtonPressed.
        mPositiveButton.setOnClickListener(v -> {
            Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->lambda$t2kEXpAwzpW_hLOpMBQeMf1PEkk(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return;
            }
            StartTimeStats clickStats = StartTimeStats.getInstance();
            clickStats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/common/widget/TwoButton;->lambda$t2kEXpAwzpW_hLOpMBQeMf1PEkk(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
            notifyPositivePressed(dialog, v);
            clickStats.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->lambda$t2kEXpAwzpW_hLOpMBQeMf1PEkk(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Landroid/view/View;)V");
        });
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;)V");
    }

    /**
     * Method to initiate this dialog widget
     *
     * @param dialog    The dialog that the widget is used in
     * @param negative  The text to be shown on the negative button
     * @param positive  The text to be shown on the positive button
     */
    public void init(BaseDialogView dialog, CharSequence negative, CharSequence positive) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
        // Same order as the DialogMvpView overload: listeners through init(BaseDialogView), then
        // texts, with null keeping a label.
        init(dialog);
        setButtonText(negative, positive);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->init(Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogView;Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The widget takes no space while the SDK is disabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Skipping the superclass call obliges onMeasure to call setMeasuredDimension itself;
            // reporting 0 by 0 meets that requirement without measuring any child.
            setMeasuredDimension(0, 0);
        }
    }

    /**
     * Method to set the button text
     *
     * @param negative  The text for the negative button, or null to keep it
     * @param positive  The text for the positive button, or null to keep it
     */
    public void setButtonText(final CharSequence negative, final CharSequence positive) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->setButtonText(Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/TwoButton;->setButtonText(Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
        // Skipping null is what lets the constructor's attribute loop set one label at a time. An
        // empty string is not null, so it blanks the label.
        if(negative != null) {
            mNegativeButton.setText(negative);
        }

        if(positive != null) {
            mPositiveButton.setText(positive);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->setButtonText(Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
    }

    /**
     * The resource id goes in the right slot of setCompoundDrawablesWithIntrinsicBounds. The zeros
     * clear the left, top and bottom drawables, and passing 0 clears the right one too.
     */
    public void setPositiveButtonRightDrawable(int drawableResId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->setPositiveButtonRightDrawable(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/TwoButton;->setPositiveButtonRightDrawable(I)V");
        // The check covers a widget whose constructor returned before binding, which leaves this
        // field null; the call then only logs and times.
        if (mPositiveButton != null) {
            mPositiveButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->setPositiveButtonRightDrawable(I)V");
    }

    /**
     * initializes the click listeners for button 1 and 2 of the widget
     * @param positiveClickListener - OnClickListener for button 2 in widget
     * @param negativeButtonClickListener - OnClickListener for button 1 in widget
     */
    public void initClickListeners(OnClickListener positiveClickListener,
                                   OnClickListener negativeButtonClickListener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->initClickListeners(Landroid/view/View.OnClickListener;Landroid/view/View.OnClickListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/TwoButton;->initClickListeners(Landroid/view/View.OnClickListener;Landroid/view/View.OnClickListener;)V");
        // A view holds one click listener, so these replace the ones any init overload set, and a
        // later init replaces these. View.setOnClickListener also turns clickable back on, even
        // for a null listener.
        mPositiveButton.setOnClickListener(positiveClickListener);
        mNegativeButton.setOnClickListener(negativeButtonClickListener);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->initClickListeners(Landroid/view/View.OnClickListener;Landroid/view/View.OnClickListener;)V");
    }

    /**
     * Makes the clickable status of both of the buttons the same
     */
    public void update(final boolean isClickable) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->update(Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/TwoButton;->update(Z)V");
        // Because setting a click listener makes a button clickable again, calling update after
        // any init or initClickListeners keeps the buttons blocked. setClickable leaves isEnabled
        // unchanged.
        mNegativeButton.setClickable(isClickable);
        mPositiveButton.setClickable(isClickable);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->update(Z)V");
    }

    /**
     * Updates the clickable status of each button independently.
     */
    public void update(final boolean isNegativeClickable, final boolean isPositiveButtonClickable) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/TwoButton;->update(ZZ)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/TwoButton;->update(ZZ)V");
        // Lets one button stay usable while the other is blocked, for example update(false, true)
        // to leave only the positive action.
        mNegativeButton.setClickable(isNegativeClickable);
        mPositiveButton.setClickable(isPositiveButtonClickable);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/TwoButton;->update(ZZ)V");
    }

    /**
     * Filled by bindViews, through ButterKnife or TwoButton_ViewBinding, and null until then. The
     * field is package-private so the binding class in this package can assign it.
     */
    @BindView(R.id.dialog_widget_two_button_negative_button)
    Button mNegativeButton;

    /**
     * Same binding rules as mNegativeButton; this button gets the positive text, the optional
     * right drawable and the positive callback.
     */
    @BindView(R.id.dialog_widget_two_button_positive_button)
    Button mPositiveButton;

    /**
     * The same wiring for dialogs of the ui.dialog.mvp family.
     */
    public void init(final com.meldelix.words2.ui.dialog.mvp.DialogMvpView dialog) {
        // Checks the key like the other init overloads but neither logs nor times. Its lambdas
        // call the dialog with no click-time check.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        mNegativeButton.setOnClickListener(v -> dialog.onNegativeButtonPressed());
        mPositiveButton.setOnClickListener(v -> dialog.onPositiveButtonPressed());
    }

    /**
     * Has no key check of its own. When the key is disabled, init(dialog) returns early and
     * setButtonText returns on its own check, so nothing changes.
     */
    public void init(com.meldelix.words2.ui.dialog.mvp.DialogMvpView dialog, CharSequence negative, CharSequence positive) {
        init(dialog);
        setButtonText(negative, positive);
    }
}
