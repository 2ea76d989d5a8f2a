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
 *         &lt;element name="StackName" type="{http://cfn.amazonaws.com/doc/2010-05-15/}StackNameOrId"/>
 *         &lt;element name="NextToken" type="{http://cfn.amazonaws.com/doc/2010-05-15/}NextToken" minOccurs="0"/>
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
    "stackName",
    "nextToken"
})
@XmlRootElement(name = "ListStackResources")
public class ListStackResources {

    // Required by the schema. The value may be a stack name or an id, since its type is
    // StackNameOrId. A null value is still left out when marshalling.
    @XmlElement(name = "StackName", required = true)
    protected String stackName;
    // Optional, minOccurs="0". When absent, the request starts from the first page. A token
    // returned in a ListStackResourcesResult can be passed back here.
    @XmlElement(name = "NextToken")
    protected String nextToken;

    /**
     * Gets the value of the stackName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStackName() {
        return stackName;
    }

    /**
     * Sets the value of the stackName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStackName(String value) {
        this.stackName = value;
    }

    /**
     * Gets the value of the nextToken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNextToken() {
        // Null means no token was sent.
        return nextToken;
    }

    /**
     * Sets the value of the nextToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNextToken(String value) {
        // Set this to null to leave the NextToken element out. Propertyorder puts it after
        // StackName.
        this.nextToken = value;
    }

}
