package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the fields directly and never calls these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "templateBody" })
@XmlRootElement(name = "GetTemplateResult")
public class GetTemplateResult
{
	// Optional element, so the body is null when it is absent from the XML.
	@XmlElement(name = "TemplateBody")
	protected String templateBody;

	/**
	 * Gets the value of the templateBody property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTemplateBody()
	{
		return templateBody;
	}

	/**
	 * Sets the value of the templateBody property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setTemplateBody(String value)
	{
		this.templateBody = value;
	}
}
