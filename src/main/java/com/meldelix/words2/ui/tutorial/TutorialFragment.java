/*
 * One tutorial page that shows a title, an image and a description, all taken from resource ids.
 * newInstance packs the page number and the three ids into the argument bundle. onCreateView
 * inflates the layout and binds the view fields. It then adds extra top padding on non-tablet
 * devices, reads the bundle back into the views and picks a container background from the page
 * number.
 */
package com.meldelix.words2.ui.tutorial;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words3.R;

public class TutorialFragment extends Words2UXBaseFragment {

    /**
     * These keys are shared by newInstance, which writes them, and onCreateView, which reads them.
     * Renaming one side only makes getInt fall back to 0.
     */
    protected static final String TITLE_TEXT_BUNDLE_KEY = "TITLE_TEXT";
    protected static final String CONTENT_IMAGE_BUNDLE_KEY = "CONTENT_IMAGE";
    protected static final String DESCRIPTIVE_TEXT_BUNDLE_KEY = "DESCRIPTIVE_TEXT";
    protected static final String PAGE_NUMBER_BUNDLE_KEY = "PAGE_NUMBER";

    @BindView(R.id.find_more_games_dialog_users_container)
    ViewGroup mContainer;
    @BindView(R.id.add_words_header_title)
    TextView mTitleTextView;
    @BindView(R.id.add_words_header_button_cancel)
    ImageView mContentImageView;
    @BindView(R.id.addwords_footer_button_next)
    TextView mDescriptiveTextView;

    /**
     * Use this factory instead of the bare constructor, because onCreateView reads getArguments()
     * and a fragment built without arguments gets null there.
     */
    public static TutorialFragment newInstance(int pageNumber, @StringRes int titleTextId, @DrawableRes int imageId, @StringRes int descriptionTextId) {

        TutorialFragment tutorialPageFragment = new TutorialFragment();

        Bundle args = new Bundle();

        args.putInt(TITLE_TEXT_BUNDLE_KEY, titleTextId);
        args.putInt(CONTENT_IMAGE_BUNDLE_KEY, imageId);
        args.putInt(DESCRIPTIVE_TEXT_BUNDLE_KEY, descriptionTextId);
        args.putInt(PAGE_NUMBER_BUNDLE_KEY, pageNumber);

        tutorialPageFragment.setArguments(args);

        return tutorialPageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tutorial, container, false);
        // Binding must happen before the view fields are used below, since they stay null until
        // then.
        ButterKnife.bind(this, root);

        // On phones the top padding grows by Words2UXMetrics.tutorialPhoneTopPadding. Left, right and bottom padding
        // stay as inflated.
        if (!Words2Application.getInstance().isTablet()) {
            // Only the top padding changes. For example, an inflated top padding of 10 becomes 10
            // plus the metric, and the other three sides keep their inflated values.
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + Words2UXMetrics.tutorialPhoneTopPadding,
                    root.getPaddingRight(), root.getPaddingBottom());
        }

        // The same bundle that newInstance filled is read here, and it survives fragment
        // re-creation.
        Bundle args = getArguments();

        // Set title text
        int titleTextId = args.getInt(TITLE_TEXT_BUNDLE_KEY);
        mTitleTextView.setText(titleTextId);

        // Set Content Image
        int imageId = args.getInt(CONTENT_IMAGE_BUNDLE_KEY);
        mContentImageView.setImageResource(imageId);

        // Set Description
        int textId = args.getInt(DESCRIPTIVE_TEXT_BUNDLE_KEY);
        mDescriptiveTextView.setText(textId);

        // Set Background
        int pageNumber = args.getInt(PAGE_NUMBER_BUNDLE_KEY);

        // Only page numbers 0, 1 and 2 have a gradient. Any other value, such as page 3 of a
        // four-page tutorial, keeps the background from the layout.
        setBackground(pageNumber);

        return root;
    }

    /**
     * This needs mContainer to be bound and a context to be attached, so it is only called from
     * onCreateView after ButterKnife.bind.
     */
    protected void setBackground(int pageNumber) {
        if (pageNumber == 0) {
            mContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tutorial_activity_gradient));
        } else if (pageNumber == 1) {
            mContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tutorial_activity_gradient_1));
        } else if (pageNumber == 2) {
            mContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tutorial_activity_gradient_2));
        }
    }
}
