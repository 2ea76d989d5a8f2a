/*
 * Reads one line from the console while a ConsoleInputMaskingThread keeps reprinting the prompt
 * over it. readValue starts that thread and then blocks on the first byte. Once that byte arrives,
 * the thread is interrupted and joined, the byte is pushed back, and readFromConsole collects
 * characters up to a newline, end of stream or maxInputSize.
 */
package amazon.fws.clicommando.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Reads a value from the console while a masking thread keeps overwriting
 * the typed characters with the prompt.
 */
public class MaskedValueConsoleInput
{
	public final static String readValue(InputStream in, String prompt, int maxInputSize) 
	throws IOException, InterruptedException
    {
        ConsoleInputMaskingThread consoleInputMaskingThread = new ConsoleInputMaskingThread(prompt);
        Thread maskingThread = new Thread(consoleInputMaskingThread);
        maskingThread.setPriority(Thread.NORM_PRIORITY);
        maskingThread.start();

        consoleInputMaskingThread.printMaskSequence();

        PushbackInputStream pin = new PushbackInputStream(in);
        blockUntilWritingToConsoleIsFinished(pin, maskingThread); 

        return readFromConsole(pin, maxInputSize);
    }

	private static void blockUntilWritingToConsoleIsFinished(PushbackInputStream pin, Thread maskingThread) 
	throws IOException, InterruptedException
	{
		int firstChar = pin.read();
		maskingThread.interrupt();
		// Waits for the masking thread's final clearing write, so the checkError test below covers
		// it and no later output interleaves with it.
		maskingThread.join();

		if (firstChar == -1) // No data read.
		{
			throw new RuntimeException("No data read");
		} 
		if (System.out.checkError()) // Something went wrong writing to the stream.
		{
			throw new RuntimeException("Error writing to console");
		}	
		// The default pushback buffer holds one byte, so each unread is read back before the next
		// unread.
		pin.unread(firstChar);
	}

	private static String readFromConsole(PushbackInputStream pin, int maxInputSize) 
	throws IOException 
	{
		char[] buf = new char[maxInputSize];

		int location = -1;
		while (true) 
		{
			int inChar = pin.read();
			if (EOI(inChar)) 
			{
				break;
			}
			// A carriage return is dropped. If a newline or end of stream follows, input ends;
			// otherwise the next byte is pushed back and reading goes on.
			if (inChar == '\r') 
			{
				int nextChar = pin.read();
				if (EOI(nextChar)) // Handle windows \r\n line endings.
				{
					break;
				}
				pin.unread(nextChar);
			} 
			else 
			{
				location++;
				buf[location] = (char) inChar;

				// With maxInputSize 3 and input "abcd", this returns "abc" and leaves "d" unread.
				if (location == maxInputSize - 1)
				{
					break;
				}
			}
		}
		// An empty line, or "\r\n" alone, yields null rather than an empty string.
		if (location < 0)
		{
			return null;
		}
		else
		{
			return String.valueOf(buf, 0, location+1);
		}
	}
	
	private static boolean EOI(int inChar)
	{
		return inChar == -1 || inChar == '\n';
	}
}
