package com.meldelix.words2.user.data;


import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.common.network.BaseJSONArrayConverter;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Concrete implementation of {@link BaseJSONArrayConverter}. Supports conversion to a list of {@link User}.
 */
public class UsersConverter extends BaseJSONArrayConverter<ISerializer, List<User>> {
    public UsersConverter(ISerializer serializer) {
        // The converter key is built from both class names, giving
        // "java.util.List::com.meldelix.wwf3.user.data.User".
        super(String.format("%s::%s", List.class.getName(), User.class.getName()), serializer);
    }

    @Override
    protected List<User> parse(JSONArray jsonArray) throws JSONException {
        // The serializer builds framework users; each is copied into the app's user.
        List<User> users = new java.util.ArrayList<>();
        for (com.meldelix.wfframework.datamodel.User user : mSerializer.parseUsers(jsonArray)) {
            users.add(com.meldelix.wwf3.user.data.UserConverter.fromFrameworkUser(user));
        }
        return users;
    }
}
