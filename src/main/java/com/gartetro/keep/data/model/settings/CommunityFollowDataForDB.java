/*
 * A serializable follow-list entry whose follow flag and integer relation code are kept in step by
 * the add and cancel methods; Lombok builds equals, hashCode and toString from all its fields.
 */
package com.gartetro.keep.data.model.settings;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class CommunityFollowDataForDB implements Serializable {
    public String _id;
    @Getter
    @Setter
    private String username;
    @Getter
    @Setter
    private String avatar;
    @Getter
    @Setter
    private String bio;
    @Setter
    private boolean hasFollowed;
    @Getter
    @Setter
    private int relation;
    @Getter
    @Setter
    private int sqlId;
    @Setter
    @Getter
    private boolean hasMutualFollow;


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Clears the flag, then maps relation 2 to 0 and any other value to 1, so 3 becomes 1 and 0
     * also becomes 1.
     */
    public void cancelFollowState() {
        setHasFollowed(false);
        if (getRelation() == 2) {
            setRelation(0);
        } else {
            setRelation(1);
        }
    }

    /**
     * Sets the flag, then maps relation 1 to 3 and any other value to 2, so 0 becomes 2.
     */
    public void addFollowState() {
        setHasFollowed(true);
        if (getRelation() == 1) {
            setRelation(3);
        } else {
            setRelation(2);
        }
    }

    public boolean isHasFollowed() {
        // Writes back into the field, so a relation of 2 or 3 latches the flag true until
        // setHasFollowed(false) or cancelFollowState clears it.
        hasFollowed = hasFollowed || 2 == relation || 3 == relation;
        return hasFollowed;
    }
}
