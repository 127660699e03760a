package com.fenbetix.lang;

import java.lang.reflect.Method;
import java.util.Map;

import org.nutz.castor.Castors;
import org.nutz.lang.Lang;

/**
 * Reflection helpers of the library.
 */
public class AcLang {

	/**
	 * For each key K of map, calls the object's public one-argument setter "set" + K with the
	 * value cast to its parameter type (so setters' own side effects run); keys without a setter
	 * are skipped.
	 */
	public static void invokeMap2Object(Map<String, Object> map, Object obj) {
		if (map == null || obj == null)
			return;
		for (Method m : obj.getClass().getMethods()) {
			if (!m.getName().startsWith("set") || m.getParameterTypes().length != 1)
				continue;
			String key = m.getName().substring(3);
			if (!map.containsKey(key))
				continue;
			try {
				m.invoke(obj, Castors.me().castTo(map.get(key), m.getParameterTypes()[0]));
			} catch (Exception e) {
				throw Lang.wrapThrow(e);
			}
		}
	}
}
