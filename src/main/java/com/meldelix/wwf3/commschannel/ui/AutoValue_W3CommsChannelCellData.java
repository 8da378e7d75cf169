/*
 * Converts W3CommsChannelCellData to and from JSON with Gson and gives the value type a concrete
 * class to build. The nested GsonTypeAdapter fetches one Gson adapter per field when it is
 * constructed, and write emits every field under a fixed snake_case key. read starts each field
 * from a configurable default, replaces it with each non-null JSON value whose key it knows, skips
 * unknown keys, and passes the result to the constructor here. Because read copies the defaults at
 * the start of every call, setters take effect only for later reads.
 */
package com.meldelix.wwf3.commschannel.ui;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_W3CommsChannelCellData;

import java.io.IOException;

/**
 * Concrete value class that adds only a constructor; the accessors and field storage come from its
 * superclass.
 */
final class AutoValue_W3CommsChannelCellData extends $AutoValue_W3CommsChannelCellData {

  /**
   * Forwards all seventeen values to the superclass in declaration order. Thirteen of them are
   * Strings, so swapping two of them here or in the call at the end of read would still compile
   * and would silently put values in the wrong fields.
   */
  AutoValue_W3CommsChannelCellData(
      final String featureId,
      final String templateId,
      final @Nullable String headerLeft,
      final @Nullable String headerRight,
      final @Nullable String titleText,
      final @Nullable String subtitleText,
      final String baseImageUrl,
      final @Nullable String leftImage,
      final @Nullable String rightImage,
      final @Nullable String backgroundImage,
      final @Nullable String ctaText,
      final @Nullable String ctaLink,
      final @Nullable String ctaType,
      final Long startDate,
      final Long endDate,
      final boolean shouldShowForPayers,
      final boolean shouldShowForFree) {
    super(
        featureId,
        templateId,
        headerLeft,
        headerRight,
        titleText,
        subtitleText,
        baseImageUrl,
        leftImage,
        rightImage,
        backgroundImage,
        ctaText,
        ctaLink,
        ctaType,
        startDate,
        endDate,
        shouldShowForPayers,
        shouldShowForFree);
  }

  /**
   * Gson TypeAdapter for the cell data. The adapter keeps per-instance default values, so a
   * configured instance behaves differently from a fresh one even with the same Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<W3CommsChannelCellData> {

    /**
     * One delegate adapter per field, all of only three types: thirteen String, two Long and two
     * Boolean.
     */
    private final TypeAdapter<String> featureIdAdapter;
    private final TypeAdapter<String> templateIdAdapter;
    private final TypeAdapter<String> headerLeftAdapter;
    private final TypeAdapter<String> headerRightAdapter;
    private final TypeAdapter<String> titleTextAdapter;
    private final TypeAdapter<String> subtitleTextAdapter;
    private final TypeAdapter<String> baseImageUrlAdapter;
    private final TypeAdapter<String> leftImageAdapter;
    private final TypeAdapter<String> rightImageAdapter;
    private final TypeAdapter<String> backgroundImageAdapter;
    private final TypeAdapter<String> ctaTextAdapter;
    private final TypeAdapter<String> ctaLinkAdapter;
    private final TypeAdapter<String> ctaTypeAdapter;
    private final TypeAdapter<Long> startDateAdapter;
    private final TypeAdapter<Long> endDateAdapter;
    private final TypeAdapter<Boolean> shouldShowForPayersAdapter;
    private final TypeAdapter<Boolean> shouldShowForFreeAdapter;

