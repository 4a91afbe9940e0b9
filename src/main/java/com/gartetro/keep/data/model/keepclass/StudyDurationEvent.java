/*
 * Study duration report holding a ts value and Stat records of kid, sid and fragment values; Stat
 * and Key both compare by kid and sid only.
 */
package com.gartetro.keep.data.model.keepclass;

import java.util.List;

public class StudyDurationEvent {

    private static final long MS = 1000L;

    public List<Stat> stats;
    public long ts;

    public static class Stat {

        public Long kid;
        public Long sid;
        public List<Long> fragments;

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Stat)) {
                return false;
            } else {
                Stat param = (Stat) o;
                // Fragments play no part here, so Stats with the same kid and sid are equal
                // whatever fragments they hold.
                return param.sid.longValue() == sid.longValue() && param.kid.longValue() == kid.longValue();
            }
        }

        @Override
        public int hashCode() {
            // Sum of the two Long hashes. Kid 1 and sid 2 give 1 + 2 = 3, and so do kid 2 and sid
            // 1, though those two still compare unequal.
            return kid.hashCode() + sid.hashCode();
        }
    }

    public static class Key {

        public Long kid;
        public Long sid;

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            } else {
                Key param = (Key) o;
                return param.sid.longValue() == sid.longValue() && param.kid.longValue() == kid.longValue();
            }
        }

        @Override
        public int hashCode() {
            return kid.hashCode() + sid.hashCode();
        }
    }
}
