/*
 * Starts the whole application with a single Redis cluster node given as a command-line argument,
 * then reads the built beans. The first test checks that the Lettuce client options enable
 * periodic, dynamic-source and every adaptive topology refresh. It also checks that the
 * norterix.cache.redis properties keep their defaults when none are supplied. The second test
 * supplies those keys and checks that they bind. Each context is closed by try-with-resources when
 * its test ends.
 */
package org.norterix;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.EnumSet;

import io.lettuce.core.cluster.ClusterClientOptions;
import io.lettuce.core.cluster.ClusterTopologyRefreshOptions;
import io.lettuce.core.cluster.ClusterTopologyRefreshOptions.RefreshTrigger;
import org.junit.jupiter.api.Test;
import org.norterix.cache.redis.properties.RedisProperties;
import org.norterix.properties.CommonPropreties;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;

/**
 * @className: ApplicationTests
 * @description: 启动、集群拓扑刷新与属性绑定测试
 */
class ApplicationTests {

    /**
     * Every run gets this node, so the connection factory is built for a cluster, which the cast
     * to ClusterClientOptions below expects.
     */
    private static final String NODES = "--spring.data.redis.cluster.nodes=127.0.0.1:7000";

    @Test
    void startsWithClusterTopologyRefreshAndUnboundRedisProperties() {
        try (ConfigurableApplicationContext context = SpringApplication.run(Application.class, NODES)) {
            // orElseThrow fails the test if the factory was built without any client options.
            ClusterClientOptions options = (ClusterClientOptions) context.getBean(LettuceConnectionFactory.class)
                    .getClientConfiguration().getClientOptions().orElseThrow();
            ClusterTopologyRefreshOptions refresh = options.getTopologyRefreshOptions();
            assertThat(refresh.isPeriodicRefreshEnabled()).isTrue();
            assertThat(refresh.useDynamicRefreshSources()).isTrue();
            // Adaptive refresh must react to every trigger type, not just a subset.
            assertThat(refresh.getAdaptiveRefreshTriggers()).isEqualTo(EnumSet.allOf(RefreshTrigger.class));
            RedisProperties redis = context.getBean(CommonPropreties.class).getRedis();
            assertThat(redis).isNotNull();
            assertThat(redis.isEnabled()).isFalse();
            // An unsupplied node list stays null rather than becoming an empty list.
            assertThat(redis.getCommonNodes()).isNull();
        }
    }

    @Test
    void bindsNorterixCacheRedisKeys() {
        try (ConfigurableApplicationContext context = SpringApplication.run(Application.class, NODES,
                "--norterix.cache.redis.enabled=true", "--norterix.cache.redis.common-cluster=true",
                "--norterix.cache.redis.common-nodes=127.0.0.1:7000,127.0.0.1:7001")) {
            RedisProperties redis = context.getBean(CommonPropreties.class).getRedis();
            assertThat(redis.isEnabled()).isTrue();
            assertThat(redis.isCommonCluster()).isTrue();
            // The comma-separated value is split into a list that keeps the given order.
            assertThat(redis.getCommonNodes()).containsExactly("127.0.0.1:7000", "127.0.0.1:7001");
        }
    }
}
