package com.fentafen.bussys.wszf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.fentafen.Stub;
import com.fentafen.bussys.wszf.interactive.PreTicketAsk;
import com.fentafen.bussys.wszf.interactive.PreTicketParam;
import com.fentafen.bussys.wszf.interactive.TicEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the booking rests on, kept by the service (here its stand-in). */
@RunWith(RobolectricTestRunner.class)
public class WszfRulesTest {

	@Before
	public void setUp() throws Exception {
		Stub.start();
	}

	/** Books seats on run t as PreTicketActivity fills its request; the reply's failure, or null. */
	private static String book(TicEntity t, String seats) {
		PreTicketParam p = new PreTicketParam();
		p.setUsername("zhang");
		p.setDrivedate(t.getDrive_date());
		p.setBuscode(t.getFields1());
		p.setRcode(t.getFields10());
		p.setDcode(t.getFields11());
		p.setFields2(t.getFields2());
		p.setSeatsnum(seats);
		p.setSendPhone("13900002222");
		Wszf.Reply reply = new Wszf.Reply();
		PreTicketAsk ask = new PreTicketAsk(reply);
		ask.ask(p, false);
		if (reply.await().failure == null)
			assertNotNull(ask.getEntity().getFields1());
		return reply.failure;
	}

	@Test
	public void aBookingTakesItsSeatsFromTheSeatsLeft() {
		TicEntity run = Wszf.run("桃源", Wszf.day(5), "D105");
		assertEquals("19", run.getFields9());
		assertNull(book(run, "3"));
		assertEquals("16", Wszf.run("桃源", Wszf.day(5), "D105").getFields9());
		assertEquals("19", Wszf.run("桃源", Wszf.day(6), "D105").getFields9());
	}

	@Test
	public void moreSeatsThanLeftAreRefused() {
		TicEntity run = Wszf.run("南湖", Wszf.day(7), "D103");
		assertEquals("2", run.getFields9());
		assertNotNull(book(run, "3"));
		assertNull(book(run, "2"));
		TicEntity full = Wszf.run("南湖", Wszf.day(7), "D103");
		assertEquals("0", full.getFields9());
		assertEquals("0", full.getPreStatus());
		assertNotNull(book(full, "1"));
		// at most MAX_TICKETS (5) an order
		assertNotNull(book(Wszf.run("南湖", Wszf.day(7), "D102"), "6"));
	}

	@Test
	public void bookingClosesAnHourBeforeDeparture() {
		// D101 leaves at 00:30: today it is gone or within the hour, whatever the time.
		TicEntity today = Wszf.run("青石镇", Wszf.day(0), "D101");
		assertEquals("30", today.getFields9());
		assertEquals("0", today.getPreStatus());
		assertNotNull(book(today, "1"));
		assertEquals("1", Wszf.run("青石镇", Wszf.day(2), "D101").getPreStatus());
	}
}
