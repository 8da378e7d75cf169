/*
 * Holds a badge's id, type, identifier, image name and custom attribute map in final fields, as
 * BadgeSyncResultConverter fills them from one server entry. The id is also what serverId returns.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wwf3.base.localstorage.ModelObject;

import java.util.Map;

/**
 * One badge as the server defines it, stored one row per badge id.
 */
public class Badge extends ModelObject {
    private final long id;
    private final BadgeType type;
    private final String stringIdentifier;
    private final String imageName;
    /**
     * May be null when the server sent no attributes. The getter returns this same map, so changes
     * made through it show in this badge.
     */
    private final Map<String, Object> customAttributes;

    public Badge(long id, BadgeType type, String stringIdentifier, String imageName, Map<String, Object> customAttributes) {
        this.id = id;
        this.type = type;
        this.stringIdentifier = stringIdentifier;
        this.imageName = imageName;
        this.customAttributes = customAttributes;
    }

    @Override
    public long serverId() {
        return id;
    }

    public long getId() {
        return id;
    }

    public BadgeType getType() {
        return type;
    }

    public String getStringIdentifier() {
        return stringIdentifier;
    }

    public String getImageName() {
        return imageName;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Badge)) {
            return false;
        }
        Badge that = (Badge) o;
        // Type is compared with ==, so two badges match only when they hold the same BadgeType
        // object. Each of the three nullable fields counts as equal when both sides are null.
        return id == that.id && type == that.type
                && (stringIdentifier == null ? that.stringIdentifier == null : stringIdentifier.equals(that.stringIdentifier))
                && (imageName == null ? that.imageName == null : imageName.equals(that.imageName))
                && (customAttributes == null ? that.customAttributes == null : customAttributes.equals(that.customAttributes));
    }

    @Override
    public int hashCode() {
        // Hashes only the id, folding its high 32 bits into the low ones; for example, id 5 gives
        // 5. Badges that are equal share an id and therefore a hash.
        return (int) (id ^ (id >>> 32));
    }
}
