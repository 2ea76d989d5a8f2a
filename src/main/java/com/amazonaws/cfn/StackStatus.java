package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlEnum;

/**
 * Constants map to XML by their exact names, so renaming one changes the wire value.
 */
@XmlEnum
public enum StackStatus
{
	/**
	 * Includes the rollback states that ResourceStatus does not have, and DELETE_COMPLETE, the
	 * status of the deleted stacks that ListStacks lists and filters on.
	 */
	CREATE_IN_PROGRESS, CREATE_FAILED, CREATE_COMPLETE, ROLLBACK_IN_PROGRESS, ROLLBACK_FAILED, ROLLBACK_COMPLETE, DELETE_IN_PROGRESS, DELETE_FAILED,
	DELETE_COMPLETE;

	public String value()
	{
		return name();
	}

	/**
	 * Throws IllegalArgumentException on an unknown name and NullPointerException on null.
	 */
	public static StackStatus fromValue(String v)
	{
		return valueOf(v);
	}
}
