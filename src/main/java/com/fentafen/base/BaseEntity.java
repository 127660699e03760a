/*
 * Base for entities built from JSON: the string form parses into a map, and the map form keeps
 * that map in jsonMap and hands a copy with keys run through AcMaps.upperWordMap, together with
 * this object, to AcLang.invokeMap2Object.
 */
package com.fentafen.base;

import com.fenbetix.lang.AcLang;
import com.fenbetix.lang.AcMaps;

import java.io.Serializable;
import java.util.Map;

import org.nutz.json.Json;

public class BaseEntity implements Serializable {

	private static final long serialVersionUID = -5564221551808665292L;

	protected Map<String, Object> jsonMap;

	public BaseEntity(String json) {
		// The JSON must describe an object, because the parsed result is cast to a Map.
		this((Map<String, Object>) Json.fromJson(json));
	}

	public BaseEntity() {

	}

	public BaseEntity(Map<String, Object> jsonMap) {
		super();
		this.jsonMap = jsonMap;
		AcLang.invokeMap2Object(AcMaps.upperWordMap(jsonMap), this);
	}

	public Map<String, Object> getJsonMap() {
		return jsonMap;
	}

	public void setJsonMap(Map<String, Object> jsonMap) {
		this.jsonMap = jsonMap;
	}

}
