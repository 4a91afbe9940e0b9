/*
 * Passes a linked chain of JumpIndex nodes between screens as JSON stored under one Bundle key.
 */
package app.tab.jump;

import android.os.Bundle;
import android.text.TextUtils;

import app.util.json.GsonUtils;

import java.io.Serializable;

public class JumpIndexCodec {

    private static final String JUMP_INDEX_KEY = "JUMP_INDEX";

    public static JumpIndex readJumpIndex(Bundle param) {
        if (param == null)
            return null;
        String json = param.getString(JUMP_INDEX_KEY);
        if (TextUtils.isEmpty(json))
            return null;
        // The key is removed once read, so the same Bundle yields the index only once.
        param.remove(JUMP_INDEX_KEY);
        return GsonUtils.getDefaultGson().fromJson(json, JumpIndex.class);
    }

    public static Bundle writeJumpIndex(JumpIndex index) {
        if (index == null)
            return null;
        Bundle bundle = new Bundle();
        if (index != null) {
            // Only the rest of the chain is stored. Example: writing A→B→C puts B→C in the bundle,
            // which the next screen reads back with B at its head.
            String json = GsonUtils.getDefaultGson().toJson(index.getNext());
            bundle.putString(JUMP_INDEX_KEY, json);
        }
        return bundle;
    }

    /**
     * 跳转的节点
     */
    public static final class JumpIndex implements Serializable {
        public String name;
        //下一个节点
        public JumpIndex next;

        public JumpIndex getNext() {
            return next;
        }

        public String getName() {
            return name;
        }
    }
}
