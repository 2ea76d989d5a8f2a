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
 *         &lt;element name="StackResources" type="{http://cloudformation.amazonaws.com/doc/2010-05-15/}StackResources" minOccurs="0"/>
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
    "stackResources"
})
@XmlRootElement(name = "DescribeStackResourcesResult")
public class DescribeStackResourcesResult {

    // StackResources is optional, so null means the element was absent.
    @XmlElement(name = "StackResources")
    protected StackResources stackResources;

    /**
     * Gets the value of the stackResources property.
     * 
     * @return
     *     possible object is
     *     {@link StackResources }
     *     
     */
    public StackResources getStackResources() {
        return stackResources;
    }

    /**
     * Sets the value of the stackResources property.
     * 
     * @param value
     *     allowed object is
     *     {@link StackResources }
     *     
     */
    public void setStackResources(StackResources value) {
        this.stackResources = value;
    }

}
