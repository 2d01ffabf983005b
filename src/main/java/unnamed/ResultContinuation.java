/*
 * Kind 23: drops the value of a finished task; success gives a task with no result, failure a
 * task with the same error.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ResultContinuation implements Continuation {
    public final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return task.isSuccessful() ? Tasks.forResult(null) : Tasks.forException(task.getException());
    }
}
