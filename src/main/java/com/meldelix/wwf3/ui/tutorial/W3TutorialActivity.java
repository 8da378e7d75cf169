/*
 * Sets up a three-page tutorial by filling the inherited page count and the per-page header, image
 * and description resource arrays, plus a four-color gradient array. createView then fetches the
 * gradient scroll view and a gradient image and sizes that image to the screen width. Page
 * selection leaves the background unchanged.
 */
package com.meldelix.wwf3.ui.tutorial;

import android.support.annotation.ColorInt;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.meldelix.words2.ui.tutorial.Words2UXTutorialActivity;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

public class W3TutorialActivity extends Words2UXTutorialActivity
{
    ImageView gradientBackground;
    @ColorInt
    protected int[] gradientColors;

    @Override
    public void initializeContentData()
    {
        pageCount = 3;

        // Derived from pageCount, so three pages give a last index of 2. It must be recomputed
        // whenever pageCount changes, as the welcome subclass does.
        lastPageIndex = pageCount-1;

        headerTextIds = new int[] {
            R.string.tutorial_header_page_one,
            R.string.tutorial_header_page_two,
            R.string.tutorial_header_page_three
        };

        imageIds = new int[] {
            R.drawable.gameboard1_ftue,
            R.drawable.gameboard2_ftue,
            R.drawable.gameboard3_ftue
        };

        descriptionTextIds = new int[] {
            R.string.tutorial_text_page_one,
            R.string.tutorial_text_page_two,
            R.string.tutorial_text_page_three
        };

        // Holds four colors for three pages, and subclasses replace the whole array.
        gradientColors = new int[] {
            getResources().getColor(R.color.ftue_gradient_color_1),
            getResources().getColor(R.color.ftue_gradient_color_2),
            getResources().getColor(R.color.ftue_gradient_color_3),
            getResources().getColor(R.color.ftue_gradient_color_4)
        };
    }

    @Override
    public void createView()
    {
        super.createView();

        // Replaces the inherited scrollView field with the gradient scroll container from the
        // layout.
        scrollView = (HorizontalScrollView) findViewById(R.id.gradient_scroll);
        gradientBackground = (ImageView) findViewById(R.id.gradient_background);

        // size the gradient background to the screen width
        int screenWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        gradientBackground.setLayoutParams(lp);
    }

    /**
     * The empty body means selecting a page triggers no background change here.
     */
    @Override
    public void setBackgroundFTUE(int pageSelected)
    {
    }
}
