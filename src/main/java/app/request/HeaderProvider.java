package app.request;

import java.util.Map;

/**
 * The builder stores this provider as given, with no default and no null check.
 */
public interface HeaderProvider {
  /**
   * 生成请求参数对象
   *
   * @return req
   */
  Map<String, String> getHeaders();
}
