package com.fenbetix.lang;

/**
 * String helpers of the library.
 */
public class AcStrings {

	/** The parts' texts joined with no separator; null parts are skipped. */
	public static String concatStr(Object... parts) {
		StringBuilder sb = new StringBuilder();
		if (parts != null)
			for (Object part : parts)
				if (part != null)
					sb.append(part);
		return sb.toString();
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean notNull(String s) {
		return !isEmpty(s);
	}

	/**
	 * The file type of the uri's last path segment with its dot (".apk"), query and fragment left
	 * out; "" when the name has none.
	 */
	public static String getUriFileTypeName(String uri) {
		if (uri == null)
			return "";
		String path = uri.split("[?#]", 2)[0];
		String name = path.substring(path.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot);
	}
}
