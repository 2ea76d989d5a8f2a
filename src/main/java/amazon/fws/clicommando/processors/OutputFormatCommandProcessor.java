package amazon.fws.clicommando.processors;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.exceptions.CliCommandoException;
import amazon.fws.clicommando.processors.output.ResultPrinter;
import amazon.fws.clicommando.processors.output.ResultPrinterFactory;
import amazon.fws.clicommando.util.StringUtils;

/**
 * 
 * Display the return value based on DisplayResultMethod argument
 * short method name passed as the value for the argument.
 *  
 * If DisplayResultMethod is not defined default action is by
 * printing to stdout
 * 
 * @see ResultPrinter.DisplayMethod
 * 
 *
 */
public class OutputFormatCommandProcessor implements CommandProcessor {

	
	/**
	 * Empty until setValueForDisplay runs; process prints nothing while it stays empty.
	 */
	private String valueForDisplay = "";
	
	/**
	 * Always returns last value parsed or calculated
	 */
	public String getValueForDisplay() {
		return valueForDisplay;
	}

	/**
	 * Figure out the type of the display method.
	 * only by parameter DisplayResultMethod
	 * @param command
	 */
	public ResultPrinter.DisplayMethod getDisplayMethod (Command command)
	{
		ResultPrinter.DisplayMethod displayMethod = ResultPrinter.DisplayMethod.STDOUT;
		
		// check if the parameter is defined in the arguments
		if(command.getCurrentCommandConfig().getParameterMap().containsKey("DisplayResultMethod"))
		{
			// The presence of the parameter alone decides that parse is used; its value is passed
			// on whatever it holds.
			displayMethod = ResultPrinter.DisplayMethod.parse(command.getCurrentCommandConfig().getParameter("DisplayResultMethod").getValue());
		}
		
		return displayMethod;
	}
	
	
	public void setValueForDisplay(Command command) {
		
		ResultPrinter printer = ResultPrinterFactory.getPrinter(getDisplayMethod (command));
		
		this.valueForDisplay = printer.createOutputForPrinting(command);			
	}
	
	@Override
	public Command process(Command command) throws CliCommandoException {
		
		setValueForDisplay (command);
		
		if(StringUtils.notEmpty(valueForDisplay))
		{
			// Output already ending in a newline is printed as is, so no blank line is added; for
			// example "ok\n" prints once, while "ok" gets a newline from println.
			if(valueForDisplay.lastIndexOf('\n') == valueForDisplay.length() - 1)
			{
				System.out.print(valueForDisplay);
			}else{
				System.out.println(valueForDisplay);
			}
		}
		
		return command;
	}
}
