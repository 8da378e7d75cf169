/*
 * Builds the service layer's response converters on top of ServiceConverterFactory, from an
 * injected ISerializer and adapter-factory provider. The Gson instance that the base factory
 * configures is published through GsonProvider under a fixed key, so other code can fetch the same
 * instance. The base converter set is extended with converters for sync and resync results, users,
 * games, moves, chat messages, presence, discovery, account data and raw JSON objects. As a
 * @Singleton, one factory is shared through injection, and so only one Gson is registered under
 * that key.
 */
package com.meldelix.words2.common.network;

import com.google.gson.Gson;
import com.meldelix.words2.chat.data.ChatMessageConverter;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.discover.data.DiscoverUsersConverter;
import com.meldelix.words2.game.data.GameConverter;
import com.meldelix.words2.game.data.RemoteServiceResyncResultConverter;
import com.meldelix.words2.game.data.RemoteServiceSyncResultConverter;
import com.meldelix.words2.move.data.MoveConverter;
import com.meldelix.wwf3.presence.data.PresenceConverter;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.words2.user.data.UserAccountDataObjectConverter;
import com.meldelix.wwf3.user.data.UserConverter;
import com.meldelix.words2.user.data.UsersConverter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class WFServiceConverterFactory extends ServiceConverterFactory<ISerializer> {
    @Inject
    public WFServiceConverterFactory(ISerializer serializer, GsonAdapterFactoryProvider adapterFactoryProvider) {
        super(serializer, adapterFactoryProvider);
    }

    /**
     * Receives the Gson the base factory built; registering it under this key lets other code look
     * up the same configured instance.
     */
    @Override
    protected final void configureGson(final Gson gson) {
        // Make this Gson instance available through GsonProvider.
        GsonProvider.registerInstance("service_converter_gson_instance", gson);
    }

    @Override
    protected final void addCustomResponseConverters() {
        // Calling super first keeps the base converters registered ahead of these additions.
        super.addCustomResponseConverters();

        // All but the last three converters share the injected serializer; those three are built
        // without it.
        addCustomResponseConverter(new RemoteServiceSyncResultConverter(mSerializer));
        addCustomResponseConverter(new RemoteServiceResyncResultConverter(mSerializer));
        addCustomResponseConverter(new UserConverter(mSerializer));
        addCustomResponseConverter(new UsersConverter(mSerializer));
        addCustomResponseConverter(new GameConverter(mSerializer));
        addCustomResponseConverter(new MoveConverter(mSerializer));
        addCustomResponseConverter(new ChatMessageConverter(mSerializer));
        addCustomResponseConverter(new PresenceConverter(mSerializer));
        addCustomResponseConverter(new DiscoverUsersConverter(mSerializer));
        addCustomResponseConverter(new UserAccountDataObjectConverter());
        addCustomResponseConverter(new JSONObjectConverter());
        addCustomResponseConverter(new JSONObjectsByIdConverter());
    }
}
