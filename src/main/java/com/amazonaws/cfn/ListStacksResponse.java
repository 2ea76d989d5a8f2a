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
 *         &lt;element name="ListStacksResult" type="{http://cfn.amazonaws.com/doc/2010-05-15/}ListStacksResult"/>
 *         &lt;element name="ResponseMetadata" type="{http://cfn.amazonaws.com/doc/2010-05-15/}ResponseMetadata"/>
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
    "listStacksResult",
    "responseMetadata"
})
@XmlRootElement(name = "ListStacksResponse")
public class ListStacksResponse {

    // Required, and it comes first in propOrder. A null value leaves the element out of the
    // marshalled response.
    @XmlElement(name = "ListStacksResult", required = true)
    protected ListStacksResult listStacksResult;
    // Required, and it follows ListStacksResult. It is not filled in automatically.
    @XmlElement(name = "ResponseMetadata", required = true)
    protected ResponseMetadata responseMetadata;

    /**
     * Gets the value of the listStacksResult property.
     * 
     * @return
     *     possible object is
     *     {@link ListStacksResult }
     *     
     */
    public ListStacksResult getListStacksResult() {
        // Null until it is set or unmarshalled. Callers must check for null before paging.
        return listStacksResult;
    }

    /**
     * Sets the value of the listStacksResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ListStacksResult }
     *     
     */
    public void setListStacksResult(ListStacksResult value) {
        // Stores the reference as given, shared with the caller.
        this.listStacksResult = value;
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
        // Stores the reference as given. Null drops the required element.
        this.responseMetadata = value;
    }

}
