/*
 * Turns GameData into JSON and back. The GsonTypeAdapter looks up one Gson adapter per property
 * once, in its constructor, and reuses it on every call. write emits each non-null property under
 * its key in a fixed order. read seeds every property from a per-adapter default, overwrites the
 * ones the JSON holds, and builds the result straight through the constructor. Keys are mostly
 * snake_case property names, with exceptions such as "bot_config" for botBehavior and
 * "playback_seconds" for practicePartnerPlaybackSeconds. The setDefault methods change those seeds
 * for all later reads by the same adapter.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wfframework.network.game.RuleDefinitionUnion;
import java.io.IOException;
import java.util.List;

/**
 * Concrete GameData; every value goes to $AutoValue_GameData unchanged and in the same order.
 */
final class AutoValue_GameData extends $AutoValue_GameData {
  /**
   * Takes the properties in the exact order of $AutoValue_GameData's constructor and of the call
   * in read. Many neighbouring parameters share a type, so a reordering would still compile and
   * silently swap values.
   */
  AutoValue_GameData(String gameLanguage, List<RuleDefinitionUnion> extraRules, Long nudged, Boolean suppressGameboardNotificationDialogs, List<RuleDefinitionUnion> rules, Integer goalIndex, JsonObject cost, Integer adAfterXUserMoves, JsonObject botBehavior, Long challengeId, Boolean isImmediatePlayback, String localOutOfSyncReason, Boolean isPracticePartner, Boolean isOpenPracticePartner, Boolean isOnboarding, Boolean usedDesperateBuy, Boolean rejectedDesperateBuy, Integer maxPracticePartnerGames, Integer practicePartnerPlaybackSeconds, String board, Boolean isSoloProgression, String soloProgressionTaxonomyTag, Boolean serverCreateGameOverMove) {
    super(gameLanguage, extraRules, nudged, suppressGameboardNotificationDialogs, rules, goalIndex, cost, adAfterXUserMoves, botBehavior, challengeId, isImmediatePlayback, localOutOfSyncReason, isPracticePartner, isOpenPracticePartner, isOnboarding, usedDesperateBuy, rejectedDesperateBuy, maxPracticePartnerGames, practicePartnerPlaybackSeconds, board, isSoloProgression, soloProgressionTaxonomyTag, serverCreateGameOverMove);
  }

  /**
   * Maps GameData to and from JSON under the names in its SerializedName annotations. Absent
   * or null members keep this adapter's defaults.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GameData> {
    /**
     * Delegates that convert the individual values. read and write call them only for present,
     * non-null values, so none of them is asked to handle a JSON null here.
     */
    private final TypeAdapter<String> gameLanguageAdapter;
    private final TypeAdapter<List<RuleDefinitionUnion>> extraRulesAdapter;
    private final TypeAdapter<Long> nudgedAdapter;
    private final TypeAdapter<Boolean> suppressGameboardNotificationDialogsAdapter;
    private final TypeAdapter<List<RuleDefinitionUnion>> rulesAdapter;
    private final TypeAdapter<Integer> goalIndexAdapter;
    private final TypeAdapter<JsonObject> costAdapter;
    private final TypeAdapter<Integer> adAfterXUserMovesAdapter;
    private final TypeAdapter<JsonObject> botBehaviorAdapter;
    private final TypeAdapter<Long> challengeIdAdapter;
    private final TypeAdapter<Boolean> isImmediatePlaybackAdapter;
    private final TypeAdapter<String> localOutOfSyncReasonAdapter;
    private final TypeAdapter<Boolean> isPracticePartnerAdapter;
    private final TypeAdapter<Boolean> isOpenPracticePartnerAdapter;
    private final TypeAdapter<Boolean> isOnboardingAdapter;
    private final TypeAdapter<Boolean> usedDesperateBuyAdapter;
    private final TypeAdapter<Boolean> rejectedDesperateBuyAdapter;
    private final TypeAdapter<Integer> maxPracticePartnerGamesAdapter;
    private final TypeAdapter<Integer> practicePartnerPlaybackSecondsAdapter;
    private final TypeAdapter<String> boardAdapter;
    private final TypeAdapter<Boolean> isSoloProgressionAdapter;
    private final TypeAdapter<String> soloProgressionTaxonomyTagAdapter;
    private final TypeAdapter<Boolean> serverCreateGameOverMoveAdapter;
    /**
     * Seeds for read only; write never consults them. Each starts null, so by default a property
     * missing from the JSON comes back null. A non-null list or JSON object default is placed by
     * reference into every GameData read afterwards.
     */
    private String defaultGameLanguage = null;
    private List<RuleDefinitionUnion> defaultExtraRules = null;
    private Long defaultNudged = null;
    private Boolean defaultSuppressGameboardNotificationDialogs = null;
    private List<RuleDefinitionUnion> defaultRules = null;
    private Integer defaultGoalIndex = null;
    private JsonObject defaultCost = null;
    private Integer defaultAdAfterXUserMoves = null;
    private JsonObject defaultBotBehavior = null;
    private Long defaultChallengeId = null;
    private Boolean defaultIsImmediatePlayback = null;
    private String defaultLocalOutOfSyncReason = null;
    private Boolean defaultIsPracticePartner = null;
    private Boolean defaultIsOpenPracticePartner = null;
    private Boolean defaultIsOnboarding = null;
    private Boolean defaultUsedDesperateBuy = null;
    private Boolean defaultRejectedDesperateBuy = null;
    private Integer defaultMaxPracticePartnerGames = null;
    private Integer defaultPracticePartnerPlaybackSeconds = null;
    private String defaultBoard = null;
    private Boolean defaultIsSoloProgression = null;
    private String defaultSoloProgressionTaxonomyTag = null;
    private Boolean defaultServerCreateGameOverMove = null;

