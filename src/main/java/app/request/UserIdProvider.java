package app.request;

/**
 * The builder default returns an empty string, not null, when no provider is set.
 */
public interface UserIdProvider {
  /**
   * 获取 user id 信息，如果请求过程中用户登录状态未知，最好有些 id 返回，用于追踪关联用户的操作
   *
   * @return user id
   */
  String getUserId();
}
