package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access binding, as in Stack; the propOrder list fixes the element sequence written on
 * output, and reordering it changes the produced XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StackResource", propOrder = {
  "stackName",
  "stackId",
  "logicalResourceId",
  "physicalResourceId",
  "resourceType",
  "timestamp",
  "resourceStatus",
  "resourceStatusReason",
  "description"
})
public class StackResource {

    // StackName and StackId are both optional here, unlike in Stack, so either may be null on a
    // resource read from XML.
    @XmlElement(name = "StackName")
    protected String stackName;
    @XmlElement(name = "StackId")
    protected String stackId;
    // The required flag documents the schema only; an unset field is still null and nothing in
    // this class enforces it.
    @XmlElement(name = "LogicalResourceId", required = true)
    protected String logicalResourceId;
    @XmlElement(name = "PhysicalResourceId", required = true)
    protected String physicalResourceId;
    @XmlElement(name = "ResourceType", required = true)
    protected String resourceType;
    // Timestamp is required in the schema but left null until unmarshalled or set.
    @XmlElement(name = "Timestamp", required = true)
    protected XMLGregorianCalendar timestamp;
    @XmlElement(name = "ResourceStatus", required = true)
    protected ResourceStatus resourceStatus;
    // Optional; stays null when the status carries no reason.
    @XmlElement(name = "ResourceStatusReason")
    protected String resourceStatusReason;
    @XmlElement(name = "Description")
    protected String description;

    /**
     * Gets the value of the stackName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStackName() {
        return stackName;
    }

    /**
     * Sets the value of the stackName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStackName(String value) {
        this.stackName = value;
    }

    /**
     * Gets the value of the stackId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStackId() {
        return stackId;
    }

    /**
     * Sets the value of the stackId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStackId(String value) {
        this.stackId = value;
    }

    /**
     * Gets the value of the logicalResourceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLogicalResourceId() {
        return logicalResourceId;
    }

    /**
     * Sets the value of the logicalResourceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLogicalResourceId(String value) {
        this.logicalResourceId = value;
    }

    /**
     * Gets the value of the physicalResourceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPhysicalResourceId() {
        return physicalResourceId;
    }

    /**
     * Sets the value of the physicalResourceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPhysicalResourceId(String value) {
        this.physicalResourceId = value;
    }

    /**
     * Gets the value of the resourceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResourceType() {
        return resourceType;
    }

    /**
     * Sets the value of the resourceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResourceType(String value) {
        this.resourceType = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the resourceStatus property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceStatus }
     *     
     */
    public ResourceStatus getResourceStatus() {
        return resourceStatus;
    }

    /**
     * Sets the value of the resourceStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceStatus }
     *     
     */
    public void setResourceStatus(ResourceStatus value) {
        this.resourceStatus = value;
    }

    /**
     * Gets the value of the resourceStatusReason property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResourceStatusReason() {
        return resourceStatusReason;
    }

    /**
     * Sets the value of the resourceStatusReason property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResourceStatusReason(String value) {
        this.resourceStatusReason = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

}
