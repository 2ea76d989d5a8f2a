package com.amazonaws.cfn;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="StackName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TemplateBody" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TemplateURL" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Parameters" type="{http://cloudformation.amazonaws.com/doc/2010-05-15/}Parameters" minOccurs="0"/>
 *         &lt;element name="DisableRollback" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="TimeoutInMinutes" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="NotificationARNs" type="{http://cloudformation.amazonaws.com/doc/2010-05-15/}NotificationARNs" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "stackName",
    "templateBody",
    "templateURL",
    "parameters",
    "disableRollback",
    "timeoutInMinutes",
    "notificationARNs",
    "capabilities"
})
@XmlRootElement(name = "CreateStack")
public class CreateStack {

    // This element is required by the schema, but nothing here checks it, so a null still marshals
    // with no error.
    @XmlElement(name = "StackName", required = true)
    protected String stackName;
    // TemplateBody and TemplateURL are both optional in the schema, and nothing here enforces
    // which of them must be set.
    @XmlElement(name = "TemplateBody")
    protected String templateBody;
    @XmlElement(name = "TemplateURL")
    protected String templateURL;
    @XmlElement(name = "Parameters")
    protected Parameters parameters;
    // The wrapper type lets null mean "not sent", as distinct from false.
    @XmlElement(name = "DisableRollback")
    protected Boolean disableRollback;
    // The schema type is unsignedInt, which runs from 0 to 4294967295. BigInteger holds any value,
    // including negatives, so the setter does not keep that range.
    @XmlElement(name = "TimeoutInMinutes")
    protected BigInteger timeoutInMinutes;
    @XmlElement(name = "NotificationARNs")
    protected NotificationARNs notificationARNs;
    @XmlElement(name = "Capabilities")
    protected Capabilities capabilities;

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
     * Gets the value of the templateBody property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTemplateBody() {
        return templateBody;
    }

    /**
     * Sets the value of the templateBody property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTemplateBody(String value) {
        this.templateBody = value;
    }

    /**
     * Gets the value of the templateURL property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTemplateURL() {
        return templateURL;
    }

    /**
     * Sets the value of the templateURL property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTemplateURL(String value) {
        this.templateURL = value;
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

    public Capabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(Capabilities value) {
        this.capabilities = value;
    }

}
