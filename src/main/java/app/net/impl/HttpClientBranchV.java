/*
 * Inherits all request behaviour from HttpClientImpl; resetState changes no state.
 */
package app.net.impl;

/**
 * HTTP客户端实现
 */
public class HttpClientBranchV extends HttpClientImpl {
    public void resetState() { }
}
