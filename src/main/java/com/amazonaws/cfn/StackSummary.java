package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access binding with propOrder fixing output order; getters and setters are plain field
 * access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StackSummary", propOrder = {
  "stackId",
  "stackName",
  "templateDescription",
  "creationTime",
  "deletionTime",
  "stackStatus"
})
public class StackSummary {

    // Optional here, so summaries may carry a null id while StackName is required.
    @XmlElement(name = "StackId")
    protected String stackId;
    @XmlElement(name = "StackName", required = true)
    protected String stackName;
    @XmlElement(name = "TemplateDescription")
    protected String templateDescription;
    // Required in the schema, yet null until set; no check in this class.
    @XmlElement(name = "CreationTime", required = true)
    protected XMLGregorianCalendar creationTime;
    // Optional; null when the element is absent from the XML.
    @XmlElement(name = "DeletionTime")
    protected XMLGregorianCalendar deletionTime;
    // Required in the schema; still null until assigned.
    @XmlElement(name = "StackStatus", required = true)
    protected StackStatus stackStatus;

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
     * Gets the value of the templateDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTemplateDescription() {
        return templateDescription;
    }

    /**
     * Sets the value of the templateDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTemplateDescription(String value) {
        this.templateDescription = value;
    }

    /**
     * Gets the value of the creationTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreationTime() {
        return creationTime;
    }

    /**
     * Sets the value of the creationTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCreationTime(XMLGregorianCalendar value) {
        this.creationTime = value;
    }

    /**
     * Gets the value of the deletionTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDeletionTime() {
        return deletionTime;
    }

    /**
     * Sets the value of the deletionTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDeletionTime(XMLGregorianCalendar value) {
        this.deletionTime = value;
    }

    /**
     * Gets the value of the stackStatus property.
     * 
     * @return
     *     possible object is
     *     {@link StackStatus }
     *     
     */
    public StackStatus getStackStatus() {
        return stackStatus;
    }

    /**
     * Sets the value of the stackStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link StackStatus }
     *     
     */
    public void setStackStatus(StackStatus value) {
        this.stackStatus = value;
    }

}
