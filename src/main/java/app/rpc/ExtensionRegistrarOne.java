/*
 * Exposes a static hook that accepts an extension registry and leaves it unchanged.
 */
package app.rpc;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistrarOne {
    // No extensions to register.
    public static void registerExtensions(ExtensionRegistryLite registry) {}
}
