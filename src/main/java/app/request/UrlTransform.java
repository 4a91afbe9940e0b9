package app.request;

/**
 * Maps one url to another; the builder default, IdentityTransform, returns its input unchanged.
 */
public interface UrlTransform {
    /**
     * url 转换
     *
     * @param url 原始 url
     * @return 转换后的 url
     */
    String transform(String url);
}
