/*
 * Builds a service of type T bound to the given ServiceResource.
 */
package com.rensavia.framework.service;

public interface ServiceFactory<T>
{
	T newInstance(ServiceResource serviceResource);
}
