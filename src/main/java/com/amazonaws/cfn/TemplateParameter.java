package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding; every element in this type is optional, so any field may be null after
 * reading.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TemplateParameter", propOrder = {
  "parameterKey",
  "defaultValue",
  "noEcho",
  "description"
})
public class TemplateParameter {

    @XmlElement(name = "ParameterKey")
    protected String parameterKey;
    @XmlElement(name = "DefaultValue")
    protected String defaultValue;
    // A Boolean wrapper, so an absent NoEcho stays null rather than false.
    @XmlElement(name = "NoEcho")
    protected Boolean noEcho;
    @XmlElement(name = "Description")
    protected String description;

    /**
     * Gets the value of the parameterKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameterKey() {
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
        this.parameterKey = value;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    /**
     * Gets the value of the noEcho property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNoEcho() {
        return noEcho;
    }

    /**
     * Sets the value of the noEcho property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNoEcho(Boolean value) {
        this.noEcho = value;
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
