package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field binding with a fixed order: the result element always comes before ResponseMetadata.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "estimateTemplateCostResult",
    "responseMetadata"
})
@XmlRootElement(name = "EstimateTemplateCostResponse")
public class EstimateTemplateCostResponse {

    // Both elements are marked required in the schema, but nothing here fills them in; whoever
    // builds a response must set both.
    @XmlElement(name = "EstimateTemplateCostResult", required = true)
    protected EstimateTemplateCostResult estimateTemplateCostResult;
    @XmlElement(name = "ResponseMetadata", required = true)
    protected ResponseMetadata responseMetadata;

    /**
     * Gets the value of the estimateTemplateCostResult property.
     * 
     * @return
     *     possible object is
     *     {@link EstimateTemplateCostResult }
     *     
     */
    public EstimateTemplateCostResult getEstimateTemplateCostResult() {
        // Returns null until it is set or read from XML.
        return estimateTemplateCostResult;
    }

    /**
     * Sets the value of the estimateTemplateCostResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link EstimateTemplateCostResult }
     *     
     */
    public void setEstimateTemplateCostResult(EstimateTemplateCostResult value) {
        this.estimateTemplateCostResult = value;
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
