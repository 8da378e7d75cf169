/*
 * A FrameLayout that inflates a one-button layout, binds its Button and takes the button text from
 * XML. Nearly every public method is gated on DexBridge.isSDKEnabled("com.adjust"). With the flag
 * off, the methods return without acting, setOnClickListener falls back to the frame's own
 * listener, and onMeasure shrinks the view to 0×0. With the flag on, each wrapper logs the call
 * and brackets a plain worker (applyButtonText, bindPositiveButton,
 * setPositiveButtonClickListener) between StartTimeStats startMeasure and stopMeasure calls. The
 * init overloads use mPositiveButton, so they only work after construction has bound it.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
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
import com.meldelix.wwf2.free.R;

public class OneButton extends FrameLayout {

    /**
     * Set during construction by bindViews, through ButterKnife or OneButton_ViewBinding;
     * OneButton_ViewBinding.unbind sets it back to null.
     */
    @BindView (R.id.dialog_widget_one_button)
    Button mPositiveButton;

    /**
     * The StartTimeStats argument is never read here; it only gives this constructor a signature
     * distinct from the public one that delegates to it.
     */
    private OneButton(Context context, AttributeSet attrs, StartTimeStats startTimeStats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/OneButton;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        // Without SafeDK measuring only the bare view is created
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/OneButton;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }

        // With attachToRoot true, the layout's children are added directly under this frame, so
        // the button with id dialog_widget_one_button exists before the lookup below.
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_one_button, this, true);

        // Must follow the inflate call, since binding earlier would find no button with that id.
        bindViews(this);

        // getIndexCount and getIndex cover only attributes actually set in XML or by the theme, so
        // when B1_negative_button_text is absent setButtonText is never called and the layout's
        // own text stays.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DialogWidgetButtonOne, 0, 0);
        try {
            for (int i = 0; i < array.getIndexCount(); i++) {
                int attributeIndex = array.getIndex(i);
                if (attributeIndex == R.styleable.DialogWidgetButtonOne_B1_negative_button_text) {
                    setButtonText(array.getString(attributeIndex));
                }
            }
        } finally {
            // Runs in finally so the TypedArray is recycled even if setButtonText throws.
            array.recycle();
        }
    }

    /**
     * Entry point for layout inflation; after the private constructor returns, it closes the
     * measurement by passing stopMeasure the same signature string.
     */
    public OneButton(Context context, AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/OneButton;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/OneButton;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * A click reports the positive button to the dialog. A Button holds one listener, so this
     * replaces any listener set through setOnClickListener, and the reverse.
     */
    public void bindPositiveButton(final DialogMvpView dialog) {

        mPositiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onPositiveButtonPressed();
            }
        });
    }

    /**
     * Reached from setOnClickListener when the flag is on, so a listener set on this widget lands
     * on the inner Button rather than on the frame.
     */
    public void setPositiveButtonClickListener(View.OnClickListener listener) {
        mPositiveButton.setOnClickListener(listener);
    }

    /**
     * Wires the click first, then sets the text; empty or null text keeps whatever text XML or the
     * layout gave.
     */
    public void initWithText(DialogMvpView dialog, String positiveButtonText) {
        init(dialog);
        setButtonText(positiveButtonText);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so applyButtonText(null) and applyButtonText("")
     * both leave the current text unchanged.
     */
    public void applyButtonText(String positiveButtonText) {
        if (!TextUtils.isEmpty(positiveButtonText)) {
            mPositiveButton.setText(positiveButtonText);
        }
    }

    /**
     * When ButterKnife is disabled, runs the view's own binding, whose lookups give placeholders.
     */
    public static Unbinder bindViews(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The cast requires a OneButton; any other view here throws ClassCastException.
            return new OneButton_ViewBinding((OneButton) view);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(view);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * With the flag off no listener is attached, so a tap on the button reaches no dialog.
     */
    public void init(DialogMvpView dialog) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/OneButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/OneButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;)V");
        bindPositiveButton(dialog);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/OneButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;)V");
    }

    /**
     * Same gate as init(dialog); inside initWithText, the nested init and setButtonText each check
     * the flag again and open their own nested measurements.
     */
    public void init(DialogMvpView dialog, String positiveButtonText) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/OneButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/OneButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;Ljava/lang/String;)V");
        initWithText(dialog, positiveButtonText);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/OneButton;->init(Lcom/meldelix/words2/base/olddialogmvp/DialogMvpView;Ljava/lang/String;)V");
    }

    /**
     * Reporting 0×0 without calling super skips measuring the children, so the widget takes no
     * space in its parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setButtonText(String positiveButtonText) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/OneButton;->setButtonText(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/OneButton;->setButtonText(Ljava/lang/String;)V");
        applyButtonText(positiveButtonText);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/OneButton;->setButtonText(Ljava/lang/String;)V");
    }

    /**
     * Overridden so a click listener set on this widget goes to the inner Button; with the flag
     * off it attaches to the frame itself instead.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/OneButton;->setOnClickListener(Landroid/view/View.OnClickListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.setOnClickListener(listener);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/OneButton;->setOnClickListener(Landroid/view/View.OnClickListener;)V");
        setPositiveButtonClickListener(listener);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/OneButton;->setOnClickListener(Landroid/view/View.OnClickListener;)V");
    }

    /**
     * The same wiring for dialogs of the ui.dialog.mvp family.
     */
    public void init(final com.meldelix.words2.ui.dialog.mvp.DialogMvpView dialog) {
        // Unlike the other init overloads, this one neither logs nor measures; it only checks the
        // flag.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        mPositiveButton.setOnClickListener(v -> dialog.onPositiveButtonPressed());
    }

    /**
     * Each step checks the flag on its own, so when init returns early setButtonText runs but
     * returns early as well.
     */
    public void init(com.meldelix.words2.ui.dialog.mvp.DialogMvpView dialog, String positiveButtonText) {
        init(dialog);
        setButtonText(positiveButtonText);
    }
}