    /**
     * Looks up each delegate once, so later reads and writes never query Gson again; any String,
     * Long or Boolean adapters registered on this Gson instance are the ones used.
     */
    public GsonTypeAdapter(Gson gson) {
      this.featureIdAdapter = gson.getAdapter(String.class);
      this.templateIdAdapter = gson.getAdapter(String.class);
      this.headerLeftAdapter = gson.getAdapter(String.class);
      this.headerRightAdapter = gson.getAdapter(String.class);
      this.titleTextAdapter = gson.getAdapter(String.class);
      this.subtitleTextAdapter = gson.getAdapter(String.class);
      this.baseImageUrlAdapter = gson.getAdapter(String.class);
      this.leftImageAdapter = gson.getAdapter(String.class);
      this.rightImageAdapter = gson.getAdapter(String.class);
      this.backgroundImageAdapter = gson.getAdapter(String.class);
      this.ctaTextAdapter = gson.getAdapter(String.class);
      this.ctaLinkAdapter = gson.getAdapter(String.class);
      this.ctaTypeAdapter = gson.getAdapter(String.class);
      this.startDateAdapter = gson.getAdapter(Long.class);
      this.endDateAdapter = gson.getAdapter(Long.class);
      this.shouldShowForPayersAdapter = gson.getAdapter(Boolean.class);
      this.shouldShowForFreeAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Fallback values read uses when a key is absent or its JSON value is null. They stay null or
     * false unless a setter changes them.
     */
    private String defaultFeatureId = null;
    private String defaultTemplateId = null;
    private String defaultHeaderLeft = null;
    private String defaultHeaderRight = null;
    private String defaultTitleText = null;
    private String defaultSubtitleText = null;
    private String defaultBaseImageUrl = null;
    private String defaultLeftImage = null;
    private String defaultRightImage = null;
    private String defaultBackgroundImage = null;
    private String defaultCtaText = null;
    private String defaultCtaLink = null;
    private String defaultCtaType = null;
    private Long defaultStartDate = null;
    private Long defaultEndDate = null;
    /**
     * Primitive booleans cannot be null, so an absent flag falls back to false unless
     * setDefaultShouldShowForPayers or setDefaultShouldShowForFree was called.
     */
    private boolean defaultShouldShowForPayers = false;
    private boolean defaultShouldShowForFree = false;

    /**
     * Each setter stores one default and returns this, so calls can be chained as
     * W3CommsChannelCellData.typeAdapter does. Passing null for a String or Long field means no
     * default.
     */
    public GsonTypeAdapter setDefaultFeatureId(String featureId) {
      this.defaultFeatureId = featureId;
      return this;
    }

    public GsonTypeAdapter setDefaultTemplateId(String templateId) {
      this.defaultTemplateId = templateId;
      return this;
    }

    public GsonTypeAdapter setDefaultHeaderLeft(String headerLeft) {
      this.defaultHeaderLeft = headerLeft;
      return this;
    }

    public GsonTypeAdapter setDefaultHeaderRight(String headerRight) {
      this.defaultHeaderRight = headerRight;
      return this;
    }

    public GsonTypeAdapter setDefaultTitleText(String titleText) {
      this.defaultTitleText = titleText;
      return this;
    }

    public GsonTypeAdapter setDefaultSubtitleText(String subtitleText) {
      this.defaultSubtitleText = subtitleText;
      return this;
    }

    public GsonTypeAdapter setDefaultBaseImageUrl(String baseImageUrl) {
      this.defaultBaseImageUrl = baseImageUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultLeftImage(String leftImage) {
      this.defaultLeftImage = leftImage;
      return this;
    }

    public GsonTypeAdapter setDefaultRightImage(String rightImage) {
      this.defaultRightImage = rightImage;
      return this;
    }

    public GsonTypeAdapter setDefaultBackgroundImage(String backgroundImage) {
      this.defaultBackgroundImage = backgroundImage;
      return this;
    }

    public GsonTypeAdapter setDefaultCtaText(String ctaText) {
      this.defaultCtaText = ctaText;
      return this;
    }

    public GsonTypeAdapter setDefaultCtaLink(String ctaLink) {
      this.defaultCtaLink = ctaLink;
      return this;
    }

    public GsonTypeAdapter setDefaultCtaType(String ctaType) {
      this.defaultCtaType = ctaType;
      return this;
    }

    public GsonTypeAdapter setDefaultStartDate(Long startDate) {
      this.defaultStartDate = startDate;
      return this;
    }

    public GsonTypeAdapter setDefaultEndDate(Long endDate) {
      this.defaultEndDate = endDate;
      return this;
    }

    /**
     * Only the two boolean setters take primitives, matching the primitive accessors, so they
     * cannot clear a default back to null.
     */
    public GsonTypeAdapter setDefaultShouldShowForPayers(boolean shouldShowForPayers) {
      this.defaultShouldShowForPayers = shouldShowForPayers;
      return this;
    }

    public GsonTypeAdapter setDefaultShouldShowForFree(boolean shouldShowForFree) {
      this.defaultShouldShowForFree = shouldShowForFree;
      return this;
    }

    /**
     * A null object becomes a JSON null. Otherwise all seventeen keys are written in a fixed
     * order. Null field values still go through their delegate adapters, and the JsonWriter's
     * null-serialization setting decides whether those keys appear.
     */
    @Override
    public void write(JsonWriter jsonWriter, W3CommsChannelCellData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("feature_id");
      featureIdAdapter.write(jsonWriter, object.featureId());
      jsonWriter.name("template_id");
      templateIdAdapter.write(jsonWriter, object.templateId());
      jsonWriter.name("header_left");
      headerLeftAdapter.write(jsonWriter, object.headerLeft());
      jsonWriter.name("header_right");
      headerRightAdapter.write(jsonWriter, object.headerRight());
      jsonWriter.name("title_text");
      titleTextAdapter.write(jsonWriter, object.titleText());
      jsonWriter.name("subtitle_text");
      subtitleTextAdapter.write(jsonWriter, object.subtitleText());
      jsonWriter.name("base_image_url");
      baseImageUrlAdapter.write(jsonWriter, object.baseImageUrl());
      // The three image keys do not match the accessor names: leftImage is written as image_left
      // and rightImage as image_right, and read must use the same strings.
      jsonWriter.name("image_left");
      leftImageAdapter.write(jsonWriter, object.leftImage());
      jsonWriter.name("image_right");
      rightImageAdapter.write(jsonWriter, object.rightImage());
      jsonWriter.name("background_image");
      backgroundImageAdapter.write(jsonWriter, object.backgroundImage());
      jsonWriter.name("cta_text");
      ctaTextAdapter.write(jsonWriter, object.ctaText());
      jsonWriter.name("cta_link");
      ctaLinkAdapter.write(jsonWriter, object.ctaLink());
      jsonWriter.name("cta_type");
      ctaTypeAdapter.write(jsonWriter, object.ctaType());
      jsonWriter.name("start_date");
      startDateAdapter.write(jsonWriter, object.startDate());
      jsonWriter.name("end_date");
      endDateAdapter.write(jsonWriter, object.endDate());
      // The primitive flags are boxed to Boolean here so the shared Boolean adapter can write
      // them.
      jsonWriter.name("show_for_payers");
      shouldShowForPayersAdapter.write(jsonWriter, object.shouldShowForPayers());
      jsonWriter.name("show_for_free");
      shouldShowForFreeAdapter.write(jsonWriter, object.shouldShowForFree());
      jsonWriter.endObject();
    }

    /**
     * Reads one JSON object (or null) into a new cell data instance. Key order does not matter,
     * and if a key appears twice the later value wins because each case simply reassigns its
     * local.
     */
    @Override
    public W3CommsChannelCellData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returns null instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts from the adapter's current default, so any field that is missing from
      // the JSON keeps that default.
      String featureId = this.defaultFeatureId;
      String templateId = this.defaultTemplateId;
      String headerLeft = this.defaultHeaderLeft;
      String headerRight = this.defaultHeaderRight;
      String titleText = this.defaultTitleText;
      String subtitleText = this.defaultSubtitleText;
      String baseImageUrl = this.defaultBaseImageUrl;
      String leftImage = this.defaultLeftImage;
      String rightImage = this.defaultRightImage;
      String backgroundImage = this.defaultBackgroundImage;
      String ctaText = this.defaultCtaText;
      String ctaLink = this.defaultCtaLink;
      String ctaType = this.defaultCtaType;
      Long startDate = this.defaultStartDate;
      Long endDate = this.defaultEndDate;
      boolean shouldShowForPayers = this.defaultShouldShowForPayers;
      boolean shouldShowForFree = this.defaultShouldShowForFree;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and ignored, so it keeps the default rather than
        // clearing the field. For example, with the defaults set by
        // W3CommsChannelCellData.typeAdapter, {"show_for_free": null} yields shouldShowForFree
        // true.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "feature_id": {
            featureId = featureIdAdapter.read(jsonReader);
            break;
          }
          case "template_id": {
            templateId = templateIdAdapter.read(jsonReader);
            break;
          }
          case "header_left": {
            headerLeft = headerLeftAdapter.read(jsonReader);
            break;
          }
          case "header_right": {
            headerRight = headerRightAdapter.read(jsonReader);
            break;
          }
          case "title_text": {
            titleText = titleTextAdapter.read(jsonReader);
            break;
          }
          case "subtitle_text": {
            subtitleText = subtitleTextAdapter.read(jsonReader);
            break;
          }
          case "base_image_url": {
            baseImageUrl = baseImageUrlAdapter.read(jsonReader);
            break;
          }
          case "image_left": {
            leftImage = leftImageAdapter.read(jsonReader);
            break;
          }
          case "image_right": {
            rightImage = rightImageAdapter.read(jsonReader);
            break;
          }
          case "background_image": {
            backgroundImage = backgroundImageAdapter.read(jsonReader);
            break;
          }
          case "cta_text": {
            ctaText = ctaTextAdapter.read(jsonReader);
            break;
          }
          case "cta_link": {
            ctaLink = ctaLinkAdapter.read(jsonReader);
            break;
          }
          case "cta_type": {
            ctaType = ctaTypeAdapter.read(jsonReader);
            break;
          }
          case "start_date": {
            startDate = startDateAdapter.read(jsonReader);
            break;
          }
          case "end_date": {
            endDate = endDateAdapter.read(jsonReader);
            break;
          }
          case "show_for_payers": {
            // The Boolean result is unboxed into a primitive. It cannot be null here because null
            // tokens were already skipped above.
            shouldShowForPayers = shouldShowForPayersAdapter.read(jsonReader);
            break;
          }
          case "show_for_free": {
            shouldShowForFree = shouldShowForFreeAdapter.read(jsonReader);
            break;
          }
          // Keys this adapter does not know are skipped whole, including nested objects or arrays,
          // so extra JSON fields do not cause a failure.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Closes the object. This must come after the loop has consumed every name and value, or
      // endObject would find leftover tokens.
      jsonReader.endObject();
      // Fields whose keys were absent and that have no default reach the constructor as null. This
      // includes featureId, templateId and baseImageUrl, whose accessors are not marked @Nullable.
      return new AutoValue_W3CommsChannelCellData(
          featureId,
          templateId,
          headerLeft,
          headerRight,
          titleText,
          subtitleText,
          baseImageUrl,
          leftImage,
          rightImage,
          backgroundImage,
          ctaText,
          ctaLink,
          ctaType,
          startDate,
          endDate,
          shouldShowForPayers,
          shouldShowForFree);
    }

  }

}
