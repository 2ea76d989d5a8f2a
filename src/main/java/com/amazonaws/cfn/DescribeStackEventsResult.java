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
 *         &lt;element name="StackEvents" type="{http://cloudformation.amazonaws.com/doc/2010-05-15/}StackEvents" minOccurs="0"/>
 *         &lt;element name="NextToken" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "stackEvents",
    "nextToken"
})
@XmlRootElement(name = "DescribeStackEventsResult")
public class DescribeStackEventsResult {

    // StackEvents may be absent. Null here means the element was not sent, not that the list is
    // empty.
    @XmlElement(name = "StackEvents")
    protected StackEvents stackEvents;
    // A non-null value here can be passed as NextToken in the next DescribeStackEvents request.
    @XmlElement(name = "NextToken")
    protected String nextToken;

    /**
     * Gets the value of the stackEvents property.
     * 
     * @return
     *     possible object is
     *     {@link StackEvents }
     *     
     */
    public StackEvents getStackEvents() {
        return stackEvents;
    }

    /**
     * Sets the value of the stackEvents property.
     * 
     * @param value
     *     allowed object is
     *     {@link StackEvents }
     *     
     */
    public void setStackEvents(StackEvents value) {
        this.stackEvents = value;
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
        this.nextToken = value;
    }

}
