/*
 * Base for one server request type. A subclass supplies the URL parts and an empty entity. ask
 * turns the request's String fields into a cache key, then either serves a cached entity or sends
 * an asynchronous HTTP request. The reply JSON is checked for a status flag, reflected into a new
 * entity, cached, and reported to the listener. The HTTP client and the memory cache are static
 * and shared by all instances. The bind methods run inside the constructor, before any subclass
 * field initializers.
 */
package com.fentafen.mvc;

import android.util.Log;

import com.fentafen.cache.impl.MemoryCacheImpl;
import com.fentafen.net.http.HttpAsk;
import com.fentafen.net.http.HttpAskImpl;
import com.fentafen.net.http.ParamAble;
import com.fentafen.util.JSONUtil;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于完成对服务器的数据请求,并且带有缓存 功能
 */
public abstract class Mvc<T extends ParamAble ,V extends JsonAble>  implements HttpAsk.OnAskResponse 
{

	public final static String OK_FLAG = "SUCCESS";
	public final static String FAIL_FLAG = "FAILED";
	
	public final static HttpAskImpl http = new HttpAskImpl();
	public final static MemoryCacheImpl<String, JsonAble> cache = new MemoryCacheImpl<String,JsonAble>();
	
	/**
	 * The key of the response being handled; each ask's callback sets it to its own request's key.
	 */
	private String tempKey ;
	
	/**
	 * completeUrl joins these with no separator, so any slashes must be part of the values.
	 */
	protected String baseDomain = "";
	protected String baseDomianModule = "";
	protected String path = "";
	
	private V entity;
	
	/**
	 * False while a network ask is pending and after a failed reply, which makes getEntity return
	 * null. Only a cache hit or a successful reply sets it back to true.
	 */
	private boolean isOk = true;
	
	
	private OnAskResponse onAskResponse ;
	protected Mvc(OnAskResponse onAskResponse )
	{
		this.onAskResponse = onAskResponse;
		bindBaseDomain();
		bindBaseDomianModule();
		bindPath();
	}

	public void ask(T request) 
	{
		ask(request,true);
	}
	
	public void ask(T request,boolean useCache)
	{
		String key = toKey(request);
		// Start is always reported first. On a cache hit, success then follows synchronously
		// inside this same call.
		onAskResponse.onResponseStart(this,key);
		
		if(useCache)
		{
			if(cache.containsKey(key))
			{
				entity =(V) cache.getValue(key);
				isOk = true;
				onAskResponse.onResponseSuccess(this);
			}else
			{
				isOk = false;
				tempKey=key;
				http.asynAsk(completeUrl(), request, callback(key));
			}
		}else
		{
			isOk = false;
			tempKey=key;
			http.asynAsk(completeUrl(), request, callback(key));
		}
		
	}

	/**
	 * The callback of one ask: its response is cached under that ask's own key, even when another
	 * ask on this instance was made before it arrived.
	 */
	private HttpAsk.OnAskResponse callback(final String key)
	{
		return new HttpAsk.OnAskResponse()
		{
			public void response(String url, String data)
			{
				tempKey = key;
				Mvc.this.response(url, data);
			}

			public void responseError(String url, Exception e)
			{
				Mvc.this.responseError(url, e);
			}
		};
	}

	protected  String completeUrl() 
	{
		return baseDomain+baseDomianModule+path;
	}
	
	public abstract void bindBaseDomain() ;
	
	public abstract void bindBaseDomianModule();
	
	public abstract void bindPath() ;

	
	public V getEntity() 
	{
		return isOk?this.entity:null;
	}
	
