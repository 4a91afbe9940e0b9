/*
 * Decides whether a user falls into a staged rollout. A disabled rule never hits and a whitelisted
 * id hits at once. Any other id is hashed, reduced to a bucket number and checked against
 * inclusive bucket ranges.
 */
package player.update;

import android.os.Build;

import java.util.Set;

import android.util.Range;

public class GrayRule {
    public int bucketCount;
    public Set<String> whiteList;  //  specific user ids
    /**
     * Inclusive ranges of bucket numbers, each within 0..bucketCount-1 when built by
     * UpdateChecker.parseBucket.
     */
    public Set<Range<Long>> bucketRanges;

    public boolean enabled;

    public static long hashKey(String key) {
        char chars[] = key.toCharArray();
        long r = 0;
        for (int i = 0, length = key.length(); i < length; i++) {
            r = r * 31L + chars[i];
        }
        return r;
    }

    public boolean isHit(String userid) {

        if (!this.enabled) {
            return false;
        }
        if (this.whiteList != null) {
            if (this.whiteList.contains(userid)) {
                return true;
            }
        }

        for (Range<Long> range : this.bucketRanges) {
            // The double modulo maps negative hashes into 0..bucketCount-1; e.g. hashKey("ab") =
            // 97*31+98 = 3105, so with 100 buckets the user lands in bucket 5.
            if (android.os.Build.VERSION.SDK_INT >= 21 && range.contains(((hashKey(userid) % bucketCount) + bucketCount) % bucketCount)){
                return true;
            }
        }

        return false;
    }

    public GrayRule() {}
}
