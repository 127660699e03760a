/*
 * Backs an input-suggestion list. Until the filter runs, the whole item list is shown; the filter
 * matches each item's String.valueOf text against the typed text, ignoring case and anywhere in
 * the text, and publishResults makes the matches the shown list. getCount, getItem and getView all
 * read shown, so they follow the latest filter result.
 */
package com.fentafen.bussys.wszf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 输入提示：列出含有所输入文字的项（不只是以它开头的项）。
 * layout 的根视图是 TextView；maxMatch 为最多列出的项数，-1 不限。
 */
public class SearchAdapter<T> extends BaseAdapter implements Filterable {

	private final LayoutInflater inflater;
	private final int resource;
	private final List<T> items;
	private final int maxMatch;
	private List<T> shown;
	private Filter filter;

	public SearchAdapter(Context context, int resource, T[] items, int maxMatch) {
		this.inflater = LayoutInflater.from(context);
		this.resource = resource;
		// A null array gives an empty list; otherwise Arrays.asList wraps the caller's array
		// without copying it.
		this.items = items == null ? new ArrayList<T>() : Arrays.asList(items);
		this.maxMatch = maxMatch;
		this.shown = this.items;
	}

	public int getCount() {
		return shown.size();
	}

	public T getItem(int position) {
		return shown.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView == null ? inflater.inflate(resource, parent, false) : convertView);
		view.setText(String.valueOf(getItem(position)));
		return view;
	}

	public Filter getFilter() {
		if (filter == null) {
			filter = new Filter() {

				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					List<T> matches = new ArrayList<T>();
					// Null or blank input trims to "", which every item contains, so all items
					// match, up to maxMatch.
					String typed = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
					for (T item : items) {
						// A maxMatch of 0 or less means no limit; with maxMatch 3 the scan stops
						// once three matches are held, and later items are never tested.
						if (maxMatch > 0 && matches.size() >= maxMatch) {
							break;
						}
						if (String.valueOf(item).toLowerCase(Locale.getDefault()).contains(typed)) {
							matches.add(item);
						}
					}
					FilterResults results = new FilterResults();
					results.values = matches;
					results.count = matches.size();
					return results;
				}

				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					shown = (List<T>) results.values;
					// With no match the adapter is invalidated rather than refreshed.
					if (results.count > 0) {
						notifyDataSetChanged();
					} else {
						notifyDataSetInvalidated();
					}
				}
			};
		}
		return filter;
	}
}
