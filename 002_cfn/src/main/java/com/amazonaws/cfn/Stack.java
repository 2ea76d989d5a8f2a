package com.amazonaws.cfn;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder sets the element sequence on output; reorder fields only together with the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Stack", propOrder = { "stackId", "stackName", "parameters", "creationTime", "stackStatus", "stackStatusReason", "disableRollback", "notificationARNs", "timeoutInMinutes", "outputs" })
public class Stack
{
	// StackId is optional here, while StackName, CreationTime and StackStatus are marked required.
	@XmlElement(name = "StackId")
	protected String stackId;

	@XmlElement(name = "StackName", required = true)
	protected String stackName;

	// Null when the Parameters element is absent, which is not the same as an empty Parameters
	// object.
	@XmlElement(name = "Parameters")
	protected Parameters parameters;

	// XMLGregorianCalendar keeps the xsd:dateTime value, including its timezone if one is given.
	@XmlElement(name = "CreationTime", required = true)
	protected XMLGregorianCalendar creationTime;

	// The text must match a StackStatus constant name exactly for the value to bind.
	@XmlElement(name = "StackStatus", required = true)
	protected StackStatus stackStatus;

	@XmlElement(name = "StackStatusReason")
	protected String stackStatusReason;

	// A Boolean wrapper, so null means the element was absent rather than false.
	@XmlElement(name = "DisableRollback")
	protected Boolean disableRollback;

	@XmlElement(name = "NotificationARNs")
	protected NotificationARNs notificationARNs;

	// BigInteger holds any integer size, so no overflow occurs on unmarshalling.
	@XmlElement(name = "TimeoutInMinutes")
	protected BigInteger timeoutInMinutes;

	@XmlElement(name = "Outputs")
	protected Outputs outputs;

	/**
	 * Gets the value of the stackId property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getStackId()
	{
		return stackId;
	}

	/**
	 * Sets the value of the stackId property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setStackId(String value)
	{
		this.stackId = value;
	}

	/**
	 * Gets the value of the stackName property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getStackName()
	{
		return stackName;
	}

	/**
	 * Sets the value of the stackName property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setStackName(String value)
	{
		this.stackName = value;
	}

	/**
	 * Gets the value of the parameters property.
	 * 
	 * @return possible object is {@link Parameters }
	 */
	public Parameters getParameters()
	{
		return parameters;
	}

	/**
	 * Sets the value of the parameters property.
	 * 
	 * @param value allowed object is {@link Parameters }
	 */
	public void setParameters(Parameters value)
	{
		this.parameters = value;
	}

	/**
	 * Gets the value of the creationTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getCreationTime()
	{
		return creationTime;
	}

	/**
	 * Sets the value of the creationTime property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 */
	public void setCreationTime(XMLGregorianCalendar value)
	{
		this.creationTime = value;
	}

	/**
	 * Gets the value of the stackStatus property.
	 * 
	 * @return possible object is {@link StackStatus }
	 */
	public StackStatus getStackStatus()
	{
		return stackStatus;
	}

	/**
	 * Sets the value of the stackStatus property.
	 * 
	 * @param value allowed object is {@link StackStatus }
	 */
	public void setStackStatus(StackStatus value)
	{
		this.stackStatus = value;
	}

	/**
	 * Gets the value of the stackStatusReason property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getStackStatusReason()
	{
		return stackStatusReason;
	}

	/**
	 * Sets the value of the stackStatusReason property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setStackStatusReason(String value)
	{
		this.stackStatusReason = value;
	}

	/**
	 * Gets the value of the disableRollback property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isDisableRollback()
	{
		// Returns a Boolean, so unboxing it directly throws NullPointerException when the element
		// was absent.
		return disableRollback;
	}

	/**
	 * Sets the value of the disableRollback property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setDisableRollback(Boolean value)
	{
		this.disableRollback = value;
	}

	/**
	 * Gets the value of the notificationARNs property.
	 * 
	 * @return possible object is {@link NotificationARNs }
	 */
	public NotificationARNs getNotificationARNs()
	{
		return notificationARNs;
	}

	/**
	 * Sets the value of the notificationARNs property.
	 * 
	 * @param value allowed object is {@link NotificationARNs }
	 */
	public void setNotificationARNs(NotificationARNs value)
	{
		this.notificationARNs = value;
	}

	/**
	 * Gets the value of the timeoutInMinutes property.
	 * 
	 * @return possible object is {@link BigInteger }
	 */
	public BigInteger getTimeoutInMinutes()
	{
		return timeoutInMinutes;
	}

	/**
	 * Sets the value of the timeoutInMinutes property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 */
	public void setTimeoutInMinutes(BigInteger value)
	{
		this.timeoutInMinutes = value;
	}

	/**
	 * Gets the value of the outputs property.
	 * 
	 * @return possible object is {@link Outputs }
	 */
	public Outputs getOutputs()
	{
		return outputs;
	}

	/**
	 * Sets the value of the outputs property.
	 * 
	 * @param value allowed object is {@link Outputs }
	 */
	public void setOutputs(Outputs value)
	{
		this.outputs = value;
	}
}
