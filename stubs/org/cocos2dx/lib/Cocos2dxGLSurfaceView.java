// Stand-in for the cocos2d-x engine's GL view (no registry serves it): a GLSurfaceView the game board renders in.
// The keyboard text goes to the native engine, which is not there, so text input is dropped.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private Cocos2dxEditText editText;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        setEGLContextClientVersion(2);
        setRenderer(renderer);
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
