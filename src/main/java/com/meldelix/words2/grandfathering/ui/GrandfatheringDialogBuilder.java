/*
 * Builds the grandfathering dialog in two steps. setOnClickListener stores an optional listener
 * and returns the builder for chaining. getResult then makes a new Dialog on each call, laying out
 * the text above the button in code. The button reads the listener field only when clicked, so a
 * listener set after getResult still applies to dialogs already built.
 */
package com.meldelix.words2.grandfathering.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

/**
 * Builds the dialog that tells a long-standing player they keep playing without ads: the
 * congratulations text and one "Great" button, which closes the dialog after the click listener.
 */
public class GrandfatheringDialogBuilder {
  private final Context context;
  private View.OnClickListener onClickListener;

  public GrandfatheringDialogBuilder(Context context) {
    this.context = context;
  }

  public GrandfatheringDialogBuilder setOnClickListener(View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
    return this;
  }

  public Dialog getResult() {
    final Dialog dialog = new Dialog(context);
    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    content.setGravity(Gravity.CENTER_HORIZONTAL);
    // Converts 16 dp to pixels and truncates the result: at density 2.0 this gives 32 px, and at
    // 1.5 it gives 24 px.
    int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
    content.setPadding(padding, padding, padding, padding);

    TextView contentText = new TextView(context);
    contentText.setId(R.id.grandfathering_content_text);
    contentText.setGravity(Gravity.CENTER);
    contentText.setText(R.string.grandfathering_congratulations_text);
    content.addView(contentText);

    Button button = new Button(context);
    button.setText(R.string.great);
    button.setOnClickListener(view -> {
      // The listener may be null. The dialog is still dismissed after the check.
      if (onClickListener != null) {
        onClickListener.onClick(view);
      }
      dialog.dismiss();
    });
    content.addView(button);

    dialog.setContentView(content);
    // Back presses and taps outside do not close the dialog, so the button's dismiss is how it
    // closes.
    dialog.setCancelable(false);
    return dialog;
  }
}
