package amazon.fws.clicommando.config;

import amazon.fws.clicommando.exceptions.ConfigurationErrorException;
import amazon.fws.clicommando.util.StringUtils;

/**
 * One column of an output description: its header, the response element it reads, the column
 * handler that formats it, its width limits, the view it shows in and how rows sort on it.
 */
public class ColumnConfig
{
	/** The view a column shows in: SHORT in the table, LONG only with --show-long; ALL selects both. */
	public enum ColumnListType
	{
		SHORT, LONG, ALL;

		/**
		 * An empty or missing list attribute gives SHORT; otherwise the name must match, ignoring
		 * case.
		 */
		public static ColumnListType parse(String listType)
		{
			if (StringUtils.isEmpty(listType))
				return SHORT;
			for (ColumnListType t : values())
			{
				// Matching ignores case, so "long", "Long" and "LONG" all give LONG.
				if (t.name().equalsIgnoreCase(listType))
					return t;
			}
			throw new ConfigurationErrorException("Illegal column list type: " + listType);
		}
	}

	/** How rows sort on the column: as text or as ISO 8601 dates, ascending or descending. */
	public enum SortType
	{
		ASC, DESC, DATEASC, DATEDESC;

		/**
		 * An empty or missing sort attribute gives null, that is no sorting on the column.
		 */
		public static SortType parse(String sortType)
		{
			if (StringUtils.isEmpty(sortType))
				return null;
			for (SortType t : values())
			{
				// As with the list type, case is ignored: "dateDesc" gives DATEDESC.
				if (t.name().equalsIgnoreCase(sortType))
					return t;
			}
			throw new ConfigurationErrorException("Illegal column sort type: " + sortType);
		}
	}

	private String header;
	private String source;
	private String type;
	private int colSize;
	private int minSize;
	private ColumnListType listColumn;
	private SortType sortBy;
	private boolean nonEmpty;
	private String helpDescription;

	public ColumnConfig(String header, String source, String type, Integer colSize, Integer minSize, ColumnListType listColumn, String sortBy, boolean nonEmpty)
	{
		this.header = header;
		this.source = source;
		this.type = type;
		// colSize and minSize arrive boxed and are unboxed here, so a null for either throws
		// NullPointerException; the importer passes -1 for a missing size.
		this.colSize = colSize;
		this.minSize = minSize;
		this.listColumn = listColumn;
		// The sort name is parsed here, so an unknown name fails as soon as the column is built,
		// while the list type arrives already parsed.
		this.sortBy = SortType.parse(sortBy);
		this.nonEmpty = nonEmpty;
	}

	public String getHeader()
	{
		return header;
	}

	public String getSource()
	{
		return source;
	}

	public String getType()
	{
		return type;
	}

	public int getColSize()
	{
		return colSize;
	}

	public int getMinSize()
	{
		return minSize;
	}

	public ColumnListType getListColumn()
	{
		return listColumn;
	}

	public SortType getSortBy()
	{
		return sortBy;
	}

	public boolean getNonEmpty()
	{
		return nonEmpty;
	}

	public String getHelpDescription()
	{
		return helpDescription;
	}

	public void setHelpDescription(String helpDescription)
	{
		this.helpDescription = helpDescription;
	}
}