	public abstract V newEntity();
	@SuppressWarnings("unchecked")
	protected V parseJosn(JSONObject datas) throws Exception 
	{
		// Only String, List and JsonAble fields are filled, and only when their key is present.
		// Other fields keep whatever newEntity set.
		V entity = newEntity();
		Field[] fields = entity.getClass().getDeclaredFields();
		
		for (Field field : fields)
		{
			Class<?> clazz = field.getType();
			field.setAccessible(true);
			
			if(clazz==String.class&&datas.has(field.getName()))
			{
				field.set(entity, datas.getString(field.getName()));
			}else if(List.class.isAssignableFrom(clazz)&&datas.has(field.getName()))
			{
				ParameterizedType paramType = (ParameterizedType)field.getGenericType();
				JSONArray list = datas.getJSONArray(field.getName());
				// Items are appended to the list already in the field, so newEntity must create
				// it. Each item is parsed by Gson into the list's type argument, and items that
				// are not JSON objects are skipped.
				List<Object> fieldList = (List<Object>) field.get(entity);
				for(int i=0;i<list.length();i++)
				{
					Object object =null;
					try 
					{
						object = JSONUtil.gson.fromJson(list.getJSONObject(i).toString(), paramType.getActualTypeArguments()[0]);
					} catch (JSONException e) 
					{
						e.printStackTrace();
						continue;
					}
					fieldList.add(object);
				}
			}else if(JsonAble.class.isAssignableFrom(clazz)&&datas.has(field.getName()))
			{
				Object object =clazz.newInstance();
				object = JSONUtil.gson.fromJson(datas.getString(field.getName()), clazz);
				field.set(entity , object);
			}
		}
		return entity;
	}
	@SuppressWarnings("unchecked")
	private void loopJson(Class<? extends JsonAble> entity , JSONObject datas) throws Exception 
	{
		Field[] fields = entity.getDeclaredFields();
		
		for (Field field : fields)
		{
			Class<?> clazz = field.getType();
			field.setAccessible(true);
			
			if(clazz==String.class&&datas.has(field.getName()))
			{
				field.set(entity , datas.getString(field.getName()));
			}else if(clazz.isAssignableFrom(List.class)&&datas.has(field.getName()))
			{
				ParameterizedType paramType = (ParameterizedType)field.getGenericType();
				JSONArray list = datas.getJSONArray(field.getName());
				List<Object> fieldList = (List<Object>) field.get(entity);
				for(int i=0;i<list.length();i++)
				{
					Object object =null;
					try {
						object = JSONUtil.gson.fromJson(list.getJSONObject(i).toString(), paramType.getActualTypeArguments()[0]);
					} catch (JSONException e)
					{
						e.printStackTrace();
						continue;
					}
					fieldList.add(object);
				}
			}else if(clazz.isAssignableFrom(JsonAble.class)&&datas.has(field.getName()))
			{
				Object object =clazz.newInstance();
				loopJson((Class<? extends JsonAble>) clazz, datas.getJSONObject(field.getName()));
				field.set(entity , object);
			}
		}
	}



	public static <T extends ParamAble> String toKey(T t) 
	{
		Field[] fields = t.getClass().getDeclaredFields();
		// The key is the class name followed by name=value for each String field, with no
		// separator between pairs. For example, city "ab" and page "2" give "Req@city=abpage=2".
		// Null values appear as "null", and non-String fields are ignored.
		String key = t.getClass().getName()+"@";
		
		for(Field field : fields)
		{
			if(String.class.equals(field.getType()))
			{
				try 
				{
					key+=field.getName();
					key+="=";
					field.setAccessible(true);
					key+=field.get(t);
				} catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				} catch (IllegalAccessException e) 
				{
					e.printStackTrace();
				}
			}
		}
	    return key;
	}

	/**
	 * Receives the progress of one Mvc. A network ask ends in success, fail or error.
	 */
	public interface OnAskResponse
	{
		
		void onResponseStart(Mvc mvc ,String key);
	
		void onResponseSuccess(Mvc mvc);
		
		void onResponseFail(Mvc mvc ,String errorCode,String msg);
		
		void onResponseError(Mvc mvc,Exception e);
	}

	@Override
	public void response(String url, String data) {
		try 
		{
			JSONObject all = new JSONObject(data);
			// All three strings must be present. A missing one throws and is reported as an error,
			// not a fail.
			String status = all.getString("status");
			String error =all.getString("error");
			String errorCode = all.getString("errorCode");
			
			if(OK_FLAG.equals(status))
			{
				JSONObject datas = all.getJSONObject("result");
				entity=parseJosn(datas);
				isOk=true;
				// Stored under the key of the ask whose callback delivered this reply. A failed
				// reply is neither parsed nor cached.
				cache.put(tempKey, entity);
				onAskResponse.onResponseSuccess(this);
			}else
			{
				onAskResponse.onResponseFail(this, errorCode, error);
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
			Log.d("DATA", data);
			onAskResponse.onResponseError(this,e);
		}
		
		
	}

	@Override
	public void responseError(String url, Exception e) 
	{
		// A transport failure goes straight to the listener without touching the entity, isOk or
		// the cache.
		onAskResponse.onResponseError(this,e);
	}
	
}
