package unnamed;

import java.util.Objects;

/** A Firestore user, equal by uid; a null uid is the signed-out user. */
public final class Credential {
    public final String uid;

    public Credential(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Credential && Objects.equals(uid, ((Credential) o).uid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uid);
    }

    @Override
    public String toString() {
        return "User(uid:" + uid + ")";
    }
}
