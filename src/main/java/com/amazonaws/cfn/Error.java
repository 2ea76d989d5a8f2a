/*
 * Binds one Error element of a service error response through JAXB field access, so the
 * annotations on the fields, not the accessors, set the element names. propOrder fixes the order
 * as Type, Code, Message, Detail. Detail wraps whatever extra elements the error carries, and
 * lists them through a lazily created list.
 */
package com.amazonaws.cfn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One error of an ErrorResponse: who is at fault (Sender or Receiver), its code, its message and
 * any detail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Error", propOrder = {
    "type",
    "code",
    "message",
    "detail"
})
public class Error {

    // Declared required, as are Code and Detail; Message alone is optional.
    @XmlElement(name = "Type", required = true)
    protected String type;
    @XmlElement(name = "Code", required = true)
    protected String code;
    @XmlElement(name = "Message")
    protected String message;
    @XmlElement(name = "Detail", required = true)
    protected Error.Detail detail;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public Error.Detail getDetail() {
        return detail;
    }

    public void setDetail(Error.Detail value) {
        this.detail = value;
    }

    /**
     * Free content the service may add to an error.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Detail {

        // With lax = true, JAXB unmarshals an element it knows a class for into that class and
        // keeps any other element as a DOM element.
        @XmlAnyElement(lax = true)
        protected List<Object> any;

        public List<Object> getAny() {
            // The list is created on first access and returned live, so callers add to it in
            // place; there is no setter.
            if (any == null) {
                any = new ArrayList<Object>();
            }
            return this.any;
        }

    }

}
