/*
 * A key that compares by reference identity. Two keys are equal only when they wrap the very same
 * object, and the hash is System.identityHashCode. Any equals or hashCode the referent overrides
 * is ignored.
 */
package unnamed;

public final class IdentityKey {
        public final int identityHash;
        public final Object referent;
        public IdentityKey(Object referent) {
            identityHash = System.identityHashCode(referent);
            this.referent = referent;
        }
        @Override public boolean equals(Object o) {
            if (!(o instanceof IdentityKey)) return false;
            IdentityKey i = (IdentityKey) o;
            // The int hash comparison is a cheap first test; the reference comparison decides.
            return identityHash == i.identityHash && referent == i.referent;
        }
        @Override public int hashCode() {
            return identityHash;
        }
    }
