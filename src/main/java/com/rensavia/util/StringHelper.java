/*
 * String checks; isEmpty is true for null or zero-length strings.
 */
package com.rensavia.util;

public class StringHelper
{
	public static boolean isEmpty(String value)
	{
		return value == null || value.isEmpty();
	}
}
