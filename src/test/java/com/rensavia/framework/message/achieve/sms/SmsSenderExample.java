/*
 * Runs SmsSenderImpl end to end against H2: resource() builds the ServiceResource the sender gets,
 * main sends args[0] as type 1 with account 7 to the remaining arguments, and take() reads back
 * what was stored. Every connection opens the same named in-memory database, so rows written
 * through resource() are visible to take(). take() must run after the send, and it leaves both
 * tables empty for the next caller.
 */
package com.rensavia.framework.message.achieve.sms;

import com.rensavia.framework.service.ServiceResource;
import com.rensavia.framework.service.Session;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Does the caller's part: a ServiceResource over an in-memory H2 database made from schema.sql. */
public class SmsSenderExample
{
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
	 * rows survive between the sender's connection and take(). INIT runs schema.sql on each new
	 * connection.
	 */
	static final String URL = "jdbc:h2:mem:sms;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";
	
	static ServiceResource resource(Session session)
	{
		return new ServiceResource()
		{
			@Override
			public Session getSession()
			{
				return session;
			}
			
			@Override
			public Connection getConnection() throws SQLException
			{
				// Opens a new connection to the shared database on every call.
				return DriverManager.getConnection(URL);
			}
			
			@Override
			public void openTransactions(Connection connection) throws SQLException
			{
				// With auto-commit off, statements stay pending until commit is called.
				connection.setAutoCommit(false);
			}
			
			@Override
			public void commit(Connection connection) throws SQLException
			{
				connection.commit();
			}
		};
	}
	
	static List<String> take() throws SQLException
	{
		List<String> messages = new ArrayList<>();
		try (Connection connection = DriverManager.getConnection(URL);
				Statement statement = connection.createStatement())
		{
			// One row per _1040 entry in F01 order, plus the count of _1041 rows that share its
			// F01.
			try (ResultSet rs = statement.executeQuery("SELECT F02, F03, F05, F07, (SELECT COUNT(*) FROM _1041 r WHERE r.F01 = m.F01) FROM _1040 m ORDER BY F01"))
			{
				while (rs.next())
				{
					// Joins the columns with spaces, e.g. 2, Hi, W, 7 and a count of 100 give "2
					// Hi W 7 100".
					messages.add(rs.getInt(1) + " " + rs.getString(2) + " " + rs.getString(3) + " " + rs.getInt(4) + " " + rs.getInt(5));
				}
			}
			// Clearing both tables lets each caller start from an empty database.
			statement.execute("DELETE FROM _1041");
			statement.execute("DELETE FROM _1040");
		}
		return messages;
	}
	
	public static void main(String[] args) throws Throwable
	{
		// The session lambda gives account 7. args must hold at least the text; with only one
		// argument, copyOfRange yields an empty phone array.
		new SmsSenderImpl.SenderFactory().newInstance(resource(() -> 7)).send(1, args[0],
				Arrays.copyOfRange(args, 1, args.length));
		System.out.println(take());
	}
}
