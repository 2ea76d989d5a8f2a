package com.amazonaws.cfn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for repeated member elements; reads as an empty list through the getter when none are
 * present.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TemplateParameters", propOrder = {
  "member"
})
public class TemplateParameters {

    // Null until unmarshalling or the first getter call creates it.
    @XmlElement(required = true)
    protected List<TemplateParameter> member;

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
     * {@link TemplateParameter }
     * </p>
     * 
     */
    public List<TemplateParameter> getMember() {
        // Lazy creation keeps the result non-null and hands back the same live list each time.
        if (member == null) {
            member = new ArrayList<TemplateParameter>();
        }
        return this.member;
    }

}
