package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder sets the element sequence on output; StackId, EventId, StackName and Timestamp are
 * marked required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StackEvent", propOrder = { "stackId", "eventId", "stackName", "logicalResourceId", "physicalResourceId", "resourceType", "timestamp", "resourceStatus", "resourceStatusReason", "resourceProperties" })
public class StackEvent
{
	@XmlElement(name = "StackId", required = true)
	protected String stackId;

	@XmlElement(name = "EventId", required = true)
	protected String eventId;

	@XmlElement(name = "StackName", required = true)
	protected String stackName;

	// The resource fields are optional here, though StackResource marks its own versions as
	// required.
	@XmlElement(name = "LogicalResourceId")
	protected String logicalResourceId;

	@XmlElement(name = "PhysicalResourceId")
	protected String physicalResourceId;

	@XmlElement(name = "ResourceType")
	protected String resourceType;

	// XMLGregorianCalendar keeps the xsd:dateTime value, including its timezone if one is given.
	@XmlElement(name = "Timestamp", required = true)
	protected XMLGregorianCalendar timestamp;

	// Uses ResourceStatus, which has no rollback states, unlike StackStatus.
	@XmlElement(name = "ResourceStatus")
	protected ResourceStatus resourceStatus;

	@XmlElement(name = "ResourceStatusReason")
	protected String resourceStatusReason;

	// Kept as an unparsed String; its content is not bound as structured data.
	@XmlElement(name = "ResourceProperties")
	protected String resourceProperties;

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
	 * Gets the value of the eventId property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getEventId()
	{
		return eventId;
	}

	/**
	 * Sets the value of the eventId property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setEventId(String value)
	{
		this.eventId = value;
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

	/**
	 * Gets the value of the resourceProperties property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getResourceProperties()
	{
		return resourceProperties;
	}

	/**
	 * Sets the value of the resourceProperties property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setResourceProperties(String value)
	{
		this.resourceProperties = value;
	}
}
