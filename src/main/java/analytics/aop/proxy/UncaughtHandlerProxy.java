package analytics.aop.proxy;

import analytics.aop.defines.AopHookDefines;

import me.ele.lancet.base.annotations.NameRegex;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class UncaughtHandlerProxy {

  // Replaces the call outside the excluded packages: the handler is not installed, the call is only logged.
  @NameRegex(value = "^(?!(com/gotokeep/keep/.*|com/keep/.*|androidx/.*|com/apm/insight/.*)).*")
  @Proxy("setDefaultUncaughtExceptionHandler")
  @TargetClass("java.lang.Thread")
  public static void setDefaultHandler(Thread.UncaughtExceptionHandler handler) {
    // The handler argument is dropped, so any default handler installed earlier stays in place for
    // the matched callers.
    AopHookDefines.logPrivacyCall("setDefaultUncaughtExceptionHandler");
  }
}
