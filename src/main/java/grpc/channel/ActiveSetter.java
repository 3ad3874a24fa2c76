package grpc.channel;

import rpc.InternalApi;

/**
 * The type Active setter.
 *
 */
@InternalApi
public class ActiveSetter {

    /**
     * Sets active.
     *
     * @param channelImpl the channel impl
     * @param isActive    the is active
     */
    public static void setActive(Channel channelImpl, boolean isActive) {
        // This is a static entry point that only delegates. A null channel throws
        // NullPointerException.
        channelImpl.setActive(isActive);
    }
}
