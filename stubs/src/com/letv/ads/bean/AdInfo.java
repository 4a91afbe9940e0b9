// Stand-in for the LeTV ad SDK's ad answer: the list of ad elements.
package com.letv.ads.bean;

import java.util.ArrayList;
import java.util.List;

public class AdInfo {
    public List<AdElementMime> adLists = new ArrayList<>();
}
