/*
 * Sends the transfer request with an StsParam and produces a TransferEntity. It also sets its base
 * module to common/ alongside the transfer path.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.bussys.HttpService;
import com.fentafen.bussys.bus.sts.StsParam;
import com.fentafen.mvc.Mvc;

public class TransferAsk extends HttpService<StsParam, TransferEntity> {
	public TransferAsk(Mvc.OnAskResponse ob) {
		super(ob);
	}

	@Override
	public void bindPath() {
		this.path = "transfer";
	}

	@Override
	public TransferEntity newEntity() {
		return new TransferEntity();
	}
	@Override
	public void bindBaseDomianModule() {
		this.baseDomianModule="common/";
	}
}
