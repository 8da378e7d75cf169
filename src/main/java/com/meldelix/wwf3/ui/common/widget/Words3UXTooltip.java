package com.meldelix.wwf3.ui.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

/**
 * Full-width popup anchored to a view; it closes itself when the connectivity manager reports a
 * disconnect.
 */
public class Words3UXTooltip extends PopupWindow implements Words2ConnectivityManager.ConnectionChangedListener
{
    @Inject Words2ConnectivityManager connectivityManager;

    private ContentView contentView;
    private View anchorView;

    public Words3UXTooltip(Context context, ContentView contentView, View anchorView)
    {
        super(context);
        this.contentView = contentView;
        this.anchorView = anchorView;

        setContentView(this.contentView);

        // Injection has to come before addConnectivityListener below, which reads
        // connectivityManager; swapping the two would throw a NullPointerException.
        TooltipDxComponent component = W3ComponentProvider.get().newTooltipDxComponent();
        component.inject(this);
        // PopupWindow gets a non-null background so the outside-touch dismissal set below has a
        // drawable to work with; transparent keeps the content's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.contentView.setCloseButtonListener(view -> dismissTooltip(this));
        // Focusable plus outside-touchable means a back press or a tap outside the popup dismisses
        // it.
        setFocusable(true);

        setOutsideTouchable(true);

        connectivityManager.addConnectivityListener(this);
    }

    /**
     * Shows the tooltip below the anchor view, shifted up by the content view's arrow height.
     */
    public void showTooltipBelowAnchor()
    {
        // showAsDropDown puts the popup's top at the anchor's bottom; a negative y pulls it up by
        // the arrow height. With a 20 px arrow, the top sits 20 px above the anchor's bottom edge.
        showAsDropDown(anchorView, 0, -contentView.getArrowHeight());
    }

    /**
     * Shows the tooltip above the anchor view, using the content view's body height.
     */
    public void showTooltipAboveAnchor()
    {
        // Moving up by body height plus anchor height puts the body's bottom on the anchor's top.
        // Example: anchor 40 px, body 100 px gives y = -140.
        showAsDropDown(anchorView,
                0,
                -(contentView.getBodyHeight() + anchorView.getHeight()));
    }

    /**
     * Dismisses the given tooltip; used by the close button listener.
     */
    public static void dismissTooltip(Words3UXTooltip tooltip) {
        tooltip.dismiss();
    }

    /**
     * Nothing happens on reconnect; a tooltip closed by a disconnect stays closed.
     */
    @Override
    public void onConnected()
    {

    }

    /**
     * Losing the connection always closes the tooltip.
     */
    @Override
    public void onDisconnected()
    {
        dismiss();
    }

    /**
     * Content supplies the heights used for placement and accepts the close listener that the
     * popup sets in its constructor.
     */
    public abstract static class ContentView extends LinearLayout
    {
        public ContentView(Context context)
        {
            super(context);
        }

        /**
         * Returns the arrow height.
         * @return the arrow height.
         */
        abstract public int getArrowHeight();

        /**
         * Returns the height of the tooltip body.
         * @return The height of the tooltip body.
         */
        abstract public int getBodyHeight();

        /**
         * Sets the click listener that closes the tooltip.
         * @param listener The listener to set.
         */
        abstract public void setCloseButtonListener(View.OnClickListener listener);
    }
}
