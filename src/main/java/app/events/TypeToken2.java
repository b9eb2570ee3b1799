/*
 * Captures a generic type argument by reading the class's generic superclass and canonicalizing
 * it. The hash is cached so that equals and hashCode both depend on the captured Type. Failures
 * are logged rather than thrown, which leaves type null and hash 0.
 */
package app.events;

import app.logging.Logger2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.reflect.TypeUtils;

public final class TypeToken2 {
    public final Type type;
    public final int hash;

    public TypeToken2() {
        Type resolved = null;
        try {
            Type genericSuperclass = getClass().getGenericSuperclass();
            // A plain Class superclass carries no type argument, so this throws into the catch
            // below and resolved stays null.
            if (genericSuperclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            resolved = TypeUtils.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        } catch (Exception e) {
            Logger2.logError("c", "Failed to get type, exception = " + e.getLocalizedMessage());
        }
        type = resolved;
        try {
            // The result is ignored; any exception is only logged.
            TypeUtils.getRawType(type);
        } catch (Exception e) {
            Logger2.logError("c", "Failed to get rawType, exception = " + e.getLocalizedMessage());
        }
        hash = type != null ? type.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TypeToken2) {
            Type other = ((TypeToken2) o).type;
            if (TypeUtils.typesEqual(this.type, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(type);
    }
}
