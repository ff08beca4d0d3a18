/*
 * Gives services the caller's session and JDBC connections, and starts or commits transactions on
 * a connection.
 */
package com.rensavia.framework.service;

import java.sql.Connection;
import java.sql.SQLException;

public interface ServiceResource
{
	Session getSession();
	
	Connection getConnection() throws SQLException;
	
	void openTransactions(Connection connection) throws SQLException;
	
	void commit(Connection connection) throws SQLException;
}
