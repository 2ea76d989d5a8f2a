package com.amazonaws.cfn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper around repeated member elements; an absent list reads as empty through the getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StackSummaries", propOrder = {
  "member"
})
public class StackSummaries {

    // Left null until unmarshalling or the first getter call fills it.
    @XmlElement(required = true)
    protected List<StackSummary> member;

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
     * {@link StackSummary }
     * </p>
     * 
     */
    public List<StackSummary> getMember() {
        // The lazy list is never replaced once created, so references held by callers stay valid.
        if (member == null) {
            member = new ArrayList<StackSummary>();
        }
        return this.member;
    }

}
