/*
 * Inflates one line-tree node layout and keeps direct references to its child views. Callers then
 * set images and text through these public fields without repeating lookups.
 */
package com.fentafen.bussys.bus.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentafen.bussys.R;

public class TreeNodeHelper {
	public ImageView left = null;
	public TextView middle = null;
	public ImageView right = null;
	public LinearLayout node = null;
	public TextView text = null;
	public TextView leftText = null;
	public TextView rightText = null;
	public int num = 0;
	public int rNum = 0;
	public static TreeNodeHelper newNode(Activity activity) {
		TreeNodeHelper helper = new TreeNodeHelper();
		// Inflating with a null parent leaves the node detached, so the caller must add
		// helper.node to a container to show it.
		LinearLayout node = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bus_line_tree_node_render, null);
		helper.node = node;
		helper.left = (ImageView) node.findViewById(R.id.bus_line_tree_node_left);
		helper.right = (ImageView) node.findViewById(R.id.bus_line_tree_node_right);
		helper.text = (TextView) node.findViewById(R.id.bus_line_tree_node_text);
		helper.middle = (TextView) node.findViewById(R.id.bus_line_tree_node);
		helper.leftText = (TextView) node.findViewById(R.id.bus_line_tree_node_left_text);
		helper.rightText = (TextView) node.findViewById(R.id.bus_line_tree_node_right_text);
		return helper;
	}
}
