/*
 * Builds a create-game menu entry as a FrameLayout that holds an icon, main and sub text, a
 * button, a ribbon image and a badge, inflated from a tablet or phone layout. Each public
 * constructor logs itself, gets a StartTimeStats instance and forwards it to a private
 * constructor. That constructor inflates the children and, when an AttributeSet is given, applies
 * the CreateGameEntry attributes, all inside a measure window that it closes at the end. Every
 * public setter is a gated wrapper: it logs, returns early unless DexBridge reports "com.adjust"
 * enabled, and otherwise times a matching apply method that does the actual view update. When that
 * check fails, onMeasure also reports a zero size.
 */
package com.meldelix.words2.creategame.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

public class SectionEntryCreateMenu extends FrameLayout {
  /**
   * Protected, so subclasses can reach it; like the other child fields it is assigned only by
   * inflateViews and stays null if inflation was skipped.
   */
  protected ImageView iconImage;
  private TextView mainText;
  private TextView subText;
  private Button actionButton;
  private TextView badge;
  private ImageView ribbonImage;

  public SectionEntryCreateMenu(Context context) {
    // The extra StartTimeStats argument selects the private constructor overload, so the log line
    // runs before super and the same stats object is stopped once construction ends.
    this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;)V"));
  }

  public SectionEntryCreateMenu(Context context, AttributeSet attrs) {
    this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
  }

  public SectionEntryCreateMenu(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
  }

  /**
   * Inflates views only: with no AttributeSet there is nothing for initAttributes to read, so icon
   * and texts stay as the layout defines them.
   */
  private SectionEntryCreateMenu(Context context, StartTimeStats stats) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;)V");
    // When startMeasureIfSDKEnabled returns false, nothing is inflated and every child field stays
    // null, but stopMeasure below still runs.
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;)V")) {
      initViews(context);
    }
    stats.stopMeasure("Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;)V");
  }

  private SectionEntryCreateMenu(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      // Inflation has to come first, because initAttributes writes into iconImage and the text
      // views that inflateViews looks up.
      initViews(context);
      initAttributes(context, attrs);
    }
    stats.stopMeasure("Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  private SectionEntryCreateMenu(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats stats) {
    super(context, attrs, defStyleAttr);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      initViews(context);
      initAttributes(context, attrs);
    }
    stats.stopMeasure("Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  // Logs the constructor call and returns the stats object that times it
  private static StartTimeStats logExecution(String message) {
    Logger.d(message);
    return StartTimeStats.getInstance();
  }

  private void initViews(Context context) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->a(Landroid/content/Context;)V");
    // Checks the same flag a second time; with it off the entry stays without children.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
        "Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->a(Landroid/content/Context;)V");
    inflateViews(context);
    stats.stopMeasure("Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->a(Landroid/content/Context;)V");
  }

  private void inflateViews(Context context) {
    // Picks the tablet or phone layout once per instance from the application singleton; both
    // layouts need every id looked up below, or the matching field is null.
    if (Words2Application.getInstance().isTablet()) {
      // Passing this as the root attaches the inflated children directly to this FrameLayout.
      LayoutInflater.from(context).inflate(R.layout.create_section_entry_tablet, this);
    } else {
      LayoutInflater.from(context).inflate(R.layout.create_section_entry, this);
    }
    iconImage = (ImageView) findViewById(R.id.imageview_creategame_entry_icon);
    mainText = (TextView) findViewById(R.id.textview_creategame_entry_main);
    subText = (TextView) findViewById(R.id.textview_creategame_entry_sub);
    actionButton = (Button) findViewById(R.id.button_creategame_entry);
    ribbonImage = (ImageView) findViewById(R.id.imageview_creategame_entry_ribbon);
    badge = (TextView) findViewById(R.id.textview_creategame_badge);
  }

  protected void initAttributes(Context context, AttributeSet attrs) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->initAttributes(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
        "Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->initAttributes(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    applyAttributes(context, attrs);
    stats.stopMeasure("Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->initAttributes(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  protected void applyAttributes(Context context, AttributeSet attrs) {
    // A missing entry_icon attribute yields resource id 0, and missing string attributes yield
    // null.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CreateGameEntry);
    iconImage.setImageResource(typedArray.getResourceId(R.styleable.CreateGameEntry_entry_icon, 0));
    // The texts go through the gated setters, so each one is logged, flag-checked and timed
    // separately.
    setMainText(typedArray.getString(R.styleable.CreateGameEntry_main_text));
    setSubText(typedArray.getString(R.styleable.CreateGameEntry_sub_text));
    setButtonText(typedArray.getString(R.styleable.CreateGameEntry_button_text));
    // Recycled only after every value has been read; the TypedArray must not be touched after
    // this.
    typedArray.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With the flag off, the entry measures 0 by 0 and takes no space in its parent, whatever
    // specs it receives.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      setMeasuredDimension(0, 0);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public void setBadgeCount(int count) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setBadgeCount(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
        "Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setBadgeCount(I)V");
    // Timed work is the plain apply call, which callers can also invoke directly to skip the flag
    // check.
    applyBadgeCount(count);
    stats.stopMeasure("Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setBadgeCount(I)V");
  }

  public void applyBadgeCount(int count) {
    // Zero hides the badge; a positive count shows it with that number, so 3 shows "3"; a negative
    // count makes it visible but keeps whatever text it had before.
    badge.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    if (count > 0) {
      badge.setText(Integer.toString(count));
    }
  }

  public void setButtonText(String buttonText) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setButtonText(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
        "Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setButtonText(Ljava/lang/String;)V");
    applyButtonText(buttonText);
    stats.stopMeasure("Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setButtonText(Ljava/lang/String;)V");
  }

  public void applyButtonText(String buttonText) {
    // Sets the text with no null check, so a missing button_text attribute reaches the Button as
    // null.
    actionButton.setText(buttonText);
  }

  public void setMainText(String mainText) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setMainText(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
        "Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setMainText(Ljava/lang/String;)V");
    applyMainText(mainText);
    stats.stopMeasure("Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setMainText(Ljava/lang/String;)V");
  }

  public void applyMainText(String mainText) {
    this.mainText.setText(mainText);
  }

  public void setSubText(String subText) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setSubText(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
        "Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setSubText(Ljava/lang/String;)V");
    applySubText(subText);
    stats.stopMeasure("Lcom/meldelix/words2/creategame/ui/SectionEntryCreateMenu;->setSubText(Ljava/lang/String;)V");
  }

  public void applySubText(String subText) {
    this.subText.setText(subText);
  }
}
