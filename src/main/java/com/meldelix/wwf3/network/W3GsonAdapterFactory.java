package com.meldelix.wwf3.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands Gson the type adapter each Words3 value class declares in its static typeAdapter(Gson),
 * for that class and anything assignable to it (the generated AutoValue subclasses). Other types
 * are left to the next factory.
 */
public final class W3GsonAdapterFactory implements TypeAdapterFactory {

  public static W3GsonAdapterFactory create() {
    return new W3GsonAdapterFactory();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    if (com.meldelix.wwf3.coop.CoopZLog.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.CoopZLog.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopBoardMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopBoardMessage.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopGoal.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopGoal.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopMove.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopMove.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopMovePlayedMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopMovePlayedMessage.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopParty.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopParty.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopPartyMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopPartyMessage.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopPlayer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopPlayer.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopSendMoveResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopSendMoveResponse.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopTeam.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopTeam.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopTeamStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopTeamStats.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopTeamStats.CoopStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopTeamStats.CoopStats.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopTeamUpdatedMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopTeamUpdatedMessage.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.CoopTeamZoom.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.CoopTeamZoom.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.JoinPartyRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.JoinPartyRequestBody.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.SendMoveRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.SendMoveRequestBody.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.models.CoopParty.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.models.CoopParty.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.models.CoopPlayer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.models.CoopPlayer.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.models.CoopSendMoveResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.models.CoopSendMoveResponse.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.models.CoopTeam.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.models.CoopTeam.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.models.CoopTeamStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.models.CoopTeamStats.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.models.CoopTeamStats.CoopStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.models.CoopTeamStats.CoopStats.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.models.CoopTeamZoom.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.models.CoopTeamZoom.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.models.JoinPartyRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.models.JoinPartyRequestBody.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.models.SendMoveRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.models.SendMoveRequestBody.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.data.models.messages.CoopBoardMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.data.models.messages.CoopBoardMessage.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.domain.CoopBoardGB.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.domain.CoopBoardGB.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.domain.models.gameboard.CoopBoardGB.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.domain.models.gameboard.CoopBoardGB.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchModelGB.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchModelGB.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchStateGB.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchStateGB.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.domain.models.gameboard.CoopNewMoveGB.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.domain.models.gameboard.CoopNewMoveGB.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.domain.models.gameboard.CoopRankedStatsGB$CoopRankedTeamStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.domain.models.gameboard.CoopRankedStatsGB$CoopRankedTeamStats.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.domain.models.gameboard.CoopRankedStatsGB.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.domain.models.gameboard.CoopRankedStatsGB.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.coop.domain.models.gameboard.CoopTeamsGB.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.coop.domain.models.gameboard.CoopTeamsGB.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult.MetaData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult.MetaData.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult.PartialMove.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult.PartialMove.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult.IntermediateState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult.IntermediateState.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult.GameData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult.GameData.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.mysterybox.preview.MysteryBoxConfigData$PreviewItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.mysterybox.preview.MysteryBoxConfigData$PreviewItem.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.mysterybox.preview.MysteryBoxConfigData$RollItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.mysterybox.preview.MysteryBoxConfigData$RollItem.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.mysterybox.preview.MysteryBoxConfigData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.mysterybox.preview.MysteryBoxConfigData.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric.typeAdapter(gson);
    }
    if (com.meldelix.wwf3.userdata.data.UserData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.meldelix.wwf3.userdata.data.UserData.typeAdapter(gson);
    }
    return null;
  }
}
