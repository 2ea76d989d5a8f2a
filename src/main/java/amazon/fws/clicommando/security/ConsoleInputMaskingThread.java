package amazon.fws.clicommando.security;

/**
 * This class is designed to write the Prompt as many times as it can during the 
 * duration of reading a value from the console.  The Prompt is written in such
 * a way as to essentially erase prior written prompts.  This is so that by writing
 * a Prompt the user himself types in the console is erased from view and not 
 * shoulder surfed.
 * 
 * See: MaskedValueConsoleInput
 * 
 */
public class ConsoleInputMaskingThread implements Runnable
{
	private String maskSequence;
	private static final String carriageReturn = "\r";
	
	public ConsoleInputMaskingThread(String prompt)
	{
		setMaskSequence(prompt);
	}
	
    public void run()
    {
        Thread thread = Thread.currentThread();
        int priority = thread.getPriority();
        // Raised so the redraws keep pace with typing. The old priority is restored in finally.
        thread.setPriority(Thread.MAX_PRIORITY);

        try
        {
        	while (!thread.isInterrupted()) 
        	{
        		printMaskSequence();

        		Thread.sleep(1);
           	}
        }
        catch(InterruptedException ie)
        {
            // Re-sets the interrupt flag for the caller. The finally block still runs before the
            // return.
            thread.interrupt();
            return;
        }
        finally
        {
            // On exit, one last pass writes blanks as long as the whole mask sequence, which
            // erases the prompt and any echoed input.
            maskSequence = carriageReturn + emptyString(maskSequence.length()) + carriageReturn;
            printMaskSequence();

            thread.setPriority(priority);
        }

    }

    public void printMaskSequence()
    {
        System.out.print(maskSequence);
        // PrintStream swallows IOExceptions, so checkError is the only sign that a write failed.
        if (System.out.checkError()) // Something went wrong writing to the stream.
        {
            throw new RuntimeException("Error writing to console");
        }
    }

	private void setMaskSequence(String prompt)
    {
        // The sequence is CR, prompt, a run of spaces, CR, prompt. The spaces overwrite whatever
        // was typed after the prompt, and the second prompt leaves the cursor just past it. For
        // the prompt "Key: " it prints "\rKey: <spaces>\rKey: ".
        this.maskSequence = (carriageReturn + prompt + "                   " + carriageReturn + prompt);
        printMaskSequence();
    }
    
    private String emptyString(int stringLen)
    {
    	char[] chars = new char[stringLen];	
    	for (int i=0; i<stringLen; i++)
    	{
    		chars[i] = ' ';
    	}
    	return String.valueOf(chars);
    }
}
