/*
 * Builds a vertical login form from a layout resource, made of an email field, a password field, a
 * divider and a next button, and gives its host setters, getters, error display and focus control.
 * Nearly every public method first checks DexBridge.isSDKEnabled for the "com.adjust" key. When
 * that check is false the method returns at once or returns a default; otherwise it times the
 * matching ...Internal method between StartTimeStats startMeasure and stopMeasure. configure must
 * run before the mode-dependent behaviour works, because it stores the mode that focus and the
 * next button's state read. One TextWatcher on both fields recomputes the button's state after
 * each edit, and the keyboard's Done action clicks that button.
 */
package com.meldelix.words2.auth.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

/**
 * Acts as the editor-action listener for both fields, so Done in either one is handled in the same
 * place.
 */
public class AuthWidgetLoginForm extends LinearLayout implements TextView.OnEditorActionListener {
  /**
   * Protected so subclasses can reach the button; the listener from setOnClickListener (with the
   * gate on) and the Done key both end up here.
   */
  protected Button nextButton;
  private EditText_Museo emailInput;
  private EditText_Museo passwordInput;
  private View passwordDivider;
  /**
   * Built once in initViewsInternal with its bounds set, then passed to whichever field shows an
   * error.
   */
  private Drawable inputErrorDrawable;
  /**
   * Null until configure is called; while it is null, focus does nothing and the next button stays
   * disabled.
   */
  private AuthWidgetLoginFormConfigurations configurations;

