/*
 * A HashMap with string keys, chainable setters and factories that build a map empty, from one
 * key-value pair, or by copying another map's entries.
 */
package com.fenbetix.util;

import java.util.HashMap;
import java.util.Map;

public class QuickMap extends HashMap<String, Object> {
    private static final long serialVersionUID = 4845970727736040542L;

    public static QuickMap newMap() {
        return new QuickMap();
    }

    public static QuickMap newMap(String key, Object value) {
        QuickMap quickMap=new QuickMap();
        quickMap.put(key, value);
        return quickMap;
    }

    public static QuickMap newMap(Map<String, Object> map) {
        QuickMap quickMap=new QuickMap();
        quickMap.setParams(map);
        return quickMap;
    }

    public QuickMap setParam(String key,Object value) {
        put(key, value);
        return this;
    }

    public QuickMap setParams(Map<String, Object> map) {
        // A null map adds nothing; keys already present are overwritten by the copied values.
        if(map!=null) {
            for (String key : map.keySet()) {
                put(key, map.get(key));
            }
        }
        return this;
    }
}
