package grpc.channel;

import rpc.ChannelHooks;
import rpc.InternalApi;

import io.grpc.internal.p2_2;
import io.grpc.internal.w1_2;
import io.grpc.internal.w_2;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The final class Channel factory.
 *
 */
@InternalApi
public final class ChannelFactory {
    /**
     * Creates a new channel.
     *
     * @param target                the target
     * @param port                  the port
     * @param authority             the authority
     * @param remoteId              the remote id
     * @param options               the options
     * @param scheduledExecutorPool the scheduled executor pool
     * @param clientInterceptors    the client interceptors
     * @param transportPool         the transport pool
     * @param isConnecting          the is connecting
     * @return the created channel
     */
    @InternalApi
    public static w_2 create(String target
            , int port
            , String authority
            , String remoteId
            , io.grpc.a_2 options
            , w1_2<ScheduledExecutorService> scheduledExecutorPool
            , List<ChannelHooks.Interceptor> clientInterceptors
            , p2_2 transportPool
            , boolean isConnecting)
        {
        // Every argument is forwarded unchanged and in the same order. Each call builds a new
        // ChannelImpl, so no channel is reused between calls.
        return new ChannelImpl(
            target,
            port,
            authority,
            remoteId,
            options,
            scheduledExecutorPool,
            clientInterceptors,
            transportPool,
            isConnecting
        );
    }
}
