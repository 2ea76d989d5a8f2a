package com.amazonaws.cfn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The list has no XmlElement annotation, so each item maps to an element named after the field,
 * "member".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificationARNs", propOrder = { "member" })
public class NotificationARNs
{
	protected List<String> member;

	/**
	 * Gets the value of the member property.
	 * 
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the member property.
	 * 
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getMember().add(newItem);
	 * </pre>
	 * 
	 * Objects of the following type(s) are allowed in the list {@link String }
	 */
	public List<String> getMember()
	{
		// The list is created lazily, so callers never get null even when no member elements were
		// read.
		if (member == null)
		{
			member = new ArrayList<String>();
		}
		// This returns the live list, so changes to it become part of what is marshalled.
		return this.member;
	}
}
