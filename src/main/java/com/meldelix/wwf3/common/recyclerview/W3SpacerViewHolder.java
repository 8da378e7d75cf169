/*
 * Binds a spacer row: it shows the top and bottom glow views according to the spacer's position,
 * and shows or hides the background as the presenter asks. Each bind sets all three views, so
 * reused rows start from the new presenter's values. It also supplies its own overlay height.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.common.recyclerview.SpacerPosition;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.wwf3.R;

public class W3SpacerViewHolder extends W3ViewHolder<W3SpacerViewHolder.Presenter>
{
    @BindView(R.id.spacer_background) View mBackground;
    @BindView(R.id.top_glow) View mTopGlow;
    @BindView(R.id.bottom_glow) View mBottomGlow;

    public interface Presenter
    {
        SpacerPosition getConfiguration();

        boolean isBackgroundVisible();
    }

    public W3SpacerViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.w3_spacer_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        super.bindPresenterData(presenter);

        setupForConfiguration(presenter.getConfiguration());

        isBackgroundVisible(presenter);
    }

    @Override
    protected int getOverlayHeight(ViewGroup parent)
    {
        // The declared height of the row when it is a fixed size. For MATCH_PARENT or
        // WRAP_CONTENT (negative constants) the height displayOverlay has just measured.
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        return params != null && params.height >= 0 ? params.height : parent.getMeasuredHeight();
    }

    /**
     * The background visibility is reset on every bind, so a reused row does not keep a previous
     * presenter's setting.
     */
    private void isBackgroundVisible(Presenter presenter)
    {
        mBackground.setVisibility(presenter.isBackgroundVisible() ? View.VISIBLE : View.GONE);
    }

    public void setupForConfiguration(SpacerPosition spacerPosition)
    {
        // TOP shows only the bottom glow, BOTTOM shows only the top glow, and BETWEEN shows both.
        // Any other value, including null, hides both glows.
        boolean showTopGlow = spacerPosition == SpacerPosition.BETWEEN || spacerPosition == SpacerPosition.BOTTOM;
        mTopGlow.setVisibility(showTopGlow ? View.VISIBLE : View.GONE);

        boolean showBottomGlow = spacerPosition == SpacerPosition.BETWEEN || spacerPosition == SpacerPosition.TOP;
        mBottomGlow.setVisibility(showBottomGlow ? View.VISIBLE : View.GONE);
    }
}
