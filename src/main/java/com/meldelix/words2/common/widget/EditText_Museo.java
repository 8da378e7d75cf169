/*
 * An EditText that applies a cached typeface and uses its right compound drawable slot for either
 * a clear (X) button or an error icon. init must run before any drawable method, because it
 * allocates the four-slot cache that every later setCompoundDrawables call is built from.
 * addXButton installs the touch listener and text watcher, and they read and write this widget's
 * state through the static helpers. setErrorWithClear marks the field as being in error state, so
 * the next edit or a tap on the button removes the error. Most methods are timed wrappers around a
 * do* method that holds the behaviour.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class EditText_Museo extends EditText {
  /**
   * Set only in doSetErrorWithClear and cleared only in doRemoveErrorWithClear; the touch listener
   * and the text watcher read it to decide whether clearing the text also removes the error.
   */
  private boolean inErrorState = false;
  Drawable errorIconDrawable;
  /**
   * Slots are left, top, right, bottom, in the order setCompoundDrawables takes them. Only slot 2
   * is changed by the clear and error logic.
   */
  private Drawable[] compoundDrawables;
  private EditText_Museo$OnKeyboardDismissListener keyboardDismissListener;
  /**
   * Loaded in doInit and replaced in doAddXButton. Null after removeXButton, which makes
   * doAddClearButton put nothing in the right slot and makes the touch listener use its 20 px
   * fallback strip.
   */
  Drawable xButtonDrawable;
  private TextWatcher xButtonTextWatcher;
  /**
   * Captured before any red tint is applied, so doRemoveClearButton can restore the original
   * colours.
   */
  ColorStateList defaultTextColors;
  /**
   * Written on ACTION_DOWN by the touch listener and reset to 0 after ACTION_UP.
   */
  private float touchX;
  /**
   * The drawable that doSetErrorWithClear passes to addXButton.
   */
  private int xButtonResource = R.drawable.red_clear;
  /**
   * The colour that the listeners reapply when an error is cleared; changing it does not recolour
   * the current text.
   */
  private int textColorResource = R.color.profile_section_edit_content;

  public EditText_Museo(Context context) {
    // The helper runs as an argument expression, so logging and the start of measurement happen
    // before the superclass constructor. The private constructor then stops the measurement.
    this(context, startConstructorMeasure(
        "Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;-><init>(Landroid/content/Context;)V",
        "com.adjust|Lcom/meldelix/words2/common/widget/EditText_Museo;-><init>(Landroid/content/Context;)V"));
  }

  public EditText_Museo(Context context, AttributeSet attrs) {
    this(context, attrs, startConstructorMeasure(
        "Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
        "com.adjust|Lcom/meldelix/words2/common/widget/EditText_Museo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
  }

  /**
   * Receives the started StartTimeStats only so it can stop the measurement once EditText
   * construction has returned.
   */
  private EditText_Museo(Context context, StartTimeStats instance) {
    super(context);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;-><init>(Landroid/content/Context;)V");
  }

  private EditText_Museo(Context context, AttributeSet attrs, StartTimeStats instance) {
    super(context, attrs);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  // Logs and starts the constructor measurement before the superclass constructor runs.
  private static StartTimeStats startConstructorMeasure(String execution, String measureKey) {
    Logger.d(execution);
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d(execution);
    DexBridge.startMeasureIfSDKEnabled(measureKey);
    return instance;
  }

  /**
   * The do* helpers access the field directly; the listeners call the timed wrappers instead.
   */
  static float doReadTouchX(EditText_Museo editText) {
    return editText.touchX;
  }

  // Instrumented entry points only run their body while the com.adjust SDK is enabled.
  static float readTouchX(EditText_Museo editText) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;)F");
    // When the SDK is disabled this returns 0 without reading the field. In the touch listener, 0
    // then fails the threshold test whenever the threshold is non-negative.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return 0.0F;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;)F");
    float touchX = doReadTouchX(editText);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;)F");
    return touchX;
  }

  static float doWriteTouchX(EditText_Museo editText, float touchX) {
    editText.touchX = touchX;
    return touchX;
  }

  static float writeTouchX(EditText_Museo editText, float touchX) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;F)F");
    // When the SDK is disabled nothing is stored and 0 is returned.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return 0.0F;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;F)F");
    float written = doWriteTouchX(editText, touchX);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;F)F");
    return written;
  }

  static int doReadTextColorResource(EditText_Museo editText) {
    return editText.textColorResource;
  }

  static int readTextColorResource(EditText_Museo editText) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;)I");
    // When the SDK is disabled this returns 0 rather than the stored resource id.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;)I");
    int resource = doReadTextColorResource(editText);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;)I");
    return resource;
  }

  static boolean doReadErrorState(EditText_Museo editText) {
    return editText.inErrorState;
  }

  static boolean readErrorState(EditText_Museo editText) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;)Z");
    // When the SDK is disabled this reports no error state, so both listeners take their non-error
    // branch.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;)Z");
    boolean errorState = doReadErrorState(editText);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->a(Lcom/meldelix/words2/common/widget/EditText_Museo;)Z");
    return errorState;
  }

  private void applyCompoundDrawables() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->a()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditText_Museo;->a()V");
    doApplyCompoundDrawables();
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->a()V");
  }

  private void doApplyCompoundDrawables() {
    // All four cached slots are written back, so the left, top and bottom drawables copied in
    // doAddXButton stay in place while only slot 2 changes.
    this.setCompoundDrawables(this.compoundDrawables[0], this.compoundDrawables[1], this.compoundDrawables[2], this.compoundDrawables[3]);
  }

  protected void addClearButton() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->addClearButton()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditText_Museo;->addClearButton()V");
    doAddClearButton();
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->addClearButton()V");
  }

  protected void doAddClearButton() {
    // If removeXButton has nulled xButtonDrawable, this empties the right slot instead of showing
    // a button.
    this.compoundDrawables[2] = this.xButtonDrawable;
    this.applyCompoundDrawables();
  }

  public void addXButton(int XButtonResource) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->addXButton(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditText_Museo;->addXButton(I)V");
    doAddXButton(XButtonResource);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->addXButton(I)V");
  }

  public void doAddXButton(int XButtonResource) {
    // Copies the left, top and bottom drawables the view shows now into the cache, so they survive
    // later setCompoundDrawables calls. The right slot starts empty until manageClearButton
    // decides.
    this.compoundDrawables[0] = this.getCompoundDrawables()[0];
    this.compoundDrawables[1] = this.getCompoundDrawables()[1];
    this.compoundDrawables[2] = null;
    this.compoundDrawables[3] = this.getCompoundDrawables()[3];
    // Replaces the default drawable loaded in doInit. Bounds are set explicitly because
    // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the drawable's
    // existing bounds.
    this.xButtonDrawable = this.getResources().getDrawable(XButtonResource);
    this.xButtonDrawable.setBounds(0, 0, this.xButtonDrawable.getIntrinsicWidth(), this.xButtonDrawable.getIntrinsicHeight());
    // With a length of 0, the button is shown only if the current trimmed text is non-empty.
    this.manageClearButton(0);
    // A View keeps a single OnTouchListener, so each call replaces the previous listener rather
    // than adding another.
    this.setOnTouchListener(new EditText_Museo$1(this));
    // The watcher is added once and kept for later calls, so each edit is handled a single time.
    if (this.xButtonTextWatcher == null) {
      this.xButtonTextWatcher = new EditText_Museo$2(this);
      this.addTextChangedListener(this.xButtonTextWatcher);
    }
  }

  protected void init(String typefaceName) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->init(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/EditText_Museo;->init(Ljava/lang/String;)V");
    doInit(typefaceName);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->init(Ljava/lang/String;)V");
  }

  protected void doInit(String typefaceName) {
    // Read before any tint is set, so it holds the colours from the layout or theme.
    this.defaultTextColors = this.getTextColors();
    // isInEditMode is true in the layout editor, where typeface loading is skipped.
    if(!this.isInEditMode()) {
      this.setTypeface(TypefaceCache.get(this.getContext(), typefaceName));
    }
    this.compoundDrawables = new Drawable[4];
    // A platform drawable used until addXButton loads the configured one.
    this.xButtonDrawable = this.getResources().getDrawable(android.R.drawable.presence_offline);
    this.xButtonDrawable.setBounds(0, 0, this.xButtonDrawable.getIntrinsicWidth(), this.xButtonDrawable.getIntrinsicHeight());
    // The icon doSetError substitutes when the caller passes none.
    this.errorIconDrawable = this.getResources().getDrawable(R.drawable.auth_error_red);
    this.errorIconDrawable.setBounds(0, 0, this.errorIconDrawable.getIntrinsicWidth(), this.errorIconDrawable.getIntrinsicHeight());
  }

  public boolean isInErrorState() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->isInErrorState()Z");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditText_Museo;->isInErrorState()Z");
    boolean errorState = doIsInErrorState();
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->isInErrorState()Z");
    return errorState;
  }

  public boolean doIsInErrorState() {
    return this.inErrorState;
  }

  public void manageClearButton(int length) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->manageClearButton(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditText_Museo;->manageClearButton(I)V");
    doManageClearButton(length);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->manageClearButton(I)V");
  }

  public void doManageClearButton(int length) {
    // Example: after a deletion the watcher passes 0, and text of two spaces trims to empty, so
    // the button is removed. Typing one character passes 1, which shows the button whatever the
    // text is.
    if(length <= 0 && this.getText().toString().trim().length() == 0) {
      this.removeClearButton();
    } else {
      this.addClearButton();
    }
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->onKeyPreIme(ILandroid/view/KeyEvent;)Z");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // Even when the SDK is disabled the framework still sees the key, but false is returned
      // regardless of the superclass result.
      super.onKeyPreIme(keyCode, event);
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/EditText_Museo;->onKeyPreIme(ILandroid/view/KeyEvent;)Z");
    boolean handled = doOnKeyPreIme(keyCode, event);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->onKeyPreIme(ILandroid/view/KeyEvent;)Z");
    return handled;
  }

  /**
   * On KEYCODE_BACK the listener is told the keyboard is being dismissed, and false lets the
   * back press continue to the IME.
   */
  public boolean doOnKeyPreIme(int keyCode, KeyEvent event) {
    // There is no action check, so the listener runs for both the down and the up event of one
    // back press.
    if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      if(this.keyboardDismissListener != null) {
        this.keyboardDismissListener.onDismiss();
      }

      return false;
    } else {
      return super.onKeyPreIme(keyCode, event);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->onMeasure(II)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // The field is measured as usual; only the timing needs the Adjust SDK.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditText_Museo;->onMeasure(II)V");
    doOnMeasure(widthMeasureSpec, heightMeasureSpec);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->onMeasure(II)V");
  }

  protected void doOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  protected void removeClearButton() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->removeClearButton()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditText_Museo;->removeClearButton()V");
    doRemoveClearButton();
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->removeClearButton()V");
  }

  protected void doRemoveClearButton() {
    // Also restores defaultTextColors, which undoes the red tint set by the empty-message path in
    // doSetError.
    this.compoundDrawables[2] = null;
    this.applyCompoundDrawables();
    this.setTextColor(this.defaultTextColors);
  }

  public void removeErrorWithClear() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->removeErrorWithClear()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditText_Museo;->removeErrorWithClear()V");
    doRemoveErrorWithClear();
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->removeErrorWithClear()V");
  }

  public void doRemoveErrorWithClear() {
    this.inErrorState = false;
    // Calls the framework directly, so the empty-message icon path in doSetError is not taken.
    // removeXButton then nulls the X drawable and empties the right slot.
    super.setError((CharSequence)null);
    this.removeXButton();
  }

  public void removeXButton() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->removeXButton()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditText_Museo;->removeXButton()V");
    doRemoveXButton();
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->removeXButton()V");
  }

  public void doRemoveXButton() {
    // Nulled first, so the removal cannot be undone by doAddClearButton until addXButton loads a
    // drawable again.
    this.xButtonDrawable = null;
    this.removeClearButton();
  }

  @Override
  public void setError(CharSequence error, Drawable icon) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->setError(Ljava/lang/CharSequence;Landroid/graphics/drawable/Drawable;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // When the SDK is disabled the framework error display still runs, but the clear-button
      // handling below is skipped.
      super.setError(error, icon);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/EditText_Museo;->setError(Ljava/lang/CharSequence;Landroid/graphics/drawable/Drawable;)V");
    doSetError(error, icon);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->setError(Ljava/lang/CharSequence;Landroid/graphics/drawable/Drawable;)V");
  }

  public void doSetError(CharSequence error, Drawable icon) {
    // When both arguments are null, the popup error and the X button are cleared. An
    // IllegalArgumentException is reported to the application instead of propagating.
    if(error == null && icon == null) {
      try {
        super.setError(null, null);
        this.removeXButton();
      } catch (IllegalArgumentException ex) {
        Words2Application.getInstance().caughtException(ex);
      }
    } else {
      if(icon == null) {
        icon = this.errorIconDrawable;
      }

      // A non-null empty message shows the icon inline in the right slot with red text and no
      // popup; inErrorState is not changed here. Example: setError("", null) puts
      // errorIconDrawable in slot 2.
      if(error != null && error.length() == 0) {
        this.compoundDrawables[2] = icon;
        this.applyCompoundDrawables();
        this.setTextColor(this.getResources().getColor(R.color.red));
      } else {
        // A null message with an icon, or a non-empty message, hides the clear button and restores
        // the default colours, then the framework shows its popup with the icon.
        this.removeClearButton();
        super.setError(error, icon);
      }
    }
  }

  public void setErrorWithClear(String errorString, Drawable iconDrawable) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->setErrorWithClear(Ljava/lang/String;Landroid/graphics/drawable/Drawable;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/EditText_Museo;->setErrorWithClear(Ljava/lang/String;Landroid/graphics/drawable/Drawable;)V");
    doSetErrorWithClear(errorString, iconDrawable);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->setErrorWithClear(Ljava/lang/String;Landroid/graphics/drawable/Drawable;)V");
  }

  public void doSetErrorWithClear(String errorString, Drawable iconDrawable) {
    // With an empty message, setError first puts the icon in slot 2. addXButton then empties that
    // slot and calls manageClearButton(0), which shows the X if the trimmed text is non-empty, or
    // removes it and restores the default colours if it is empty. The red text therefore stays
    // only while there is text.
    this.inErrorState = true;
    this.setError(errorString, iconDrawable);
    this.addXButton(this.xButtonResource);
  }

  public void setOnKeyboardDismissListener(EditText_Museo$OnKeyboardDismissListener listener) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->setOnKeyboardDismissListener(Lcom/meldelix/words2/common/widget/EditText_Museo$OnKeyboardDismissListener;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/EditText_Museo;->setOnKeyboardDismissListener(Lcom/meldelix/words2/common/widget/EditText_Museo$OnKeyboardDismissListener;)V");
    doSetOnKeyboardDismissListener(listener);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->setOnKeyboardDismissListener(Lcom/meldelix/words2/common/widget/EditText_Museo$OnKeyboardDismissListener;)V");
  }

  public void doSetOnKeyboardDismissListener(EditText_Museo$OnKeyboardDismissListener listener) {
    // Holds one listener; passing null turns dismissal notifications off, because doOnKeyPreIme
    // checks for null.
    this.keyboardDismissListener = listener;
  }

  public void setTextColorResource(int color) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->setTextColorResource(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditText_Museo;->setTextColorResource(I)V");
    doSetTextColorResource(color);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->setTextColorResource(I)V");
  }

  public void doSetTextColorResource(int color) {
    // Stored only; the listeners read it the next time they clear an error.
    this.textColorResource = color;
  }

  public void setXButtonResource(int resource) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/EditText_Museo;->setXButtonResource(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/EditText_Museo;->setXButtonResource(I)V");
    doSetXButtonResource(resource);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/EditText_Museo;->setXButtonResource(I)V");
  }

  public void doSetXButtonResource(int resource) {
    // Takes effect at the next setErrorWithClear; the X drawable already shown is not reloaded.
    this.xButtonResource = resource;
  }
}
