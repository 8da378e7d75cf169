/*
 * Converts a roll item to and from a JSON object with the keys "package_identifier", "probability"
 * and "quantity". The identifier goes through Gson's String adapter and the two numbers through
 * its Integer adapter. Reading starts from the defaults (null identifier, 0 probability, 0
 * quantity) and replaces only the keys present with non-null values. Unknown keys are skipped. The
 * result is built as AutoValue_MysteryBoxConfigData_RollItem.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_MysteryBoxConfigData_RollItem$GsonTypeAdapter extends TypeAdapter<MysteryBoxConfigData$RollItem> {
  private final TypeAdapter<String> stringAdapter;
  private final TypeAdapter<Integer> probabilityAdapter;
  private final TypeAdapter<Integer> quantityAdapter;
  private String defaultPackageIdentifier = null;
  /**
   * A roll item whose JSON lacks "probability" or "quantity", or has null there, gets these
   * values; with no setter call that is 0, so {"package_identifier":"p"} reads as probability 0
   * and quantity 0.
   */
  private int defaultProbability = 0;
  private int defaultQuantity = 0;

  public AutoValue_MysteryBoxConfigData_RollItem$GsonTypeAdapter(Gson gson) {
    this.stringAdapter = gson.getAdapter(String.class);
    this.probabilityAdapter = gson.getAdapter(Integer.class);
    this.quantityAdapter = gson.getAdapter(Integer.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, MysteryBoxConfigData$RollItem object) throws IOException {
    if(object == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.beginObject();
      // The key matches the @SerializedName on packageIdentifier; the other two keys are the
      // accessor names as they are.
      jsonWriter.name("package_identifier");
      this.stringAdapter.write(jsonWriter, object.packageIdentifier());
      jsonWriter.name("probability");
      this.probabilityAdapter.write(jsonWriter, object.probability());
      jsonWriter.name("quantity");
      this.quantityAdapter.write(jsonWriter, object.quantity());
      jsonWriter.endObject();
    }
  }

  @Override
  public final MysteryBoxConfigData$RollItem read(JsonReader jsonReader) throws IOException {
    if(jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    } else {
      jsonReader.beginObject();
      String packageIdentifier = this.defaultPackageIdentifier;
      int probability = this.defaultProbability;
      int quantity = this.defaultQuantity;

      while(jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null check comes before the switch so the intValue calls below never unbox null.
        if(jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          switch(_name) {
          case "package_identifier":
            packageIdentifier = this.stringAdapter.read(jsonReader);
            break;
          case "probability":
            probability = this.probabilityAdapter.read(jsonReader).intValue();
            break;
          case "quantity":
            quantity = this.quantityAdapter.read(jsonReader).intValue();
            break;
          default:
            // skipValue consumes the whole unknown value, nested or not, so the next nextName call
            // lines up.
            jsonReader.skipValue();
          }
        }
      }

      jsonReader.endObject();
      return new AutoValue_MysteryBoxConfigData_RollItem(packageIdentifier, probability, quantity);
    }
  }

  /**
   * The setters return this for chaining and affect only later reads.
   */
  public final AutoValue_MysteryBoxConfigData_RollItem$GsonTypeAdapter setDefaultPackageIdentifier(String object) {
    this.defaultPackageIdentifier = object;
    return this;
  }

  public final AutoValue_MysteryBoxConfigData_RollItem$GsonTypeAdapter setDefaultProbability(int object) {
    this.defaultProbability = object;
    return this;
  }

  public final AutoValue_MysteryBoxConfigData_RollItem$GsonTypeAdapter setDefaultQuantity(int object) {
    this.defaultQuantity = object;
    return this;
  }
}
