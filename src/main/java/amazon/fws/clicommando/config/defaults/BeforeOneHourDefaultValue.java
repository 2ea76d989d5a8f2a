/*
 * Supplies a default value of the current time minus one hour (3,600,000 milliseconds), formatted
 * by the inherited formatTime.
 */
package amazon.fws.clicommando.config.defaults;

import amazon.fws.clicommando.config.StringValueReference;

import java.util.Date;

public class BeforeOneHourDefaultValue extends TimeDefaultValue implements StringValueReference
{

   @Override
   public String getValue() {
      Date now = new Date();
      long oneHourAgo = now.getTime() - 1000 * 60 * 60;
      
      return formatTime( new Date( oneHourAgo ) );
   }

}
