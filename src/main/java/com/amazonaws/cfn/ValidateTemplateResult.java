/*
 * Maps the ValidateTemplateResult XML root element to a result holding parameters, a description,
 * a capabilities list and a capabilities reason. JAXB binds the fields directly, in propOrder
 * sequence. Each accessor reads or replaces one field without copying.
 */
package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parameters",
    "description",
    "capabilities",
    "capabilitiesReason"
})
@XmlRootElement(name = "ValidateTemplateResult")
public class ValidateTemplateResult {

    // All four elements are optional, so an absent element leaves its field null and its getter
    // returns null.
    @XmlElement(name = "Parameters")
    protected TemplateParameters parameters;
    @XmlElement(name = "Description")
    protected String description;
    @XmlElement(name = "Capabilities")
    protected Capabilities capabilities;
    @XmlElement(name = "CapabilitiesReason")
    protected String capabilitiesReason;

    public TemplateParameters getParameters() {
        return parameters;
    }

    public void setParameters(TemplateParameters value) {
        this.parameters = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    // Unlike Capabilities.getMember, this getter creates nothing on access, so callers must handle
    // null.
    public Capabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(Capabilities value) {
        this.capabilities = value;
    }

    public String getCapabilitiesReason() {
        return capabilitiesReason;
    }

    public void setCapabilitiesReason(String value) {
        this.capabilitiesReason = value;
    }

}
