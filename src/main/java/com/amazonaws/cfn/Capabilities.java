/*
 * Holds a JAXB-mapped list of Capability values, written as repeated required member elements of
 * the Capabilities XML type.
 */
package com.amazonaws.cfn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Capabilities", propOrder = {
    "member"
})
public class Capabilities {

    @XmlElement(required = true)
    protected List<Capability> member;

    public List<Capability> getMember() {
        // There is no setter, so callers add to this live list, which is created on first access.
        if (member == null) {
            member = new ArrayList<Capability>();
        }
        return this.member;
    }

}
