package grpc.channel;

import rpc.InternalApi;

/**
 * The final class Enabled setter.
 *
 */
@InternalApi
public final class EnabledSetter {
    /**
     * Sets enabled.
     *
     * @param transport the transport
     * @param enabled   the enabled
     */
    public static void setEnabled(Connection transport, boolean enabled) {
        // This is a static entry point that only delegates. A null transport throws
        // NullPointerException.
        transport.setEnabled(enabled);
    }
}
