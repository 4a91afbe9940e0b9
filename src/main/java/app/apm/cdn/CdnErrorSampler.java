/*
 * Reports each CDN failure on its own, posting its JSON straight to the listener while the sampler
 * is running and a current page name is available.
 */
package app.apm.cdn;

import android.text.TextUtils;

import app.apm.ApmManager;
import app.apm.sampler.SamplerBase;

/**
 * CDN 失败上报
 *
 */

public class CdnErrorSampler extends SamplerBase {

  public CdnErrorSampler() {
  }

  /**
   * CDN 失败率上报，单独上报即可
   *
   * @param info CdnErrorRecord
   */
  public void report(CdnErrorRecord info) {
    if (running.get() && !TextUtils.isEmpty(ApmManager.getInstance().getCurrentPage())) {
      postResult(info.toString());
    }
  }
}
