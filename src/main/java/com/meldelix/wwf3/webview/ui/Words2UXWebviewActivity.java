/*
 * Hosts a single webview fragment whose URL, title, header colour, auth token and other options
 * travel as intent extras. onCreate first rewrites deep links from two custom schemes into http
 * URLs stored back in the intent, then loads the fragment, which newFragment builds from those
 * extras. On tablets a layout listener measures how much of the display lies beside the webview,
 * and dispatchTouchEvent closes the activity on any press in that strip; back presses first try
 * the webview history. Entry with the ztrack auth request code is counted on open and on close.
 */
package com.meldelix.wwf3.webview.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.widget.IFragmentListener;

import javax.inject.Inject;

public class Words2UXWebviewActivity extends Words2UXBaseActivity implements IFragmentListener {

  /**
   * Extra keys and request codes shared by callers and newFragment; the fragment reads the same
   * string keys back from its arguments.
   */
  public interface IntentKey {
    String EXTRA_ZTRACK = "ztrack";

    int INTENT_ZTRACK_AUTH = 800;
    int INTENT_CAPTCHA = 801;
    String URL = "URL";
    String TITLE = "TITLE";
    String NAV_BAR_COLOR = "NAV_BAR_COLOR";
    String TIME_LEFT = "TIME_LEFT";
    String ENABLE_MEDIA_AUTO_PLAYBACK = "ENABLE_MEDIA_AUTO_PLAYBACK";
    String AUTH_TOKEN = "AUTH_TOKEN";
    String BASE_URL = "BASE_URL";
    String HIDE_HEADER = "HIDE_HEADER";
  }

  @Inject
  FragmentManager fragmentManager;

  /**
   * Static, so it is shared by every instance and outlives the activity; it stays 0 until a tablet
   * layout pass sets it.
   */
  private static int webviewOffset  = 0;
  private Words2UXWebviewFragment webviewFragment;
  private View webviewLayout;

  /**
   * Only the tablet layout is searched for layout_webview later in onCreate.
   */
  @Override
  public int getActivityLayoutId() {
    if (Words2Application.getInstance().isTablet()) {
      return R.layout.activity_webview;
    } else {
      return R.layout.fragment_container_activity;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getActivityLayoutId());
    injectComponent();

    // Handle deepLink
    if (getIntent() != null) {
      String deepLink = getIntent().getDataString();
      String words2tosDeepLinkScheme = getString(R.string.open_in_webview_schema);

      if (deepLink != null) {
        if (getIntent().getScheme().equals("words2tos")) {
          deepLink = deepLink.replace("words2tos", "http");
          // The rewritten URL must be stored before loadInitialFragment, because newFragment reads
          // it from the intent.
          getIntent().putExtra("URL", deepLink);
          if (deepLink.contains("privacy/policy")) {
            getIntent().putExtra("TITLE", getString(R.string.game_settings_privacy_policy));
          } else if (deepLink.contains("terms-of-service")) {
            getIntent().putExtra("TITLE", getString(R.string.game_settings_tos));
          }

        } else if (getIntent().getScheme().equals(words2tosDeepLinkScheme)) {
          deepLink = deepLink.replace(words2tosDeepLinkScheme, "http");
          getIntent().putExtra("URL", deepLink);
        } else if (deepLink.contains("captcha")) {
        }
      }

    }

    loadInitialFragment();

    if (getIntent().getIntExtra(IntentKey.EXTRA_ZTRACK, 0) == IntentKey.INTENT_ZTRACK_AUTH) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "viewed", null, "d");
    }

    /*
    * On tablets, record how much narrower the webview layout is than the display;
    * touches left of the webview close the activity
     */

    if (!Words2Application.getInstance().isTablet()) {
       return;
    }

    webviewLayout = findViewById(R.id.layout_webview);

    webviewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Display display = getWindowManager().getDefaultDisplay();
        // The offset is the strip beside the webview: a 1280-pixel display with an 800-pixel
        // webview gives 480, so presses with x below 480 close the activity.
        webviewOffset = UIUtils.getDisplayWidth(display) - webviewLayout.getWidth();

        // Removed after the first layout, so the offset is measured once and later layout changes
        // do not update it.
        UIUtils.removeOnGlobalLayoutListener(webviewLayout.getViewTreeObserver(),this);
      }
    });
  }

  @Override
  public void onUserDeauthorized() {
    // Do nothing intentionally
  }

  @Override
  public void onBackPressed() {
    // Only when the webview has no history to go back to does the activity finish, with RESULT_OK.
    if (this.webviewFragment == null || !this.webviewFragment.navigateBack()) {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();

        if (getIntent().getIntExtra(IntentKey.EXTRA_ZTRACK, 0) == IntentKey.INTENT_ZTRACK_AUTH) {
          Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
        }
    }
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    Intent intent = getIntent();

    String url = intent.getStringExtra(IntentKey.URL);
    String title = intent.getStringExtra(IntentKey.TITLE);
    // A missing colour falls back to the stock header colour, so the fragment always receives a
    // value.
    Integer navBarColor = intent.getIntExtra(IntentKey.NAV_BAR_COLOR, getResources().getColor(R.color.header_color_stock));
    String timeLeft = intent.getStringExtra(IntentKey.TIME_LEFT);
    boolean enableAutoMediaPlayback = intent.getBooleanExtra(IntentKey.ENABLE_MEDIA_AUTO_PLAYBACK, false);
    boolean hideHeader = intent.getBooleanExtra(IntentKey.HIDE_HEADER, false);
    String authToken = intent.getStringExtra(IntentKey.AUTH_TOKEN);
    String baseUrl = intent.getStringExtra(IntentKey.BASE_URL);

    Bundle bundle = new Bundle();
    bundle.putString(IntentKey.URL, url);
    bundle.putString(IntentKey.TITLE, title);
    bundle.putInt(IntentKey.NAV_BAR_COLOR, navBarColor);
    bundle.putString(IntentKey.TIME_LEFT, timeLeft);
    bundle.putBoolean(IntentKey.ENABLE_MEDIA_AUTO_PLAYBACK, enableAutoMediaPlayback);
    bundle.putString(IntentKey.AUTH_TOKEN, authToken);
    bundle.putString(IntentKey.BASE_URL, baseUrl);
    bundle.putBoolean(IntentKey.HIDE_HEADER, hideHeader);
    // words2 FragmentManager builds the words2 fragment; this activity hosts the wwf3 one.
    webviewFragment = new Words2UXWebviewFragment();
    webviewFragment.setArguments(bundle);

    return webviewFragment;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // The event is always delivered to the views first; the return value reflects only whether the
    // activity closed, not whether a child handled it.
    super.dispatchTouchEvent(ev);
    boolean handled = false;
    // A press left of the webview area closes the activity
    if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < webviewOffset) {
      handled = true;
      setResult(Activity.RESULT_OK);
      // Calls the base back handling directly, so a press in the strip skips the webview history
      // check in this class's onBackPressed.
      super.onBackPressed();


      if (getIntent().getIntExtra(IntentKey.EXTRA_ZTRACK, 0) == IntentKey.INTENT_ZTRACK_AUTH) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
      }
    }
    return handled;
  }

  protected void injectComponent() {
    W2ComponentProvider.get().inject(this);
  }

}
