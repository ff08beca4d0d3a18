/*
 * Checks SmsSenderImpl through the H2 resource of SmsSenderExample. Each test reads stored rows
 * back with take(), which also empties the tables, so tests don't see each other's data.
 */
package com.rensavia.framework.message.achieve.sms;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class SmsSenderImplTest
{
	@Test
	public void storesReceiversInBatchesOfHundred() throws Throwable
	{
		// 250 numbers are expected to be stored as three rows holding 100, 100 and 50 receivers.
		String[] phones = new String[250];
		for (int i = 0; i < phones.length; i++)
		{
			phones[i] = "1380000" + i;
		}
		new SmsSenderImpl.SenderFactory().newInstance(SmsSenderExample.resource(() -> 7)).send(2, "Hi", phones);
		assertEquals(Arrays.asList("2 Hi W 7 100", "2 Hi W 7 100", "2 Hi W 7 50"), SmsSenderExample.take());
	}
	
	@Test
	public void emptyTextOrNoNumbersStoreNothing() throws Throwable
	{
		SmsSenderImpl sender = new SmsSenderImpl(SmsSenderExample.resource(() -> 7));
		// Both empty text and a call with no numbers are expected to store nothing.
		sender.send(1, "", "13800000001");
		sender.send(1, "Hi");
		assertEquals(Collections.emptyList(), SmsSenderExample.take());
	}
	
	@Test
	public void failingSessionGivesAccountZero() throws Throwable
	{
		// The Session throws from getAccountId; the send is still expected to store the message
		// with account 0.
		new SmsSenderImpl(SmsSenderExample.resource(() ->
		{
			throw new IllegalStateException();
		})).send(1, "Hi", "13800000001");
		assertEquals(Collections.singletonList("1 Hi W 0 1"), SmsSenderExample.take());
	}
}
