package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly rather than through getters, so renaming a field without renaming its
 * propOrder entry breaks the binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "templateBody",
    "templateURL",
    "parameters"
})
@XmlRootElement(name = "EstimateTemplateCost")
public class EstimateTemplateCost {

    // None of these elements is marked required, so any of them may be absent and its field then
    // stays null.
    @XmlElement(name = "TemplateBody")
    protected String templateBody;
    @XmlElement(name = "TemplateURL")
    protected String templateURL;
    // Holds the element named Parameters, bound through the Parameters type.
    @XmlElement(name = "Parameters")
    protected Parameters parameters;

    /**
     * Gets the value of the templateBody property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTemplateBody() {
        // Returns null when the element was absent from the request.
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

}
