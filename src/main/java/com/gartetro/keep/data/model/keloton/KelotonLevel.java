/*
 * Plain data holder for one level definition: an int level plus seven strings (id, name, four
 * image links and a description). No setters or constructors appear, so fields are only read
 * through the getters. equals, hashCode and toString each cover the same eight fields. A new field
 * has to go into equals wherever it goes into hashCode, or equal objects may hash differently.
 */
package com.gartetro.keep.data.model.keloton;

public class KelotonLevel {

    /**
     * id : string
     * name : string
     * level : 0
     * backgroundImg : https://example.com/line_background.png
     * krHomeCartoonImg : https://example.com/home_cartoon.png
     * krLevelCartoonImg : https://example.com/level_cartoon.png
     * completeCartoonImg : https://example.com/complete_cartoon.png
     * description : string
     */
    private String id;
    /**
     * Like every String field here, this may be null. equals treats two nulls as a match, and
     * hashCode gives null a fixed 43.
     */
    private String name;
    private int level;
    private String backgroundImg;
    private String krHomeCartoonImg;
    private String krLevelCartoonImg;
    private String completeCartoonImg;
    private String description;

    /**
     * equals asks the other object's canEqual about this one, so a subclass overriding canEqual
     * blocks mixed base and subclass comparisons from either side.
     */
    public boolean canEqual(Object obj) {
        return (obj instanceof KelotonLevel);
    }

    public String getBackgroundImg() {
        return this.backgroundImg;
    }

    public String getCompleteCartoonImg() {
        return this.completeCartoonImg;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KelotonLevel)) {
            return false;
        }
        KelotonLevel cmp = (KelotonLevel) obj;
        // The int level is compared before any string, so objects with different levels return
        // false without touching the strings. The strings then follow in declaration order, and
        // the first mismatch returns false.
        if (!cmp.canEqual(this) || getLevel() != cmp.getLevel()) {
            return false;
        }
        // The same null-safe pattern repeats for every string: two nulls count as equal, a single
        // null does not, and otherwise the case-sensitive String.equals decides.
        String this$id = getId();
        String other$id = cmp.getId();
        if (this$id == null) {
            if (other$id != null) {
                return false;
            }
        } else if (!this$id.equals(other$id)) {
            return false;
        }
        String this$name = getName();
        String other$name = cmp.getName();
        if (this$name == null) {
            if (other$name != null) {
                return false;
            }
        } else if (!this$name.equals(other$name)) {
            return false;
        }
        String this$backgroundImg = getBackgroundImg();
        String other$backgroundImg = cmp.getBackgroundImg();
        if (this$backgroundImg == null) {
            if (other$backgroundImg != null) {
                return false;
            }
        } else if (!this$backgroundImg.equals(other$backgroundImg)) {
            return false;
        }
        String this$krHomeCartoonImg = getKrHomeCartoonImg();
        String other$krHomeCartoonImg = cmp.getKrHomeCartoonImg();
        if (this$krHomeCartoonImg == null) {
            if (other$krHomeCartoonImg != null) {
                return false;
            }
        } else if (!this$krHomeCartoonImg.equals(other$krHomeCartoonImg)) {
            return false;
        }
        String this$krLevelCartoonImg = getKrLevelCartoonImg();
        String other$krLevelCartoonImg = cmp.getKrLevelCartoonImg();
        if (this$krLevelCartoonImg == null) {
            if (other$krLevelCartoonImg != null) {
                return false;
            }
        } else if (!this$krLevelCartoonImg.equals(other$krLevelCartoonImg)) {
            return false;
        }
        String this$completeCartoonImg = getCompleteCartoonImg();
        String other$completeCartoonImg = cmp.getCompleteCartoonImg();
        if (this$completeCartoonImg == null) {
            if (other$completeCartoonImg != null) {
                return false;
            }
        } else if (!this$completeCartoonImg.equals(other$completeCartoonImg)) {
            return false;
        }
        String this$description = getDescription();
        String other$description = cmp.getDescription();
        if (this$description == null) {
            if (other$description != null) {
                return false;
            }
        } else if (!this$description.equals(other$description)) {
            return false;
        }
        return true;
    }

    public String getKrHomeCartoonImg() {
        return this.krHomeCartoonImg;
    }

    public String getKrLevelCartoonImg() {
        return this.krLevelCartoonImg;
    }

    public int getLevel() {
        return this.level;
    }

    @Override
    public int hashCode() {
        // Starts from level and multiplies by 59 per field, wrapping silently on int overflow;
        // each null string adds 43. Example: level 0 and a null id give (0+59)*59+43 = 3524.
        int result2 = ((getLevel() + 59) * 59) + (getId() == null ? 43 : getId().hashCode());
        int result3 = (result2 * 59) + (getName() == null ? 43 : getName().hashCode());
        int result4 = (result3 * 59) + (getBackgroundImg() == null ? 43 : getBackgroundImg().hashCode());
        int result5 = (result4 * 59) + (getKrHomeCartoonImg() == null ? 43 : getKrHomeCartoonImg().hashCode());
        int result6 = (result5 * 59) + (getKrLevelCartoonImg() == null ? 43 : getKrLevelCartoonImg().hashCode());
        int result7 = (result6 * 59) + (getCompleteCartoonImg() == null ? 43 : getCompleteCartoonImg().hashCode());
        return (result7 * 59) + (getDescription() == null ? 43 : getDescription().hashCode());
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text "null", so this does not throw on a
        // partly filled object.
        return "KelotonLevel(id=" + getId() + ", name=" + getName() + ", level=" + getLevel() + ", backgroundImg=" + getBackgroundImg() + ", krHomeCartoonImg=" + getKrHomeCartoonImg() + ", krLevelCartoonImg=" + getKrLevelCartoonImg() + ", completeCartoonImg=" + getCompleteCartoonImg() + ", description=" + getDescription() + ")";
    }
}
