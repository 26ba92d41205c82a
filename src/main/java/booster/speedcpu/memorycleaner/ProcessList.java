/*
 * Snapshots the output of the ps command once, at construction, as ProcessEntry objects, and finds
 * an entry by process name. Lines that ProcessEntry does not parse into a user are dropped.
 */
package booster.speedcpu.memorycleaner;

import com.device.tools.ShellCommand;

import java.util.ArrayList;
import java.util.Iterator;

public class ProcessList
{

    public ProcessList()
    {
        loadProcesses();
    }

    private void loadProcesses()
    {
        // An empty ps output still yields one line, which is kept only if it parses to a user.
        String lines[] = ShellCommand.run("ps").split("\n");
        processes = new ArrayList();
        for(String line : lines)
        {
            ProcessEntry processentry = new ProcessEntry(line);
            if(processentry.user != null)
                processes.add(processentry);
        }

    }

    /**
     * Returns the first entry with this name, or null. name must not be null, since equals is
     * called on it.
     */
    public ProcessEntry findProcessByName(String name)
    {
        for(Iterator iterator = processes.iterator(); iterator.hasNext();)
        {
            ProcessEntry processentry = (ProcessEntry)iterator.next();
            if(name.equals(processentry.name))
                return processentry;
        }

        return null;
    }

    static String lastPsOutput = null;
    private ArrayList processes;

}
