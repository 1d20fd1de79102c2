/*
 * Deserializes JSON into a given class through one shared Gson, which is recreated if the public
 * field was set to null.
 */
package app.helpers;

import com.google.gson.Gson;

public class JsonUtils {

    public static Gson gson = new Gson();
    public static <T> T fromJson(String json, Class<T> clazz){
        if(gson == null) gson = new Gson();
        return gson.fromJson(json, clazz);
    }
}
