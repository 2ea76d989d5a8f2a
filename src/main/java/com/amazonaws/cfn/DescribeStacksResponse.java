package com.amazonaws.cfn;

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
 *         &lt;element name="DescribeStacksResult" type="{http://cloudformation.amazonaws.com/doc/2010-05-15/}DescribeStacksResult"/>
 *         &lt;element name="ResponseMetadata" type="{http://cloudformation.amazonaws.com/doc/2010-05-15/}ResponseMetadata"/>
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
    "describeStacksResult",
    "responseMetadata"
})
@XmlRootElement(name = "DescribeStacksResponse")
public class DescribeStacksResponse {

    // This element is required in the schema, but no check happens in this class.
    @XmlElement(name = "DescribeStacksResult", required = true)
    protected DescribeStacksResult describeStacksResult;
    @XmlElement(name = "ResponseMetadata", required = true)
    protected ResponseMetadata responseMetadata;

    /**
     * Gets the value of the describeStacksResult property.
     * 
     * @return
     *     possible object is
     *     {@link DescribeStacksResult }
     *     
     */
    public DescribeStacksResult getDescribeStacksResult() {
        return describeStacksResult;
    }

    /**
     * Sets the value of the describeStacksResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link DescribeStacksResult }
     *     
     */
    public void setDescribeStacksResult(DescribeStacksResult value) {
        this.describeStacksResult = value;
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
