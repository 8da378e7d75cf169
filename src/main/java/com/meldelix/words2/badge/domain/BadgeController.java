/*
 * Holds a badge's fields for the screens, with getImageName and getStringIdentifier as
 * getter-style aliases of the plain accessors. getLocalizedCustomData reads per-language text from
 * the custom attribute map, which is keyed by language code. Equality compares every field, while
 * the hash uses only the id, so equal controllers always hash alike.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.wfframework.badge.datamodel.BadgeType;

import java.util.HashMap;
import java.util.Map;

/**
 * What the screens ask about a badge: its ids, image, type and the custom attributes the server
 * sent, which hold the texts per language.
 */
public class BadgeController {
    private final long id;
    private final String stringIdentifier;
    private final String imageName;
    private final BadgeType badgeType;
    private final Map<String, Object> customAttributes;

    public BadgeController(long id, String stringIdentifier, String imageName, BadgeType badgeType, Map<String, Object> customAttributes) {
        this.id = id;
        this.stringIdentifier = stringIdentifier;
        this.imageName = imageName;
        this.badgeType = badgeType;
        this.customAttributes = customAttributes;
    }

    public long id() {
        return id;
    }

    public String stringIdentifier() {
        return stringIdentifier;
    }

    public String imageName() {
        return imageName;
    }

    public String getImageName() {
        return imageName();
    }

    public String getStringIdentifier() {
        return stringIdentifier();
    }

    public BadgeType badgeType() {
        return badgeType;
    }

    public Map<String, Object> customAttributes() {
        return customAttributes;
    }

    /**
     * The custom attributes stored under the language code, e.g. "en"; an empty map when there are
     * none for that language.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getLocalizedCustomData(String languageCode) {
        if (customAttributes != null) {
            Object languageData = customAttributes.get(languageCode);
            // A value that is present but is not a Map, such as a string, is treated as missing.
            // The cast is unchecked, so the keys are assumed to be strings. For example, {"en":
            // {"title": "X"}} gives {title=X} for "en" and an empty map for "fr".
            if (languageData instanceof Map) {
                return (Map<String, Object>) languageData;
            }
        }
        // A new map each time, so a caller adding to it changes nothing stored; a map that was
        // found, by contrast, is the stored one itself.
        return new HashMap<>();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BadgeController)) {
            return false;
        }
        BadgeController that = (BadgeController) o;
        return id == that.id && badgeType == that.badgeType
                && (stringIdentifier == null ? that.stringIdentifier == null : stringIdentifier.equals(that.stringIdentifier))
                && (imageName == null ? that.imageName == null : imageName.equals(that.imageName))
                && (customAttributes == null ? that.customAttributes == null : customAttributes.equals(that.customAttributes));
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
