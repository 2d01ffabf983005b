package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a source the way the task it follows ended: its result, or its exception. */
public class TaskForwarder implements Continuation {
    public final TaskCompletionSource source;

    public TaskForwarder(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            source.setException(task.getException());
        }
        return null;
    }
}
