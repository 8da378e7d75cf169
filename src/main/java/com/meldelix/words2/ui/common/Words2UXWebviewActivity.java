/*
 * Activity that hosts the webview fragment. It rewrites the custom-scheme data URI into an http
 * URL and stores it, with an optional title, as intent extras, which newFragment later turns into
 * fragment arguments. The back key and header back first walk the webview history. On tablets it
 * measures the screen width to the left of the webview layout, and a touch-down in that strip
 * closes the activity like back.
 */
package com.meldelix.words2.ui.common;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.common.widget.IFragmentListener;

public class Words2UXWebviewActivity
  extends Words2UXBaseActivity
  implements IFragmentListener
{
  private static String logTag = Words2UXWebviewActivity.class.getSimpleName();
  /**
   * Static, so it keeps its value across instances. It stays 0 unless the tablet layout listener
   * sets it.
   */
  static int tabletOffsetX = 0;
  private Words2UXWebviewFragment webviewFragment;
  View webviewLayout;
  
  public boolean blockAutoFinishOnUserDeauthorized()
  {
    return true;
  }
  
  public int getActivityLayoutId()
  {
    // Only the tablet layout is expected to hold layout_webview, which onCreate measures.
    if (Words2Application.getInstance().isTablet()) {
      return R.layout.activity_webview;
    }
    return R.layout.fragment_container_activity;
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(getActivityLayoutId());
    if (getIntent() != null)
    {
      String url = getIntent().getDataString();
      String schemaId = getString(R.string.open_in_webview_schema);
      if (url != null) {
        // Removed whenever a data URI is present, so newFragment reads the default false and no
        // cookie is sent for these pages.
        getIntent().removeExtra("SEND_COOKIE");
        if (getIntent().getScheme().equals("words2tos"))
        {
          // String.replace swaps every occurrence of the scheme text, not just the prefix. The
          // title is picked by matching path fragments.
          url = url.replace("words2tos", "http");
          getIntent().putExtra("URL", url);
          if (url.contains("privacy/policy")) {
            getIntent().putExtra("TITLE", getString(R.string.game_settings_privacy_policy));
          } else if (url.contains("terms-of-service")) {
            getIntent().putExtra("TITLE", getString(R.string.game_settings_tos));
          }
        }
        else if (getIntent().getScheme().equals(schemaId))
        {
          // The second accepted scheme comes from a string resource, and it gets only the URL
          // rewrite, with no title.
          url = url.replace(schemaId, "http");
          getIntent().putExtra("URL", url);
        }
      }
    }
    loadInitialFragment();
    // The same extra value, 800, also gates the back-click events below.
    if (getIntent().getIntExtra("ztrack", 0) == 800) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "viewed", null, "d");
    }
    if (Words2Application.getInstance().isTablet())
    {
      webviewLayout = findViewById(R.id.layout_webview);
      webviewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
      {
        public void onGlobalLayout()
        {
          // Example: a display 1280 wide with the layout 800 wide gives an offset of 480. The
          // listener removes itself, so the offset is measured once per layout.
          int displayWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
          Words2UXWebviewActivity.tabletOffsetX = (displayWidth - webviewLayout.getWidth());
          UIUtils.removeOnGlobalLayoutListener(webviewLayout.getViewTreeObserver(), this);
        }
      });
    }
  }
  
  public void onBackPressed()
  {
    // Leaves the activity only when the webview has no history step left; result -1 is sent back
    // to the caller.
    if ((webviewFragment == null) || (!webviewFragment.navigateBack()))
    {
      setResult(-1);
      super.onBackPressed();
      if (getIntent().getIntExtra("ztrack", 0) == 800) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
      }
    }
  }
  
  protected Words2UXBaseFragment newFragment()
  {
    // Reads the extras rewritten in onCreate. A missing SEND_COOKIE defaults to false.
    String url = getIntent().getStringExtra("URL");
    String title = getIntent().getStringExtra("TITLE");
    boolean sendCookie = getIntent().getBooleanExtra("SEND_COOKIE", false);
    String baseUrl = getIntent().getStringExtra("BASE_URL");
    Bundle args = new Bundle();
    args.putString("URL", url);
    args.putString("TITLE", title);
    args.putBoolean("SEND_COOKIE", sendCookie);
    args.putString("BASE_URL", baseUrl);
    // Kept so onBackPressed can ask the webview to go back first.
    webviewFragment = Words2Application.getInstance().getFragmentManager().newWebviewFragment();
    webviewFragment.setArguments(args);
    return webviewFragment;
  }
  
  public boolean dispatchTouchEvent(MotionEvent ev)
  {
    // The event is always passed on to the views first. The return value is true only for a close
    // touch, whatever super returned.
    super.dispatchTouchEvent(ev);
    // Action 0 is a touch-down. A down left of the offset strip closes the activity with the same
    // result and tracking as back.
    if ((ev.getAction() == 0) && (ev.getX() < tabletOffsetX))
    {
      setResult(-1);
      super.onBackPressed();
      if (getIntent().getIntExtra("ztrack", 0) == 800) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
      }
      return true;
    }
    return false;
  }
  
  public void onUserDeauthorized() {}
}
