/*
 * Logging type handed to SQL connection providers; it declares no methods.
 */
package com.rensavia.framework.log;

public interface Logger
{
}
