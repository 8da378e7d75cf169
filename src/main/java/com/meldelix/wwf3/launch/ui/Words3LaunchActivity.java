/*
 * Launch activity that extends Words2LaunchActivity with its own injection, splash handling and
 * handoff to the game list. showSplash records on the application and on this instance that the
 * splash was shown, then starts the login flow. launchApp opens the game list only once either
 * record is set, passing on the launch URI's query parameters when no deep link is being handled.
 */
package com.meldelix.wwf3.launch.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.common.widget.TextView_Museo_500;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.Set;

import javax.inject.Inject;

public class Words3LaunchActivity extends Words2LaunchActivity {

    private static final String TAG = Words3LaunchActivity.class.getName();

    private boolean splashShown;
    private boolean launchRequested;

    @Inject
    ActivityManager mActivityManager;
    @Inject
    ExceptionLogger mExceptionLogger;
    @BindView(R.id.splash_tag_line)
    TextView_Museo_500 mTagLineView;

    /**
     * Empty override, so the superclass version of this step never runs here.
     */
    @Override
    protected void setThemeOnCreation() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void buildObjectGraph() {
        // The W3 subcomponent fills the inherited fields as well as mActivityManager and
        // mExceptionLogger.
        W3ComponentProvider
            .get()
            .newW3LaunchActivityDxComponent(new W3LaunchActivityDxModule(this))
            .inject(this);
    }

    @Override
    protected void launchApp() {
        launchRequested = true;
        // Before the splash has been shown, this call changes nothing but launchRequested.
        if (splashShown || application.hasShownSplash()) {
            if (!launchRequested) {
                return;
            }
            Intent intent = new Intent(this, mActivityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!deepLinkManager.handlingDeepLink()) {
                final Uri data = getIntent().getData();
                if (data != null) {
                    final String launchActionName = LaunchAction.getKey();
                    // Forwarding needs the LaunchAction key in the URI. The old extras are copied
                    // first, so a query parameter with the same key overwrites one of them.
                    if (data.getQueryParameter(launchActionName) != null) {
                        if (getIntent().getExtras() != null) {
                            intent.putExtras(getIntent().getExtras());
                        }
                        // Forward the query parameters as extras, "true"/"false" as booleans
                        final Set<String> queryParameterNames = Utils.getSafeQueryParameterNames(data);
                        for (String key : queryParameterNames) {
                            String value = data.getQueryParameter(key);
                            // For example ?a=true&b=5 adds boolean a=true and string b="5". The
                            // value TRUE stays a string, since the comparison is case sensitive.
                            if (value.equals("true") || value.equals("false")) {
                                intent.putExtra(key, value.equals("true"));
                            } else {
                                intent.putExtra(key, value);
                            }
                        }
                    }
                }
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void showSplash() {
        // The tag line is bound as optional, so it may be null.
        if (mTagLineView != null) {
            switch (application.getWordsSku()) {
                case Words3:
                    mTagLineView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // Both flags are set before startLoginFlowEntry, so any launchApp call made after this
        // point passes the splash check.
        application.setShownSplash(true);
        splashShown = true;
        startLoginFlowEntry();
    }
}
