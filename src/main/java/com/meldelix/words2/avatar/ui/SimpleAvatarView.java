/*
 * Shows one avatar inside a FrameLayout and reports clicks on it, with a stored index, to a
 * SimpleAvatarView$SimpleAvatarViewListener. Each constructor, once its com.adjust check passes,
 * sets index to -1 and goes through initView to doInitView, which inflates common_simple_avatar
 * into this view, binds mAvatarView and its click handler through bindViews, then stores the index
 * and listener. Load requests become AvatarViewData handed to mAvatarView, and a click travels
 * from the binding's listener through onAvatarClicked and doAvatarClicked to the listener. Public
 * methods wrap do* methods in paired StartTimeStats start and stop calls.
 */
package com.meldelix.words2.avatar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

/**
 * Each public entry point logs its execution and only runs its body, under a start-time
 * measurement, while the Adjust SDK is enabled.
 */
public class SimpleAvatarView extends FrameLayout {
    /**
     * Set by bindViews inside doInitView; the load and cancel methods dereference it, so they may
     * only run on a view whose construction reached doInitView.
     */
    @BindView(R.id.avatarview) AvatarView mAvatarView;
    /**
     * Handed unchanged to the listener on click; -1 means no index was given, which is what the
     * attribute-based constructors leave.
     */
    int index;
    /**
     * May be null, in which case doAvatarClicked drops the click.
     */
    SimpleAvatarView$SimpleAvatarViewListener listener;

    public SimpleAvatarView(final Context context, final int index, final SimpleAvatarView$SimpleAvatarViewListener listener) {
        this(context, index, listener, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V"));
        // Runs after the private constructor returns, whether or not that constructor's flag check
        // passed and started a measurement.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
    }

    // The stats parameter only tells this constructor apart from the public one
    private SimpleAvatarView(final Context context, final int index, final SimpleAvatarView$SimpleAvatarViewListener listener, final StartTimeStats stats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
        // startMeasureIfSDKEnabled both checks the flag and starts the measurement the public
        // constructor stops; when it fails the view keeps index 0, a null listener and no inflated
        // children.
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V")) {
            return;
        }
        // Only a placeholder: doInitView replaces it with the index argument, so -1 survives only
        // if initView's own check fails.
        this.index = -1; // Setting default index as -1
        initView(context, index, listener);
    }

