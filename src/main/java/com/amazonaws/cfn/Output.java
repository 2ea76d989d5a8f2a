package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Output complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Output">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OutputKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OutputValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Description" type="{http://cfn.amazonaws.com/doc/2010-05-15/}StackDescription" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Output", propOrder = {
    "outputKey",
    "outputValue",
    "description"
})
public class Output {

    // All three elements are optional, so any of these fields may be null after unmarshalling.
    @XmlElement(name = "OutputKey")
    protected String outputKey;
    // The value is kept as a plain string, with no parsing or type conversion.
    @XmlElement(name = "OutputValue")
    protected String outputValue;
    // Its schema type is StackDescription, but it maps to a plain String. Any limit that type sets
    // is not checked on assignment.
    @XmlElement(name = "Description")
    protected String description;

    /**
     * Gets the value of the outputKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputKey() {
        // Returns null when OutputKey was absent.
        return outputKey;
    }

    /**
     * Sets the value of the outputKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputKey(String value) {
        // No checks here. Null or empty values are stored as given.
        this.outputKey = value;
    }

    /**
     * Gets the value of the outputValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputValue() {
        return outputValue;
    }

    /**
     * Sets the value of the outputValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputValue(String value) {
        // Stores the value as given. Null leaves OutputValue out.
        this.outputValue = value;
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
        // Stores the value as given, with no length check.
        this.description = value;
    }

}
