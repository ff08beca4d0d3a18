/*
 * Checks that a proxy over MysqlProvider gives the provider's name and match fragments, and that
 * it is equal to the provider with the same hashCode and toString.
 */
package com.rensavia.framework.service.achieve.proxy;

import static org.junit.Assert.assertEquals;

import com.rensavia.framework.data.sql.SQLConnectionProvider;

import org.junit.Test;

public class SQLConnectionProviderProxyTest
{
    @Test
    public void answersAsTheWrappedProvider()
    {
        SQLConnectionProvider provider = new SQLConnectionProviderExample.MysqlProvider();
        SQLConnectionProvider proxy = new SQLConnectionProviderProxy(null, null, provider) {};
        assertEquals("mysql", proxy.getName());
        assertEquals("F03 LIKE CONCAT(?,'%')", proxy.prefixMatch("F03"));
        assertEquals("F03 LIKE CONCAT('%',?)", proxy.subfixMatch("F03"));
        assertEquals("F03 LIKE CONCAT('%',?,'%')", proxy.allMatch("F03"));
        assertEquals(provider.hashCode(), proxy.hashCode());
        assertEquals(provider.toString(), proxy.toString());
        // JUnit calls proxy.equals(provider) here, so the proxy must treat the wrapped provider as
        // equal.
        assertEquals(proxy, provider);
        // Equality of the proxy with itself must hold as well.
        assertEquals(proxy, proxy);
    }
}
