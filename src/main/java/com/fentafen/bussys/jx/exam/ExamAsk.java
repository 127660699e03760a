/*
 * Binds the exam-list request: ExamParam goes in and ExamListEntity comes out, under the "jx/"
 * module and the path "getExamList".
 */
package com.fentafen.bussys.jx.exam;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class ExamAsk extends HttpService<ExamParam, ExamListEntity> {
	protected ExamAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "getExamList";
	}

	@Override
	public ExamListEntity newEntity() {
		return new ExamListEntity();
	}
	
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}
}
