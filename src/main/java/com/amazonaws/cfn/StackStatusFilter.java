package com.amazonaws.cfn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper holding the repeated member element; the getter always yields a list, empty when nothing
 * is present.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StackStatusFilter", propOrder = {
  "member"
})
public class StackStatusFilter {

    // Null until first access; items added to the returned list are what gets marshalled.
    @XmlElement(required = true)
    protected List<StackStatus> member;

    /**
     * Gets the value of the member property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the member property.
     * </p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMember().add(newItem);
     * </pre>
     * </p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StackStatus }
     * </p>
     * 
     */
    public List<StackStatus> getMember() {
        // Creating the list on first call keeps getMember from returning null, and later calls
        // return the same live list.
        if (member == null) {
            member = new ArrayList<StackStatus>();
        }
        return this.member;
    }

}
