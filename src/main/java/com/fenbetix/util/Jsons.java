/*
 * Turns JSON text into a map or a list of maps by casting the result of Nutz Json.fromJson.
 */
package com.fenbetix.util;

import java.util.List;
import java.util.Map;

import org.nutz.json.Json;

public class Jsons {
    public static Map<String, Object> parse(String json) {
        return (Map<String, Object>) Json.fromJson(json);
    }

    public static List<Map<String, Object>> parseList(String json) {
        return (List<Map<String, Object>>) Json.fromJson(json);
    }
}
