package com.fenbetix.lang;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers of the library; the results are copies.
 */
public class Lists {

	/** The elements from index to the end. */
	public static <T> List<T> subList(List<T> list, int index) {
		return subList(list, index, list.size());
	}

	/** At most size elements from index on (fewer at the end of the list). */
	public static <T> List<T> subList(List<T> list, int index, int size) {
		int from = Math.min(Math.max(index, 0), list.size());
		int to = Math.min(from + Math.max(size, 0), list.size());
		return new ArrayList<T>(list.subList(from, to));
	}
}
