// Stand-in for the game engine's (cocos2d-x) text field (no registry serves the engine):
// the edit text that takes keyboard input for the board.
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.EditText;

public class Cocos2dxEditText extends EditText {
    public Cocos2dxEditText(Context context) {
        super(context);
    }
}
