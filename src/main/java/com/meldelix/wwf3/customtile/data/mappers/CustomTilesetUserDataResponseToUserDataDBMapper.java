/*
 * Flattens the user-data response's tileset inventory into one database row per inventory entry,
 * each holding that entry's tileset id, collection progress and completion time. As in the
 * metadata mapper, serverId is always 0L and the user id comes from the user center, not the
 * response. It is read once per entry during the loop.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mapper.Mapper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataInventoryResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomTilesetUserDataResponseToUserDataDBMapper implements Mapper<CustomTilesetUserDataResponse, List<CustomTilesetUserDataDatabaseModel>> {
    private static String logTag = CustomTilesetUserDataResponseToUserDataDBMapper.class.getSimpleName();

    private ExceptionLogger exceptionLogger;
    private Words2UserCenter userCenter;

    @Inject
    CustomTilesetUserDataResponseToUserDataDBMapper(final ExceptionLogger exceptionLogger, final Words2UserCenter userCenter){
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
    }

    @Override
    public List<CustomTilesetUserDataDatabaseModel> map(final CustomTilesetUserDataResponse response) {
        // A new list is built on each call; an empty inventory yields an empty list.
        List<CustomTilesetUserDataDatabaseModel> customTilesetUserDataDatabaseModels = new ArrayList<>();

        // A null inventory list or a null entry throws a NullPointerException here. Entries are
        // copied in inventory order without removing duplicates, so two entries with the same
        // tileset id produce two rows.
        for (CustomTilesetUserDataInventoryResponse inventoryResponse : response.tilesetInventory()) {
            customTilesetUserDataDatabaseModels.add(
                    CustomTilesetUserDataDatabaseModel.builder()
                            .serverId(0L)
                            .tilesetId(inventoryResponse.tilesetId())
                            .userId(userCenter.getCurrentUserId())
                            .collectionProgress(inventoryResponse.collectionProgress())
                            .completedAt(inventoryResponse.completedAt())
                            .build()
            );
        }

        return customTilesetUserDataDatabaseModels;
    }

}
