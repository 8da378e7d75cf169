/*
 * Runs a four-page tutorial in a ViewPager with Skip, Next and Done buttons. onCreate fills
 * parallel resource-id arrays, builds one TutorialFragment per page, wires the pager, indicator
 * and buttons, and then selects page 0. The page listener swaps Skip/Next for Done on the last
 * page and reports each page viewed and each page left to the tracking helper, with a direction.
 * It does this through the shared currentPage, previousPage and nextPressed fields. Holding a drag
 * past the last page clicks Skip, and after that touchBlocked or finished swallow every touch.
 */
package com.meldelix.words2.ui.tutorial;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import com.viewpagerindicator.CirclePageIndicator;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.main.FragmentsPagerAdapter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.TutorialSkipListener;
import com.meldelix.wwf2.free.TutorialNextListener;
import com.meldelix.wwf2.free.TutorialDoneListener;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class Words2UXTutorialActivity extends Words2UXBaseActivity{
    private static final String TAG = Words2UXTutorialActivity.class.getSimpleName();

    /**
     * This is 45 ms as 45,000,000 ns, compared against differences of System.nanoTime().
     */
    static final long AUTO_ADVANCE_DELAY_NANOS = TimeUnit.MILLISECONDS.toNanos(45);

    // UI Components
    protected ViewPager viewPager;
    protected FragmentsPagerAdapter pagerAdapter;

    Button skipButton;
    ImageButton nextButton;
    Button doneButton;
    CirclePageIndicator pageIndicator;

    @Nullable protected HorizontalScrollView scrollView;

    //Integer Data
    protected int pageCount;
    protected int lastPageIndex;

    // State
    int currentPage = -1;
    int previousPage = -1;
    //Content Data
    @DrawableRes protected int[] imageIds;
    @StringRes protected int[] headerTextIds;
    @StringRes protected int[] descriptionTextIds;

    /**
     * goToNextPage sets this just before changing page, so the next onPageSelected reports "next"
     * instead of a swipe direction and then clears it.
     */
    boolean nextPressed=false;
    boolean dragPastEnd = false;
    protected boolean touchBlocked = false;
    protected boolean finished = false;

    /**
     * This holds the latest state from onPageScrollStateChanged, which onPageScrolled reads to
     * tell whether the user is still dragging.
     */
    int scrollState;
    long dragStartNanos = 0;
    String requestSource;

    @Override
    protected Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: the arrays must exist before createView indexes them, and the adapter
        // must exist before setUpViewPager. The buttons are bound before page 0 is selected below,
        // because the page listener dereferences them.
        initializeContentData();
        createView();

        setUpViewPager();
        setUpButtons();

        requestSource = getIntent().getStringExtra("TUTORIAL_REQUEST_SOURCE");

        viewPager.setCurrentItem(0);
        pageIndicator.onPageSelected(0);
    }

    public void initializeContentData(){

        // Each id array must hold pageCount entries, because createView reads index 0 through
        // pageCount - 1.
        pageCount = 4;
        lastPageIndex = pageCount - 1;

        headerTextIds = new int[]{
                R.string.tutorial_header_page_one, R.string.tutorial_header_page_two,
                R.string.tutorial_header_page_three, R.string.tutorial_header_page_four
        };

        imageIds = new int[]{
                R.drawable.image_loc_ftue_1, R.drawable.image_loc_ftue_2,
                R.drawable.image_loc_ftue_3,  R.drawable.image_loc_ftue_4
        };

        descriptionTextIds = new int[]{
                R.string.tutorial_text_page_one, R.string.tutorial_text_page_two,
                R.string.tutorial_text_page_three, R.string.tutorial_text_page_four
        };
    }
    public void createView(){
        setContentView(R.layout.activity_tutorial);

        List<Fragment> pages = new Vector<>();
        for (int i=0; i<pageCount; i++){
            // Fragment i gets page number i, so TutorialFragment gives gradients to pages 0 to 2
            // only.
            pages.add(TutorialFragment.newInstance(i, headerTextIds[i], imageIds[i], descriptionTextIds[i]));
        }

        this.pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), pages);
    }

    protected void setUpViewPager() {
        this.viewPager = (ViewPager) findViewById(R.id.tutorial_view_pager);
        // A limit of lastPageIndex (3) keeps every one of the four pages within range of any
        // selected page, so none are destroyed while swiping.
        this.viewPager.setOffscreenPageLimit(this.lastPageIndex);
        this.viewPager.setAdapter(this.pagerAdapter);

        this.pageIndicator = (CirclePageIndicator)findViewById(R.id.page_indicator);
        // The indicator registers itself with the pager, so the page callbacks are attached to the
        // indicator, which passes them on.
        this.pageIndicator.setViewPager(this.viewPager, 0);
        pageIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                setBackgroundFTUE(position);

                if (position == lastPageIndex) {
                    nextButton.setVisibility(View.GONE);
                    skipButton.setVisibility(View.GONE);
                    doneButton.setVisibility(View.VISIBLE);
                } else {
                    skipButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    doneButton.setVisibility(View.GONE);
                }
                currentPage=position;

                Words2ZTrackHelper.getInstance().countFTUETutorialPageViewed(position, null, requestSource);

                // For example, with previousPage 1, a swipe to page 2 and nextPressed false, page
                // 1 is reported as passed with "swipe_left". Moving from 2 back to 1 gives
                // "swipe_right".
                String direction = "";
                if (previousPage != -1){
                    if (nextPressed) {
                        direction = "next";
                        Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(previousPage, direction, requestSource);
                        nextPressed = false;
                    } else {
                        if (previousPage < currentPage) {
                            direction = "swipe_left";
                        } else {
                            direction = "swipe_right";
                        }
                        Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(previousPage, direction, requestSource);
                    }
                }
                // This is updated after reporting, so the next selection compares against the page
                // being left.
                previousPage = currentPage;
            }

            // Dragging past the last page for longer than the delay skips the tutorial
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // When the user drags on the last page at offset 0, meaning the pager cannot move
                // further, the drag start time is recorded. A later scroll callback after more
                // than 45 ms clicks Skip. If dragging stopped before then, the state resets. The
                // check only runs when a new scroll callback arrives.
                if (dragPastEnd) {
                    if (System.nanoTime() - dragStartNanos > AUTO_ADVANCE_DELAY_NANOS) {
                        // The flag is set before the click, so the rest of the gesture and
                        // anything during the close is swallowed by dispatchTouchEvent.
                        touchBlocked = true;
                        resetDragState();
                        skipButton.performClick();
                    } else if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
                        resetDragState();
                    }
                } else if (position == lastPageIndex && positionOffset == 0 && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragPastEnd = true;
                    dragStartNanos = System.nanoTime();
                }
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
                scrollState = state;
                // Any change out of the dragging state cancels a pending drag-past-end timer.
                if (state != ViewPager.SCROLL_STATE_DRAGGING) {
                    resetDragState();
                }
            }

            private void resetDragState() {
                dragPastEnd = false;
                dragStartNanos = 0;
            }
        });
    }

    protected void setUpButtons() {
        skipButton = (Button) findViewById(R.id.tutorial_button_skip);
        skipButton.setOnClickListener(TutorialSkipListener.lambdaFactory$(this));

        nextButton = (ImageButton) findViewById(R.id.tutorial_button_next);
        nextButton.setOnClickListener(TutorialNextListener.lambdaFactory$(this));

        doneButton = (Button) findViewById(R.id.tutorial_button_done);
        doneButton.setOnClickListener(TutorialDoneListener.lambdaFactory$(this));
    }

    /**
     * finished is set before finish() so touches during the closing animation are ignored. The
     * page shown at that moment is reported with "done".
     */
    public static void finishAsDone(Words2UXTutorialActivity activity) {
        activity.finished = true;
        final int currentItem = activity.viewPager.getCurrentItem();

        Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(currentItem, "done", activity.requestSource);
        activity.finish();
    }

    public static void goToNextPage(Words2UXTutorialActivity activity) {
        final int currentItem = activity.viewPager.getCurrentItem();
        // On the last page this does nothing and leaves nextPressed unset, so no stale "next" is
        // attributed to a later swipe.
        if (currentItem < activity.lastPageIndex) {
            activity.nextPressed = true;
            activity.viewPager.setCurrentItem(currentItem + 1);
        }
    }

    /**
     * This reports the current page as "next_completed" and closes, but does not set finished, so
     * touches are still dispatched until the activity is gone.
     */
    public static void finishTutorial(Words2UXTutorialActivity activity) {
        final int currentItem = activity.viewPager.getCurrentItem();

        Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(currentItem, "next_completed", activity.requestSource);
        activity.finish();
    }

    /**
     * This is an empty hook here, called on every page selection before the buttons are updated.
     */
    public void setBackgroundFTUE(int pageNumber) {
    }

    // Touches are swallowed once the tutorial is being closed
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // When either flag is set, the event is reported as consumed without reaching any view.
        // Otherwise normal dispatch decides.
        return touchBlocked || finished || super.dispatchTouchEvent(event);
    }

}
