package amazon.fws.clicommando.processors.output;

import amazon.fws.clicommando.Command;
import amazon.fws.clicommando.exceptions.ConfigurationErrorException;

public interface ResultPrinter
{
    /**
     * enum holding the valid display methods.
     */
    public enum DisplayMethod
    {
        SHORT, LONG, XML, STDOUT, QUIET;
        /**
         * This method parses a string representation of the ResultPrinter.DisplayMethod
         *
         * @param stringType
         *            A string signifying the ResultPrinter.DisplayMethod.
         * @return An enum signifying the DisplayMethod.
         * @throws IllegalArgumentException
         */
        public static DisplayMethod parse(String stringType) throws IllegalArgumentException
        {
            for (DisplayMethod t : values())
            {
                // Matching is case-insensitive, so "long" and "LONG" both parse.
                if (t.name().equalsIgnoreCase(stringType))
                {
                    return t;
                }
            }
            // The method declares IllegalArgumentException but throws ConfigurationErrorException
            // for an unknown name.
            throw new ConfigurationErrorException ( stringType + " is not a valid option for DisplayResultMethod");
        }
    }
    public String createOutputForPrinting(Command cmd);
}
