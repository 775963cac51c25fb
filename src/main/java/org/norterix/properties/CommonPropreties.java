package org.norterix.properties;

import lombok.Data;

import org.norterix.cache.redis.properties.RedisProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;

/**
 * @className: CommonPropreties
 * @description: 缓存属性配置
 */
@Data
@EnableConfigurationProperties
@ConfigurationProperties(prefix = "norterix.cache")
public class CommonPropreties {

    /**
     * Created up front so getRedis() never returns null, even when no norterix.cache.redis keys are
     * configured.
     */
    public RedisProperties redis = new RedisProperties();
}
