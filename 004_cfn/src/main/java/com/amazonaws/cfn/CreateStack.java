package com.amazonaws.cfn;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes element order in the XML, so a new field must be added here too or JAXB rejects
 * the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "stackName",
    "templateBody",
    "templateURL",
    "parameters",
    "disableRollback",
    "timeoutInMinutes",
    "notificationARNs",
    "capabilities"
})
@XmlRootElement(name = "CreateStack")
public class CreateStack {

    // The only required element; the others may be absent and then stay null.
    @XmlElement(name = "StackName", required = true)
    protected String stackName;
    // TemplateBody and TemplateURL are both optional here; nothing in this class checks that one
    // of them is set.
    @XmlElement(name = "TemplateBody")
    protected String templateBody;
    @XmlElement(name = "TemplateURL")
    protected String templateURL;
    @XmlElement(name = "Parameters")
    protected Parameters parameters;
    // Boolean rather than boolean so an absent element stays null instead of false.
    @XmlElement(name = "DisableRollback")
    protected Boolean disableRollback;
    // BigInteger maps xs:integer-style values with no range limit; this class checks neither sign
    // nor size.
    @XmlElement(name = "TimeoutInMinutes")
    protected BigInteger timeoutInMinutes;
    @XmlElement(name = "NotificationARNs")
    protected NotificationARNs notificationARNs;
    @XmlElement(name = "Capabilities")
    protected Capabilities capabilities;

    public String getStackName() {
        return stackName;
    }

    public void setStackName(String value) {
        this.stackName = value;
    }

    public String getTemplateBody() {
        return templateBody;
    }

    public void setTemplateBody(String value) {
        this.templateBody = value;
    }

    public String getTemplateURL() {
        return templateURL;
    }

    public void setTemplateURL(String value) {
        this.templateURL = value;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters value) {
        this.parameters = value;
    }

    // JAXB-style is-prefix getter returning the boxed value, which can be null.
    public Boolean isDisableRollback() {
        return disableRollback;
    }

    public void setDisableRollback(Boolean value) {
        this.disableRollback = value;
    }

    public BigInteger getTimeoutInMinutes() {
        return timeoutInMinutes;
    }

    public void setTimeoutInMinutes(BigInteger value) {
        this.timeoutInMinutes = value;
    }

    public NotificationARNs getNotificationARNs() {
        return notificationARNs;
    }

    public void setNotificationARNs(NotificationARNs value) {
        this.notificationARNs = value;
    }

    public Capabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(Capabilities value) {
        this.capabilities = value;
    }

}
