/*
 * Hands out a new Builder for a context. The null is cast to Object because an uncast null would
 * match the Token and BuilderTag overloads equally and fail to compile.
 */
package transport;

import builders.Builder;

/** Makes builders of contexts. */
public final class ContextFactory {

    public static Builder newBuilder() {
        return new Builder((Object) null);
    }
}
