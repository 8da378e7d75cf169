/*
 * One-shot global layout listener that showFastPlayUI registers on the dialog's main content. Once
 * the content has a height, it inflates the fast mode tooltip, works out the screen space left for
 * the description, and wires the info and close icons. It then either shows the upsell tooltip
 * with its counters and analytics, or fills the tooltip with scrolling options text. It writes
 * tooltipLayout and toolTipVisible on the outer dialog, which setToolTipVisible reads, and it
 * unregisters itself at the end so it runs only once.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.TimeUnit;

final class LocalizationGridDialog$16 implements ViewTreeObserver.OnGlobalLayoutListener
{
    final LocalizationGridDialog outerDialog;
    final View contentView;
    final ViewStub tooltipStub;
    final Dialog dialog;
    final Drawable tooltipBackground;
    final boolean showTooltipOnLoad;
    
    LocalizationGridDialog$16(final LocalizationGridDialog outerDialog, final View contentView, final ViewStub tooltipStub, final Dialog dialog, final Drawable tooltipBackground, final boolean showTooltipOnLoad) {
        this.outerDialog = outerDialog;
        this.contentView = contentView;
        this.tooltipStub = tooltipStub;
        this.dialog = dialog;
        this.tooltipBackground = tooltipBackground;
        this.showTooltipOnLoad = showTooltipOnLoad;
    }
    
    @Override
    public final void onGlobalLayout() {
        this.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (this.tooltipStub != null) {
            // A ViewStub can be inflated only once. This is safe to call here because the listener
            // removes itself at the end.
            this.tooltipStub.inflate();
        }
        // Screen height left for the tooltip description once the dialog content and status bar are accounted for.
        final int descriptionMaxHeight = this.outerDialog.activity.getResources().getDisplayMetrics().heightPixels - (this.contentView.getHeight() + UIUtils.getStatusBarHeight() + Words2UXMetrics.dp130);
        boolean showOnTooltipLoad;
        // The upsell is shown only when the caller asked for it and the layout has the info icon.
        if (this.showTooltipOnLoad && this.outerDialog.fastModeInfoIcon != null) {
            showOnTooltipLoad = true;
        }
        else {
            showOnTooltipLoad = false;
        }
        // Read after the inflate step. It is null if no such view exists, and the checks below
        // guard against that.
        this.outerDialog.tooltipLayout = this.dialog.findViewById(R.id.fast_mode_tooltip_layout);
        if (this.outerDialog.tooltipLayout != null) {
            UIUtils.setBackground(this.outerDialog.tooltipLayout, this.tooltipBackground);
        }
        if (this.outerDialog.fastModeInfoIcon != null) {
            this.outerDialog.fastModeInfoIcon.setOnClickListener(new LocalizationGridDialog$2(this.outerDialog, showOnTooltipLoad));
        }
        // Starts hidden; in the upsell case setToolTipVisible(true) below turns it on.
        this.outerDialog.toolTipVisible = false;
        if (this.outerDialog.tooltipLayout != null) {
            this.dialog.findViewById(R.id.fast_mode_close_tooltip_icon).setOnClickListener(new LocalizationGridDialog$3(this.outerDialog));
        }
        if (showOnTooltipLoad) {
            this.outerDialog.setToolTipVisible(true);
            ((TextView)this.dialog.findViewById(R.id.fast_mode_tooltip_description_tv)).setText(this.outerDialog.activity.getResources().getString(R.string.fast_mode_introduction_description, TimeUnit.HOURS.convert(Words2Config.getFastModeExpirationTime(), TimeUnit.MILLISECONDS)));
            // The seen counter and the last-seen time are both updated each time the upsell is
            // shown; the time uses the client-server adjusted clock.
            Words2Application.getInstance().getFastModeManager().incrementCreateGameToolTipSeenCounter();
            Words2Application.getInstance().getFastModeManager().setLastTimeSawCreateGameToolTipUpsell(Words2Application.getInstance().getClientServerAdjustedTime());
            Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction("create_game_upsell", null, "viewed", null);
        }
        else {
            // Non-upsell path: the title is hidden and the options text scrolls
            // within the height limit.
            final View titleView = this.dialog.findViewById(R.id.fast_mode_tooltip_title_tv);
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
            final TextView textView = (TextView)this.dialog.findViewById(R.id.fast_mode_tooltip_description_tv);
            if (textView != null) {
                textView.setText(Html.fromHtml(this.outerDialog.activity.getResources().getString(R.string.fast_mode_create_game_options_description)));
                textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                // Caps the text at the computed height. For example, a 1920 px screen with 1200 px
                // of content, a 75 px status bar and 390 px for dp130 gives a cap of 1920 − 1665 =
                // 255 px.
                textView.setMaxHeight(descriptionMaxHeight);
                textView.getViewTreeObserver().addOnGlobalLayoutListener(new LocalizationGridDialog$7(this.outerDialog, this.dialog, textView, descriptionMaxHeight));
            }
        }
        if (Words2Application.getInstance().isTablet()) {
            // Tablets get one more layout listener, attached to the tooltip layout.
            this.outerDialog.tooltipLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LocalizationGridDialog$4(this.outerDialog, this.dialog));
        }
        this.contentView.requestLayout();
        // Unregisters this listener so that later layout passes, including the one requested just
        // above, do not run the setup again.
        UIUtils.removeOnGlobalLayoutListener(this.contentView.getViewTreeObserver(), this);
    }
}
