package com.meldelix.wwf3.presence.data;

import android.support.v4.util.LongSparseArray;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A network converter that converts a JSONObject to a LongSparseArray<Long>.
 */
public class PresenceConverter
    extends BaseJSONObjectConverter<ISerializer, LongSparseArray<Long>> {

  /**
   * Constructor.
   *
   * @param serializer The serializer for parsing the data.
   */
  public PresenceConverter(ISerializer serializer) {
    // The type name is built from the two class names, giving
    // "androidx.collection.LongSparseArray::java.lang.Long".
    super(String.format("%s::%s", LongSparseArray.class.getName(), Long.class.getName()),
        serializer);
  }

  @Override
  protected LongSparseArray<Long> parse(JSONObject json) throws JSONException {
    // Parsing is left to the serializer, and any JSONException it throws propagates to the caller.
    return mSerializer.parsePresence(json);
  }
}
