/*
 * Shows the word of the day passed in the launching intent's "WOTD" extra inside a dictionary
 * fragment taken from the layout: as a dimmed window that covers part of the screen on phones, and
 * as a panel on tablets. onCreate sizes the window, wires the header, hands the word to the
 * fragment and sets up banner ads. If the extra is missing, onCreate calls finish. On tablets the
 * static headerOffset is measured from the header's width, and dispatchTouchEvent turns a touch
 * down left of that offset into a back press. Closing goes through finish, which on phones adds a
 * slide-down exit animation.
 */
package com.meldelix.words2.wordoftheday.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.ui.dictionary.DictionaryFragment;
import com.meldelix.words2.ui.dictionary.DictionaryFragment$DictionaryFragmentListener;
import com.meldelix.wwf2.free.R;

public class Words2UXWordOfTheDayActivity extends Words2UXBaseActivity implements View.OnClickListener, EventBus.IEventHandler, DictionaryFragment$DictionaryFragmentListener {
    private DictionaryFragment dictionaryFragment;
    /**
     * Title and buttons of the panel; its width also feeds headerOffset on tablets.
     */
    HeaderWithBack header;
    // Touches down to the left of this x coordinate dismiss the activity
    static int headerOffset = 0;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Position and dim the window on phones:
        Window window = getWindow();
        if (!Words2Application.getInstance().isTablet()) {
            final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            final WindowManager.LayoutParams params = window.getAttributes();
            params.y = Words2UXMetrics.wordOfTheDayWindowTopOffset;
            // The window reaches from the offset to the bottom of the screen. For example, a 1920
            // px tall display with a 200 px offset gives a 1720 px tall window.
            params.height = metrics.heightPixels - params.y;
            params.dimAmount = 0.4f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
        
        // Allow the activity to be dismissed by touching outside of it:
        UIUtils.setFinishOnTouchOutside(this);
        
        setContentView(R.layout.activity_wordoftheday);

        this.header = (HeaderWithBack)findViewById(R.id.header_wotd);
        this.header.setTitle(getString(R.string.wordoftheday_title));
        // Phones show a close button and tablets a back button, never both; onClick treats either
        // one as a close.
        this.header.setCloseButtonVisible( (!Words2Application.getInstance().isTablet() ? View.VISIBLE : View.GONE) );
        this.header.setBackButtonVisible( (Words2Application.getInstance().isTablet() ? View.VISIBLE : View.GONE));

        this.header.setOnClickListener(this);
        
        if(Words2Application.getInstance().isTablet()) {
            // Runs after the header's first layout, once its width is known. A 2048 px wide
            // display with a 1200 px header gives headerOffset 848. The listener then removes
            // itself, so this happens once per creation.
            this.header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    headerOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
                }
            });
        }

        dictionaryFragment = (DictionaryFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        dictionaryFragment.setListener(this);
        String wotd = getIntent().getStringExtra("WOTD");

        // Without the extra there is no word to show, so the activity finishes; the rest of
        // onCreate still runs in that case.
        if (wotd != null)
            dictionaryFragment.setWOTD(wotd);
        else {
            finish();
        }
        
        // prepare window to be dragged by header
        if (!Words2Application.getInstance().isTablet()) {
            // Only phones let the header drag the container and window away; tablets rely on the
            // touch-left-of-header rule instead.
            header.makeSwipeDismissable(findViewById(R.id.wotd_container), window, this);
        }

        Event.Type[] eventList = {		
        	Event.Type.PURCHASE_PENDING,
        	Event.Type.PURCHASE_FINISHED,
        };
        
        // Subscribes this activity to the two purchase events, which arrive in onEventDispatched.
        EventBus.getInstance().registerEvent(eventList, this);
        
        // set up ad views:
        setupBannerAdViews((ViewGroup)findViewById(R.id.ad_container_wotd), Words2Application.getInstance().getMobileAdsBannerAdSlotName(), false);
    }
    
    @Override
    public String getAdZTrackPhylum() {
    	return "dictionary";
    }
    
    @Override
	public void onResume() {
        super.onResume();
        // Volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    protected Words2UXBaseFragment newFragment() {
        // No base fragment is supplied here; the dictionary fragment is the one declared in the
        // layout and found in onCreate.
        return null;
    }
    
    @Override
    public void onClick(final View v) {
        final int viewId = v.getId();
        if (viewId == R.id.button_headerwithback_back || viewId == R.id.button_headerwithback_close) {
        	// Records the close for tracking before finishing.
        	Words2ZTrackHelper.getInstance().countFlowsWotd("closed", null, null);
            finish();
        }
    }

	@Override
	public void onAvatarClicked(long userId, long subModule) {
		showProfile(userId, subModule);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    
	    // Display width changes on rotation, so the offset is recomputed. Small tablets and phones
	    // keep their current value.
	    if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
	    	headerOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
	    }
	}
	
	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		// The event always reaches the views first, and super's own result is discarded, so the
		// method returns true only when it turns the touch into a back press.
		super.dispatchTouchEvent(ev);
		
		boolean result = false;

	    // While headerOffset is 0, no touch at x >= 0 matches, so nothing is dismissed this way.
	    if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < headerOffset) {
	    	onBackPressed();
	    	result = true;
	    }
	    
	    return result;
	}
	
    @Override
    public void onEventDispatched(Event event) {
    }
    
    @Override
    public void finish() {
    	super.finish();
    	
    	if (!Words2Application.getInstance().isTablet()) {
    		// Phones get a slide-down exit animation; tablets keep the default transition.
    		overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
    	}
    }
}
