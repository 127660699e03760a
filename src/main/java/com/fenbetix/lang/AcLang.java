package com.fenbetix.lang;

import org.nutz.castor.Castors;

import java.lang.reflect.Method;
import java.util.Map;

public final class AcLang {

	/**
	 * For each key K of the map, calls the object's one-argument method setK with the value cast to
	 * its type; keys without such a setter are skipped.
	 */
	public static void invokeMap2Object(Map<String, Object> map, Object object) {
		for (Map.Entry<String, Object> e : map.entrySet())
			for (Method m : object.getClass().getMethods())
				if (m.getName().equals("set" + e.getKey()) && m.getParameterTypes().length == 1) {
					try {
						m.invoke(object, Castors.me().castTo(e.getValue(), m.getParameterTypes()[0]));
					} catch (Exception ex) {
						throw new IllegalArgumentException(m.getName(), ex);
					}
					break;
				}
	}
}
