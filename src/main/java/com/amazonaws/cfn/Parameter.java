package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Parameter complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Parameter">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ParameterKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ParameterValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parameter", propOrder = {
    "parameterKey",
    "parameterValue"
})
public class Parameter {

    // Both elements are optional. A Parameter with a null key is still accepted.
    @XmlElement(name = "ParameterKey")
    protected String parameterKey;
    // The value is kept as a plain string. No conversion or trimming is done.
    @XmlElement(name = "ParameterValue")
    protected String parameterValue;

    /**
     * Gets the value of the parameterKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameterKey() {
        // Null when ParameterKey was absent.
        return parameterKey;
    }

    /**
     * Sets the value of the parameterKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameterKey(String value) {
        // Stores the value as given. Duplicate keys are not checked at this level.
        this.parameterKey = value;
    }

    /**
     * Gets the value of the parameterValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameterValue() {
        return parameterValue;
    }

    /**
     * Sets the value of the parameterValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameterValue(String value) {
        // Stores the value as given. Null leaves ParameterValue out.
        this.parameterValue = value;
    }

}
