/*
 * Sends a text of a given type to phone numbers, throwing any failure.
 */
package com.rensavia.framework.message.sms;

public interface SmsSender
{
	void send(int type, String text, String... phones) throws Throwable;
}
