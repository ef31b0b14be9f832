/*
 * Converts objects to and from JSON text by two routes. One is the google-api-client GsonFactory,
 * which maps GenericJson fields by their JSON keys; the other is a plain Gson instance.
 * GenericJson entities can also be stored in, and read back from, SharedPreferences as JSON
 * strings under a caller-chosen key.
 */
package com.torlevo.torlevo.common;

import android.content.SharedPreferences;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import java.io.IOException;

public class EntitySerializer {

    private static final JsonFactory JSON_FACTORY = new GsonFactory();

    public static void putObject(String key, GenericJson object, SharedPreferences sharedPreferences) throws Exception {
        String json = JSON_FACTORY.toString(object);
        // commit() writes synchronously on the calling thread, so the value is persisted before
        // the method returns.
        sharedPreferences.edit().putString(key, json).commit();
    }

    public static <T extends GenericJson> T getObject(String key, Class<T> tClass, SharedPreferences sharedPreferences) throws Exception {
        // A missing key and a stored empty string both return null rather than reaching the
        // parser.
        String s = sharedPreferences.getString(key, "");
        if (Strings.isNullOrEmpty(s)) {
            return null;
        }
        return JSON_FACTORY.fromString(s, tClass);
    }

    public static <T> T getObject(Class<T> tClass, String json) throws Exception {
        return JSON_FACTORY.fromString(json, tClass);
    }

    public static String convertToString(GenericJson object) throws IOException {
        return JSON_FACTORY.toString(object);
    }

    public static String convertToString(Object object) throws IOException {
        return JSON_FACTORY.toString(object);
    }

    /**
     * A new Gson is made on each call and applies Gson's own field mapping, so for the same object
     * the text can differ from what convertToString produces.
     */
    public static String convertToStringWithGson(Object object) throws IOException {
       return  new Gson().toJson(object);
    }

    public static <T> T getObjectWithGson(Class<T> tClass, String s) throws Exception {
        return new Gson().fromJson(s,tClass);
    }
}