  public AuthWidgetLoginForm(Context context) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;-><init>(Landroid/content/Context;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;-><init>(Landroid/content/Context;)V");
    // Children are inflated only when this returns true; otherwise every view field stays null and
    // onMeasure reports a zero size. stopMeasure runs in both cases.
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;-><init>(Landroid/content/Context;)V")) {
      initViews(context);
    }
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;-><init>(Landroid/content/Context;)V");
  }

  /**
   * Layout-inflation constructor; it uses the same gated setup as the one-argument form, and the
   * attributes go only to the LinearLayout superclass.
   */
  public AuthWidgetLoginForm(Context context, AttributeSet attrs) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      initViews(context);
    }
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  /**
   * Checks the gate again on its own before timing initViewsInternal, so the views are built only
   * when both this check and the constructor's check pass.
   */
  private void initViews(Context context) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->a(Landroid/content/Context;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->a(Landroid/content/Context;)V");
    initViewsInternal(context);
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->a(Landroid/content/Context;)V");
  }

  private void initViewsInternal(Context context) {
    // attachToRoot is true, so the inflated children become children of this LinearLayout and the
    // findViewById calls below can find them.
    LayoutInflater.from(context).inflate(R.layout.auth_widget_login_form_reskin, this, true);
    setOrientation(VERTICAL);

    // Initialize the error icon.
    inputErrorDrawable = this.getResources().getDrawable(this.getInputErrorDrawableId());
    // Sets the icon's bounds to its natural size, because a drawable keeps empty bounds until they
    // are set and then draws nothing; a 24×24 icon would get (0, 0, 24, 24).
    inputErrorDrawable.setBounds(0, 0, inputErrorDrawable.getIntrinsicWidth(), inputErrorDrawable.getIntrinsicHeight());

    // Cache found views
    emailInput = (EditText_Museo)findViewById(R.id.auth_widget_login_form_input_email);
    emailInput.removeXButton();
    // Done on the email field goes to onEditorAction, which clicks the next button.
    emailInput.setOnEditorActionListener(this);

    passwordDivider = findViewById(R.id.auth_widget_login_form_form_divider_password);
    passwordInput = (EditText_Museo)findViewById(R.id.auth_widget_login_form_input_password);
    passwordInput.removeXButton();
    passwordInput.setOnEditorActionListener(this);

    nextButton = (Button)findViewById(R.id.auth_widget_login_form_button_next);

    // Both fields get the same id that inputErrorDrawable was built from, so a subclass that
    // overrides getInputErrorDrawableIdInternal changes both at once.
    emailInput.setXButtonResource(getInputErrorDrawableId());
    passwordInput.setXButtonResource(getInputErrorDrawableId());

    // Both fields get white text after inflation, whatever colour the layout gave them.
    emailInput.setTextColorResource(R.color.white);
    passwordInput.setTextColorResource(R.color.white);

    // Enable the next button only when the inputs are non-empty.
    TextWatcher watcher = new TextWatcher() {
      @Override
      public final void afterTextChanged(Editable editable) {}
      @Override
      public final void beforeTextChanged(CharSequence sequence, int start, int before, int count) {}
      @Override
      public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Reads both fields afresh on each change, so one watcher can serve both inputs without
        // knowing which one fired. setUserEmail and setUserPassword also reach it through setText.
        updateNextButtonState();
      }
    };
    emailInput.addTextChangedListener(watcher);
    passwordInput.addTextChangedListener(watcher);
  }

  /**
   * Returns 0 when the gate is off; its caller in this class, initViewsInternal, runs only when
   * the gate is on.
   */
  protected int getInputErrorDrawableId() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->getInputErrorDrawableId()I");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->getInputErrorDrawableId()I");
    int drawableId = getInputErrorDrawableIdInternal();
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->getInputErrorDrawableId()I");
    return drawableId;
  }

  /**
   * Protected override point for the error icon; the base form returns auth_error_red.
   */
  protected int getInputErrorDrawableIdInternal() {
    return R.drawable.auth_error_red;
  }

  public void clearEmailError() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->clearEmailError()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->clearEmailError()V");
    clearEmailErrorInternal();
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->clearEmailError()V");
  }

  public void clearEmailErrorInternal() {
    emailInput.removeErrorWithClear();
  }

  public void clearPasswordError() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->clearPasswordError()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->clearPasswordError()V");
    clearPasswordErrorInternal();
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->clearPasswordError()V");
  }

  public void clearPasswordErrorInternal() {
    passwordInput.removeErrorWithClear();
  }

  public void configure(AuthWidgetLoginFormConfigurations configurations) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->configure(Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm$AuthWidgetLoginFormConfigurations;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->configure(Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm$AuthWidgetLoginFormConfigurations;)V");
    configureInternal(configurations);
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->configure(Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm$AuthWidgetLoginFormConfigurations;)V");
  }

  public void configureInternal(AuthWidgetLoginFormConfigurations configurations) {
    // Stored before the switch because updateNextButtonState, called at the end, reads this field.
    this.configurations = configurations;

    // The password divider is hidden in both modes. Only Email clears the email text, and it
    // leaves any password text in place while hiding that field.
    switch (configurations) {
      case Email:
        emailInput.getText().clear();
        emailInput.setVisibility(View.VISIBLE);
        passwordDivider.setVisibility(View.GONE);
        passwordInput.setVisibility(View.GONE);
        break;
      case EmailAndPassword:
        emailInput.setVisibility(View.VISIBLE);
        passwordDivider.setVisibility(View.GONE);
        passwordInput.setVisibility(View.VISIBLE);
        break;
    }
    // Covers the cases where no text change fired the watcher, for example EmailAndPassword,
    // which edits no text.
    updateNextButtonState();
  }

  public void focus() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->focus()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->focus()V");
    focusInternal();
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->focus()V");
  }

  public void focusInternal() {
    // Without a mode there is no field to choose, so no view takes focus.
    if (this.configurations == null) {
      return;
    }
    switch (this.configurations) {
      case Email:
        emailInput.requestFocus();
        return;
      case EmailAndPassword:
        // Focuses the first field that still needs input: if the email is already "a@b", the
        // password field gets focus; if the email is empty, the email field does. The password's
        // own content is not checked.
        if (emailInput.getText().length() == 0) {
          emailInput.requestFocus();
        } else {
          passwordInput.requestFocus();
        }
        break;
    }
  }

  public String getUserEmail() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->getUserEmail()Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // With the gate off the field is not read; the caller gets whatever generateEmptyObject
      // builds for the String type.
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->getUserEmail()Ljava/lang/String;");
    String email = getUserEmailInternal();
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->getUserEmail()Ljava/lang/String;");
    return email;
  }

  public String getUserEmailInternal() {
    // Editable.toString copies the current text into a new String, so later typing does not change
    // the returned value.
    return emailInput.getText().toString();
  }

  public String getUserPassword() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->getUserPassword()Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->getUserPassword()Ljava/lang/String;");
    String password = getUserPasswordInternal();
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->getUserPassword()Ljava/lang/String;");
    return password;
  }

  public String getUserPasswordInternal() {
    return  passwordInput.getText().toString();
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->onEditorAction(Landroid/widget/TextView;ILandroid/view/KeyEvent;)Z");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // Returning false with the gate off leaves the action to the keyboard's default handling.
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->onEditorAction(Landroid/widget/TextView;ILandroid/view/KeyEvent;)Z");
    boolean handled = onEditorActionInternal(v, actionId, keyEvent);
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->onEditorAction(Landroid/widget/TextView;ILandroid/view/KeyEvent;)Z");
    return handled;
  }

  public boolean onEditorActionInternal(TextView v, int actionId, KeyEvent keyEvent) {
    // Only Done is consumed. Next and other actions return false, so the platform's own handling,
    // such as moving focus, still runs. Done follows the same path as a tap on the button.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      nextButton.performClick();
      return true;
    }

    return false;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Collapses the form to 0×0 when the gate is off, which is the same case in which the
    // constructors never inflated any children.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      setMeasuredDimension(0, 0);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public void setButtonText(int textResourceId) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setButtonText(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setButtonText(I)V");
    setButtonTextInternal(textResourceId);
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setButtonText(I)V");
  }

  public void setButtonTextInternal(int textResourceId) {
    // Takes a string resource id, not literal text.
    nextButton.setText(textResourceId);
  }

  public void setEmailError(String errorMessage) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setEmailError(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setEmailError(Ljava/lang/String;)V");
    setEmailErrorInternal(errorMessage);
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setEmailError(Ljava/lang/String;)V");
  }

  public void setEmailErrorInternal(String errorMessage) {
    // Shows the message with the shared error icon built in initViewsInternal.
    emailInput.setErrorWithClear(errorMessage, inputErrorDrawable);
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setOnClickListener(Landroid/view/View.OnClickListener;)V");
    // With the gate off the listener is set on this layout itself. With the gate on it is set on
    // the next button instead, so taps elsewhere on the form do not trigger it.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.setOnClickListener(listener);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setOnClickListener(Landroid/view/View.OnClickListener;)V");
    setOnClickListenerInternal(listener);
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setOnClickListener(Landroid/view/View.OnClickListener;)V");
  }

  public void setOnClickListenerInternal(View.OnClickListener listener) {
    // The Done key reaches this same listener through performClick in onEditorActionInternal.
    nextButton.setOnClickListener(listener);
  }

  public void setPasswordError(String errorMessage) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setPasswordError(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setPasswordError(Ljava/lang/String;)V");
    setPasswordErrorInternal(errorMessage);
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setPasswordError(Ljava/lang/String;)V");
  }

  public void setPasswordErrorInternal(String errorMessage) {
    passwordInput.setErrorWithClear(errorMessage, inputErrorDrawable);
  }

  public void setUserEmail(CharSequence user) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setUserEmail(Ljava/lang/CharSequence;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setUserEmail(Ljava/lang/CharSequence;)V");
    setUserEmailInternal(user);
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setUserEmail(Ljava/lang/CharSequence;)V");
  }

  public void setUserEmailInternal(CharSequence user) {
    // setText fires the shared watcher, so the next button's state follows the new email.
    emailInput.setText(user);
  }

  public void setUserPassword(CharSequence userPassWord) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setUserPassword(Ljava/lang/CharSequence;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setUserPassword(Ljava/lang/CharSequence;)V");
    setUserPasswordInternal(userPassWord);
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->setUserPassword(Ljava/lang/CharSequence;)V");
  }

  public void setUserPasswordInternal(CharSequence userPassWord) {
    // Also fires the shared watcher, so the button state is recomputed with the new password.
    passwordInput.setText(userPassWord);
  }

  /**
   * Gated wrapper, called from the watcher on each edit and from configureInternal after a mode
   * change.
   */
  protected void updateNextButtonState() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->updateNextButtonState()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->updateNextButtonState()V");
    updateNextButtonStateInternal();
    instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetLoginForm;->updateNextButtonState()V");
  }

  /**
   * Goes through the public getters. A mode that matches neither branch, including null, leaves
   * the button disabled. Example: EmailAndPassword with email "a" and an empty password gives
   * disabled.
   */
  protected void updateNextButtonStateInternal() {
    boolean nextButtonEnabled = false;

    // Reference comparison is exact for enum constants and lets a null mode fall through without
    // an exception.
    if (this.configurations == AuthWidgetLoginFormConfigurations.Email) {
      nextButtonEnabled = !TextUtils.isEmpty(getUserEmail());
    } else if (this.configurations == AuthWidgetLoginFormConfigurations.EmailAndPassword) {
      // Both reads go through the gated getters; && skips reading the password when the email is
      // already empty.
      nextButtonEnabled = !TextUtils.isEmpty(getUserEmail()) && !TextUtils.isEmpty(getUserPassword());
    }

    nextButton.setEnabled(nextButtonEnabled);
    // Half opacity shows the disabled state on screen, alongside the setEnabled call above.
    nextButton.setAlpha(nextButtonEnabled ? 1.0f : 0.5f);
  }

  /**
   * What the form asks for: the email alone, or the email and the password.
   */
  public enum AuthWidgetLoginFormConfigurations {
    Email,
    EmailAndPassword
  }
}
