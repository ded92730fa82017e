package workstubs;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for WorkManager's Processor, whose lock, enqueued work and outer execution listeners are private; not the
 * library's code.
 */
public class Processor {
    public static String TAG;
    public Object lock;
    public Map<String, Object> enqueuedWorkMap;
    public List<Object> outerListeners;
}
