package app.net.api;

/**
 * 网络客户端接口定义
 */
public interface HttpApiBranchD0 extends HttpApi { }
