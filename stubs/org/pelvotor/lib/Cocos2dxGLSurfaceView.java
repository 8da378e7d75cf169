// Stand-in for the game engine's (cocos2d-x, here under org.pelvotor) GL view (no registry serves the engine): the
// keyboard text goes to the native engine, which is not there, so text input is dropped.
package org.pelvotor.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private Cocos2dxEditText editText;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public Cocos2dxEditText getCocos2dxEditText() {
        return editText;
    }

    public void setCocos2dxEditText(Cocos2dxEditText editText) {
        this.editText = editText;
    }

    public void insertText(String text) {
    }

    public void deleteBackward() {
    }
}
