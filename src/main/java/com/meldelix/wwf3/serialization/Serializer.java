package com.meldelix.wwf3.serialization;

import com.meldelix.words2.Words2DxComponent;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;

/**
 * The game's serializer: the framework parsing, around the game's ExceptionLogger. The rest of what
 * the framework serializer needs comes from the application's component.
 */
public class Serializer extends com.meldelix.wfframework.serialization.Serializer {

    @Inject
    public Serializer(ExceptionLogger exceptionLogger) {
        this(Words2Application.getInstance().getWords2DxComponent(), exceptionLogger);
    }

    private Serializer(Words2DxComponent component, ExceptionLogger exceptionLogger) {
        super(component.provideEventBus(), exceptionLogger, component.provideServerTime(),
                component.provideFeatureManager(), component.provideWFGson());
    }
}
