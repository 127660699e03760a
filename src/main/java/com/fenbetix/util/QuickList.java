/*
 * A list of string-keyed maps with chainable builders: static factories, bulk adds that ignore
 * null, conversion of arbitrary objects to maps via Nutz Lang.obj2map, and slicing into a new
 * QuickList.
 */
package com.fenbetix.util;

import com.fenbetix.lang.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.nutz.lang.Lang;

public class QuickList extends ArrayList<Map<String, Object>> {
    private static final long serialVersionUID = 593228450676467013L;

    public static QuickList newList() {
        return new QuickList();
    }

    public static QuickList newList(List<Map<String, Object>> list) {
        return newList().addLists(list);
    }

    public QuickList addLists(List<Map<String, Object>> lists) {
        if (lists != null) {
            addAll(lists);
        }
        return this;
    }

    public QuickList addMapObject(Object... obj) {
        if (obj != null) {
            for (int i = 0; i < obj.length; i++) {
                Object object = obj[i];
                if (object != null) {
                    // Null elements are skipped; each remaining object becomes one map in the
                    // list.
                    add(Lang.obj2map(object));
                }
            }
        }
        return this;
    }

    public QuickList subQuickList(int index, int size) {
        if (index < 0) {
            index = 0;
        }
        // A size of -1 selects the index-only Lists.subList overload; a negative index has already
        // been clamped to 0.
        return size == -1 ? newList(Lists.subList(this, index)) : newList(Lists.subList(this, index, size));
    }
}
