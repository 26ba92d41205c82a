/*
 * Starts a process with Runtime.exec, copies its standard output into memory in 4096-byte chunks,
 * waits for the process to exit and returns the text.
 */
package com.device.tools;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Runs a shell command such as "ps" and hands back what it printed.
 */
public class ShellCommand
{

    /**
     * Standard output of the command, or an empty string where it can't run.
     */
    public static String run(String command)
    {
        try
        {
            Process process = Runtime.getRuntime().exec(command);
            InputStream input = process.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte buffer[] = new byte[4096];
            for(int n = input.read(buffer); n != -1; n = input.read(buffer))
                output.write(buffer, 0, n);
            process.waitFor();
            // Decodes the bytes with the platform default charset.
            return output.toString();
        }
        catch(Exception exception)
        {
            // Any exception, such as a command that won't start or an interrupted wait, gives the
            // same result as a command that printed nothing.
            return "";
        }
    }
}
