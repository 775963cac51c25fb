/*
 * Supplies Spring Boot's Lettuce auto-configuration with cluster client options so the client
 * keeps its view of the Redis cluster topology current: refreshes run periodically at Lettuce's
 * default interval and also on every adaptive trigger, and they query the nodes discovered in the
 * cluster rather than only the seed nodes.
 */
package org.norterix.cache.redis;

import io.lettuce.core.cluster.ClusterClientOptions;
import io.lettuce.core.cluster.ClusterTopologyRefreshOptions;

import org.springframework.boot.autoconfigure.data.redis.LettuceClientConfigurationBuilderCustomizer;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.lettuce.LettuceClientConfiguration;

/**
 * @className: RedisClusterCustomizer
 * @description: redis集群客户端配置
 */
@Configuration
public class RedisClusterCustomizer implements LettuceClientConfigurationBuilderCustomizer {
    /**
     * Spring Boot calls this with the builder before it builds the client configuration, so these
     * cluster options become the client options that are used.
     */
    @Override
    public void customize(LettuceClientConfiguration.LettuceClientConfigurationBuilder clientConfigurationBuilder) {
        //生成ClusterClientOptions，并自动刷新集群拓扑结构
        clientConfigurationBuilder.clientOptions(
                ClusterClientOptions.builder().topologyRefreshOptions(ClusterTopologyRefreshOptions.builder()
                        .enableAllAdaptiveRefreshTriggers()
                        .enablePeriodicRefresh(true)
                        .dynamicRefreshSources(true)
                        .build())
                .build()
        );
    }
}
