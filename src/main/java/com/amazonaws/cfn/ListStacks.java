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
 *         &lt;element name="NextToken" type="{http://cfn.amazonaws.com/doc/2010-05-15/}NextToken" minOccurs="0"/>
 *         &lt;element name="StackStatusFilter" type="{http://cfn.amazonaws.com/doc/2010-05-15/}StackStatusFilter" minOccurs="0"/>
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
    "nextToken",
    "stackStatusFilter"
})
@XmlRootElement(name = "ListStacks")
public class ListStacks {

    // Optional token from an earlier ListStacksResult. Null asks for the first page.
    @XmlElement(name = "NextToken")
    protected String nextToken;
    // Optional. When null, the element is left out and no status filter is sent.
    @XmlElement(name = "StackStatusFilter")
    protected StackStatusFilter stackStatusFilter;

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
        this.nextToken = value;
    }

    /**
     * Gets the value of the stackStatusFilter property.
     * 
     * @return
     *     possible object is
     *     {@link StackStatusFilter }
     *     
     */
    public StackStatusFilter getStackStatusFilter() {
        // Returns null when no filter is set. No empty filter is created.
        return stackStatusFilter;
    }

    /**
     * Sets the value of the stackStatusFilter property.
     * 
     * @param value
     *     allowed object is
     *     {@link StackStatusFilter }
     *     
     */
    public void setStackStatusFilter(StackStatusFilter value) {
        // Stores the reference as given. Null removes the filter from the request.
        this.stackStatusFilter = value;
    }

}
