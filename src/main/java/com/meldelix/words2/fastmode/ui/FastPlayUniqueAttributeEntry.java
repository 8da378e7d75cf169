/*
 * Builds a vertical icon-and-text entry from XML attributes, and formats an hours value into the
 * timer descriptor when that string is used. Each public constructor logs and then goes through a
 * private constructor that starts a StartTimeStats measure through DexBridge when the SDK is
 * enabled. Each public constructor stops its measure after construction returns. The one-argument
 * path ends up in the two-argument constructor with null attrs, so both keys are handled in nested
 * order. When the "com.adjust" SDK is disabled, the constructor leaves the layout empty and
 * onMeasure reports zero size.
 */
package com.meldelix.words2.fastmode.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.TimeUnit;

public class FastPlayUniqueAttributeEntry extends LinearLayout {
  private FastPlayUniqueAttributeEntry(Context context, StartTimeStats stats) {
    // Both outcomes of the measure start construct the same way.
    this(context, startMeasure(
        "Adjust|SafeDK: Execution> Lcom/meldelix/words2/fastmode/ui/FastPlayUniqueAttributeEntry;-><init>(Landroid/content/Context;)V",
        "com.adjust|Lcom/meldelix/words2/fastmode/ui/FastPlayUniqueAttributeEntry;-><init>(Landroid/content/Context;)V")
        ? (AttributeSet) null : (AttributeSet) null);
  }

  private FastPlayUniqueAttributeEntry(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    // With the SDK disabled the view stays empty.
    if (!startMeasure(
        "Adjust|SafeDK: Execution> Lcom/meldelix/words2/fastmode/ui/FastPlayUniqueAttributeEntry;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
        "com.adjust|Lcom/meldelix/words2/fastmode/ui/FastPlayUniqueAttributeEntry;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      return;
    }
    Drawable firstEntryIcon = null;
    String firstEntryDescriptor = "";
    // Without attrs, both values keep their defaults, so the entry is inflated but hidden by the
    // check below.
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FastPlayUniqueAttributeEntry, 0, 0);

      final int n = typedArray.getIndexCount();

      for (int i = 0; i < n; i++) {
        final int attr = typedArray.getIndex(i);
        if (attr == R.styleable.FastPlayUniqueAttributeEntry_fast_play_descriptor) {
          // Only the timer descriptor gets a computed argument. The configured expiration is
          // treated as milliseconds and truncated to whole hours, so 86,400,000 becomes 24 and
          // 5,400,000 becomes 1.
          if (typedArray.getResourceId(attr, 0) == R.string.fast_mode_icon_timer_descriptor) {
            // Append hours to this string.
            firstEntryDescriptor = typedArray.getResources().getString(R.string.fast_mode_icon_timer_descriptor, TimeUnit.HOURS.convert(Words2Config.getFastModeExpirationTime(), TimeUnit.MILLISECONDS));
          } else {
            // use default
            firstEntryDescriptor = typedArray.getString(attr);
          }
        } else if (attr == R.styleable.FastPlayUniqueAttributeEntry_fast_play_icon) {
          firstEntryIcon = typedArray.getDrawable(attr);
        }
      }

      // The TypedArray must be recycled once it has been read; the values used later are already
      // held in locals.
      typedArray.recycle();
    }

    // Hiding the entry does not stop the inflation below, so the child views still exist and
    // receive the null icon or the empty text.
    if (firstEntryIcon == null || TextUtils.isEmpty(firstEntryDescriptor)) {
      setVisibility(View.GONE);
    }

    this.setOrientation(VERTICAL);
    this.setGravity(Gravity.CENTER_HORIZONTAL);

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Attaching the layout to this makes the inflated children part of this LinearLayout, and the
    // findViewById calls below rely on that.
    inflater.inflate(R.layout.view_fast_play_unique_entry, this, true);

    ImageView icon = (ImageView) findViewById(R.id.fast_play_unique_entry_icon);
    icon.setImageDrawable(firstEntryIcon);

    TextView textView = (TextView) findViewById(R.id.fast_play_unique_entry_descriptor);
    textView.setText(firstEntryDescriptor);
  }

  public FastPlayUniqueAttributeEntry(Context context) {
    this(context, logExecution(
        "Adjust|SafeDK: Execution> Lcom/meldelix/words2/fastmode/ui/FastPlayUniqueAttributeEntry;-><init>(Landroid/content/Context;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/fastmode/ui/FastPlayUniqueAttributeEntry;-><init>(Landroid/content/Context;)V");
  }

  public FastPlayUniqueAttributeEntry(Context context, AttributeSet attrs) {
    this(context, attrs, logExecution(
        "Adjust|SafeDK: Execution> Lcom/meldelix/words2/fastmode/ui/FastPlayUniqueAttributeEntry;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/fastmode/ui/FastPlayUniqueAttributeEntry;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  /**
   * Logs the message and returns the shared StartTimeStats. This lets a public constructor log
   * inside its this(...) call, where no statement may come first.
   */
  private static StartTimeStats logExecution(String message) {
    Logger.d(message);
    return StartTimeStats.getInstance();
  }

  // Logs the execution and starts the measure if the SDK is enabled.
  private static boolean startMeasure(String message, String measureKey) {
    Logger.d(message);
    return DexBridge.startMeasureIfSDKEnabled(measureKey);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Pairs with the early return in the constructor. When the SDK is disabled, the view has no
    // children and takes no space, whatever the parent's measure specs.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
        setMeasuredDimension(0, 0);
        return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
