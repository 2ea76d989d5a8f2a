package amazon.fws.clicommando.config;

/**
 * The version of the client: the service it calls, its build and the service API version.
 */
public class VersionInfoConfig
{
	private String service;
	private String build;
	private String apiVersion;

	public VersionInfoConfig(String service, String build, String apiVersion)
	{
		this.service = service;
		this.build = build;
		this.apiVersion = apiVersion;
	}

	public String getService()
	{
		return service;
	}

	public String getBuild()
	{
		return build;
	}

	public String getApiVersion()
	{
		return apiVersion;
	}

	/**
	 * The same text as the version command prints, for example "cfn CLI version 1.0 (API
	 * 2010-05-15)"; the user agent is made from it.
	 */
	@Override
	public String toString()
	{
		// The importer passes DOM attribute values, so an absent attribute shows as empty text; a
		// null field would print as "null".
		return service + " CLI version " + build + " (API " + apiVersion + ")";
	}
}
