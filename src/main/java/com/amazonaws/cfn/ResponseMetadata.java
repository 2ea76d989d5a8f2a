/*
 * Binds the ResponseMetadata element of a service response to its one RequestId value through
 * field access.
 */
package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request id that every response of the service carries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseMetadata", propOrder = {
    "requestId"
})
public class ResponseMetadata {

    // Declared required in the binding. The getter returns whatever was unmarshalled.
    @XmlElement(name = "RequestId", required = true)
    protected String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String value) {
        this.requestId = value;
    }

}
