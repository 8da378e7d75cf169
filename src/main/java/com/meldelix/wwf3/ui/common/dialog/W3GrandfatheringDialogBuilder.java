/*
 * Builds the shared grandfathering dialog, then replaces its content text with a styled version.
 * The congratulations string is searched for the no-ads string, and only that substring is drawn
 * in a custom typeface span.
 */
package com.meldelix.wwf3.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.meldelix.words2.grandfathering.ui.GrandfatheringDialogBuilder;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.common.Words3TypefaceSpan;

public class W3GrandfatheringDialogBuilder extends GrandfatheringDialogBuilder
{
  public W3GrandfatheringDialogBuilder(final Context context)
  {
    super(context);
  }

  @Override
  public Dialog getResult() {
    Dialog dialog = super.getResult();
    TextView contentText = (TextView) dialog.findViewById(R.id.grandfathering_content_text);

    String contentString = dialog.getContext().getString(R.string.grandfathering_congratulations_text);
    String noAdsString = dialog.getContext().getString(R.string.grandfathering_no_ads_text);
    // indexOf returns -1 when the no-ads text is absent; the end index is then meaningless and is
    // not used.
    int noAdsStartIndex = contentString.indexOf(noAdsString);
    int noAdsEndIndex = noAdsStartIndex + noAdsString.length();
    SpannableString str = new SpannableString(contentString);

    // Example: if the no-ads text starts at index 10 and has length 6, the span covers 10 up to 16
    // (exclusive). If it is not found, the plain text is set.
    if (noAdsStartIndex >= 0) {
      Words3TypefaceSpan noAdsTextSpan = new Words3TypefaceSpan(dialog.getContext(), "fonts/MuseoSansRounded-700.otf");
      str.setSpan(noAdsTextSpan, noAdsStartIndex, noAdsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    contentText.setText(str);
    return dialog;
  }
}
