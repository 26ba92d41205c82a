/*
 * Turns one line of text into user, name and memory; only the constructor sets these fields.
 */
package booster.speedcpu.memorycleaner;

/**
 * One row of Android's "ps": USER PID PPID VSZ RSS WCHAN ADDR S NAME. Any other line, such as the
 * header or a blank line, leaves user null.
 */
public class ProcessEntry
{

    public ProcessEntry(String line)
    {
        String columns[] = line.trim().split("\\s+");
        if(columns.length < 9)
            return;
        try
        {
            // Column 4 is RSS. When it isn't a number, user and name stay null and memoryKb stays
            // 0.
            memoryKb = Long.parseLong(columns[4]);
        }
        catch(NumberFormatException numberformatexception)
        {
            return;
        }
        user = columns[0];
        // The name is the last column, so a row with extra columns still takes its final field.
        name = columns[columns.length - 1];
    }

    public String user;
    public String name;
    /** Resident set size (RSS), in KB. */
    public long memoryKb;
}
