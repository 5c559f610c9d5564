package app.net.api;

/**
 * 网络客户端接口定义
 */
public interface HttpApiBranchB2 extends HttpApi {

    /**
     * Adds onPostResult to the inherited onRequestSuccess and onRequestError callbacks.
     */
    interface HttpBasicOpsVariant extends HttpBasicOps {
        void onPostResult(String response, String url);
    }

}
