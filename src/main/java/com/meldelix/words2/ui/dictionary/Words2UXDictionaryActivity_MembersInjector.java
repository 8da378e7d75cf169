/*
 * Sets the audioManager field of a Words2UXDictionaryActivity from a Provider. create wraps a
 * provider in a new injector. injectMembers rejects a null target with a NullPointerException
 * before reading the provider. injectMAudioManager sets the same field on a given instance from
 * any provider, without a null check.
 */
package com.meldelix.words2.ui.dictionary;

import com.meldelix.toybox.sound.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXDictionaryActivity_MembersInjector implements MembersInjector<Words2UXDictionaryActivity> {
    private final Provider<AudioManager> audioManagerProvider;

    public Words2UXDictionaryActivity_MembersInjector(Provider<AudioManager> audioManagerProvider) {
        assert audioManagerProvider != null;
        this.audioManagerProvider = audioManagerProvider;
    }

    public static MembersInjector<Words2UXDictionaryActivity> create(Provider<AudioManager> provider) {

        return new Words2UXDictionaryActivity_MembersInjector(provider);
    }

    @Override
    public final void injectMembers(Words2UXDictionaryActivity p_target) {
        if (p_target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            p_target.audioManager = this.audioManagerProvider.get();
        }
    }

    public static void injectMAudioManager(Words2UXDictionaryActivity p_instance, Provider<AudioManager> p_resource) {
        p_instance.audioManager = p_resource.get();
    }
}
