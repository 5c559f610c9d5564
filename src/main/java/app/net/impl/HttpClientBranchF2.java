package app.net.impl;

/**
 * HTTP客户端实现
 */
public class HttpClientBranchF2 extends HttpClientImpl { }
