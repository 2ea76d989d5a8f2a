package com.amazonaws.cfn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Outputs complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Outputs">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="member" type="{http://cfn.amazonaws.com/doc/2010-05-15/}Output" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Outputs", propOrder = {
    "member",
    "entry"
})
public class Outputs {

    // Set to required even though the schema allows zero members. An empty list simply writes no
    // member elements.
    @XmlElement(required = true)
    protected List<Output> member;
    // The earlier generation of this class named the same list "entry".
    protected List<Output> entry;

    /**
     * Gets the value of the member property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the member property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMember().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Output }
     * 
     * 
     */
    public List<Output> getMember() {
        // Creates the list on first access. A getter call never returns null, and later calls
        // return the same list.
        if (member == null) {
            member = new ArrayList<Output>();
        }
        // Returns the live list, so changes made by the caller change what gets marshalled.
        return this.member;
    }


    public List<Output> getEntry() {
        if (entry == null) {
            entry = new ArrayList<Output>();
        }
        return this.entry;
    }

}
