/*
 * Parses the raw command line with Apache Commons CLI and stores the results in the command's
 * parameter configs. Each parameter gets a CliParamProcessor that first registers its options.
 * After a PosixParser parse, each processor copies values from the CommandLine and records whether
 * its parameter was given. The Options must be complete before parsing, so registration has to
 * come first. Known parse failures become BadInputException carrying the library message after its
 * first colon, and any other ParseException becomes InternalErrorException.
 */
package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.config.CommandConfig;
import amazon.fws.clicommando.config.ParamConfig;
import amazon.fws.clicommando.exceptions.BadInputException;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.exceptions.InternalErrorException;
import amazon.fws.clicommando.messages.ErrorMessages;
import amazon.fws.clicommando.processors.cliparams.CliParamProcessor;
import amazon.fws.clicommando.processors.cliparams.CliParamProcessorFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.cli.AlreadySelectedException;
import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.MissingArgumentException;
import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.cli.UnrecognizedOptionException;

public class PosixCliCommandProcessor implements CommandProcessor {

	@Override
	public Command process(Command command) throws CliCommandoException {
		Options          options     = new Options();
		CommandLineParser parser     = new PosixParser();
		String[]          commandLineArgs = command.getCommandLineArgs();
		CommandConfig            commandConfig = command.getCurrentCommandConfig();
		CommandLine      line;
		
		// Each processor receives the raw arguments along with its ParamConfig, and the list keeps
		// parameter order, so values are later loaded in that same order.
		List<CliParamProcessor> paramProcessors = loadParams (commandConfig.getAllParameters(), options, commandLineArgs);
		
		try {
		   // The specific catch clauses must stay ahead of the ParseException clause, since
		   // ParseException is their superclass and the compiler rejects an unreachable catch.
		   line = parser.parse( options, commandLineArgs );
		    
		}catch (AlreadySelectedException pe)
		{
		    throw new BadInputException(ErrorMessages.ErrorCode.ALREADY_SELECTED, removeEnglishPretext(pe.getLocalizedMessage()));
		}catch (UnrecognizedOptionException pe)
		{
			throw new BadInputException(ErrorMessages.ErrorCode.UNRECOGNIZED_OPTION, removeEnglishPretext(pe.getLocalizedMessage()));
		}catch (MissingArgumentException pe)
		{
		    throw new BadInputException(ErrorMessages.ErrorCode.MISSING_ARGUMENT, removeEnglishPretext(pe.getLocalizedMessage()));
		}catch (MissingOptionException pe)
		{
		    throw new BadInputException(ErrorMessages.ErrorCode.MISSING_ARGUMENT, removeEnglishPretext(pe.getLocalizedMessage()));
		} catch (ParseException pe) {
		    throw new InternalErrorException("Programmers bug- all parser level options must be optional and bad input errors are explicitly caught", pe);
		}
		
		loadValuesIntoParams (line, paramProcessors);
		
		return command;
	}
	
	private List<CliParamProcessor> loadParams(Collection<ParamConfig> params, Options options, String[] commandLineArgs) throws CliCommandoException 
	{
		List<CliParamProcessor> paramProcessors = new ArrayList<CliParamProcessor> ();
		
		for(ParamConfig pc : params)
		{
			CliParamProcessor paramProcessor = CliParamProcessorFactory.create(pc, commandLineArgs);
			// Adds this parameter's options to the shared Options before anything is parsed.
			paramProcessor.loadOptions(options);
			
			paramProcessors.add(paramProcessor);
		}
		
		return paramProcessors;
	}
	
	/**
	 * For each parameter, values are loaded before the specified flag is set.
	 */
	private void loadValuesIntoParams(CommandLine line, List<CliParamProcessor> paramProcessors) throws CliCommandoException
	{
		for(CliParamProcessor paramProcessor : paramProcessors)
		{
			paramProcessor.loadValuesFromCommandLine(line);
			paramProcessor.setIfParamIsSpecifiedOnCommandLine(line);
		}
	}
	
	 /**
	  * Drops everything up to and including the first colon, so "text: x" becomes " x" with its
	  * leading space kept; with no colon, indexOf gives -1 and the whole message is returned.
	  */
	 private String removeEnglishPretext (String fullMessage)
	 {
		 int index = fullMessage.indexOf(':');
		 return fullMessage.substring(index+1);
	 }

}
