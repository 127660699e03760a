/*
 * Booking ask: path preTicket under module wszf/, sending PreTicketParam; newEntity supplies an
 * empty PreTicketEntity whose getFields1 gives the new order id.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 车票预定：回复的 FIELDS1 为新订单号
 */
public class PreTicketAsk extends HttpService<PreTicketParam, PreTicketEntity> {
	public PreTicketAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "preTicket";
	}

	@Override
	public PreTicketEntity newEntity() {
		return new PreTicketEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "wszf/";
	}
}
