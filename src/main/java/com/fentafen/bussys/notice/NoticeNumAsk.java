/*
 * Binds the notice-count request to path getNoticeNum under the common/ module and supplies a
 * fresh NoticeNumEntity to hold each reply.
 */
package com.fentafen.bussys.notice;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class NoticeNumAsk extends HttpService<NoticeNumParam,NoticeNumEntity> {

	public NoticeNumAsk(Mvc.OnAskResponse onAskResponse) {
		super(onAskResponse);
	}

	@Override
	public void bindPath() {
		this.path="getNoticeNum";
		
	}

	@Override
	public NoticeNumEntity newEntity() {
		return new NoticeNumEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "common/";
		
	}

}
