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
 *         &lt;element name="StackResourceSummaries" type="{http://cfn.amazonaws.com/doc/2010-05-15/}StackResourceSummaries" minOccurs="0"/>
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
    "stackResourceSummaries",
    "nextToken"
})
@XmlRootElement(name = "ListStackResourcesResult")
public class ListStackResourcesResult {

    // Optional. The getter returns null both when the element is missing and when it was never
    // set. No empty container is created.
    @XmlElement(name = "StackResourceSummaries")
    protected StackResourceSummaries stackResourceSummaries;
    // Optional. A non-null value means more pages remain. Pass it back in
    // ListStackResources.setNextToken to fetch them.
    @XmlElement(name = "NextToken")
    protected String nextToken;

    /**
     * Gets the value of the stackResourceSummaries property.
     * 
     * @return
     *     possible object is
     *     {@link StackResourceSummaries }
     *     
     */
    public StackResourceSummaries getStackResourceSummaries() {
        // May be null. Unlike the list holders, this property is not created on first access.
        return stackResourceSummaries;
    }

    /**
     * Sets the value of the stackResourceSummaries property.
     * 
     * @param value
     *     allowed object is
     *     {@link StackResourceSummaries }
     *     
     */
    public void setStackResourceSummaries(StackResourceSummaries value) {
        this.stackResourceSummaries = value;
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
        // Null leaves NextToken out, so the result reads as the last page.
        this.nextToken = value;
    }

}
