/*
 * Kind 9: once the call is created, sends the request on it and completes source with the
 * response, or with the error when creating or running the call failed.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionCallback implements OnCompleteListener {
    public final int kind;
    public final FirestoreChannel channel;
    public final TaskCompletionSource source;
    public final Object request;

    public CompletionCallback(int kind, FirestoreChannel channel, TaskCompletionSource source, Object request) {
        this.kind = kind;
        this.channel = channel;
        this.source = source;
        this.request = request;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            source.setException(task.getException());
            return;
        }
        try {
            source.setResult(((RpcCall) task.getResult()).sendUnary(request));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