    /**
     * Must be given the Gson instance whose adapters should handle RuleDefinitionUnion, JsonObject
     * and the boxed types, since each delegate is fetched from it here and never again.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gameLanguageAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the List<RuleDefinitionUnion> element type at run
      // time, which List.class alone would lose to erasure. rules uses the same token type.
      this.extraRulesAdapter = gson.getAdapter(new TypeToken<List<RuleDefinitionUnion>>() {});
      this.nudgedAdapter = gson.getAdapter(Long.class);
      this.suppressGameboardNotificationDialogsAdapter = gson.getAdapter(Boolean.class);
      this.rulesAdapter = gson.getAdapter(new TypeToken<List<RuleDefinitionUnion>>() {});
      this.goalIndexAdapter = gson.getAdapter(Integer.class);
      this.costAdapter = gson.getAdapter(JsonObject.class);
      this.adAfterXUserMovesAdapter = gson.getAdapter(Integer.class);
      this.botBehaviorAdapter = gson.getAdapter(JsonObject.class);
      this.challengeIdAdapter = gson.getAdapter(Long.class);
      this.isImmediatePlaybackAdapter = gson.getAdapter(Boolean.class);
      this.localOutOfSyncReasonAdapter = gson.getAdapter(String.class);
      this.isPracticePartnerAdapter = gson.getAdapter(Boolean.class);
      this.isOpenPracticePartnerAdapter = gson.getAdapter(Boolean.class);
      this.isOnboardingAdapter = gson.getAdapter(Boolean.class);
      this.usedDesperateBuyAdapter = gson.getAdapter(Boolean.class);
      this.rejectedDesperateBuyAdapter = gson.getAdapter(Boolean.class);
      this.maxPracticePartnerGamesAdapter = gson.getAdapter(Integer.class);
      this.practicePartnerPlaybackSecondsAdapter = gson.getAdapter(Integer.class);
      this.boardAdapter = gson.getAdapter(String.class);
      this.isSoloProgressionAdapter = gson.getAdapter(Boolean.class);
      this.soloProgressionTaxonomyTagAdapter = gson.getAdapter(String.class);
      this.serverCreateGameOverMoveAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Writes one object whose keys appear in the fixed order of the checks below, and only for
     * properties that are not null.
     */
    @Override
    public void write(JsonWriter jsonWriter, GameData object) throws IOException {
      // A null GameData is written as a JSON null, matching read, which returns null for that
      // token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Null properties are left out rather than written as null, so a GameData with only
      // gameLanguage "en" set becomes {"game_lang":"en"}. Because read restores missing keys from
      // its defaults, a round trip returns null properties as null only while those defaults are
      // unset.
      if (object.gameLanguage() != null) {
        jsonWriter.name("game_lang");
        gameLanguageAdapter.write(jsonWriter, object.gameLanguage());
      }
      if (object.extraRules() != null) {
        jsonWriter.name("extra_rules");
        extraRulesAdapter.write(jsonWriter, object.extraRules());
      }
      if (object.nudged() != null) {
        jsonWriter.name("nudged");
        nudgedAdapter.write(jsonWriter, object.nudged());
      }
      if (object.suppressGameboardNotificationDialogs() != null) {
        jsonWriter.name("suppress_gameboard_notification_dialogs");
        suppressGameboardNotificationDialogsAdapter.write(jsonWriter, object.suppressGameboardNotificationDialogs());
      }
      if (object.rules() != null) {
        jsonWriter.name("rules");
        rulesAdapter.write(jsonWriter, object.rules());
      }
      if (object.goalIndex() != null) {
        jsonWriter.name("goal_index");
        goalIndexAdapter.write(jsonWriter, object.goalIndex());
      }
      if (object.cost() != null) {
        jsonWriter.name("cost");
        costAdapter.write(jsonWriter, object.cost());
      }
      if (object.adAfterXUserMoves() != null) {
        jsonWriter.name("ad_after_x_user_moves");
        adAfterXUserMovesAdapter.write(jsonWriter, object.adAfterXUserMoves());
      }
      if (object.botBehavior() != null) {
        // The key differs from the property name: botBehavior is written as "bot_config", and read
        // looks for the same key.
        jsonWriter.name("bot_config");
        botBehaviorAdapter.write(jsonWriter, object.botBehavior());
      }
      if (object.challengeId() != null) {
        jsonWriter.name("challenge_id");
        challengeIdAdapter.write(jsonWriter, object.challengeId());
      }
      if (object.isImmediatePlayback() != null) {
        // isImmediatePlayback, isPracticePartner and isOpenPracticePartner drop their is prefix in
        // JSON. isOnboarding and isSoloProgression keep it as is_onboarding and
        // is_solo_progression.
        jsonWriter.name("immediate_playback");
        isImmediatePlaybackAdapter.write(jsonWriter, object.isImmediatePlayback());
      }
      if (object.localOutOfSyncReason() != null) {
        jsonWriter.name("local_out_of_sync_reason");
        localOutOfSyncReasonAdapter.write(jsonWriter, object.localOutOfSyncReason());
      }
      if (object.isPracticePartner() != null) {
        jsonWriter.name("practice_partner");
        isPracticePartnerAdapter.write(jsonWriter, object.isPracticePartner());
      }
      if (object.isOpenPracticePartner() != null) {
        jsonWriter.name("open_practice_partner");
        isOpenPracticePartnerAdapter.write(jsonWriter, object.isOpenPracticePartner());
      }
      if (object.isOnboarding() != null) {
        jsonWriter.name("is_onboarding");
        isOnboardingAdapter.write(jsonWriter, object.isOnboarding());
      }
      if (object.usedDesperateBuy() != null) {
        jsonWriter.name("used_desperate_buy");
        usedDesperateBuyAdapter.write(jsonWriter, object.usedDesperateBuy());
      }
      if (object.rejectedDesperateBuy() != null) {
        jsonWriter.name("rejected_desperate_buy");
        rejectedDesperateBuyAdapter.write(jsonWriter, object.rejectedDesperateBuy());
      }
      if (object.maxPracticePartnerGames() != null) {
        jsonWriter.name("max_practice_partner_games");
        maxPracticePartnerGamesAdapter.write(jsonWriter, object.maxPracticePartnerGames());
      }
      if (object.practicePartnerPlaybackSeconds() != null) {
        // practicePartnerPlaybackSeconds is written under the shorter key "playback_seconds".
        jsonWriter.name("playback_seconds");
        practicePartnerPlaybackSecondsAdapter.write(jsonWriter, object.practicePartnerPlaybackSeconds());
      }
      if (object.board() != null) {
        jsonWriter.name("board");
        boardAdapter.write(jsonWriter, object.board());
      }
      if (object.isSoloProgression() != null) {
        jsonWriter.name("is_solo_progression");
        isSoloProgressionAdapter.write(jsonWriter, object.isSoloProgression());
      }
      if (object.soloProgressionTaxonomyTag() != null) {
        jsonWriter.name("solo_progression_taxonomy_tag");
        soloProgressionTaxonomyTagAdapter.write(jsonWriter, object.soloProgressionTaxonomyTag());
      }
      if (object.serverCreateGameOverMove() != null) {
        jsonWriter.name("server_create_game_over_move");
        serverCreateGameOverMoveAdapter.write(jsonWriter, object.serverCreateGameOverMove());
      }
      // Closes the object even when every property was null, producing {} in that case.
      jsonWriter.endObject();
    }

