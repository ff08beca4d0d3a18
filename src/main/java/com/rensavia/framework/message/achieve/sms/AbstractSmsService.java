/*
 * Base for SMS services: it keeps the ServiceResource given at construction and lets subclasses
 * open database connections through it.
 */
package com.rensavia.framework.message.achieve.sms;

import com.rensavia.framework.service.ServiceResource;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class AbstractSmsService
{
	protected final ServiceResource serviceResource;
	
	public AbstractSmsService(ServiceResource serviceResource)
	{
		this.serviceResource = serviceResource;
	}
	
	/**
	 * Asks the resource on every call, so each call may return a new connection.
	 */
	protected Connection getConnection() throws SQLException
	{
		return serviceResource.getConnection();
	}
}
