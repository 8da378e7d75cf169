/*
 * Login form widget that supplies its own error icon and shows error text in a message view, which
 * either constructor looks up from the layout.
 */
package com.meldelix.wwf3.ui.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.words2.auth.ui.AuthWidgetLoginForm;
import com.meldelix.words3.R;

public class W3AuthWidgetLoginForm extends AuthWidgetLoginForm {
    @Override
    protected int getInputErrorDrawableId() {
        return R.drawable.icon_error_auth_off;
    }

    private TextView messageView;

    /**
     * messageView is looked up in bindViews right after the parent constructor, so that view must
     * exist in the layout by then.
     */
    public void displayErrorMessage(String errorMessage) {
        messageView.setText(errorMessage);
    }

    public W3AuthWidgetLoginForm(Context context) {
        super(context);
        bindViews();
    }

    public W3AuthWidgetLoginForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    private void bindViews() {
        messageView = (TextView) findViewById(R.id.auth_widget_login_messaging);
    }
}
