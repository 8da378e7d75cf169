/*
 * Runs the welcome variant of the tutorial, whose length depends on a config flag. On finish it
 * records the welcome flow as done and opens the game list. initializeContentData chooses either
 * three pages with four gradient colors or one page with two, then derives lastPageIndex. finish
 * marks completion, starts the game list carrying this activity's extras, and only then closes
 * itself.
 */
package com.meldelix.wwf3.ui.welcomeftue;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ui.tutorial.W3TutorialActivity;

public class W3WelcomeFtueActivity extends W3TutorialActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Only delegates, so all setup comes from the parent's lifecycle.
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void initializeContentData()
    {
        // With the flag on there are three pages and four colors. With it off there is a single
        // intro page and two colors.
        if(Words2Config.shouldShowExtendedWelcomeFTUE()) {
            pageCount = 3;

            headerTextIds = new int[]{
                    R.string.ftue_v4_welcome_title_intro,
                    R.string.ftue_v4_welcome_title_lightning,
                    R.string.ftue_v4_welcome_title_solo
            };

            imageIds = new int[]{
                    R.drawable.ftue_welcome_slide,
                    R.drawable.ftue_lightning_slide,
                    R.drawable.ftue_solo_slide
            };

            descriptionTextIds = new int[]{
                    R.string.ftue_v4_welcome_descriptive_intro,
                    R.string.ftue_v4_welcome_descriptive_lightning,
                    R.string.ftue_v4_welcome_descriptive_solo
            };

            gradientColors = new int[]{
                    getResources().getColor(R.color.ftue_gradient_color_1),
                    getResources().getColor(R.color.ftue_gradient_color_2),
                    getResources().getColor(R.color.ftue_gradient_color_3),
                    getResources().getColor(R.color.ftue_gradient_color_4)
            };
        } else {
            pageCount = 1;

            headerTextIds = new int[] {
                    R.string.ftue_v4_welcome_title_intro
            };

            imageIds = new int[] {
                    R.drawable.ftue_welcome_slide
            };

            descriptionTextIds = new int[] {
                    R.string.ftue_v4_welcome_descriptive_intro
            };

            gradientColors = new int[] {
                    getResources().getColor(R.color.ftue_gradient_color_1),
                    getResources().getColor(R.color.ftue_gradient_color_2)
            };
        }

        // Computed after either branch, so three pages give 2 and one page gives 0.
        lastPageIndex = pageCount-1;
    }

    @Override
    public void finish()
    {
        // Marked complete on every call to finish, however the tutorial ends, and before the game
        // list is launched.
        W3ComponentProvider.get().provideW3FTUEV4Manager().markWelcomeFTUECompleted();

        Intent intent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // CLEAR_TOP removes activities above an existing game list, and SINGLE_TOP reuses that
        // instance when it is already on top instead of creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Passes on this activity's extras, including TUTORIAL_REQUEST_SOURCE set by
        // W3WelcomeFtueNavigator, to the game list.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }

        startActivity(intent);

        super.finish();
    }
}
