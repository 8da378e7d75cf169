/*
 * Inner payload whose one list is written as the "enabled_locales" JSON array.
 */
package com.meldelix.wfframework.network.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class EnabledLanguagesRequestBody$User {
    @SerializedName("enabled_locales")
    List<String> enabledLocales;
}
