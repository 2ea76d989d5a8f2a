package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The same fields as StackEvent, but this order puts StackName before StackId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StackResource", propOrder = { "stackName", "stackId", "logicalResourceId", "physicalResourceId", "resourceType", "timestamp", "resourceStatus", "resourceStatusReason" })
public class StackResource
{
	// Both stack identifiers are optional here, while the resource fields are marked required.
	@XmlElement(name = "StackName")
	protected String stackName;

	@XmlElement(name = "StackId")
	protected String stackId;

	@XmlElement(name = "LogicalResourceId", required = true)
	protected String logicalResourceId;

	@XmlElement(name = "PhysicalResourceId", required = true)
	protected String physicalResourceId;

	@XmlElement(name = "ResourceType", required = true)
	protected String resourceType;

	// XMLGregorianCalendar keeps the xsd:dateTime value, including its timezone if one is given.
	@XmlElement(name = "Timestamp", required = true)
	protected XMLGregorianCalendar timestamp;

	// The text must match a ResourceStatus constant name exactly for the value to bind.
	@XmlElement(name = "ResourceStatus", required = true)
	protected ResourceStatus resourceStatus;

	@XmlElement(name = "ResourceStatusReason")
	protected String resourceStatusReason;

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
	 * Gets the value of the logicalResourceId property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getLogicalResourceId()
	{
		return logicalResourceId;
	}

	/**
	 * Sets the value of the logicalResourceId property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setLogicalResourceId(String value)
	{
		this.logicalResourceId = value;
	}

	/**
	 * Gets the value of the physicalResourceId property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getPhysicalResourceId()
	{
		return physicalResourceId;
	}

	/**
	 * Sets the value of the physicalResourceId property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setPhysicalResourceId(String value)
	{
		this.physicalResourceId = value;
	}

	/**
	 * Gets the value of the resourceType property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getResourceType()
	{
		return resourceType;
	}

	/**
	 * Sets the value of the resourceType property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setResourceType(String value)
	{
		this.resourceType = value;
	}

	/**
	 * Gets the value of the timestamp property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getTimestamp()
	{
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 */
	public void setTimestamp(XMLGregorianCalendar value)
	{
		this.timestamp = value;
	}

	/**
	 * Gets the value of the resourceStatus property.
	 * 
	 * @return possible object is {@link ResourceStatus }
	 */
	public ResourceStatus getResourceStatus()
	{
		return resourceStatus;
	}

	/**
	 * Sets the value of the resourceStatus property.
	 * 
	 * @param value allowed object is {@link ResourceStatus }
	 */
	public void setResourceStatus(ResourceStatus value)
	{
		this.resourceStatus = value;
	}

	/**
	 * Gets the value of the resourceStatusReason property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getResourceStatusReason()
	{
		return resourceStatusReason;
	}

	/**
	 * Sets the value of the resourceStatusReason property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setResourceStatusReason(String value)
	{
		this.resourceStatusReason = value;
	}
}
