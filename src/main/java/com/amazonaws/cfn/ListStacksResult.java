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
 *         &lt;element name="StackSummaries" type="{http://cfn.amazonaws.com/doc/2010-05-15/}StackSummaries" minOccurs="0"/>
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
    "stackSummaries",
    "nextToken"
})
@XmlRootElement(name = "ListStacksResult")
public class ListStacksResult {

    // Optional. It stays null when the response has no StackSummaries element.
    @XmlElement(name = "StackSummaries")
    protected StackSummaries stackSummaries;
    // A non-null token means more stacks remain. Pass it back through ListStacks.setNextToken.
    @XmlElement(name = "NextToken")
    protected String nextToken;

    /**
     * Gets the value of the stackSummaries property.
     * 
     * @return
     *     possible object is
     *     {@link StackSummaries }
     *     
     */
    public StackSummaries getStackSummaries() {
        // May be null. Check before reading the members.
        return stackSummaries;
    }

    /**
     * Sets the value of the stackSummaries property.
     * 
     * @param value
     *     allowed object is
     *     {@link StackSummaries }
     *     
     */
    public void setStackSummaries(StackSummaries value) {
        this.stackSummaries = value;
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
        // Null leaves NextToken out, marking the last page.
        this.nextToken = value;
    }

}
