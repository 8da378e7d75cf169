/*
 * Dictionary header bar that inflates its own layout and passes clicks on its history, definition
 * and search views to a delegate, which is the context it was built with. On tablets it fixes its
 * height after layout. It can optionally add a SwipeDismissView and a SweepingHeader. Page
 * callbacks and touches are routed to the SweepingHeader when there is one. Hiding the "played"
 * header blanks the history button and ignores its clicks.
 */
package com.meldelix.words2.ui.dictionary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.SweepingHeader;
import com.meldelix.words2.common.widget.SwipeDismissView;
import com.meldelix.words2.common.widget.OnSwipeDismissListener;
import com.meldelix.wwf2.free.R;

public class Words2DictionaryHeader extends FrameLayout implements View.OnClickListener {
    private boolean playedHeaderHidden;
    private boolean isTablet;

    private Words2DictionaryHeader$Words2DictionaryHeaderDelegate delegate = null;
    private SwipeDismissView            swipeDismissView = null;
    private SweepingHeader              sweepingHeader;

    private TextView                    historyButton = null;
    private TextView                    definitionButton = null;
    private ImageView                   searchImage = null;

    private long                        lastClickTime = 0;

    public Words2DictionaryHeader(Context p_context, AttributeSet p_attrs, int p_defStyle) {
        super(p_context, p_attrs, p_defStyle);
        initViews(p_context);
    }

    public Words2DictionaryHeader(Context p_context, AttributeSet p_attrs) {
        super(p_context, p_attrs);
        initViews(p_context);
    }

    public Words2DictionaryHeader(Context p_context) {
        super(p_context);
        initViews(p_context);
    }

    private void initViews(Context p_context) {
        LayoutInflater inflater = LayoutInflater.from(p_context);
        inflater.inflate(R.layout.dictionary_header, this);

        // The inflating context must implement the delegate interface, or construction fails with
        // a ClassCastException.
        delegate = (Words2DictionaryHeader$Words2DictionaryHeaderDelegate) p_context;
        isTablet = Words2Application.getInstance().isTablet();

        if(isTablet) {
            // set the header height once the layout is done
            getViewTreeObserver().addOnGlobalLayoutListener(new Words2DictionaryHeader$1(this));
        }

        historyButton = (TextView)findViewById(R.id.button_header_history);
        historyButton.setOnClickListener(this);
        searchImage = (ImageView)findViewById(R.id.imageview_dict_search);
        searchImage.setOnClickListener(this);
        definitionButton = (TextView)findViewById(R.id.button_header_definition);
    }

    public void enableSwipeDismiss(View p_historyView, OnSwipeDismissListener p_listener) {
        findViewById(R.id.imageview_header_button_grabber).setVisibility(View.VISIBLE);

        swipeDismissView = new SwipeDismissView(this, p_historyView, p_listener);
    }

    public void enableSwipingHeader() {
        sweepingHeader = new SweepingHeader(this, historyButton, definitionButton);
    }

    public void onPageSelected(int p_page) {
        if(sweepingHeader != null) {
            sweepingHeader.onPageSelected(p_page);
        }
    }

    public void onPageScrollStateChanged(int p_state, int p_page) {
        if(sweepingHeader != null) {
            sweepingHeader.onPageScrollStateChanged(p_state, p_page);
        }
    }

    /**
     * Only moves the search image when a sweeping header is enabled. On page 0 the image slides in
     * with the offset: with a width of 1000 and a 100-wide image, offset 0 gives x=1000 (past the
     * right edge), 0.5 gives 950 and 1 gives 900. Every other page pins it at 900. A zero duration
     * applies the move at once.
     */
    public void onPageScrolled(int p_page, float p_positionOffset, int p_positionOffsetPixels) {
        if(sweepingHeader != null) {
            sweepingHeader.onPageScrolled(p_page, p_positionOffset, p_positionOffsetPixels);
            float width = this.getWidth(); 
            
            float searchXPos = width - searchImage.getWidth();
            if (p_page == 0) {
                searchXPos = width - searchImage.getWidth() * p_positionOffset;
            }
            searchImage.animate().x(searchXPos).setDuration(0);
        }
    }

    /**
     * With a sweeping header, hits on its left or right part act as clicks on the history or
     * definition button, and the event is consumed there. Any event inside the search image bounds
     * triggers search at most once per 300 ms. Otherwise a swipe-dismiss view takes the event and
     * true is returned without normal dispatch; without one, normal dispatch decides.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent p_event) {
        boolean returnValue = true;
        if(sweepingHeader != null) {
            if(sweepingHeader.isLeftClicked(p_event)) {
                onClick(historyButton);
                return returnValue;
            } else if(sweepingHeader.isRightClicked(p_event)) {
                onClick(definitionButton);
                return returnValue;
            } else if(p_event.getX() >= searchImage.getLeft() && p_event.getX() <= searchImage.getRight() && p_event.getY() >= searchImage.getTop() && p_event.getY() <= searchImage.getBottom()) {

                long clickTime = System.currentTimeMillis();
                if (clickTime - lastClickTime > 300L) {
                    onClick(searchImage);
                    lastClickTime = clickTime;
                }
                return returnValue;
            }
        }
        if(swipeDismissView != null) {
            swipeDismissView.onTouch(this, p_event);
        } else {
            returnValue = super.dispatchTouchEvent(p_event);
        }
        return returnValue;
    }

    @Override
    public void onClick(View p_view) {
        // History clicks are dropped while the played header is hidden; all other views always
        // reach the delegate.
        if ((p_view.getId() != R.id.button_header_history) || !playedHeaderHidden) {
            delegate.onClick(p_view);
        }
    }

    public void hidePlayedHeader() {

        if (!playedHeaderHidden) {
            playedHeaderHidden = true;
            // Only the text is blanked; the button stays in place, and onClick ignores it while
            // this flag is set.
            historyButton.setText("");
        }
    }

    public void showPlayedHeader() {

        if (playedHeaderHidden) {
            playedHeaderHidden = false;
            historyButton.setText(getResources().getString(R.string.dictionary_section_played_short));
        }
    }
}
