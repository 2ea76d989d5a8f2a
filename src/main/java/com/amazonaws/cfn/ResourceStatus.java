/*
 * Resource states, which JAXB reads and writes by their constant names.
 */
package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum ResourceStatus
{
	CREATE_IN_PROGRESS, CREATE_FAILED, CREATE_COMPLETE, DELETE_IN_PROGRESS, DELETE_FAILED, DELETE_COMPLETE;

	public String value()
	{
		return name();
	}

	public static ResourceStatus fromValue(String v)
	{
		// Unmatched text throws IllegalArgumentException, and null throws NullPointerException.
		return valueOf(v);
	}
}
