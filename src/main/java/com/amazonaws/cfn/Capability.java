/*
 * Maps capability XML values to constants by exact name; an unknown string makes fromValue throw
 * IllegalArgumentException.
 */
package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum Capability {

    CAPABILITY_IAM;

    public String value() {
        return name();
    }

    public static Capability fromValue(String v) {
        return valueOf(v);
    }

}
