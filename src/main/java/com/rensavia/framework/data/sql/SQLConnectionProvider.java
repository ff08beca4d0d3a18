/*
 * Base for database dialects: subclasses give a name and build SQL match fragments for a column.
 * The constructor keeps the parameter provider and logger for subclasses to use.
 */
package com.rensavia.framework.data.sql;

import com.rensavia.framework.log.Logger;
import com.rensavia.framework.resource.InitParameterProvider;

public abstract class SQLConnectionProvider
{
    protected final InitParameterProvider initParameterProvider;
    protected final Logger logger;

    public SQLConnectionProvider(InitParameterProvider initParameterProvider, Logger logger)
    {
        this.initParameterProvider = initParameterProvider;
        this.logger = logger;
    }

    public abstract String getName();

    public abstract String prefixMatch(String column);

    public abstract String subfixMatch(String column);

    public abstract String allMatch(String column);
}
