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
 *         &lt;element name="CreateUploadBucketResult" type="{http://cfn.amazonaws.com/doc/2010-05-15/}CreateUploadBucketResult"/>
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
    "createUploadBucketResult",
    "responseMetadata"
})
@XmlRootElement(name = "CreateUploadBucketResponse")
public class CreateUploadBucketResponse {

    // Marked required, so the schema expects this element once. JAXB still marshals a null field
    // by leaving the element out, which yields XML the schema rejects.
    @XmlElement(name = "CreateUploadBucketResult", required = true)
    protected CreateUploadBucketResult createUploadBucketResult;
    // Also required. Set it together with the result before returning the response, because
    // propOrder writes the result first and then the metadata.
    @XmlElement(name = "ResponseMetadata", required = true)
    protected ResponseMetadata responseMetadata;

    /**
     * Gets the value of the createUploadBucketResult property.
     * 
     * @return
     *     possible object is
     *     {@link CreateUploadBucketResult }
     *     
     */
    public CreateUploadBucketResult getCreateUploadBucketResult() {
        // Returns null until a setter or unmarshalling fills the field. No default object is
        // created here.
        return createUploadBucketResult;
    }

    /**
     * Sets the value of the createUploadBucketResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link CreateUploadBucketResult }
     *     
     */
    public void setCreateUploadBucketResult(CreateUploadBucketResult value) {
        // Stores the reference as given, with no copy. A null value drops the required element
        // from the output.
        this.createUploadBucketResult = value;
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
        // Stores the reference as given. Null leaves the required ResponseMetadata element out of
        // the marshalled XML.
        this.responseMetadata = value;
    }

}
