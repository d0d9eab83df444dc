/*
 * Turns a JSON array of home-screen sections into a List of HomeSection objects, choosing each
 * element's concrete class from its "typ" code and parsing the element with a fresh Gson. Elements
 * that are not objects and unknown type codes are dropped. Input that is not an array gives an
 * empty list, never null.
 */
package com.zenlavio.console.jsonDeserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.analytics.RequestHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.data.section.GameTitleSection;
import app.data.section.HomeSection;
import app.data.section.RankingSection;
import app.data.section.TrickSection;
import app.data.section.UserSection;

public class HomeDataPackDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A plain new Gson is used instead of the passed context, so adapters registered on the
        // calling Gson do not apply to section bodies.
        Gson gson = new Gson();
        List<HomeSection> sectionList = new ArrayList<>();
        if (json.isJsonArray()) for (JsonElement section : json.getAsJsonArray()) {
            if (!section.isJsonObject()) {
                continue;
            }
            JsonObject sectionObj = section.getAsJsonObject();
            Class<?> sectionClass = null;
            // Every object element must carry "typ": JsonObject.get returns null for a missing
            // key, and getAsString then throws, which aborts the whole list.
            String type = sectionObj.get("typ").getAsString();
            // For example {"typ":"bnr",...} is parsed as RankingSection and {"typ":"usr",...} as
            // UserSection; any other code leaves sectionClass null.
            switch (type) {
                case "ga":
                    sectionClass = GameTitleSection.class;
                    break;
                case "tr":
                    sectionClass = TrickSection.class;
                    break;
                case "bnr":
                    sectionClass = RankingSection.class;
                    break;
                case "usr":
                    sectionClass = UserSection.class;
            }
            if (sectionClass != null) {
                // The parsed object is cast through the boxed form of sectionClass and then to
                // HomeSection, so each mapped class must be a HomeSection subtype.
                sectionList.add((HomeSection) RequestHelper.toBoxedType(sectionClass).cast(gson.fromJson(sectionObj, (Type) sectionClass)));
            }
        }
        return sectionList;
    }
}
