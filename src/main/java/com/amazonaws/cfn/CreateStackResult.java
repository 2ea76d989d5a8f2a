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
 *         &lt;element name="StackId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "stackId"
})
@XmlRootElement(name = "CreateStackResult")
public class CreateStackResult {

    // StackId is optional, so a successful response may still leave this null.
    @XmlElement(name = "StackId")
    protected String stackId;

    /**
     * Gets the value of the stackId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStackId() {
        return stackId;
    }

    /**
     * Sets the value of the stackId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStackId(String value) {
        this.stackId = value;
    }

}
