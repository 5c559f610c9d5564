package app.net.api;

/**
 * 网络客户端接口定义
 */
public interface HttpApiBranchI0 extends HttpApi {

    /**
     * Mirrors the applyPair variant in HttpApiBranchB2 under the name applyPairAlt.
     */
    interface HttpBasicOpsAlt extends HttpBasicOps {
        void applyPairAlt(String key, String value);
    }

}
