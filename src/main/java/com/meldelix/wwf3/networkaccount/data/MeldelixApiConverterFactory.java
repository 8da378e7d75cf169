/*
 * Converter factory for the account API: a singleton that extends ServiceConverterFactory with the
 * app's serializer. It makes Gson write null fields and registers a fixed list of per-type
 * response converters for user IDs, users, conversations, profiles, two kinds of event-service
 * responses and raw JSON objects. Both methods override hooks of ServiceConverterFactory and are
 * not called from this class itself.
 */
package com.meldelix.wwf3.networkaccount.data;

import com.google.gson.GsonBuilder;
import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.JSONObjectConverter;
import com.meldelix.words2.common.network.ServiceConverterFactory;
import com.meldelix.wwf3.conversation.data.UserIdsConverter;
import com.meldelix.wwf3.conversation.data.ZConversationConverter;
import com.meldelix.wwf3.conversation.data.ZConversationsConverter;
import com.meldelix.wwf3.conversation.data.ZSubscribedConversationInfoConverter;
import com.meldelix.wwf3.eos.data.EOSAssignUserResponseConverter;
import com.meldelix.wwf3.eos.data.EOSLogEventResponseConverter;
import com.meldelix.wwf3.serialization.IWords2Serializer;
import com.meldelix.words2.user.data.UsersConverter;
import com.meldelix.wwf3.zlmc.data.ProfilesConverter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MeldelixApiConverterFactory extends ServiceConverterFactory<IWords2Serializer> {
    @Inject
    MeldelixApiConverterFactory(IWords2Serializer serializer,
                             GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        super(serializer, gsonAdapterFactoryProvider);
    }

    @Override
    public final void configureGsonBuilder(GsonBuilder gsonBuilder, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        super.configureGsonBuilder(gsonBuilder, gsonAdapterFactoryProvider);

        // Runs after the base configuration, so Gson emits fields whose value is null instead of
        // leaving them out.
        gsonBuilder.serializeNulls();
    }

    @Override
    public final void addCustomResponseConverters() {
        // The converters built with mSerializer share the serializer passed to the constructor;
        // the others take no arguments.
        addCustomResponseConverter(new UserIdsConverter());
        addCustomResponseConverter(new UsersConverter(this.mSerializer));
        addCustomResponseConverter(new ZConversationConverter(this.mSerializer));
        addCustomResponseConverter(new ZConversationsConverter(this.mSerializer));
        addCustomResponseConverter(new ZSubscribedConversationInfoConverter(this.mSerializer));
        addCustomResponseConverter(new ProfilesConverter());
        // This ProfilesConverter comes from the words2 package and is distinct from the wwf3 one
        // imported above; both are registered.
        addCustomResponseConverter(new com.meldelix.words2.zlmc.data.ProfilesConverter());
        addCustomResponseConverter(new EOSAssignUserResponseConverter());
        addCustomResponseConverter(new EOSLogEventResponseConverter());
        addCustomResponseConverter(new JSONObjectConverter());
    }
}
