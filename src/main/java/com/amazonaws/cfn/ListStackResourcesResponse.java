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
 *         &lt;element name="ListStackResourcesResult" type="{http://cfn.amazonaws.com/doc/2010-05-15/}ListStackResourcesResult"/>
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
    "listStackResourcesResult",
    "responseMetadata"
})
@XmlRootElement(name = "ListStackResourcesResponse")
public class ListStackResourcesResponse {

    // Required, and it comes before ResponseMetadata in propOrder. A null value leaves the element
    // out, even though the schema expects it.
    @XmlElement(name = "ListStackResourcesResult", required = true)
    protected ListStackResourcesResult listStackResourcesResult;
    // Required, and it comes after the result. The getter does not check for null.
    @XmlElement(name = "ResponseMetadata", required = true)
    protected ResponseMetadata responseMetadata;

    /**
     * Gets the value of the listStackResourcesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ListStackResourcesResult }
     *     
     */
    public ListStackResourcesResult getListStackResourcesResult() {
        // Null until it is set or unmarshalled. Callers must check for null before reading
        // summaries or the next token.
        return listStackResourcesResult;
    }

    /**
     * Sets the value of the listStackResourcesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ListStackResourcesResult }
     *     
     */
    public void setListStackResourcesResult(ListStackResourcesResult value) {
        // Stores the reference as given. The response shares the object rather than holding its
        // own copy.
        this.listStackResourcesResult = value;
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
        // Stores the reference as given. Null leaves the required element out.
        this.responseMetadata = value;
    }

}
