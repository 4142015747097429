// Stand-in for the maker's intent SDK: JSON to object via Gson, null on bad JSON.
package com.syvolin.intentsdklibrary.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ArrayGson {

    public <T> T fromJson(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
