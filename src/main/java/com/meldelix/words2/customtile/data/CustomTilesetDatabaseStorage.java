/*
 * Maps CustomTilesetDatabaseModel to and from the tilesets table through the shared model-storage
 * base class. Rows are keyed by tileset_id: save checks whether that id exists, then either builds
 * a string map for doUpdate or hands the model to create. JSON-valued fields are stored as text,
 * localization objects through toString and colour lists through the shared Gson instance, and
 * loadFromCursor parses them back. The column names used in createTable, upgradeTable,
 * loadFromCursor and both write paths have to agree with one another.
 */
package com.meldelix.words2.customtile.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.utils.DatabaseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomTilesetDatabaseStorage extends DatabaseModelStorage<CustomTilesetDatabaseModel> {
    public CustomTilesetDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public String[] getColumns() {
        // The column list comes from the shared constants class; its names need to match those
        // added in createTable and written below.
        return LocalStorageConstants.TILESET_COLUMNS;
    }

    @Override
    public String getTableName() {
        // Used by createTable, upgradeTable and removeUnsyncedTilesets to name the table they act
        // on.
        return "tilesets";
    }

    @Override
    public void createTable() {
        String tableName = getTableName();

        // The table is created before any addColumn call, since each column is added to it by
        // name; tileset_id is the one column added with the flag set to true, the same column
        // getServerKeyColumnName returns.
        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("tileset_id", tableName, DatabaseManager.DataType.TEXT, true);
        mDatabaseManager.addColumn("rarity", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("tile_roll_group", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("collection_target", tableName, DatabaseManager.DataType.INTEGER, false);
        mDatabaseManager.addColumn("name", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("name_localizations", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("doober_name_localizations", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("theme_color", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("text_color", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("tile_colors", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("tile_color_intervals", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("meld_texture", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("particle_texture", tableName, DatabaseManager.DataType.TEXT, false);
        // The seen flag sits in a BOOLEAN column, while both write paths put it in as the string
        // "1" or "0".
        mDatabaseManager.addColumn("is_seen", tableName, DatabaseManager.DataType.BOOLEAN, false);
    }

    @Override
    protected CustomTilesetDatabaseModel loadFromCursor(Cursor cursor) {
        // A localization column may hold null or empty text, since a null object is left out on
        // write; both cases read back as a null JsonObject, so the display-name methods fall back
        // to name().
        String nameLocalizationString = getString(cursor, "name_localizations");
        JsonObject nameLocalizationJsonObject = null;
        if (!TextUtils.isEmpty(nameLocalizationString)) {
            // The stored text has to be a JSON object; malformed text or any other JSON value
            // makes parsing or getAsJsonObject throw.
            nameLocalizationJsonObject = new JsonParser().parse(nameLocalizationString).getAsJsonObject();
        }

        String dooberNameLocalizationString = getString(cursor, "doober_name_localizations");
        JsonObject dooberNameLocalizationJsonObject = null;
        if (!TextUtils.isEmpty(dooberNameLocalizationString)) {
            dooberNameLocalizationJsonObject = new JsonParser().parse(dooberNameLocalizationString).getAsJsonObject();
        }

        // serverId is set to 0 on every load because no column stores it. Colour lists are parsed
        // with the same List<String> type token used to write them, so a row saved as
        // ["#FF0000","#00FF00"] returns that two-item list, and the stored text "null" gives a
        // null list.
        return CustomTilesetDatabaseModel.builder()
                .serverId(0)
                .tilesetId(getString(cursor, "tileset_id"))
                .rarity(getString(cursor, "rarity"))
                .tileRollGroup(getString(cursor, "tile_roll_group"))
                .collectionTarget(getInt(cursor, "collection_target"))
                .name(getString(cursor, "name"))
                .nameLocalizations(nameLocalizationJsonObject)
                .dooberNameLocalizations(dooberNameLocalizationJsonObject)
                .themeColor(getString(cursor, "theme_color"))
                .textColor(getString(cursor, "text_color"))
                .tileColors(GsonProvider.getInstance().fromJson(
                        getString(cursor, "tile_colors"),
                        new TypeToken<List<String>>() {}.getType()
                ))
                .tileColorIntervals(GsonProvider.getInstance().fromJson(
                        getString(cursor, "tile_color_intervals"),
                        new TypeToken<List<String>>() {}.getType()
                ))
                .meldTexture(getString(cursor, "meld_texture"))
                .particleTexture(getString(cursor, "particle_texture"))
                .isSeen(getBoolean(cursor, "is_seen"))
                .build();
    }

    @Override
    protected ContentValues getContentValues(CustomTilesetDatabaseModel tileset) {
        // Builds the full set of column values for one tileset; the update path in save builds its
        // own string map instead.
        ContentValues values = new ContentValues();

        values.put("tileset_id", tileset.tilesetId());
        values.put("rarity", tileset.rarity());
        values.put("tile_roll_group", tileset.tileRollGroup());
        values.put("collection_target", tileset.collectionTarget());
        values.put("name", tileset.name());

        // A null localization object leaves the column out of the values entirely rather than
        // storing the text "null".
        if (tileset.nameLocalizations() != null) {
            values.put("name_localizations", tileset.nameLocalizations().toString());
        }

        if (tileset.dooberNameLocalizations() != null) {
            values.put("doober_name_localizations", tileset.dooberNameLocalizations().toString());
        }

        values.put("theme_color", tileset.themeColor());
        values.put("text_color", tileset.textColor());

        // Gson writes a null list as the text "null", which loadFromCursor reads back as a null
        // list.
        values.put(
                "tile_colors",
                GsonProvider.getInstance().toJson(
                        tileset.tileColors(),
                        new TypeToken<List<String>>() {}.getType()
                )
        );

        values.put(
                "tile_color_intervals",
                GsonProvider.getInstance().toJson(
                        tileset.tileColorIntervals(),
                        new TypeToken<List<String>>() {}.getType()
                )
        );

        values.put("meld_texture", tileset.meldTexture());
        values.put("particle_texture", tileset.particleTexture());

        // A null seen flag counts as false, so this path always puts "0" or "1" into is_seen.
        boolean isSeen = tileset.isSeen() != null && tileset.isSeen();
        values.put("is_seen", isSeen ? "1" : "0");

        return values;
    }

    @Override
    public void upgradeTable(int lastSyncedClientVersion, int dbVersion) {
        // The shared upgrade steps run before this table's own.
        super.upgradeTable(lastSyncedClientVersion, dbVersion);

        // The branch depends on the last synced client version: below 237 the whole table is
        // created, already including particle_texture; 237 and 238 only get particle_texture
        // added; 239 and above change nothing here.
        if (lastSyncedClientVersion < 237) {
            createTable();
        } else if (lastSyncedClientVersion < 239) {
            // Only this one column is added, so the rest of the table must already exist from an
            // earlier createTable.
            String tableName = getTableName();
            mDatabaseManager.addColumn("particle_texture", tableName, DatabaseManager.DataType.TEXT, false);
        }
    }

    @Override
    public void save(CustomTilesetDatabaseModel model) {
        // Existence is checked by tileset_id; a found row is updated from a string map, otherwise
        // the model goes to create as a new row.
        if (doesModelObjectExist(model.tilesetId())) {
            Map<String, String> updateValues = new HashMap<>();
            updateValues.put("tileset_id", model.tilesetId());
            updateValues.put("rarity", model.rarity());
            updateValues.put("tile_roll_group", model.tileRollGroup());
            // doUpdate takes strings only, so the integer target goes through Integer.toString,
            // e.g. 25 becomes "25".
            updateValues.put("collection_target", Integer.toString(model.collectionTarget()));
            updateValues.put("name", model.name());

            // As on insert, a null localization object is not put in the map, so the update
            // carries no value for that column.
            if (model.nameLocalizations() != null) {
                updateValues.put("name_localizations", model.nameLocalizations().toString());
            }

            if (model.dooberNameLocalizations() != null) {
                updateValues.put("doober_name_localizations", model.dooberNameLocalizations().toString());
            }

            updateValues.put("theme_color", model.themeColor());
            updateValues.put("text_color", model.textColor());

            updateValues.put(
                    "tile_colors",
                    GsonProvider.getInstance().toJson(
                            model.tileColors(),
                            new TypeToken<List<String>>() {}.getType()
                    )
            );

            updateValues.put(
                    "tile_color_intervals",
                    GsonProvider.getInstance().toJson(
                            model.tileColorIntervals(),
                            new TypeToken<List<String>>() {}.getType()
                    )
            );

            updateValues.put("meld_texture", model.meldTexture());
            updateValues.put("particle_texture", model.particleTexture());

            // A null seen flag is left out of the update map, whereas getContentValues turns null
            // into "0" for a new row.
            if (model.isSeen() != null) {
                boolean isSeen = model.isSeen();
                updateValues.put("is_seen", isSeen ? "1" : "0");
            }

            // The tileset id is the key passed to doUpdate, matching getServerKeyColumnName.
            doUpdate(updateValues, model.tilesetId());
        } else {
            create(model);
        }
    }

    public void removeUnsyncedTilesets(List<String> tilesetIds) {
        // The given ids are matched against tileset_id in this class's table; the removal itself
        // is carried out by the database manager.
        mDatabaseManager.removeAllNotInStringKeys(getTableName(), "tileset_id", tilesetIds);
    }

    @Override
    public String getServerKeyColumnName() {
        // Returns tileset_id, the same column save checks and updates by.
        return "tileset_id";
    }
}
