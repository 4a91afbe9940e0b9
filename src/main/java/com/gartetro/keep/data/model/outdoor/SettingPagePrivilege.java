/*
 * Extends CommonResponse with a data part holding three UserPrivilege hints, for audio packets,
 * skins and map styles. Equality and hashing chain from the inherited CommonResponse versions into
 * data and then into each hint's own equals and hashCode, so two responses match only when every
 * level matches. toString prints just the data part.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.model.common.CommonResponse;

public class SettingPagePrivilege extends CommonResponse {

    /**
     * May be null; equals, hashCode and toString all handle that.
     */
    private SettingPagePrivilegeData data;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof SettingPagePrivilege;
    }

    /**
     * Checks identity, then type, then that the other side accepts this one, then the inherited
     * fields through super.equals, and last data with a null-safe comparison.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SettingPagePrivilege)) {
            return false;
        } else {
            SettingPagePrivilege other = (SettingPagePrivilege)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                Object this$data = this.getData();
                Object other$data = other.getData();
                if (this$data == null) {
                    if (other$data != null) {
                        return false;
                    }
                } else if (!this$data.equals(other$data)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Seeds from super.hashCode so inherited state counts, then mixes in data by the usual
     * multiply-by-59 step, with 43 standing for null data.
     */
    public int hashCode() {
        int result = super.hashCode();
        Object $data = this.getData();
        result = result * 59 + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    public SettingPagePrivilegeData getData() {
        return this.data;
    }

    /**
     * Shows only data; inherited CommonResponse fields are not printed.
     */
    public String toString() {
        return "SettingPagePrivilege(data=" + this.getData() + ")";
    }

    /**
     * Three hints, any of which may be null; no setters are declared, so only code inside
     * SettingPagePrivilege or reflection can fill them.
     */
    public static class SettingPagePrivilegeData {
        private UserPrivilege audioPacketPrivilegeHint;

        private UserPrivilege skinPrivilegeHint;
        private UserPrivilege mapStylePrivilegeHint;

        public boolean canEqual(Object other) {
            return other instanceof SettingPagePrivilegeData;
        }

        public UserPrivilege getAudioPacketPrivilegeHint() {
            return audioPacketPrivilegeHint;
        }

        public UserPrivilege getMapStylePrivilegeHint() {
            return mapStylePrivilegeHint;
        }

        public UserPrivilege getSkinPrivilegeHint() {
            return skinPrivilegeHint;
        }

        /**
         * Compares the three hints in the order audio packet, skin, map style, each null-safe:
         * null equals only null, otherwise UserPrivilege.equals decides.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof SettingPagePrivilegeData)) {
                return false;
            } else {
                SettingPagePrivilegeData other = (SettingPagePrivilegeData)o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$audioPacketPrivilegeHint = this.getAudioPacketPrivilegeHint();
                    Object other$audioPacketPrivilegeHint = other.getAudioPacketPrivilegeHint();
                    if (this$audioPacketPrivilegeHint == null) {
                        if (other$audioPacketPrivilegeHint != null) {
                            return false;
                        }
                    } else if (!this$audioPacketPrivilegeHint.equals(other$audioPacketPrivilegeHint)) {
                        return false;
                    }

                    Object this$skinPrivilegeHint = this.getSkinPrivilegeHint();
                    Object other$skinPrivilegeHint = other.getSkinPrivilegeHint();
                    if (this$skinPrivilegeHint == null) {
                        if (other$skinPrivilegeHint != null) {
                            return false;
                        }
                    } else if (!this$skinPrivilegeHint.equals(other$skinPrivilegeHint)) {
                        return false;
                    }

                    Object this$mapStylePrivilegeHint = this.getMapStylePrivilegeHint();
                    Object other$mapStylePrivilegeHint = other.getMapStylePrivilegeHint();
                    if (this$mapStylePrivilegeHint == null) {
                        if (other$mapStylePrivilegeHint != null) {
                            return false;
                        }
                    } else if (!this$mapStylePrivilegeHint.equals(other$mapStylePrivilegeHint)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * With all three hints null the steps are 1*59+43 = 102, 102*59+43 = 6061, 6061*59+43 =
         * 357642.
         */
        public int hashCode() {
            int result = 1;
            Object $audioPacketPrivilegeHint = this.getAudioPacketPrivilegeHint();
            result = result * 59 + ($audioPacketPrivilegeHint == null ? 43 : $audioPacketPrivilegeHint.hashCode());
            Object $skinPrivilegeHint = this.getSkinPrivilegeHint();
            result = result * 59 + ($skinPrivilegeHint == null ? 43 : $skinPrivilegeHint.hashCode());
            Object $mapStylePrivilegeHint = this.getMapStylePrivilegeHint();
            result = result * 59 + ($mapStylePrivilegeHint == null ? 43 : $mapStylePrivilegeHint.hashCode());
            return result;
        }

        /**
         * Calls each hint's toString, so a hint prints as its full UserPrivilege field list, or as
         * null.
         */
        public String toString() {
            return "SettingPagePrivilege.SettingPagePrivilegeData(audioPacketPrivilegeHint=" + this.getAudioPacketPrivilegeHint() + ", skinPrivilegeHint=" + this.getSkinPrivilegeHint() + ", mapStylePrivilegeHint=" + this.getMapStylePrivilegeHint() + ")";
        }
    }
}
