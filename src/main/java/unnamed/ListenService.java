package unnamed;

import com.google.firebase.database.core.view.QuerySpec;

/** Starts and stops server listens. */
public interface ListenService {
    void stopListening(QuerySpec query);
}
