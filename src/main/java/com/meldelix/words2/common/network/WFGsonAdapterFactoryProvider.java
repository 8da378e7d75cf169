package com.meldelix.words2.common.network;

import com.google.gson.TypeAdapterFactory;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Gives the game server's converters the adapters of the Words value classes.
 */
public class WFGsonAdapterFactoryProvider implements GsonAdapterFactoryProvider {

    @Inject
    public WFGsonAdapterFactoryProvider() {
    }

    @Override
    public List<TypeAdapterFactory> getTypeAdapterFactories() {
        return Collections.<TypeAdapterFactory>singletonList(WFGsonAdapterFactory.create());
    }
}
