/*
 * Mirrors edits made in an Android text field into the GL surface view as insert and
 * delete-backward calls. beforeTextChanged records the field's text, and afterTextChanged compares
 * lengths against that record and forwards either the appended tail or a matching number of
 * backspaces. While the input method is fullscreen, afterTextChanged does nothing and
 * onEditorAction handles the edit instead. It erases as many characters as the text given to
 * setOriginText, then inserts the whole edited text ending in a newline. setOriginText must
 * therefore be called before a fullscreen editor action, and the done action returns focus to the
 * GL view.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class Cocos2dxTextInputWraper implements TextWatcher,
		TextView.OnEditorActionListener {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final String TAG = Cocos2dxTextInputWraper.class.getSimpleName();

	// ===========================================================
	// Fields
	// ===========================================================

	private final Cocos2dxGLSurfaceView glSurfaceView;
	/**
	 * Text of the field captured just before each change. It stays null until beforeTextChanged
	 * first runs, so afterTextChanged depends on the watcher's before-then-after call order.
	 */
	private String previousText;
	/**
	 * The length of this text is how many characters onEditorAction erases from the GL view before
	 * inserting the text edited in fullscreen mode.
	 */
	private String originText;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Cocos2dxTextInputWraper(final Cocos2dxGLSurfaceView pGLSurfaceView) {
		this.glSurfaceView = pGLSurfaceView;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	private boolean isInputFullscreen() {
		final Cocos2dxEditText cocos2dxEditText = this.glSurfaceView
				.getCocos2dxEditText();
		final Context context = cocos2dxEditText.getContext();
		final InputMethodManager inputMS = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return inputMS.isFullscreenMode();
	}

	public void setOriginText(String origin){
		originText = origin;
	}
	
	@Override
	public void afterTextChanged(final Editable pEditable) {
		// Fullscreen edits are forwarded in one piece by onEditorAction, so per-change forwarding
		// is skipped here. previousText keeps the value set by beforeTextChanged.
		if (isInputFullscreen())
			return;

		final int oldLength = this.previousText.length();
		final int newLength = pEditable.length();
		final int lengthDifference = newLength - oldLength;
		// Growth is treated as text appended at the end: "ab" to "abc" sends "c". Equal lengths
		// fall into the else branch, whose loop then runs zero times, so a same-length replacement
		// sends nothing.
		if (lengthDifference > 0) {
			/* Insert characters. */
			final CharSequence insertion = pEditable.subSequence(
					this.previousText.length(), pEditable.length());
			final String insertionString = insertion.toString();
			final Cocos2dxGLSurfaceView glSurfaceView = this.glSurfaceView;
			glSurfaceView.insertText(insertionString);
		} else {
			/* Delete characters. */
			for (int i = lengthDifference; i < 0; i++) {
				// Runs once per lost character: "abc" to "a" gives lengthDifference -2 and two
				// calls.
				this.glSurfaceView.deleteBackward();
			}
		}
		this.previousText = pEditable.toString();
	}

	@Override
	public void beforeTextChanged(final CharSequence pCharSequence,
			final int start, final int count, final int after) {
		this.previousText = pCharSequence.toString();
	}

	@Override
	public boolean onEditorAction(final TextView pTextView,
			final int pActionID, final KeyEvent pKeyEvent) {

		if ((this.glSurfaceView.getCocos2dxEditText() == pTextView)
				&& this.isInputFullscreen()) {

			final Cocos2dxGLSurfaceView glSurfaceView = this.glSurfaceView;

			// delete the original text before inserting the text edited in fullscreen mode
			for (int i = originText.length(); i > 0; i--)
				glSurfaceView.deleteBackward();

				String charSequence = pTextView.getText().toString();
				
				// An empty field becomes a lone newline, so charAt below has a character to read
				// and the GL view still receives a line end.
				if (charSequence.compareTo("") == 0)
					charSequence = "\n";
				
				final char lastCharacter = charSequence.charAt(charSequence
						.length() - 1);
	
				if ('\n' != lastCharacter) {
					charSequence += "\n";
				}
				// For example, "hi" is sent as "hi\n", while text already ending in a newline is
				// sent unchanged.
				glSurfaceView.insertText(charSequence);
			
		}

		// Checked for any source view and whether or not the input is fullscreen.
		if (pActionID == EditorInfo.IME_ACTION_DONE) {
			this.glSurfaceView.requestFocus();
		}

		// Returning false leaves the action unconsumed, so the framework's default handling for it
		// still runs.
		return false;
	}

	@Override
	public void onTextChanged(final CharSequence pCharSequence,
			final int start, final int before, final int count) {

	}
	
}
