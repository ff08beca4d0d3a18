/*
 * Abstract base for a connection provider that stands in for another SQLConnectionProvider given
 * at construction. It passes the name, the column match strings, the hash code, equality and the
 * text form to that wrapped instance, while its own close leaves it untouched.
 */
package com.rensavia.framework.service.achieve.proxy;

import com.rensavia.framework.data.sql.SQLConnectionProvider;
import com.rensavia.framework.log.Logger;
import com.rensavia.framework.resource.InitParameterProvider;

public abstract class SQLConnectionProviderProxy extends SQLConnectionProvider
{
    /**
     * Wrapped provider that receives every delegated call; subclasses can reach it directly.
     */
    protected final SQLConnectionProvider connectionProvider;
    
    public SQLConnectionProviderProxy(InitParameterProvider initParameterProvider, Logger logger,
            SQLConnectionProvider connectionProvider)
    {
        super(initParameterProvider, logger);
        this.connectionProvider = connectionProvider;
    }
    
    @Override
    public String getName()
    {
        return connectionProvider.getName();
    }

    public void close()
    {
        // The wrapped provider is left open.
    }
    
    @Override
    public String prefixMatch(String column)
    {
        return connectionProvider.prefixMatch(column);
    }
    
    @Override
    public String subfixMatch(String column)
    {
        return connectionProvider.subfixMatch(column);
    }

    @Override
    public String allMatch(String column)
    {
        return connectionProvider.allMatch(column);
    }
    
    @Override
    public int hashCode()
    {
        // Uses the wrapped provider's hash so it stays consistent with equals below.
        return connectionProvider.hashCode();
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // A proxy equals itself and anything its wrapped provider equals, including that provider.
        return this == obj || connectionProvider.equals(obj);
    }
    
    @Override
    public String toString()
    {
        return connectionProvider.toString();
    }
}
