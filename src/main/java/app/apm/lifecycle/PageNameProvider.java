package app.apm.lifecycle;

/**
 * 提供当前页面名称的接口，用于需要自定义才当前页面名称的场景。
 *
 */
public interface PageNameProvider {
  /**
   * 返回当前页面的名称
   *
   * @return 返回当前页面名称字符串
   */
  String getPageName();
}
