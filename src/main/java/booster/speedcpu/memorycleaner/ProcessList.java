package booster.speedcpu.memorycleaner;

import com.device.tools.ShellCommand;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Snapshot of the "ps" output taken at construction. Later process changes are not reflected.
 */
public class ProcessList
{

    public ProcessList()
    {
        loadProcesses();
    }

    /**
     * Each output line becomes a ProcessEntry. Entries left with a null user are dropped.
     */
    private void loadProcesses()
    {
        String as[] = ShellCommand.run("ps").split("\n");
        processes = new ArrayList();
        String as1[] = as;
        int i = as1.length;
        for(int j = 0; j < i; j++)
        {
            String s = as1[j];
            ProcessEntry processentry = new ProcessEntry(s);
            if(processentry.user != null)
                processes.add(processentry);
        }

    }

    /**
     * Returns the first entry whose name equals s, or null. s must not be null, since equals is
     * called on it.
     */
    public ProcessEntry findProcessByName(String s)
    {
        for(Iterator iterator = processes.iterator(); iterator.hasNext();)
        {
            ProcessEntry processentry = (ProcessEntry)iterator.next();
            if(s.equals(processentry.name))
                return processentry;
        }

        return null;
    }

    static String lastPsOutput = null;
    private ArrayList processes;

}
