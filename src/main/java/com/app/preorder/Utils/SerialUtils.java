/*
 * Converts objects to and from JSON with Gson, and copies an object by writing it to JSON and
 * reading it back.
 */
package com.app.preorder.Utils;

import com.google.gson.Gson;

public class SerialUtils {
    public static String serializeObject(Object object) {

        return new Gson().toJson(object);

    }

    public static Object unserializeObject(String json, Object object) {
        // Only the runtime class of the argument is used, to pick the type of the result.
        return new Gson().fromJson(json, object.getClass());

    }

    public static Object cloneObject(Object object) {
        String json = serializeObject(object);
        return unserializeObject(json, object);
    }
}
