/*
 * Copies varargs or an array into a new ArrayList, giving null rather than an empty list for null
 * or empty input. Also checks a list for null or empty.
 */
package com.fentafen.lang;

import java.util.ArrayList;
import java.util.List;

public class Arrays 
{

	public static <T> List<T> toArrayList(T... params)
	{
		List<T> ls = null;
		if(params!=null&&params.length>0)
		{
			ls = new ArrayList<T>();
			for(T t:params)
			{
				ls.add(t);
			}
			
		}
		return ls;
	}
	
	public static <T> List<T> convertToList(T[] ls)
	{
		List<T> list=null;
		if(ls!=null && ls.length>0)
		{
			list=new ArrayList<T>();
			for(T t : ls)
			{
				list.add(t);	
			}

		}
		return list;
	}
	public static boolean emptyList(List<?> list)
	{
		return list==null||list.size()==0;
	}
	
}
