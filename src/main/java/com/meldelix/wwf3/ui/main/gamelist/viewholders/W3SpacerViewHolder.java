package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;

/**
 * The spacer row of the game-list adapter family (settings, create game, friends, store, game list); the
 * base adapter's screens keep {@link com.meldelix.wwf3.common.recyclerview.W3SpacerViewHolder}.
 */
public class W3SpacerViewHolder extends W3ViewHolder<W3SpacerViewHolder.Presenter> {
    View mBackground;
    View mTopGlow;
    View mBottomGlow;

    public interface Presenter extends com.meldelix.wwf3.common.recyclerview.W3SpacerViewHolder.Presenter {
    }

    public W3SpacerViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_spacer_view);
        mBackground = itemView.findViewById(R.id.spacer_background);
        mTopGlow = itemView.findViewById(R.id.top_glow);
        mBottomGlow = itemView.findViewById(R.id.bottom_glow);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        SpacerPosition position = presenter.getConfiguration();
        // BETWEEN shows both glows, TOP only the bottom one and BOTTOM only the top one.
        mTopGlow.setVisibility(position == SpacerPosition.BETWEEN || position == SpacerPosition.BOTTOM ? View.VISIBLE : View.GONE);
        mBottomGlow.setVisibility(position == SpacerPosition.BETWEEN || position == SpacerPosition.TOP ? View.VISIBLE : View.GONE);
        mBackground.setVisibility(presenter.isBackgroundVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getOverlayHeight(ViewGroup parent) {
        // The declared height of the row when it is a fixed size, as the spacer's overlay covers
        // it. For MATCH_PARENT or WRAP_CONTENT (negative constants) the height displayOverlay has
        // just measured.
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        return params != null && params.height >= 0 ? params.height : parent.getMeasuredHeight();
    }
}
