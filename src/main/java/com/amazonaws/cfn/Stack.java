package com.amazonaws.cfn;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Fields are bound directly, so the getters and setters here run no logic during marshalling or
 * unmarshalling; a check added to a setter is bypassed when XML is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Stack", propOrder = {
  "stackId",
  "stackName",
  "description",
  "parameters",
  "creationTime",
  "stackStatus",
  "stackStatusReason",
  "disableRollback",
  "notificationARNs",
  "timeoutInMinutes",
  "outputs"
})
public class Stack {

    // StackId is optional in the schema, so this can be null after unmarshalling even though
    // StackName beside it is required.
    @XmlElement(name = "StackId")
    protected String stackId;
    // Marked required, yet nothing in this class rejects a null; callers that build a Stack must
    // set it themselves before marshalling.
    @XmlElement(name = "StackName", required = true)
    protected String stackName;
    @XmlElement(name = "Description")
    protected String description;
    @XmlElement(name = "Parameters")
    protected Parameters parameters;
    // Required in the schema, but still a null reference until set; the type keeps the lexical
    // date-time form, including any timezone offset.
    @XmlElement(name = "CreationTime", required = true)
    protected XMLGregorianCalendar creationTime;
    @XmlElement(name = "StackStatus", required = true)
    protected StackStatus stackStatus;
    @XmlElement(name = "StackStatusReason")
    protected String stackStatusReason;
    // A Boolean wrapper rather than boolean, so an absent element stays null instead of reading as
    // false; callers must handle three states.
    @XmlElement(name = "DisableRollback")
    protected Boolean disableRollback;
    @XmlElement(name = "NotificationARNs")
    protected NotificationARNs notificationARNs;
    // BigInteger matches an unbounded integer in the schema, so large values never overflow here;
    // a missing element leaves it null, not zero.
    @XmlElement(name = "TimeoutInMinutes")
    protected BigInteger timeoutInMinutes;
    @XmlElement(name = "Outputs")
    protected Outputs outputs;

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

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link Parameters }
     *     
     */
    public Parameters getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link Parameters }
     *     
     */
    public void setParameters(Parameters value) {
        this.parameters = value;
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

    /**
     * Gets the value of the stackStatusReason property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStackStatusReason() {
        return stackStatusReason;
    }

    /**
     * Sets the value of the stackStatusReason property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStackStatusReason(String value) {
        this.stackStatusReason = value;
    }

    /**
     * Gets the value of the disableRollback property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDisableRollback() {
        return disableRollback;
    }

    /**
     * Sets the value of the disableRollback property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDisableRollback(Boolean value) {
        this.disableRollback = value;
    }

    /**
     * Gets the value of the notificationARNs property.
     * 
     * @return
     *     possible object is
     *     {@link NotificationARNs }
     *     
     */
    public NotificationARNs getNotificationARNs() {
        return notificationARNs;
    }

    /**
     * Sets the value of the notificationARNs property.
     * 
     * @param value
     *     allowed object is
     *     {@link NotificationARNs }
     *     
     */
    public void setNotificationARNs(NotificationARNs value) {
        this.notificationARNs = value;
    }

    /**
     * Gets the value of the timeoutInMinutes property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTimeoutInMinutes() {
        return timeoutInMinutes;
    }

    /**
     * Sets the value of the timeoutInMinutes property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTimeoutInMinutes(BigInteger value) {
        this.timeoutInMinutes = value;
    }

    /**
     * Gets the value of the outputs property.
     * 
     * @return
     *     possible object is
     *     {@link Outputs }
     *     
     */
    public Outputs getOutputs() {
        return outputs;
    }

    /**
     * Sets the value of the outputs property.
     * 
     * @param value
     *     allowed object is
     *     {@link Outputs }
     *     
     */
    public void setOutputs(Outputs value) {
        this.outputs = value;
    }

}
