package amazon.fws.clicommando.processors.output;

import amazon.fws.clicommando.exceptions.ConfigurationErrorException;

/**
 * The ResultPrinterFactory is a factory for returning implementations of ResultPrinter.
 */
public class ResultPrinterFactory
{
    /**
     * Returns the appropriate implementation for the given DisplayMethod.
     *
     * @param outputMethod the display method to print with
     * @return the ResultPrinter for the display method
     */
    public static ResultPrinter getPrinter(ResultPrinter.DisplayMethod outputMethod)
    {
        if (outputMethod == null)
        {
        	// A null method is reported as a configuration error rather than as a
        	// NullPointerException from the switch.
        	throw new ConfigurationErrorException("Null argument OutputConfig");
        }
        ResultPrinter resultPrinter;
        switch (outputMethod)
        {
            case SHORT:
                // A new printer is built on each call, and none of these printers hold state
                // between calls.
                resultPrinter = new ShortResultPrinter();
                break;
            case LONG:
                resultPrinter = new LongResultPrinter();
                break;
            case XML:
                resultPrinter = new XmlResultPrinter();
                break;
            case STDOUT:
                resultPrinter = new StdOutResultPrinter();
                break;
            case QUIET:
                resultPrinter = new QuietResultPrinter();
                break;
            default:
                throw new ConfigurationErrorException("Illegal option: " + outputMethod.name());
        }
        return resultPrinter;
    }
}
