/*
 * Inner user object whose locale list Gson writes under "enabled_locales".
 */
package com.meldelix.words2.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnabledLanguagesRequestBody$User {
    @SerializedName("enabled_locales") 
    List<String> enabledLocales;
}
