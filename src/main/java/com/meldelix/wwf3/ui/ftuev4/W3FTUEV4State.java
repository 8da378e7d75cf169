/*
 * Lists the tutorial steps in order with fixed integer codes that are saved to preferences. It
 * also maps a saved code back to its step.
 */
package com.meldelix.wwf3.ui.ftuev4;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum W3FTUEV4State
{
    /**
     * These codes are what gets saved, so renumbering them changes how existing progress reads
     * back.
     */
    WELCOME(0),
    POST_WELCOME(1),
    FAB(2),
    COMPLETED(3);

    private int mValue;

    W3FTUEV4State(int value){
        this.mValue = value;
    }
    public final int getValue(){
        return this.mValue;
    }

    // create a static map to get an enum from an int
    private static Map<Integer, W3FTUEV4State> stateByValue;
    static{
        Map<Integer, W3FTUEV4State> map = new HashMap<Integer, W3FTUEV4State>();
        for(W3FTUEV4State state : W3FTUEV4State.values()){
            map.put(state.getValue(), state);
        }
        // Filled once in the static initializer, after every constant exists.
        W3FTUEV4State.stateByValue = Collections.unmodifiableMap(map);
    }

    /**
     * An unknown code, such as -1 or 4, falls back to WELCOME instead of failing.
     */
    public static W3FTUEV4State fromValue(int value){
        W3FTUEV4State state = W3FTUEV4State.stateByValue.get(value);
        if(state == null){
            return WELCOME;
        }else{
            return state;
        }
    }
}
