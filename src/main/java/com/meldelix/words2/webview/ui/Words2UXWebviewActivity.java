package com.meldelix.words2.webview.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.widget.IFragmentListener;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class Words2UXWebviewActivity extends Words2UXBaseActivity implements IFragmentListener {

    /**
     * Supplied by injectComponent; newFragment dereferences it, so injection must happen before
     * any newFragment call.
     */
    @Inject
    FragmentManager fragmentManager;

    /**
     * Static, so every instance of this activity shares it. It starts at 0 and is written in this
     * file only by the tablet layout listener.
     */
    static int edgeSwipeWidth;

    /**
     * Looked up only on tablets; it stays null on phones.
     */
    View webviewLayout;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;-><clinit>()V");
        // measuredStaticInit is empty, so this block only logs and records start and stop timing.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;-><clinit>()V");
            measuredStaticInit();
            instance.stopMeasure("Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;-><clinit>()V");
        }
    }

    public Words2UXWebviewActivity() {
        // Java requires the superclass constructor call to come first, so a static helper in the
        // argument to the private constructor runs its setup before super().
        this(beginConstructorMeasure());
    }

    private Words2UXWebviewActivity(StartTimeStats stats) {
        super();
        stats.stopMeasure("Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;-><init>()V");
    }

    // Runs the measurement steps that precede the superclass constructor.
    private static StartTimeStats beginConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;-><init>()V");
        // The id and signature travel as one "id|signature" string here. The matching stop in the
        // private constructor runs on the returned instance after super().
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;-><init>()V");
        return instance;
    }

    static void measuredStaticInit() {}

    @Override
    public int getActivityLayoutId() {
        if(Words2Application.getInstance().isTablet()){
            return R.layout.activity_webview;
        }else{
            return R.layout.fragment_container_activity;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;->onCreate(Landroid/os/Bundle;)V");
        // Both branches run measuredOnCreate exactly once; only the timing around it differs.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            measuredOnCreate(bundle);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;->onCreate(Landroid/os/Bundle;)V");
        measuredOnCreate(bundle);
        instance.stopMeasure("Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    public void measuredOnCreate(Bundle savedInstanceState) {
        // The order matters: the content view must exist before findViewById below, and injection
        // must precede loadInitialFragment because newFragment uses fragmentManager.
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        injectComponent();

        if (this.getIntent() != null) {
            String data = intentGetDataString(this.getIntent());
            final String openInWebViewSchema = getString(R.string.open_in_webview_schema);

            if (data != null) {
                if (intentGetScheme(this.getIntent()).equals("words2tos")) {
                    data = data.replace("words2tos", "http");
                    // This writes into the activity's own intent, so newFragment later reads the
                    // rewritten URL and TITLE from getIntent.
                    intentPutExtra(this.getIntent(), "URL", data);
                    if (data.contains("privacy/policy")) {
                        intentPutExtra(this.getIntent(), "TITLE", this.getString(R.string.game_settings_privacy_policy));
                    } else if (data.contains("terms-of-service")) {
                        intentPutExtra(this.getIntent(), "TITLE", this.getString(R.string.game_settings_tos));
                    }
                } else if (intentGetScheme(this.getIntent()).equals(openInWebViewSchema)) {
                    data = data.replace(openInWebViewSchema, "http");
                    intentPutExtra(this.getIntent(), "URL", data);
                } else {
                    if(data.contains("captcha")){

                    }
                }
            }
        }

        this.loadInitialFragment();

        // The default of 0 means an intent without a "ztrack" extra never matches.
        if(intentGetIntExtra(getIntent(), "ztrack", 0) == 800){
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "viewed", null, "d");
        }

        if (Words2Application.getInstance().isTablet()) {
            webviewLayout = findViewById(R.id.layout_webview);

            // A view has no width until it has been laid out, so the width is read in the first
            // global-layout callback instead of here.
            webviewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists from API 16; older releases only have
                    // the older name. The listener removes itself, so it runs once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        webviewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    else {
                        webviewLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    // This is 20% of the laid-out width, truncated. A width of 1000 gives 200; a
                    // width of 1537 gives 307.
                    edgeSwipeWidth = (int) (webviewLayout.getWidth() * 0.2);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first. If navigateBack returns true, the activity stays open.
        if(webviewFragment != null && webviewFragment.navigateBack()){
            // don't call back if webviewFragment is handling internal back navigation
        }else {
            // RESULT_OK is returned to the caller whether the screen closes by back press or by
            // the edge touch.
            this.setResult(RESULT_OK);
            super.onBackPressed();
            if(intentGetIntExtra(getIntent(), "ztrack", 0) == 800){
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
            }
        }
    }

    /**
     * Assigned only in newFragment; it stays null until then, which the null check in
     * onBackPressed relies on.
     */
    private Words2UXWebviewFragment webviewFragment;

    @Override
    public Words2UXBaseFragment newFragment() {
        // Each value is copied into the fragment arguments under the same key. The string extras
        // stay null when they are absent.
        String url  = intentGetStringExtra(this.getIntent(), "URL");
        String title = intentGetStringExtra(this.getIntent(), "TITLE");
        // When the intent carries no color, header_color_stock is used.
        Integer navBarColor = intentGetIntExtra(this.getIntent(), "NAV_BAR_COLOR", getResources().getColor(R.color.header_color_stock));
        String timeLeft = intentGetStringExtra(this.getIntent(), "TIME_LEFT");
        boolean enableMediaAutoPlayback  = intentGetBooleanExtra(this.getIntent(), "ENABLE_MEDIA_AUTO_PLAYBACK", false);
        boolean hideHeader  = intentGetBooleanExtra(this.getIntent(), "HIDE_HEADER", false);
        String authToken  = intentGetStringExtra(this.getIntent(), "AUTH_TOKEN");
        String baseUrl  = intentGetStringExtra(this.getIntent(), "BASE_URL");
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        bundle.putInt("NAV_BAR_COLOR", navBarColor);
        bundle.putString("TIME_LEFT", timeLeft);
        bundle.putBoolean("ENABLE_MEDIA_AUTO_PLAYBACK", enableMediaAutoPlayback);
        bundle.putString("AUTH_TOKEN", authToken);
        bundle.putString("BASE_URL", baseUrl);
        bundle.putBoolean("HIDE_HEADER", hideHeader);
        // The instance is kept so that onBackPressed can later ask it to navigate back.
        webviewFragment = fragmentManager.newWebviewFragment();
        webviewFragment.setArguments(bundle);
        return webviewFragment;
    }

    @Override
    public void onUserDeauthorized() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        // On this branch the event is still dispatched to the views, but the edge check does not
        // run.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.dispatchTouchEvent(event);
            return false;
        }
        // Every touch reaches this hook before the activity dispatches it.
        DetectTouchUtils.activityOnTouch(event);
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = measuredDispatchTouchEvent(event);
        instance.stopMeasure("Lcom/meldelix/words2/webview/ui/Words2UXWebviewActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    // A touch down near the left edge closes the screen.
    public boolean measuredDispatchTouchEvent(MotionEvent ev) {
        // The views receive the event before the edge check, even when the check then closes the
        // screen; its result is discarded.
        super.dispatchTouchEvent(ev);
        // Only ACTION_DOWN is tested. With an edge of 200, a down at x=150 closes the screen and
        // one at x=250 does not. While the edge is 0, a non-negative x never passes.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < edgeSwipeWidth) {
            this.setResult(RESULT_OK);
            // This calls the superclass directly, skipping this class's onBackPressed, so the
            // fragment's internal navigation is not consulted.
            super.onBackPressed();
            if(intentGetIntExtra(getIntent(), "ztrack", 0) == 800){
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
            }
            return true;
        }
        return false;
    }

    protected void injectComponent() {
        // Fills the @Inject fields of this activity from the shared component.
        W2ComponentProvider.get().inject(this);
    }

    /**
     * Returns false for a null intent; otherwise it returns the extra, or defaultValue when the
     * extra is absent.
     */
    public static boolean intentGetBooleanExtra(Intent intent, String name, boolean defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getBooleanExtra(Ljava/lang/String;Z)Z");
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra(name, defaultValue);
    }

    /**
     * Each getter below logs its call, returns a fallback from DexBridge for a null intent, and
     * otherwise delegates to the matching Intent method.
     */
    public static String intentGetDataString(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getDataString()Ljava/lang/String;");
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getDataString();
    }

    /**
     * Returns 0 for a null intent, so the "ztrack" == 800 checks fail without an intent.
     */
    public static int intentGetIntExtra(Intent intent, String name, int defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getIntExtra(Ljava/lang/String;I)I");
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra(name, defaultValue);
    }

    public static String intentGetScheme(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getScheme()Ljava/lang/String;");
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getScheme();
    }

    public static String intentGetStringExtra(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }

    /**
     * Returns the same intent to allow chaining. The callers in this class ignore the return and
     * rely on the intent being changed in place.
     */
    public static Intent intentPutExtra(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }
}
