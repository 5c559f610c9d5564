package app.net.impl;

/**
 * HTTP客户端实现
 */
public class HttpClientBranchB2 extends HttpClientImpl { }
