/*
 * Checks for null or empty strings, where whitespace counts as content.
 */
package com.fentafen.lang;

public final class Strings 
{

	public static boolean isNull(String string)
	{
		return string ==null||string.equals("");
	}
	public static boolean isNulls(String...strings)
	{
		boolean flag=true;
		if(strings!=null)
		{
			flag = false;
			for(String string : strings)
			{
				// Stops at the first null or empty element, so the result is true if any element
				// is empty. A null array gives true and an empty array gives false.
				flag = isNull(string);
				if(flag) break;
			}
		}
		return flag;
	}
	public static boolean notNull(String string)
	{
		return string !=null&&!string.equals("");
	}

}
