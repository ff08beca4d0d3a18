/*
 * Queues SMS messages in the database: send splits the phones into batches of up to 100, and for
 * each batch inserts one _1040 row holding type, text, current time, the fixed value "W" and the
 * session account id, then one _1041 row per phone keyed by that row's generated id. Each batch
 * gets its own connection and transaction.
 */
package com.rensavia.framework.message.achieve.sms;

import com.rensavia.framework.message.sms.SmsSender;
import com.rensavia.framework.service.ServiceFactory;
import com.rensavia.framework.service.ServiceResource;
import com.rensavia.util.StringHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class SmsSenderImpl extends AbstractSmsService implements
		SmsSender
{
	
	public static class SenderFactory implements
			ServiceFactory<SmsSender>
	{
		@Override
		public SmsSender newInstance(ServiceResource serviceResource)
		{
			return new SmsSenderImpl(serviceResource);
		}
	}
	
	public SmsSenderImpl(ServiceResource serviceResource)
	{
		super(serviceResource);
	}
	
	@Override
	public void send(int type, String text, String... phones)
			throws Throwable
	{
		if (StringHelper.isEmpty(text) || phones == null
				|| phones.length <= 0)
		{
			return;
		}
		int i = 0;
		List<String> receiver = new ArrayList<>();
		int accountId = 0;
		try
		{
			// If the session lookup throws, the account id falls back to 0 and the message is
			// still stored.
			accountId = serviceResource.getSession().getAccountId();
		}
		catch (Exception e)
		{
			accountId = 0;
		}
		for (String phone : phones)
		{
			i++;
			// Store the collected receivers in batches of 100 and once more for the rest
			if (i % 100 == 0 || i == phones.length)
			{
				// The current phone joins the batch before flushing; 250 phones flush at i=100,
				// 200 and 250, giving batches of 100, 100 and 50.
				receiver.add(phone);
				if (receiver != null && receiver.size() > 0)
				{
					try(Connection connection = getConnection())
					{
						serviceResource.openTransactions(connection);
						long id = 0;
						try (PreparedStatement ps = connection.prepareStatement("INSERT INTO _1040(F02,F03,F04,F05,F07) values(?,?,?,?,?)",
								Statement.RETURN_GENERATED_KEYS);)
						{
							ps.setInt(1, type);
							ps.setString(2, text);
							ps.setTimestamp(3,
									new Timestamp(
											System.currentTimeMillis()));
							ps.setString(4, "W");
							ps.setInt(5, accountId);
							ps.execute();
							try (ResultSet rs = ps.getGeneratedKeys())
							{
								if (rs.next())
								{
									id = rs.getLong(1);
								}
								
							}
						}
						// Receivers are written only when a generated key came back; otherwise the
						// message row is committed alone.
						if (id > 0)
						{
							try (PreparedStatement ps = connection.prepareStatement("INSERT INTO _1041(F01,F02) VALUES(?,?)");)
							{
								for (String p : receiver)
								{
									ps.setLong(1, id);
									ps.setString(2, p);
									ps.addBatch();
								}
								ps.executeBatch();
							}
						}
						serviceResource.commit(connection);
					}
					// Without clearing, later batches would repeat earlier numbers.
					receiver.clear();
				}
			}
			else
			{
				receiver.add(phone);
			}
		}
	}
	
}
