/*
 * Supplies the current time as a default value, formatted by the inherited formatTime on each
 * call.
 */
package amazon.fws.clicommando.config.defaults;

import amazon.fws.clicommando.config.StringValueReference;

import java.util.Date;

public class NowDefaultValue extends TimeDefaultValue implements StringValueReference
{
   public String getValue() {
      return formatTime( new Date() );
   }
}
