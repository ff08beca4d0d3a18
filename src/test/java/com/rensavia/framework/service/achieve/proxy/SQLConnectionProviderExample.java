/*
 * Exercises SQLConnectionProviderProxy over a MySQL-style provider. main prints the proxy's name
 * and the three match fragments for args[0], then whether the proxy's equals and hashCode agree
 * with the wrapped provider. MysqlProvider builds each fragment as a LIKE with one ? placeholder,
 * so the pattern value is bound apart from the SQL text.
 */
package com.rensavia.framework.service.achieve.proxy;

import com.rensavia.framework.data.sql.SQLConnectionProvider;

/** Does the caller's part: a MySQL-style provider, wrapped in a proxy. */
public class SQLConnectionProviderExample
{
    static class MysqlProvider extends SQLConnectionProvider
    {
        MysqlProvider()
        {
            // Passes a null parameter provider and logger; this provider never reads them.
            super(null, null);
        }

        @Override
        public String getName()
        {
            return "mysql";
        }

        @Override
        public String prefixMatch(String column)
        {
            // For column F03 this gives F03 LIKE CONCAT(?,'%'), which matches values starting with
            // the bound parameter.
            return column + " LIKE CONCAT(?,'%')";
        }

        @Override
        public String subfixMatch(String column)
        {
            return column + " LIKE CONCAT('%',?)";
        }

        @Override
        public String allMatch(String column)
        {
            // Wildcards on both sides match the parameter anywhere in the column value.
            return column + " LIKE CONCAT('%',?,'%')";
        }
    }

    public static void main(String[] args)
    {
        SQLConnectionProvider provider = new MysqlProvider();
        SQLConnectionProvider proxy = new SQLConnectionProviderProxy(null, null, provider) {};
        System.out.println(proxy.getName());
        // args[0] is the column name; with no arguments this throws
        // ArrayIndexOutOfBoundsException.
        System.out.println(proxy.prefixMatch(args[0]));
        System.out.println(proxy.subfixMatch(args[0]));
        System.out.println(proxy.allMatch(args[0]));
        System.out.println(proxy.equals(provider) + " " + (proxy.hashCode() == provider.hashCode()));
    }
}
