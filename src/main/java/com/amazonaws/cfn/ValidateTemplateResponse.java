package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type bound as the ValidateTemplateResponse root element; propOrder puts the result
 * before the metadata.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
  "validateTemplateResult",
  "responseMetadata"
})
@XmlRootElement(name = "ValidateTemplateResponse")
public class ValidateTemplateResponse {

    // Required in the schema, but a null until set; nothing here checks it before marshalling.
    @XmlElement(name = "ValidateTemplateResult", required = true)
    protected ValidateTemplateResult validateTemplateResult;
    // Also required yet unchecked; stays null until assigned.
    @XmlElement(name = "ResponseMetadata", required = true)
    protected ResponseMetadata responseMetadata;

    /**
     * Gets the value of the validateTemplateResult property.
     * 
     * @return
     *     possible object is
     *     {@link ValidateTemplateResult }
     *     
     */
    public ValidateTemplateResult getValidateTemplateResult() {
        return validateTemplateResult;
    }

    /**
     * Sets the value of the validateTemplateResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValidateTemplateResult }
     *     
     */
    public void setValidateTemplateResult(ValidateTemplateResult value) {
        this.validateTemplateResult = value;
    }

    /**
     * Gets the value of the responseMetadata property.
     * 
     * @return
     *     possible object is
     *     {@link ResponseMetadata }
     *     
     */
    public ResponseMetadata getResponseMetadata() {
        return responseMetadata;
    }

    /**
     * Sets the value of the responseMetadata property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResponseMetadata }
     *     
     */
    public void setResponseMetadata(ResponseMetadata value) {
        this.responseMetadata = value;
    }

}
