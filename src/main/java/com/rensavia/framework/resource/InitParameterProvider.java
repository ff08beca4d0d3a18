/*
 * Type handed to SQL connection providers at construction; declares no methods.
 */
package com.rensavia.framework.resource;

public interface InitParameterProvider
{
}
