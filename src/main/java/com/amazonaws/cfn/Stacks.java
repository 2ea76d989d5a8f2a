package com.amazonaws.cfn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each Stack is marshalled as a "member" element, in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Stacks", propOrder = { "member" })
public class Stacks
{
	// Required applies to the element, but an empty list writes no member elements.
	@XmlElement(required = true)
	protected List<Stack> member;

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
	 * Objects of the following type(s) are allowed in the list {@link Stack }
	 */
	public List<Stack> getMember()
	{
		// The list is created lazily, so it is never null; it is the live list and not a copy.
		if (member == null)
		{
			member = new ArrayList<Stack>();
		}
		return this.member;
	}
}
