/*
 * Describes one output layout: its name, table name, help reference, text for an empty result, and
 * three lists of columns, output examples and output format tables. The constructor creates the
 * three lists empty, and the add methods append to them. The getters hand back those same lists,
 * so a caller that modifies a returned list changes this object. Columns are looked up by exact
 * header match, and getSortByColumn reports the position of the first column that carries a sort
 * setting.
 */
package amazon.fws.clicommando.config;

import amazon.fws.clicommando.exceptions.ConfigurationErrorException;

import java.util.ArrayList;
import java.util.List;

public class OutputDescriptionConfig {
	
	private String 					name;
	private String 					tableName;
	private String 					helpRef;
	private String 					emptyResult;
	private List<ExampleConfig>	outputExamples;
	private List<ColumnConfig> 		columns;
	private List<OutputFormatConfig>	tables;

	public OutputDescriptionConfig(String name, String tableName, String helpRef, String emptyResult)
	{
		super();
		this.name	 	= name;
		this.tableName 	= tableName;
		this.helpRef	= helpRef;
		this.emptyResult= emptyResult;
		columns 		= new ArrayList<>();
		outputExamples  = new ArrayList<>();
		tables		 	= new ArrayList<>();
	}
	
	/**
	 * Scans the columns in insertion order and returns the index of the first one whose getSortBy
	 * is non-null, or null if none has one. For columns A (no sort), B (sort) and C (sort) the
	 * result is 1.
	 */
	public Integer getSortByColumn()
	{
		Integer index	= null;
		for (int i = 0; i < getColumns().size(); i++)
		{
			ColumnConfig col = getColumns().get(i);
			if (col.getSortBy() != null)
			{
				index = i;
				break;
			}
		}
		return index;
	}
	
	public List<ExampleConfig> getOutputExamples()
	{
		return outputExamples;
	}

	public void addOutputExamples(ExampleConfig outputExample)
	{
		outputExamples.add(outputExample);
	}

	public String getHelpRef()
	{
		return helpRef;
	}
	
	public String getEmptyResult()
	{
		return emptyResult;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getTableName()
	{
		return tableName;
	}
	
	public List<ColumnConfig> getColumns()
	{
		return getColumnsByType(ColumnConfig.ColumnListType.ALL);
	}
	
	/**
	 * Compares headers with String.equals, so the match is exact and case-sensitive. Unlike
	 * getColumn, it returns false instead of throwing when nothing matches.
	 */
	public boolean doesColumnExist(String colHeader)
	{
		boolean ret = false;
		for (ColumnConfig col : columns)
		{
			if (col.getHeader().equals(colHeader))
			{
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	public ColumnConfig getColumn(String colHeader)
	{
		ColumnConfig ret = null;
		for (ColumnConfig col : columns)
		{
			if (col.getHeader().equals(colHeader))
			{
				ret = col;
				break;
			}
		}
		
		// A missing header is reported as a configuration error rather than returned as null, so
		// callers need not null-check the result.
		if (ret == null)
		{
			throw new ConfigurationErrorException("The output description '" + this.getName() + "' doesn't have a column header named '" + colHeader + "'");
		}
		return ret;
	}
	
	public List<OutputFormatConfig> getTables()
	{
		return tables;
	}
	
	public void addTable(OutputFormatConfig outFormat)
	{
		tables.add(outFormat);
	}
	
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((columns == null) ? 0 : columns.hashCode());
		result = prime * result
				+ ((emptyResult == null) ? 0 : emptyResult.hashCode());
		result = prime * result + ((helpRef == null) ? 0 : helpRef.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result
				+ ((outputExamples == null) ? 0 : outputExamples.hashCode());
		result = prime * result + ((tables == null) ? 0 : tables.hashCode());
		result = prime * result
				+ ((tableName == null) ? 0 : tableName.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses instanceof, so an instance of a subclass can compare equal. The three lists are
		// compared element by element in order, so the same columns added in a different order
		// make two descriptions unequal.
		if (!(obj instanceof OutputDescriptionConfig))
			return false;
		OutputDescriptionConfig other = (OutputDescriptionConfig) obj;
		if (columns == null)
		{
			if (other.columns != null)
				return false;
		} else if (!columns.equals(other.columns))
			return false;
		if (emptyResult == null)
		{
			if (other.emptyResult != null)
				return false;
		} else if (!emptyResult.equals(other.emptyResult))
			return false;
		if (helpRef == null)
		{
			if (other.helpRef != null)
				return false;
		} else if (!helpRef.equals(other.helpRef))
			return false;
		if (name == null)
		{
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (outputExamples == null)
		{
			if (other.outputExamples != null)
				return false;
		} else if (!outputExamples.equals(other.outputExamples))
			return false;
		if (tables == null)
		{
			if (other.tables != null)
				return false;
		} else if (!tables.equals(other.tables))
			return false;
		if (tableName == null)
		{
			if (other.tableName != null)
				return false;
		} else if (!tableName.equals(other.tableName))
			return false;
		return true;
	}


	public void addColumn(ColumnConfig column)
	{
		columns.add(column);
	}
	
	/**
	 * ALL returns the live columns list itself. Any other type builds a new list holding only the
	 * columns whose getListColumn is SHORT, so changes to that result do not reach this object.
	 */
	public List<ColumnConfig> getColumnsByType(ColumnConfig.ColumnListType listType)
	{
		List<ColumnConfig> ret = null;
		if (listType == ColumnConfig.ColumnListType.ALL)
		{
			ret = columns;
		}
		else
		{
			ret = new ArrayList<ColumnConfig>();
			for (ColumnConfig col : columns)
			{
				if (col.getListColumn() == ColumnConfig.ColumnListType.SHORT)
				{
					ret.add(col);
				}
			}
		}
		
		return ret;
	}
	
}
