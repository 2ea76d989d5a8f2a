package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type that is also a root element, so it can be read from XML on its own or nested in
 * the response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
  "parameters",
  "description"
})
@XmlRootElement(name = "ValidateTemplateResult")
public class ValidateTemplateResult {

    // Optional; null when the Parameters element is absent, whereas TemplateParameters itself
    // returns an empty list when present but empty.
    @XmlElement(name = "Parameters")
    protected TemplateParameters parameters;
    @XmlElement(name = "Description")
    protected String description;

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link TemplateParameters }
     *     
     */
    public TemplateParameters getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link TemplateParameters }
     *     
     */
    public void setParameters(TemplateParameters value) {
        this.parameters = value;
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
