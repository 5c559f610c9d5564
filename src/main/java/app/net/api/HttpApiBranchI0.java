/*
 * Declares a callback interface adding onPostResult to the inherited success and error callbacks.
 */
package app.net.api;

/**
 * 网络客户端接口定义
 */
public interface HttpApiBranchI0 extends HttpApi {

    /**
     * Mirrors HttpBasicOpsVariant in HttpApiBranchB2.
     */
    interface HttpBasicOpsAlt extends HttpBasicOps {
        void onPostResult(String response, String url);
    }

}
