package com.amazonaws.cfn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each ParametersEntry is marshalled as an element named "entry", in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parameters", propOrder = { "entry" })
public class Parameters
{
	// Required applies to the element, but an empty list writes no entry elements at all.
	@XmlElement(required = true)
	protected List<ParametersEntry> entry;

	/**
	 * Gets the value of the entry property.
	 * 
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the entry property.
	 * 
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getEntry().add(newItem);
	 * </pre>
	 * 
	 * Objects of the following type(s) are allowed in the list
	 * {@link ParametersEntry }
	 */
	public List<ParametersEntry> getEntry()
	{
		// The list is created on first access, so callers can add entries without checking for
		// null.
		if (entry == null)
		{
			entry = new ArrayList<ParametersEntry>();
		}
		return this.entry;
	}
}
