package com.meldelix.words2.common.network;

import com.google.gson.TypeAdapterFactory;

import com.meldelix.wwf3.network.W3GsonAdapterFactory;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Gives the game server's converters the adapters of the Words value classes (the Words3 ones too).
 */
public class WFGsonAdapterFactoryProvider implements GsonAdapterFactoryProvider {

    @Inject
    public WFGsonAdapterFactoryProvider() {
    }

    @Override
    public List<TypeAdapterFactory> getTypeAdapterFactories() {
        return Arrays.<TypeAdapterFactory>asList(W3GsonAdapterFactory.create(), WFGsonAdapterFactory.create());
    }
}
