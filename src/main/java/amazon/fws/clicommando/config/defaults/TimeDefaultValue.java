package amazon.fws.clicommando.config.defaults;

import amazon.fws.clicommando.util.DateUtils;

import java.util.Date;

/**
 * Base of the default values that are a point in time; they are given in the form the service
 * reads.
 */
public abstract class TimeDefaultValue
{
   /**
    * Subclasses format through here, so every time default shares the DateUtils format.
    */
   protected String formatTime( Date time ) {
      return DateUtils.formatTime( time );
   }
}
