/*
 * Default UrlTransform that returns every URL unchanged and is shared through one static instance.
 */
package app.request;

/**
 * UrlTransform 默认实现 URL 保持不变
 *
 */
public final class IdentityTransform implements UrlTransform {
    public final static IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public final String transform(String url) {
        RequestConfig.Builder.passThrough(url);
        return url;
    }
}
