/*
 * Reflection helpers for JsonAble objects. parse2Map reads each field declared by the entity's own
 * class through a matching getter declared in that same class, and maps the field name to the
 * getter's string value. getFieldsNamesFor lists the declared field names.
 */
package com.fentafen.mvc;

import android.annotation.SuppressLint;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("DefaultLocale")
public final class JsonAbleParser 
{
	
	public static Map<String,String> parse2Map(JsonAble entity) throws IllegalArgumentException, IllegalAccessException
	{
		Map<String,String> map = null;
		if(entity!=null)
		{
			Field[] fields = entity.getClass().getDeclaredFields();
			if(fields!=null)
			{
				map = new HashMap<String,String>();
				for(int i=0;i<fields.length;i++)
				{
					Method method = null;
					String fieldName = fields[i].getName();
					// Only primitive boolean uses an is-prefixed getter. A Boolean wrapper's type
					// string is its class name, so it takes the get branch.
					if(fields[i].getGenericType().toString().equals("boolean"))
					{
						try {
							// Upper-cases the first letter, so field "name" looks up isName or
							// getName, and a one-letter field "x" looks up isX or getX.
							method = entity.getClass().getDeclaredMethod(new StringBuilder("is").append(fieldName.length()==1?fieldName.toUpperCase():String.valueOf(fieldName.charAt(0)).toUpperCase()+fieldName.substring(1)).toString());
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						}
					}else
					{
						try {
							method = entity.getClass().getDeclaredMethod(new StringBuilder("get").append(fieldName.length()==1?fieldName.toUpperCase():String.valueOf(fieldName.charAt(0)).toUpperCase()+fieldName.substring(1)).toString());
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						}
					}
					// A missing getter was only logged, so that field is left out of the map.
					if(method!=null){
					try {
						// The getter runs twice, and a null result is stored as an empty string. A
						// non-public getter throws IllegalAccessException, which escapes to the
						// caller.
						map.put(fieldName, method.invoke(entity)==null?"":method.invoke(entity).toString());
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
				}
			}
		}
		return map ;
		
	}
 
public static Method getGetter(String field,Class<?> paramType,JsonAble entity)
{
	return null;
}
	
	
	public static String[] getFieldsNamesFor(Class<? extends JsonAble> entity)
	{
		
		String[] fieldNames	= null;
		if(entity!=null)
		{
			Field[] fields = entity.getDeclaredFields();
			if(fields!=null&& fields.length>0)
			{
				fieldNames = new String[fields.length];
				// Order follows getDeclaredFields. When no fields are declared, the result is null
				// rather than an empty array.
				for(int i=0;i<fieldNames.length;i++)
				{
					fieldNames[i] = fields[i].getName();
				}
			}
		}
		return fieldNames;
	}
	
}
