package com.meldelix.words2.zoom;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;

import java.net.URI;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The push server's address and the relay its messages go out on. The host is the game server's
 * unless the "meldelix.zoom.host" setting names another; the port is the "meldelix.zoom.port"
 * setting.
 */
@Module
public class ZoomDxModule {
    private static final int DEFAULT_ZOOM_PORT = 443;

    @Provides
    @Named("zoom_host_name")
    public String provideZoomHostName() {
        String host = System.getProperty("meldelix.zoom.host");
        if (host == null) {
            host = URI.create(System.getProperty("meldelix.server", "https://api.game.example")).getHost();
        }
        return host;
    }

    @Provides
    @Named("zoom_port_number")
    public Integer provideZoomPortNumber() {
        return Integer.getInteger("meldelix.zoom.port", DEFAULT_ZOOM_PORT);
    }

    @Provides
    @Singleton
    public PublishRelay<ZoomMessage> provideZoomRelay() {
        return PublishRelay.create();
    }
}
