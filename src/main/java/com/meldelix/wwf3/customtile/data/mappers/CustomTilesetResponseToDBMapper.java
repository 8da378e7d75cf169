/*
 * Converts the server's list of custom tileset definitions into database models, producing one
 * model per response in the same order. Each model copies the response's identity, rarity, roll
 * group, collection target, names, localizations, colors, color intervals and textures without
 * changes. The serverId is never taken from the response; every model is built with 0L. An empty
 * input returns an empty list, while a null list or a null element throws a NullPointerException
 * in the loop.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mapper.Mapper;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomTilesetResponseToDBMapper implements Mapper<List<CustomTilesetResponse>, List<CustomTilesetDatabaseModel>> {
    private static String logTag = CustomTilesetResponseToDBMapper.class.getSimpleName();

    private ExceptionLogger exceptionLogger;

    @Inject
    CustomTilesetResponseToDBMapper(final ExceptionLogger exceptionLogger){
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public List<CustomTilesetDatabaseModel> map(final List<CustomTilesetResponse> responses) {
        // A new list is built on each call, so callers may keep or modify the result without
        // affecting later mappings.
        List<CustomTilesetDatabaseModel> customTilesetDatabaseModels = new ArrayList<>();

        for (CustomTilesetResponse response : responses) {
            // Fields are passed straight through with no checks, so any validation of required
            // values happens in the model builder.
            customTilesetDatabaseModels.add(
                    CustomTilesetDatabaseModel.builder()
                        .serverId(0L)
                        .tilesetId(response.tilesetId())
                        .rarity(response.rarity())
                        .tileRollGroup(response.tileRollGroup())
                        .collectionTarget(response.collectionTarget())
                        .name(response.name())
                        .nameLocalizations(response.nameLocalizations())
                        .dooberNameLocalizations(response.dooberNameLocalizations())
                        .themeColor(response.themeColor())
                        .textColor(response.textColor())
                        .tileColors(response.tileColors())
                        .tileColorIntervals(response.tileColorIntervals())
                        .meldTexture(response.meldTexture())
                        .particleTexture(response.particleTexture())
                    .build()
            );


        }


        return customTilesetDatabaseModels;
    }

}
