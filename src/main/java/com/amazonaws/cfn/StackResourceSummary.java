package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access binding; the propOrder list fixes the element order on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StackResourceSummary", propOrder = {
  "logicalResourceId",
  "physicalResourceId",
  "resourceType",
  "lastUpdatedTimestamp",
  "resourceStatus",
  "resourceStatusReason"
})
public class StackResourceSummary {

    @XmlElement(name = "LogicalResourceId", required = true)
    protected String logicalResourceId;
    @XmlElement(name = "PhysicalResourceId", required = true)
    protected String physicalResourceId;
    @XmlElement(name = "ResourceType", required = true)
    protected String resourceType;
    // Required in the schema, but null until set or unmarshalled; nothing here checks it.
    @XmlElement(name = "LastUpdatedTimestamp", required = true)
    protected XMLGregorianCalendar lastUpdatedTimestamp;
    @XmlElement(name = "ResourceStatus", required = true)
    protected ResourceStatus resourceStatus;
    // The only optional field in this type; null when no reason is present.
    @XmlElement(name = "ResourceStatusReason")
    protected String resourceStatusReason;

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
     * Gets the value of the lastUpdatedTimestamp property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    /**
     * Sets the value of the lastUpdatedTimestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLastUpdatedTimestamp(XMLGregorianCalendar value) {
        this.lastUpdatedTimestamp = value;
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

}
