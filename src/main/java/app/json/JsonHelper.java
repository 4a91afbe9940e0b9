/*
 * Shares one Gson instance through a holder singleton; the instance is built with HTML escaping
 * disabled, so characters such as < and & appear literally in the output.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson辅助类
 *
 */

public class JsonHelper {

  public final Gson gson;

  public JsonHelper() {
      this.gson = (new GsonBuilder()).disableHtmlEscaping().create();
  }

  public static JsonHelper getInstance() {
    return JsonHelper.InstanceHolder.getInstance();
  }

  public String toJson(Object value) {
    return this.gson.toJson(value);
  }

  public static final class InstanceHolder {
      public static final JsonHelper INSTANCE = new JsonHelper();

    public static JsonHelper getInstance() {
      return INSTANCE;
    }
  }
}
