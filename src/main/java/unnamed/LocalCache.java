/*
 * The Firestore local store under the name the write and bundle paths use: the same store as
 * IndexBundle and LocalStore, with its persistence also in persistence.
 */
package unnamed;

public class LocalCache extends IndexBundle {
    public Object persistence;

    public LocalCache(Persistence persistence, Credential user) {
        super(persistence, user);
        this.persistence = persistence;
    }
}
