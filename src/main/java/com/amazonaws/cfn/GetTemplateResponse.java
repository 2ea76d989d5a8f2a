package com.amazonaws.cfn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The field order in propOrder fixes the order of child elements when marshalling, so it must
 * match the element order the schema expects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getTemplateResult", "responseMetadata" })
@XmlRootElement(name = "GetTemplateResponse")
public class GetTemplateResponse
{
	// Marked required, so schema generation treats it as mandatory, though the reference itself
	// may still be null.
	@XmlElement(name = "GetTemplateResult", required = true)
	protected GetTemplateResult getTemplateResult;

	// Also required; it is written after GetTemplateResult because of propOrder.
	@XmlElement(name = "ResponseMetadata", required = true)
	protected ResponseMetadata responseMetadata;

	/**
	 * Gets the value of the getTemplateResult property.
	 * 
	 * @return possible object is {@link GetTemplateResult }
	 */
	public GetTemplateResult getGetTemplateResult()
	{
		// May return null when the response held no GetTemplateResult element.
		return getTemplateResult;
	}

	/**
	 * Sets the value of the getTemplateResult property.
	 * 
	 * @param value allowed object is {@link GetTemplateResult }
	 */
	public void setGetTemplateResult(GetTemplateResult value)
	{
		this.getTemplateResult = value;
	}

	/**
	 * Gets the value of the responseMetadata property.
	 * 
	 * @return possible object is {@link ResponseMetadata }
	 */
	public ResponseMetadata getResponseMetadata()
	{
		return responseMetadata;
	}

	/**
	 * Sets the value of the responseMetadata property.
	 * 
	 * @param value allowed object is {@link ResponseMetadata }
	 */
	public void setResponseMetadata(ResponseMetadata value)
	{
		this.responseMetadata = value;
	}
}
