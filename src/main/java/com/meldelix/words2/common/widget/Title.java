/*
 * Shows a title line over a subtitle line inside a FrameLayout, inflated from dialog_widget_title
 * and filled from the dialog_title and dialog_subtitle XML attributes. After its SDK check, the
 * constructor inflates the layout, binds mTitle and mSubtitle through bindViews, reads both
 * attributes and passes them to update. The public methods init, update and setSubtitleTextSize
 * each log, return at once when com.adjust is disabled, and otherwise time a helper that does the
 * work. onMeasure reports a zero size when that SDK is disabled.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class Title extends FrameLayout {
    @BindView(R.id.dw_textview_title)
    TextView mTitle;

    @BindView(R.id.dw_textview_subtitle)
    TextView mSubtitle;

    private Title(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Title;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        // When the check fails the constructor returns before inflating, so there are no children
        // and mTitle and mSubtitle stay null.
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/Title;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }

        // Passing true attaches the inflated children under this FrameLayout, which must happen
        // before bindViews searches for them by id.
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_title, this, true);
        bindViews(this);

        Resources.Theme theme = context.getTheme();
        // With zero for both the default style attribute and the style resource, values come only
        // from the XML tag and the theme.
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.DialogWidgetTitle, 0, 0);
        String title = null;
        String subtitle = null;

        try {
            // Only attributes that carry a value are counted, so a tag without dialog_subtitle
            // leaves subtitle null.
            int nAttrs = attributes.getIndexCount();
            for (int i = 0; i < nAttrs; ++i) {
                int attr = attributes.getIndex(i);
                if (attr == R.styleable.DialogWidgetTitle_dialog_title) {
                    title = attributes.getString(attr);
                } else if (attr == R.styleable.DialogWidgetTitle_dialog_subtitle) {
                    subtitle = attributes.getString(attr);
                }
            }
        } finally {
            // The finally block returns the TypedArray even if a read throws; it must come after
            // the last getString.
            attributes.recycle();
        }
        // Unset attributes arrive as null, which updateTexts treats as empty, hiding that line.
        update(title, subtitle);
    }

    public Title(Context context, AttributeSet attrs) {
        this(context, attrs, logAndGetStats("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Title;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/widget/Title;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    // Logs before the delegated constructor runs.
    private static StartTimeStats logAndGetStats(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    public static Unbinder bindViews(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        // The fallback casts view to Title, so it only works for a Title; with ButterKnife
        // enabled, bind looks up the binding class that matches the view passed in.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // When ButterKnife is disabled, the view's own binding runs, its lookups giving the
            // fields placeholders.
            return new Title_ViewBinding((Title) view);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(view);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    public void initTexts(CharSequence title, CharSequence subtitle) {
        // update repeats the SDK check and timing, so a call through init is timed twice, one span
        // nested inside the other.
        update(title, subtitle);
    }

    public void init(CharSequence title, CharSequence subtitle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Title;->init(Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
        // With the SDK disabled, init changes nothing and the texts keep their previous values.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/Title;->init(Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
        initTexts(title, subtitle);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Title;->init(Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
    }

    public void updateTexts(CharSequence title, CharSequence subtitle) {
        // Null and empty both become "": for title null, mTitle shows "" and is hidden as GONE.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        } else {
            mTitle.setText("");
        }
        // Visibility follows the text just set: "Play" makes it VISIBLE, "" makes it GONE.
        mTitle.setVisibility(TextUtils.isEmpty(mTitle.getText()) ? GONE : VISIBLE);

        if (!TextUtils.isEmpty(subtitle)) {
            mSubtitle.setText(subtitle);
        } else {
            mSubtitle.setText("");
        }

        // Only if both an original title and a subtitle are being set will we also need to check if
        // it is necessary to set the padding above it.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle) && getContext().getResources().getBoolean(R.bool.subtitle_margin_needed)) {
            // setPadding takes pixels, and nothing here ever clears this top padding, so it stays
            // through later calls that set only one text.
            mSubtitle.setPadding(0, Words2UXMetrics.dp20, 0, 0);
        }
        // Example: title "Play" and subtitle "Round 2" with subtitle_margin_needed true show both
        // lines, the subtitle padded above.
        mSubtitle.setVisibility(TextUtils.isEmpty(mSubtitle.getText()) ? GONE : VISIBLE);
    }

    public void update(CharSequence title, CharSequence subtitle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Title;->update(Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
        // When the SDK is disabled, update returns before touching the views, so neither text nor
        // visibility changes.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/Title;->update(Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
        updateTexts(title, subtitle);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Title;->update(Ljava/lang/CharSequence;Ljava/lang/CharSequence;)V");
    }

    // Collapses the view to zero size when the SDK is disabled.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // super.onMeasure is skipped, so the children are not measured on this path.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void applySubtitleTextSize(int subtitleTextSize) {
        // The argument is a dimension resource id; getDimension already gives pixels, so PX stops
        // a second scaling, e.g. 14sp at a font scale of 2 is set as 28px.
        mSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(subtitleTextSize));
    }

    public void setSubtitleTextSize(int subtitleTextSize) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/Title;->setSubtitleTextSize(I)V");
        // Nothing happens here when the SDK is disabled; with it enabled, the resize is timed.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/Title;->setSubtitleTextSize(I)V");
        applySubtitleTextSize(subtitleTextSize);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/Title;->setSubtitleTextSize(I)V");
    }
}
