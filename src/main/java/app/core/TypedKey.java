/*
 * Pairs a class with a Key to form a map key. Two instances are equal when both the class and the
 * identifier are equal, and Objects.hash combines the same two fields, so hashing agrees with
 * equality.
 */
package app.core;

import java.util.Objects;

public final class TypedKey {
    public final Class type;
    public final Key identifier;

    public TypedKey(Class<?> type, Key identifier) {
        this.type = type;
        this.identifier = identifier;
    }

    @Override
    public final String toString() {
        // Gives the class's simple name followed by the identifier text, which is the string null
        // when there is no identifier.
        return Texts.join(type.getSimpleName(), ", object identifier: ", String.valueOf(identifier));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypedKey)) return false;
        TypedKey that = (TypedKey) obj;
        // The compared key's identifier must be non-null, because equals is called on it directly.
        return that.type.equals(type) && that.identifier.equals(identifier);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(type, identifier);
    }
}
