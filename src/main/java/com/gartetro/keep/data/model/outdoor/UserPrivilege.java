/*
 * Value object for one privilege entry: two status flags, a name, a description, extra condition
 * text, an int kgLevel and a newOnline flag. It implements Serializable and defines equality and
 * hashing over all seven fields, with null-safe handling for the three strings. No setters are
 * declared, so its fields are set by code in this class or by reflection.
 */
package com.gartetro.keep.data.model.outdoor;

import java.io.Serializable;

public class UserPrivilege implements Serializable {

    private boolean isNew;
    private boolean locked;
    private String name;
    private String desc;
    private String extraCondition;
    private int kgLevel;
    private boolean newOnline;

    public boolean canEqual(Object other) {
        return other instanceof UserPrivilege;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getExtraCondition() {
        return this.extraCondition;
    }

    public int getKgLevel() {
        return this.kgLevel;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Compares the primitive fields first (isNew, locked, kgLevel, newOnline) and the strings
     * last, returning false at the first mismatch.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof UserPrivilege)) {
            return false;
        } else {
            UserPrivilege other = (UserPrivilege)o;
            // Asks the other object whether it accepts this one, keeping equality symmetric if a
            // subclass narrows canEqual.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.isNew() != other.isNew()) {
                return false;
            } else if (this.isLocked() != other.isLocked()) {
                return false;
            } else if (this.getKgLevel() != other.getKgLevel()) {
                return false;
            } else if (this.isNewOnline() != other.isNewOnline()) {
                return false;
            } else {
                // Two null names match, a null and a non-null do not; the same rule applies to
                // desc and extraCondition.
                Object this$name = this.getName();
                Object other$name = other.getName();
                if (this$name == null) {
                    if (other$name != null) {
                        return false;
                    }
                } else if (!this$name.equals(other$name)) {
                    return false;
                }

                Object this$desc = this.getDesc();
                Object other$desc = other.getDesc();
                if (this$desc == null) {
                    if (other$desc != null) {
                        return false;
                    }
                } else if (!this$desc.equals(other$desc)) {
                    return false;
                }

                Object this$extraCondition = this.getExtraCondition();
                Object other$extraCondition = other.getExtraCondition();
                if (this$extraCondition == null) {
                    if (other$extraCondition != null) {
                        return false;
                    }
                } else if (!this$extraCondition.equals(other$extraCondition)) {
                    return false;
                }

                return true;
            }
        }
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isNew() {
        return this.isNew;
    }

    public boolean isNewOnline() {
        return this.newOnline;
    }

    /**
     * Follows the field order of equals. For example, isNew false, locked false, kgLevel 0 and
     * newOnline false give 1*59+97 = 156, 156*59+97 = 9301, 9301*59+0 = 548759 and 548759*59+97 =
     * 32376878. The string steps after that overflow int and wrap, which Java arithmetic permits.
     */
    public int hashCode() {
        int result = 1;
        result = result * 59 + (this.isNew() ? 79 : 97);
        result = result * 59 + (this.isLocked() ? 79 : 97);
        result = result * 59 + this.getKgLevel();
        result = result * 59 + (this.isNewOnline() ? 79 : 97);
        Object $name = this.getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        Object $desc = this.getDesc();
        result = result * 59 + ($desc == null ? 43 : $desc.hashCode());
        Object $extraCondition = this.getExtraCondition();
        result = result * 59 + ($extraCondition == null ? 43 : $extraCondition.hashCode());
        return result;
    }

    /**
     * Lists all seven fields by name, so a null string shows as the text null.
     */
    public String toString() {
        return "UserPrivilege(isNew=" + this.isNew() + ", locked=" + this.isLocked() + ", name=" + this.getName() + ", desc=" + this.getDesc() + ", extraCondition=" + this.getExtraCondition() + ", kgLevel=" + this.getKgLevel() + ", newOnline=" + this.isNewOnline() + ")";
    }
}
