/*
 * Holds one badge as read from the server, with every field fixed at construction. Nothing is
 * validated, so null names, types or attributes are kept as given. The custom attributes stay raw
 * JSON text until BadgeController parses them.
 */
package com.meldelix.wfframework.badge.datamodel;

import com.meldelix.wfframework.datamodel.ModelObject;

/**
 * A badge a player can earn: its server id, kind, name, image and the server's custom attributes
 * (JSON text).
 */
public class Badge extends ModelObject {
    private final long id;
    private final BadgeType type;
    private final String name;
    private final String imageName;
    private final String customAttributes;

    public Badge(long id, BadgeType type, String name, String imageName, String customAttributes) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.imageName = imageName;
        this.customAttributes = customAttributes;
    }

    /**
     * Returns the same id as getId, so the ModelObject server id and the badge id never differ.
     */
    @Override
    public long getServerId() {
        return id;
    }

    public long getId() {
        return id;
    }

    public BadgeType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImageName() {
        return imageName;
    }

    public String getCustomAttributes() {
        return customAttributes;
    }
}
