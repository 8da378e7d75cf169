/*
 * Words3 store screen built on the shared StoreFragment. It reads the store context from the
 * launching intent to build its Dagger graph. It supplies its own layout manager, header styling
 * and visibility rules, and adds a coin-balance tooltip. Tapping the coin balance shows the
 * tooltip below its anchor. The tooltip arrow is placed only after the balance view has been laid
 * out, so that its width is known.
 */
package com.meldelix.wwf3.ui.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.store.view.StoreFragment;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.ui.common.widget.Words3UXTooltip;

public class W3StoreFragment extends StoreFragment {

    /**
     * Created in onCreateView; showTooltip relies on it having been set there first.
     */
    private Words3UXTooltip tooltip;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        final PowerUpTooltipView tooltipView =
                new PowerUpTooltipView(getContext(),
                                       R.string.coin_balance_tooltip_title,
                                       R.string.coin_balance_tooltip_description,
                                       0);

        tooltip = new Words3UXTooltip(getContext(), tooltipView, mInventoryRecyclerView);
        // Posted so that it runs after layout; read directly here, getWidth would still be 0 and
        // the arrow would sit only the padding's width from the edge.
        mCoinBalanceTextView.post(() -> positionTooltipArrow(this, tooltipView));
        mCoinBalanceTextView.setOnClickListener(v1 -> showTooltip(this));
        mHeader.setDropshadowVisibility(View.GONE);
        mHeader.setHeaderBackgroundDrawable(R.drawable.bg_store);
        return v;
    }

    @Override
    protected void buildObjectGraph() {
        // An empty or absent extra falls back to MAIN_TAB. Any other value must match a
        // StoreViewContext constant name exactly, or valueOf throws IllegalArgumentException.
        String storeContextStr = getActivity().getIntent().getStringExtra(
                "store_context");
        final StoreView$StoreViewContext storeViewContext = TextUtils.isEmpty(storeContextStr) ?
                StoreView$StoreViewContext.MAIN_TAB : StoreView$StoreViewContext.valueOf(storeContextStr);
        Words3Application.getInstance().getWords3DxComponent().newW3StoreDxComponent(
                new W3StoreDxModule(this, storeViewContext)).inject(this);
    }

    @Override
    protected RecyclerView.LayoutManager getStoreLayoutManager() {
        return new W3StoreLayoutManager(getActivity());
    }

    @Override
    protected void addNavBarPadding() {
        // Does nothing
    }

    @Override
    protected void setStoreVisibility(int visibility) {
        mInventoryContainer.setVisibility(visibility);
        mHeader.setVisibility(visibility);
        // The divider line is null-checked, while the container and header are used directly.
        if (mStoreDividerLine != null) {
            mStoreDividerLine.setVisibility(visibility);
        }
    }

    @Override
    protected void playStoreSectionHeaderPulseAnimation(int index) {
        // Returns null when the row at index is not currently bound, for example when it is
        // scrolled off screen; the instanceof check also skips that case.
        RecyclerView.ViewHolder viewHolder =
                mStoreRecyclerView.findViewHolderForAdapterPosition(index);
        if (viewHolder instanceof W3StoreSectionViewHolder) {
            ((W3StoreSectionViewHolder)viewHolder).playPulseAnimation();
        }
    }

    /**
     * Example: a balance view 150 pixels wide with 12 pixels of right padding places the arrow 12
     * + 150/3 = 62 pixels from the tooltip's end edge. The division is integer division.
     */
    public static void positionTooltipArrow(W3StoreFragment w3StoreFragment, PowerUpTooltipView tooltipView) {
        tooltipView.setArrowRightMargin(
                w3StoreFragment.mCoinBalanceTextView.getPaddingRight() + w3StoreFragment.mCoinBalanceTextView.getWidth()/3 );
    }

    public static void showTooltip(W3StoreFragment w3StoreFragment) {
        w3StoreFragment.tooltip.showTooltipBelowAnchor();
    }

    @Override
    public void showHeaderBackButton(boolean show) {
        mHeader.setBackButtonVisible(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getIndexOfCurrentSubtab() {
        // Shifts the base index up by one, so subtab 0 is reported as 1.
        return currentSubtabIndex + 1;
    }
}
