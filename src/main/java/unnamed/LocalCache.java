/*
 * The Firestore local store under the name the write and bundle paths use: the same store as
 * UserLocalStore and LocalStore, with its persistence also in persistence.
 */
package unnamed;

public class LocalCache extends UserLocalStore {
    public Persistence persistence;

    public LocalCache(Persistence persistence, Credential user) {
        super(persistence, user);
        this.persistence = persistence;
    }
}
