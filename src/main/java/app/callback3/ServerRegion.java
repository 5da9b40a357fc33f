package app.callback3;

/**
 * 服务器区域枚举类
 *
 * 定义不同区域（中国、美国、欧洲）的服务器配置信息
 * 包括IoT端点、AWS区域、API主机地址等
 */
public enum ServerRegion {

    /**
     * 中国地区
     *
     * 用于中国大陆地区的用户，使用中国区服务器
     */
    CHINA(
            "CN",
            "CN",
            "iot-cn.example",
            "cn-north-1",
            "https://api-cn.example",
            "wss://ws-cn.example/prod",
            "events-cn.example",
            "JITSU_WRITE_KEY_CN"
    ),

    /**
     * 美国地区
     *
     * 用于美国及除中国、欧洲外的其他地区
     */
    UNITED_STATES(
            "US",
            "US",
            "iot-us.example",
            "us-east-1",
            "https://api-us.example",
            "wss://ws-us.example/prod",
            "events-us.example",
            "JITSU_WRITE_KEY_US"
    ),

    /**
     * 欧洲地区
     *
     * 用于欧洲地区
     */
    EUROPE(
            "EU",
            "DE",
            "iot-eu.example",
            "eu-central-1",
            "https://api-eu.example",
            "wss://ws-eu.example/prod",
            "events-eu.example",
            "JITSU_WRITE_KEY_EU"
    );

    /**
     * A run on this machine sets this system property to the base URL of the backend stand-in
     * (stubs/standin/backend); the API, WebSocket and analytics hosts then all point there.
     */
    private static final String LOCAL_BACKEND = "backend.url";

    /**
     * 服务器区域代码
     */
    private final String serverRegionCode;

    /**
     * 国家代码
     */
    private final String countryCode;

    /**
     * IoT端点地址
     */
    private final String iotEndpoint;

    /**
     * AWS区域标识
     */
    private final String awsRegion;

    /**
     * API主机地址
     */
    private final String apiHost;

    /**
     * AI WebSocket 地址
     */
    private final String aiWebSocketUrl;

    /**
     * Jitsu 数据采集主机地址
     */
    private final String jitsuHost;

    /**
     * Jitsu Write Key
     */
    private final String jitsuWriteKey;

    /**
     * 构造函数
     *
     * @param serverRegionCode 服务器区域代码
     * @param countryCode 国家代码
     * @param iotEndpoint IoT端点地址
     * @param awsRegion AWS区域
     * @param apiHost API主机地址
     */
    ServerRegion(String serverRegionCode, String countryCode, String iotEndpoint, String awsRegion, String apiHost, String aiWebSocketUrl, String jitsuHost, String jitsuWriteKey) {

        // All arguments are positional Strings, so swapping two in a constant still compiles. Keep
        // this order: region code, country code, IoT endpoint, AWS region, API host, WebSocket
        // URL, Jitsu host, Jitsu key.
        this.serverRegionCode = serverRegionCode;
        this.countryCode = countryCode;
        this.iotEndpoint = iotEndpoint;
        this.awsRegion = awsRegion;
        this.apiHost = apiHost;
        this.aiWebSocketUrl = aiWebSocketUrl;
        this.jitsuHost = jitsuHost;
        this.jitsuWriteKey = jitsuWriteKey;
    }

    public String getAiWebSocketUrl() {
        String local = System.getProperty(LOCAL_BACKEND);
        return local != null ? "ws" + local.substring(4) + "/prod" : aiWebSocketUrl;
    }

    public String getApiHost() {
        return System.getProperty(LOCAL_BACKEND, apiHost);
    }

    public String getAwsRegion() {
        return awsRegion;
    }

    /**
     * EUROPE reports DE here rather than the user's country. RegionHelper.getCurrentCountryCode
     * resolves the actual European country.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public String getIotEndpoint() {
        return iotEndpoint;
    }

    public String getJitsuHost() {
        String local = System.getProperty(LOCAL_BACKEND);
        return local != null ? local.substring(local.indexOf("//") + 2) : jitsuHost;
    }

    public String getJitsuWriteKey() {
        return jitsuWriteKey;
    }

    /**
     * 获取服务器区域代码
     *
     * @return 服务器区域代码字符串
     */
    public String getServerRegionCode() {
        // This differs from the country code only for EUROPE, which has EU here and DE there.
        return serverRegionCode;
    }

    /**
     * 判断当前区域是否配置了可用的 Jitsu 数据采集参数
     */
    public boolean hasJitsuConfig() {
        // True only when both host and key are non-null and non-empty. All three constants supply
        // both.
        return jitsuHost != null && jitsuHost.length() > 0
                && jitsuWriteKey != null && jitsuWriteKey.length() > 0;
    }
}
