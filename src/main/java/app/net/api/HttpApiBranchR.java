package app.net.api;

/**
 * 网络客户端接口定义
 */
public interface HttpApiBranchR extends HttpApi { }
