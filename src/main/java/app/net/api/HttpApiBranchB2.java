package app.net.api;

/**
 * 网络客户端接口定义
 */
public interface HttpApiBranchB2 extends HttpApi {

    /**
     * Adds applyPair to the inherited onRequestSuccess and onRequestError callbacks.
     */
    interface HttpBasicOpsVariant extends HttpBasicOps {
        void applyPair(String key, String value);
    }

}
