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
 *         &lt;element name="Stacks" type="{http://cloudformation.amazonaws.com/doc/2010-05-15/}Stacks" minOccurs="0"/>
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
    "stacks"
})
@XmlRootElement(name = "DescribeStacksResult")
public class DescribeStacksResult {

    // Stacks is optional, so callers must handle null.
    @XmlElement(name = "Stacks")
    protected Stacks stacks;

    /**
     * Gets the value of the stacks property.
     * 
     * @return
     *     possible object is
     *     {@link Stacks }
     *     
     */
    public Stacks getStacks() {
        return stacks;
    }

    /**
     * Sets the value of the stacks property.
     * 
     * @param value
     *     allowed object is
     *     {@link Stacks }
     *     
     */
    public void setStacks(Stacks value) {
        this.stacks = value;
    }

}
