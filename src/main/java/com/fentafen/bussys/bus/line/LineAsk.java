/*
 * Sends a searchSSR line query from a LineParam and returns a new LineEntity for the reply,
 * passing results to the given listener.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/*
 * 线路查询请求
 */
public class LineAsk extends HttpService<LineParam, LineEntity> {

	public LineAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		this.path = "searchSSR";
	}

	@Override
	public LineEntity newEntity() {
		return new LineEntity();
	}
}
