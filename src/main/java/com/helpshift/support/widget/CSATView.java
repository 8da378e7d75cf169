/*
 * A RelativeLayout that shows a rating bar and opens a CSATDialog when the user changes the
 * rating. It reports survey start, cancellation and submission to an optional CSATListener. Most
 * methods are split into a wrapper and a plain Impl method: the wrapper logs the call, checks the
 * "com.helpshift" SDK key and brackets the Impl call with StartTimeStats timing, while the Impl
 * method holds the behaviour. When the key is disabled, the view skips inflation, measures as zero
 * by zero and ignores ratings and callbacks.
 */
package com.helpshift.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.helpshift.R;
import com.helpshift.support.util.Styles;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class CSATView extends RelativeLayout implements RatingBar.OnRatingBarChangeListener {

    /**
     * Found in onFinishInflateImpl; it is null until then, and stays null if the key was disabled
     * when onFinishInflate ran.
     */
    private RatingBar ratingBar;
    /**
     * Created in inflateLayoutImpl and set to null by dismissImpl; this is the dialog shown when
     * the user changes the rating.
     */
    private CSATDialog csatDialog;
    /**
     * Optional; every Impl callback checks it for null before forwarding to it.
     */
    private CSATListener    listener         = null;

    /**
     * The StartTimeStats parameter gives each private constructor a signature distinct from its
     * public counterpart. This lets the public constructor run logExecution as an argument
     * expression before super(...) is reached.
     */
    private CSATView(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats) {
        super(context, attrs, defStyle);
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // This call gates inflation on the key. The matching stopMeasure sits in the public
        // constructor and runs whatever this returns, including when inflation is skipped.
        if (!DexBridge.startMeasureIfSDKEnabled("com.helpshift|Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        inflateLayout(context);
    }

    private CSATView(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.helpshift|Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        inflateLayout(context);
    }

    private CSATView(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.helpshift|Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        inflateLayout(context);
    }

    public CSATView(Context context) {
        // logExecution is evaluated as an argument to this(...), so the log line is written before
        // RelativeLayout's constructor runs; the same line is then logged again inside the private
        // constructor.
        this(context, logExecution("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;)V"));
        StartTimeStats instance = StartTimeStats.getInstance();
        // Ends the timing for this constructor's label, and runs even when the private constructor
        // returned early.
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;)V");
    }

    public CSATView(Context context, AttributeSet attrs) {
        this(context, attrs, logExecution("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public CSATView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, logExecution("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    // Logs the constructor call before delegating, and hands over the stats instance
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * Called from every private constructor after that constructor's own key check, so the key is
     * checked twice and this timing nests inside the constructor's timing.
     */
    private void inflateLayout(Context context) {
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift", "Lcom/helpshift/support/widget/CSATView;->a(Landroid/content/Context;)V");
        inflateLayoutImpl(context);
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;->a(Landroid/content/Context;)V");
    }

    private void inflateLayoutImpl(Context context) {
        // Inflates hs__csat_view with this view as the root, so the layout's children become
        // children of this RelativeLayout before the dialog is created.
        inflate(context, R.layout.hs__csat_view, this);
        csatDialog = new CSATDialog(context);
    }

    @Override
    protected void onFinishInflate() {
        // With the key disabled, only the framework's onFinishInflate runs, so ratingBar stays
        // unset and no rating listener is attached.
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;->onFinishInflate()V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            super.onFinishInflate();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift", "Lcom/helpshift/support/widget/CSATView;->onFinishInflate()V");
        onFinishInflateImpl();
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;->onFinishInflate()V");
    }

    protected void onFinishInflateImpl() {
        super.onFinishInflate();
        // The next line dereferences this result, so the layout must contain a RatingBar with the
        // id ratingBar.
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        Styles.setAccentColor(getContext(), ratingBar.getProgressDrawable());
        // Registers this view as the listener, so rating changes on the bar arrive at
        // onRatingChanged.
        ratingBar.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;->onRatingChanged(Landroid/widget/RatingBar;FZ)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/support/widget/CSATView;->onRatingChanged(Landroid/widget/RatingBar;FZ)V");
        onRatingChangedImpl(ratingBar, rating, fromUser);
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;->onRatingChanged(Landroid/widget/RatingBar;FZ)V");
    }

    public void onRatingChangedImpl(RatingBar ratingBar, float rating, boolean fromUser) {
        // Only changes made by the user open the dialog; programmatic changes arrive with fromUser
        // set to false and are ignored.
        if (fromUser) {
            csatDialog.show(this);
        }
    }

    public void setCSATListener(CSATListener listener) {
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;->setCSATListener(Lcom/helpshift/support/widget/CSATView$CSATListener;)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/support/widget/CSATView;->setCSATListener(Lcom/helpshift/support/widget/CSATView$CSATListener;)V");
        setCSATListenerImpl(listener);
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;->setCSATListener(Lcom/helpshift/support/widget/CSATView$CSATListener;)V");
    }

    public void setCSATListenerImpl(CSATListener listener) {
        this.listener = listener;
    }

    protected RatingBar getRatingBar() {
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;->getRatingBar()Landroid/widget/RatingBar;");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            // With the key disabled, callers get a new RatingBar built on the application context
            // instead of this view's own bar, so changes made to it do not reach this view.
            return new RatingBar(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/support/widget/CSATView;->getRatingBar()Landroid/widget/RatingBar;");
        RatingBar bar = getRatingBarImpl();
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;->getRatingBar()Landroid/widget/RatingBar;");
        return bar;
    }

    protected RatingBar getRatingBarImpl() {
        return ratingBar;
    }

    protected void dismiss() {
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;->dismiss()V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift", "Lcom/helpshift/support/widget/CSATView;->dismiss()V");
        dismissImpl();
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;->dismiss()V");
    }

    protected void dismissImpl() {
        // GONE hides the view and also removes the space it takes in layout. The dialog is then
        // dropped; only inflation during construction creates one.
        setVisibility(GONE);
        csatDialog = null;
    }

    protected void sendCSATSurvey(float rating, String feedback) {
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;->sendCSATSurvey(FLjava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift",
                "Lcom/helpshift/support/widget/CSATView;->sendCSATSurvey(FLjava/lang/String;)V");
        sendCSATSurveyImpl(rating, feedback);
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;->sendCSATSurvey(FLjava/lang/String;)V");
    }

    protected void sendCSATSurveyImpl(float rating, String feedback) {
        if (listener != null) {
            // Math.round converts the float rating to the listener's int by rounding halves up, so
            // 3.5 becomes 4 and 2.4 becomes 2.
            listener.sendCSATSurvey(Math.round(rating), feedback);
        }
    }

    protected void onCSATSurveyStarted() {
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;->onCSATSurveyStarted()V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift", "Lcom/helpshift/support/widget/CSATView;->onCSATSurveyStarted()V");
        onCSATSurveyStartedImpl();
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;->onCSATSurveyStarted()V");
    }

    protected void onCSATSurveyStartedImpl() {
        if (listener != null) {
            listener.onCSATSurveyStarted();
        }
    }

    protected void onCSATSurveyCancelled() {
        Logger.d("HelpShift|SafeDK: Execution> Lcom/helpshift/support/widget/CSATView;->onCSATSurveyCancelled()V");
        if (!DexBridge.isSDKEnabled("com.helpshift")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.helpshift", "Lcom/helpshift/support/widget/CSATView;->onCSATSurveyCancelled()V");
        onCSATSurveyCancelledImpl();
        instance.stopMeasure("Lcom/helpshift/support/widget/CSATView;->onCSATSurveyCancelled()V");
    }

    protected void onCSATSurveyCancelledImpl() {
        if (listener != null) {
            listener.onCSATSurveyCancelled();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike the other overrides, this one is neither logged nor timed. With the key disabled,
        // the view measures as 0 by 0 and so takes no space.
        if (DexBridge.isSDKEnabled("com.helpshift")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    /**
     * Callbacks for the host; sendCSATSurvey receives the rating already rounded to an int by
     * sendCSATSurveyImpl.
     */
    public interface CSATListener {

        void sendCSATSurvey(int rating, String feedback);

        void onCSATSurveyStarted();

        void onCSATSurveyCancelled();
    }
}
