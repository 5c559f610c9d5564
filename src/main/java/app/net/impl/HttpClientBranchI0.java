package app.net.impl;

/**
 * HTTP客户端实现
 */
public class HttpClientBranchI0 extends HttpClientImpl { }
