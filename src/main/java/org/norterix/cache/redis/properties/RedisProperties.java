package org.norterix.cache.redis.properties;

import java.util.List;

import lombok.Data;

/**
 * @className: RedisProperties
 * @description: redis通用属性配置
 */
@Data
public class RedisProperties {

    /**
     * Bound from keys under norterix.cache.redis, such as norterix.cache.redis.common-nodes.
     */
    public boolean enabled;
    public boolean commonCluster;
    public List<String> commonNodes;
}
