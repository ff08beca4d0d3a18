/*
 * Caller's session; services read its account id from it.
 */
package com.rensavia.framework.service;

public interface Session
{
	int getAccountId();
}
