/*
 * Holds URL path fragments; ContentTypeInterceptor skips setting the JSON Content-Type header on
 * any request whose URL contains one of them.
 */
package app.network.interceptor;

/**
 * 该类用来定义一些路径字符串
 */
public class ApiPaths {

    public final static String apiResourcePath = "/api/Content/AddResource";

    public final static String jwtTokenPath = "/api/Auth/GetJwtToken";

    public final static String createGroupPath = "/api/GroupManagement/CreateGroup";

    public final static String chatPath = "/api/PrivateChat/Chat";

}
