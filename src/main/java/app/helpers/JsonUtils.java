package app.helpers;

import json.JsonMapper;

public class JsonUtils {

    public static JsonMapper gson = new JsonMapper();
    public static <T> T fromJson(String json, Class<T> clazz){
        // gson is public and mutable, so a mapper is recreated if it was set to null.
        if(gson == null) gson = new JsonMapper();
        return gson.fromJson(json, clazz);
    }
}
