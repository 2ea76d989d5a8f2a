/**
 * Puts all of this package's XML elements, local ones included, in one namespace.
 */
@XmlSchema(namespace = "http://cfn.amazonaws.com/doc/2010-05-15/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
