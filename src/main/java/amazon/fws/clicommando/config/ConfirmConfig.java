package amazon.fws.clicommando.config;

/**
 * The question a command asks before it runs, and the text that explains it.
 */
public class ConfirmConfig
{
	private String challengeText;
	private String explanatoryText;

	public ConfirmConfig(String challengeText, String explanatoryText)
	{
		// The importer fills the challenge from the confirm element's challenge attribute and the
		// explanation from its text.
		this.challengeText = challengeText;
		this.explanatoryText = explanatoryText;
	}

	public String getChallengeText()
	{
		return challengeText;
	}

	public String getExplanatoryText()
	{
		return explanatoryText;
	}
}