    /**
     * Attribute-based constructors receive no index or listener, so callers supply them later
     * through setIndex and setListener.
     */
    public SimpleAvatarView(final Context context, final AttributeSet attrs, final int defStyle) {
        this(context, attrs, defStyle, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    private SimpleAvatarView(final Context context, final AttributeSet attrs, final int defStyle, final StartTimeStats stats) {
        super(context, attrs, defStyle);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        this.index = -1; // Setting default index as -1
        // index here is the field, just set to -1, so doInitView stores -1 and a null listener.
        initView(context, index, null);
    }

    public SimpleAvatarView(final Context context, final AttributeSet attrs) {
        this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private SimpleAvatarView(final Context context, final AttributeSet attrs, final StartTimeStats stats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        this.index = -1; // Setting default index as -1
        // Same as the styled constructor: the field's -1 is passed on as the index.
        initView(context, index, null);
    }

    // Logs before the delegating constructor call, which has to come first
    private static StartTimeStats logExecution(final String message) {
        Logger.d(message);
        // The returned instance only fills the private constructor's marker argument and is not
        // used there.
        return StartTimeStats.getInstance();
    }

    private void initView(final Context context, final int index, final SimpleAvatarView$SimpleAvatarViewListener listener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->a(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
        // With the flag off nothing is inflated or bound, so mAvatarView stays null while index
        // keeps the -1 the constructor set.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        // Start and stop use the same descriptor string, and doInitView runs between them, so
        // inflation and binding time falls inside this measurement.
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->a(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
        doInitView(context, index, listener);
        stats.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->a(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
    }

    private void doInitView(final Context context, final int index, final SimpleAvatarView$SimpleAvatarViewListener listener) {
        // Passing this as root attaches the inflated layout as children of this FrameLayout, which
        // is what lets the binding find R.id.avatarview under this view.
        LayoutInflater.from(context).inflate(R.layout.common_simple_avatar, this);
        // Binding must follow inflation. The returned Unbinder is dropped, so these bindings are
        // never cleared here. With butterknife off, mAvatarView gets a placeholder.
        bindViews(this);
        // Overwrites the constructor's -1; for example new SimpleAvatarView(ctx, 3, l) ends with
        // index 3 and listener l.
        this.index = index;
        this.listener = listener;
    }

    /**
     * When the butterknife flag is off, runs the view's own binding, whose lookups give
     * placeholders.
     */
    public static Unbinder bindViews(final View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The cast requires view to be a SimpleAvatarView, and this binding's lookups return
            // objects that are not part of the inflated layout.
            return new SimpleAvatarView_ViewBinding((SimpleAvatarView) view);
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        // ButterKnife.bind finds the binding class for the view's runtime type and runs it, wiring
        // mAvatarView and the click handler to the real inflated views.
        Unbinder unbinder = ButterKnife.bind(view);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    // region AvatarView
    public void loadAvatar(final String letterText, final String avatarUrl, final long uid) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;J)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;J)V");
        doLoadAvatar(letterText, avatarUrl, uid);
        stats.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;J)V");
    }

    public void doLoadAvatar(final String letterText, final String avatarUrl, final long uid) {
        // Calls the public four-argument loadAvatar, not its do* body, so that call logs and
        // checks the flag again and opens a second measurement nested in the caller's; the letter
        // size defaults to avatar_letter_size_30.
        loadAvatar(letterText, avatarUrl, uid, R.dimen.avatar_letter_size_30);
    }

    public void loadAvatar(final String letterText, final String avatarUrl, final long uid, final int letterTextSizeRes) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;JI)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;JI)V");
        doLoadAvatar(letterText, avatarUrl, uid, letterTextSizeRes);
        stats.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;JI)V");
    }

    public void doLoadAvatar(final String letterText, final String avatarUrl, final long uid, final int letterTextSizeRes) {
        // Enables touch dimming and takes padding from Words2UXMetrics; height, width and scale
        // type are left unset here, unlike the mutual-friend variant.
        AvatarViewData data = AvatarViewData.builder()
                .userId(uid)
                .avatarUrl(avatarUrl)
                .avatarDimOnTouch(true)
                .avatarPadding(Words2UXMetrics.avatarPadding)
                .letterText(letterText)
                .letterTextSizeRes(letterTextSizeRes)
                .build();
        // This view keeps no copy of data; what is drawn is up to AvatarView.
        mAvatarView.loadAvatar(data);
    }

    public void loadAvatarForMutualFriendView(final String letterText, final String avatarUrl, final long uid) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatarForMutualFriendView(Ljava/lang/String;Ljava/lang/String;J)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatarForMutualFriendView(Ljava/lang/String;Ljava/lang/String;J)V");
        doLoadAvatarForMutualFriendView(letterText, avatarUrl, uid);
        stats.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatarForMutualFriendView(Ljava/lang/String;Ljava/lang/String;J)V");
    }

    public void doLoadAvatarForMutualFriendView(final String letterText, final String avatarUrl, final long uid) {
        // getDimension returns pixels as a float, and the int casts truncate them, so for example
        // 47.6 becomes 47; this variant uses FIT_CENTER and sets neither dim-on-touch nor padding.
        AvatarViewData data = AvatarViewData.builder()
                .userId(uid)
                .avatarUrl(avatarUrl)
                .avatarHeight((int)getContext().getResources().getDimension(R.dimen.discover_mutual_friend_height))
                .avatarWidth((int)getContext().getResources().getDimension(R.dimen.discover_mutual_friend_width))
                .letterText(letterText)
                .letterTextSizeRes(R.dimen.avatar_letter_size_30)
                .avatarScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
        mAvatarView.loadAvatar(data);
    }

    public void cancelLoadAvatar() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->cancelLoadAvatar()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->cancelLoadAvatar()V");
        doCancelLoadAvatar();
        stats.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->cancelLoadAvatar()V");
    }

    public void doCancelLoadAvatar() {
        // Like the load methods, this needs mAvatarView bound.
        mAvatarView.cancelAvatarLoad();
    }
    // endregion

    public void setIndex(final int newIndex) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setIndex(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setIndex(I)V");
        doSetIndex(newIndex);
        stats.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setIndex(I)V");
    }

    public void doSetIndex(final int newIndex) {
        // No range check: any int, including -1, is later passed to the listener as given.
        index = newIndex;
    }

    public void setListener(final SimpleAvatarView$SimpleAvatarViewListener newListener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setListener(Lcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setListener(Lcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
        doSetListener(newListener);
        stats.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setListener(Lcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
    }

    public void doSetListener(final SimpleAvatarView$SimpleAvatarViewListener newListener) {
        listener = newListener;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // This override has no logging or measurement and runs on every layout pass; with the flag
        // off it records a 0 by 0 size so the view takes no space, and the call is needed because
        // onMeasure must set a measured size before returning.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Reached from SimpleAvatarView_ViewBinding$1, which the binding installs as the avatar view's
     * click listener.
     */
    @OnClick (R.id.avatarview)
    public void onAvatarClicked(final View view) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->onAvatarClicked(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->onAvatarClicked(Landroid/view/View;)V");
        doAvatarClicked(view);
        stats.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->onAvatarClicked(Landroid/view/View;)V");
    }

    public void doAvatarClicked(final View view) {
        // Reading the field once means the null check and the call use the same reference even if
        // setListener runs in between.
        SimpleAvatarView$SimpleAvatarViewListener listener = this.listener;
        if (listener != null) {
            // Reports the stored index, not the clicked view: a view built with index 3 reports 3,
            // while an attribute-built one reports -1 until setIndex changes it.
            listener.onAvatarClicked(index);
        }
    }

}