    /**
     * Expects a JSON object or a null; the Gson reader fails at beginObject on any other token.
     */
    @Override
    public GameData read(JsonReader jsonReader) throws IOException {
      // peek looks ahead without consuming, so the null must still be consumed with nextNull,
      // leaving the reader after this value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults are copied into locals at the start of each call, so changing a default later
      // does not alter GameData objects already returned. A shared list or JSON object default is
      // still the same instance in each of them.
      String gameLanguage = this.defaultGameLanguage;
      List<RuleDefinitionUnion> extraRules = this.defaultExtraRules;
      Long nudged = this.defaultNudged;
      Boolean suppressGameboardNotificationDialogs = this.defaultSuppressGameboardNotificationDialogs;
      List<RuleDefinitionUnion> rules = this.defaultRules;
      Integer goalIndex = this.defaultGoalIndex;
      JsonObject cost = this.defaultCost;
      Integer adAfterXUserMoves = this.defaultAdAfterXUserMoves;
      JsonObject botBehavior = this.defaultBotBehavior;
      Long challengeId = this.defaultChallengeId;
      Boolean isImmediatePlayback = this.defaultIsImmediatePlayback;
      String localOutOfSyncReason = this.defaultLocalOutOfSyncReason;
      Boolean isPracticePartner = this.defaultIsPracticePartner;
      Boolean isOpenPracticePartner = this.defaultIsOpenPracticePartner;
      Boolean isOnboarding = this.defaultIsOnboarding;
      Boolean usedDesperateBuy = this.defaultUsedDesperateBuy;
      Boolean rejectedDesperateBuy = this.defaultRejectedDesperateBuy;
      Integer maxPracticePartnerGames = this.defaultMaxPracticePartnerGames;
      Integer practicePartnerPlaybackSeconds = this.defaultPracticePartnerPlaybackSeconds;
      String board = this.defaultBoard;
      Boolean isSoloProgression = this.defaultIsSoloProgression;
      String soloProgressionTaxonomyTag = this.defaultSoloProgressionTaxonomyTag;
      Boolean serverCreateGameOverMove = this.defaultServerCreateGameOverMove;
      // Walks the members in whatever order the JSON gives. When a key occurs twice, the later
      // value replaces the earlier one: {"board":"a","board":"b"} yields board "b".
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // nextNull must consume the null token before continue. Otherwise the reader would stay on
        // a value and the next nextName would fail.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case-sensitive, following String.equals in the switch.
        switch (_name) {
          case "game_lang":
            gameLanguage = gameLanguageAdapter.read(jsonReader);
            break;
          // extra_rules and rules are read with separate delegates of the same list type, and each
          // key fills only its own property.
          case "extra_rules":
            extraRules = extraRulesAdapter.read(jsonReader);
            break;
          case "nudged":
            nudged = nudgedAdapter.read(jsonReader);
            break;
          case "suppress_gameboard_notification_dialogs":
            suppressGameboardNotificationDialogs = suppressGameboardNotificationDialogsAdapter.read(jsonReader);
            break;
          case "rules":
            rules = rulesAdapter.read(jsonReader);
            break;
          case "goal_index":
            goalIndex = goalIndexAdapter.read(jsonReader);
            break;
          // cost and bot_config are read as whole JsonObject trees, so their inner members are
          // kept as parsed, without further typing.
          case "cost":
            cost = costAdapter.read(jsonReader);
            break;
          case "ad_after_x_user_moves":
            adAfterXUserMoves = adAfterXUserMovesAdapter.read(jsonReader);
            break;
          case "bot_config":
            botBehavior = botBehaviorAdapter.read(jsonReader);
            break;
          case "challenge_id":
            challengeId = challengeIdAdapter.read(jsonReader);
            break;
          case "immediate_playback":
            isImmediatePlayback = isImmediatePlaybackAdapter.read(jsonReader);
            break;
          case "local_out_of_sync_reason":
          // A second, camelCase key is accepted for this one property, so input using either
          // spelling fills localOutOfSyncReason. write always uses the snake_case key.
          case "localOutOfSyncReason":
            localOutOfSyncReason = localOutOfSyncReasonAdapter.read(jsonReader);
            break;
          case "practice_partner":
            isPracticePartner = isPracticePartnerAdapter.read(jsonReader);
            break;
          case "open_practice_partner":
            isOpenPracticePartner = isOpenPracticePartnerAdapter.read(jsonReader);
            break;
          case "is_onboarding":
            isOnboarding = isOnboardingAdapter.read(jsonReader);
            break;
          case "used_desperate_buy":
            usedDesperateBuy = usedDesperateBuyAdapter.read(jsonReader);
            break;
          case "rejected_desperate_buy":
            rejectedDesperateBuy = rejectedDesperateBuyAdapter.read(jsonReader);
            break;
          case "max_practice_partner_games":
            maxPracticePartnerGames = maxPracticePartnerGamesAdapter.read(jsonReader);
            break;
          case "playback_seconds":
            practicePartnerPlaybackSeconds = practicePartnerPlaybackSecondsAdapter.read(jsonReader);
            break;
          case "board":
            board = boardAdapter.read(jsonReader);
            break;
          case "is_solo_progression":
            isSoloProgression = isSoloProgressionAdapter.read(jsonReader);
            break;
          case "solo_progression_taxonomy_tag":
            soloProgressionTaxonomyTag = soloProgressionTaxonomyTagAdapter.read(jsonReader);
            break;
          case "server_create_game_over_move":
            serverCreateGameOverMove = serverCreateGameOverMoveAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped along with their whole value, nested objects and arrays
          // included, so extra fields do not break parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // endObject checks that the whole object has been consumed, which the loop ensures by
      // reading or skipping every value.
      jsonReader.endObject();
      // Builds through the constructor, not through Builder.build, so no property is required
      // here. An object without "game_lang" yields a GameData whose gameLanguage is the default,
      // null unless setDefaultGameLanguage was called, where build would throw for the same data.
      return new AutoValue_GameData(gameLanguage, extraRules, nudged, suppressGameboardNotificationDialogs, rules, goalIndex, cost, adAfterXUserMoves, botBehavior, challengeId, isImmediatePlayback, localOutOfSyncReason, isPracticePartner, isOpenPracticePartner, isOnboarding, usedDesperateBuy, rejectedDesperateBuy, maxPracticePartnerGames, practicePartnerPlaybackSeconds, board, isSoloProgression, soloProgressionTaxonomyTag, serverCreateGameOverMove);
    }

    /**
     * Each setter changes one read default and returns this adapter, so calls can be chained. For
     * example, after new GsonTypeAdapter(gson).setDefaultIsOnboarding(false), JSON without
     * "is_onboarding" reads as false rather than null.
     */
    public GsonTypeAdapter setDefaultGameLanguage(String defaultGameLanguage) {
      this.defaultGameLanguage = defaultGameLanguage;
      return this;
    }

    /**
     * A list given here is not copied. Every GameData read without "extra_rules" holds this same
     * list, and a later change to it shows through all of them.
     */
    public GsonTypeAdapter setDefaultExtraRules(List<RuleDefinitionUnion> defaultExtraRules) {
      this.defaultExtraRules = defaultExtraRules;
      return this;
    }

    public GsonTypeAdapter setDefaultNudged(Long defaultNudged) {
      this.defaultNudged = defaultNudged;
      return this;
    }

    public GsonTypeAdapter setDefaultSuppressGameboardNotificationDialogs(Boolean defaultSuppressGameboardNotificationDialogs) {
      this.defaultSuppressGameboardNotificationDialogs = defaultSuppressGameboardNotificationDialogs;
      return this;
    }

    public GsonTypeAdapter setDefaultRules(List<RuleDefinitionUnion> defaultRules) {
      this.defaultRules = defaultRules;
      return this;
    }

    public GsonTypeAdapter setDefaultGoalIndex(Integer defaultGoalIndex) {
      this.defaultGoalIndex = defaultGoalIndex;
      return this;
    }

    /**
     * As with the list defaults, this JsonObject is shared by reference across every result that
     * takes it.
     */
    public GsonTypeAdapter setDefaultCost(JsonObject defaultCost) {
      this.defaultCost = defaultCost;
      return this;
    }

    public GsonTypeAdapter setDefaultAdAfterXUserMoves(Integer defaultAdAfterXUserMoves) {
      this.defaultAdAfterXUserMoves = defaultAdAfterXUserMoves;
      return this;
    }

    public GsonTypeAdapter setDefaultBotBehavior(JsonObject defaultBotBehavior) {
      this.defaultBotBehavior = defaultBotBehavior;
      return this;
    }

    public GsonTypeAdapter setDefaultChallengeId(Long defaultChallengeId) {
      this.defaultChallengeId = defaultChallengeId;
      return this;
    }

    /**
     * Defaults affect only reading: a GameData whose isImmediatePlayback equals the default is
     * still written under its key.
     */
    public GsonTypeAdapter setDefaultIsImmediatePlayback(Boolean defaultIsImmediatePlayback) {
      this.defaultIsImmediatePlayback = defaultIsImmediatePlayback;
      return this;
    }

    public GsonTypeAdapter setDefaultLocalOutOfSyncReason(String defaultLocalOutOfSyncReason) {
      this.defaultLocalOutOfSyncReason = defaultLocalOutOfSyncReason;
      return this;
    }

    public GsonTypeAdapter setDefaultIsPracticePartner(Boolean defaultIsPracticePartner) {
      this.defaultIsPracticePartner = defaultIsPracticePartner;
      return this;
    }

    public GsonTypeAdapter setDefaultIsOpenPracticePartner(Boolean defaultIsOpenPracticePartner) {
      this.defaultIsOpenPracticePartner = defaultIsOpenPracticePartner;
      return this;
    }

    public GsonTypeAdapter setDefaultIsOnboarding(Boolean defaultIsOnboarding) {
      this.defaultIsOnboarding = defaultIsOnboarding;
      return this;
    }

    public GsonTypeAdapter setDefaultUsedDesperateBuy(Boolean defaultUsedDesperateBuy) {
      this.defaultUsedDesperateBuy = defaultUsedDesperateBuy;
      return this;
    }

    public GsonTypeAdapter setDefaultRejectedDesperateBuy(Boolean defaultRejectedDesperateBuy) {
      this.defaultRejectedDesperateBuy = defaultRejectedDesperateBuy;
      return this;
    }

    public GsonTypeAdapter setDefaultMaxPracticePartnerGames(Integer defaultMaxPracticePartnerGames) {
      this.defaultMaxPracticePartnerGames = defaultMaxPracticePartnerGames;
      return this;
    }

    public GsonTypeAdapter setDefaultPracticePartnerPlaybackSeconds(Integer defaultPracticePartnerPlaybackSeconds) {
      this.defaultPracticePartnerPlaybackSeconds = defaultPracticePartnerPlaybackSeconds;
      return this;
    }

    public GsonTypeAdapter setDefaultBoard(String defaultBoard) {
      this.defaultBoard = defaultBoard;
      return this;
    }

    public GsonTypeAdapter setDefaultIsSoloProgression(Boolean defaultIsSoloProgression) {
      this.defaultIsSoloProgression = defaultIsSoloProgression;
      return this;
    }

    public GsonTypeAdapter setDefaultSoloProgressionTaxonomyTag(String defaultSoloProgressionTaxonomyTag) {
      this.defaultSoloProgressionTaxonomyTag = defaultSoloProgressionTaxonomyTag;
      return this;
    }

    /**
     * None of these setters checks its argument, so passing null puts that property back to a null
     * default.
     */
    public GsonTypeAdapter setDefaultServerCreateGameOverMove(Boolean defaultServerCreateGameOverMove) {
      this.defaultServerCreateGameOverMove = defaultServerCreateGameOverMove;
      return this;
    }
  }
}
