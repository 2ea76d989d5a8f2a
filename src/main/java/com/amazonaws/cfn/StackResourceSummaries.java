package com.amazonaws.cfn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper whose only content is a repeated member element; an empty or absent wrapper yields an
 * empty list from the getter, not null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StackResourceSummaries", propOrder = {
  "member"
})
public class StackResourceSummaries {

    // Kept null until first read; unmarshalling fills it through the field, and the getter creates
    // it lazily otherwise.
    @XmlElement(required = true)
    protected List<StackResourceSummary> member;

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
     * {@link StackResourceSummary }
     * </p>
     * 
     */
    public List<StackResourceSummary> getMember() {
        // Lazy creation means getMember never returns null, and repeated calls return the same
        // list instance.
        if (member == null) {
            member = new ArrayList<StackResourceSummary>();
        }
        return this.member;
    }

}
