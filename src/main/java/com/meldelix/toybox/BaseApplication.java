package com.meldelix.toybox;

import android.app.Application;

import org.json.JSONObject;

/**
 * Base of the application object. The running application registers itself in onCreate, so
 * getInstance() is null before that.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The object graph the framework classes are taken from.
     */
    public abstract ToyboxComponent getWords2DxComponent();

    public abstract void caughtException(Throwable throwable);

    public abstract JSONObject getCacheTrimExpression();
}
