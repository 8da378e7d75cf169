/*
 * Builds the single metadata row for the current user from the user-data response, holding the
 * equipped tileset id and the display toggle. The user id is not taken from the response. It is
 * read from the user center at the moment map runs, so mapping after an account switch attributes
 * the data to whoever is signed in then.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mapper.Mapper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomTilesetUserDataResponseToMetaDataDBMapper implements Mapper<CustomTilesetUserDataResponse, CustomTilesetMetaDataDatabaseModel> {
    private static String logTag = CustomTilesetUserDataResponseToUserDataDBMapper.class.getSimpleName();

    private ExceptionLogger exceptionLogger;
    private Words2UserCenter userCenter;

    @Inject
    CustomTilesetUserDataResponseToMetaDataDBMapper(final ExceptionLogger exceptionLogger, final Words2UserCenter userCenter){
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel map(final CustomTilesetUserDataResponse response) {
        // serverId is fixed at 0L; a null response throws a NullPointerException on the first
        // field access.
        return CustomTilesetMetaDataDatabaseModel.builder()
                .serverId(0L)
                .userId(userCenter.getCurrentUserId())
                .equippedTilesetId(response.equippedTilesetId())
                .displayToggle(response.displayToggle())
                .build();
    }

}
