/*
 * Value object for one achievement entry: picture links, a sticker, a title, five numeric counters
 * and an optional nested LevelExt with level artwork and a description. equals compares the five
 * primitives first, then the five strings, then delegates to LevelExt.equals. hashCode folds the
 * same fields with the multiplier 59, so the two stay consistent. The nested LevelExt applies the
 * same scheme to its own five strings. Values are only read through getters; no setters appear.
 */
package com.gartetro.keep.data.model.keloton;

public class KelotonLevelAchievement {

    /**
     * id : string
     * picture : https://example.com/medal.png
     * notAchievePicture : https://example.com/not_achieve_medal.png
     * sticker : https://example.com/sticker.png
     * title : 初级
     * count :
     * number : <num>
     * doneTime : <num>
     * threshold : <num>
     * difficulty : 1
     */
    private String id;
    private String picture;
    private String notAchievePicture;
    private String sticker;
    private String title;
    /**
     * count, number, threshold and difficulty are plain ints, so an unassigned counter stays 0 and
     * equality cannot tell it apart from an explicit zero.
     */
    private int count;
    private int number;
    /**
     * A long; hashCode folds it to an int by XOR of its high and low halves.
     */
    private long doneTime;
    private int threshold;
    private int difficulty;
    /**
     * May be null. equals treats two null extensions as equal, and hashCode contributes 43 for
     * null.
     */
    private LevelExt krLevelExt;

    /**
     * Called on the other object inside equals, so a subclass that narrows it can keep equality
     * symmetric.
     */
    public boolean canEqual(Object obj) {
        return (obj instanceof KelotonLevelAchievement);
    }

    public int getCount() {
        return this.count;
    }

    public int getDifficulty() {
        return this.difficulty;
    }

    public long getDoneTime() {
        return this.doneTime;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KelotonLevelAchievement)) {
            return false;
        }
        KelotonLevelAchievement cmp = (KelotonLevelAchievement) obj;
        // All five primitives are tested in one short-circuit expression before any string
        // comparison, and the first differing counter ends the check.
        if (!cmp.canEqual(this) || getCount() != cmp.getCount() || getNumber() != cmp.getNumber() || getDoneTime() != cmp.getDoneTime() || getThreshold() != cmp.getThreshold() || getDifficulty() != cmp.getDifficulty()) {
            return false;
        }
        String this$id = getId();
        String other$id = cmp.getId();
        if (this$id == null) {
            if (other$id != null) {
                return false;
            }
        } else if (!this$id.equals(other$id)) {
            return false;
        }
        String this$picture = getPicture();
        String other$picture = cmp.getPicture();
        if (this$picture == null) {
            if (other$picture != null) {
                return false;
            }
        } else if (!this$picture.equals(other$picture)) {
            return false;
        }
        String this$notAchievePicture = getNotAchievePicture();
        String other$notAchievePicture = cmp.getNotAchievePicture();
        if (this$notAchievePicture == null) {
            if (other$notAchievePicture != null) {
                return false;
            }
        } else if (!this$notAchievePicture.equals(other$notAchievePicture)) {
            return false;
        }
        String this$sticker = getSticker();
        String other$sticker = cmp.getSticker();
        if (this$sticker == null) {
            if (other$sticker != null) {
                return false;
            }
        } else if (!this$sticker.equals(other$sticker)) {
            return false;
        }
        String this$title = getTitle();
        String other$title = cmp.getTitle();
        if (this$title == null) {
            if (other$title != null) {
                return false;
            }
        } else if (!this$title.equals(other$title)) {
            return false;
        }
        // Delegates to LevelExt.equals, which compares its five strings, so two achievements
        // holding separate LevelExt instances with identical strings are still equal.
        LevelExt this$krLevelExt = getKrLevelExt();
        LevelExt other$krLevelExt = cmp.getKrLevelExt();
        if (this$krLevelExt == null) {
            if (other$krLevelExt != null) {
                return false;
            }
        } else if (!this$krLevelExt.equals(other$krLevelExt)) {
            return false;
        }
        return true;
    }

    public LevelExt getKrLevelExt() {
        return this.krLevelExt;
    }

    public String getNotAchievePicture() {
        return this.notAchievePicture;
    }

    public int getNumber() {
        return this.number;
    }

    @Override
    public int hashCode() {
        // Worked example: count 0 and number 3 give ((0+59)*59+3)*59 = 205556 before doneTime is
        // added. Int overflow wraps, which only changes the hash value.
        int result2 = (((getCount() + 59) * 59) + getNumber()) * 59;
        long $doneTime = getDoneTime();
        // Each step ends by multiplying by 59, so the next term is added without another multiply.
        // Any field hashed here must also be compared in equals, or equal objects could hash
        // differently.
        int result3 = (((((result2 + ((int) ($doneTime ^ ($doneTime >>> 32)))) * 59) + getThreshold()) * 59) + getDifficulty()) * 59;
        int $id = getId() == null ? 43 : getId().hashCode();
        int result4 = (result3 + $id) * 59;
        int $picture = getPicture() == null ? 43 : getPicture().hashCode();
        int result5 = (result4 + $picture) * 59;
        int $notAchievePicture = getNotAchievePicture() == null ? 43 : getNotAchievePicture().hashCode();
        int result6 = (result5 + $notAchievePicture) * 59;
        int $sticker = getSticker() == null ? 43 : getSticker().hashCode();
        int result7 = (result6 + $sticker) * 59;
        int $title = getTitle() == null ? 43 : getTitle().hashCode();
        int result8 = (result7 + $title) * 59;
        LevelExt $krLevelExt = getKrLevelExt();
        // The final term has no trailing multiply, and a null krLevelExt adds 43.
        return result8 + ($krLevelExt == null ? 43 : $krLevelExt.hashCode());
    }

    public String getPicture() {
        return this.picture;
    }

    public String getSticker() {
        return this.sticker;
    }

    public int getThreshold() {
        return this.threshold;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // krLevelExt is printed through its own toString, which nests the extension's fields
        // inside this text.
        return "KelotonLevelAchievement(id=" + getId() + ", picture=" + getPicture() + ", notAchievePicture=" + getNotAchievePicture() + ", sticker=" + getSticker() + ", title=" + getTitle() + ", count=" + getCount() + ", number=" + getNumber() + ", doneTime=" + getDoneTime() + ", threshold=" + getThreshold() + ", difficulty=" + getDifficulty() + ", krLevelExt=" + getKrLevelExt() + ")";
    }

    /**
     * Holds the five display strings for a level. It is a distinct type from KelotonLevel, so its
     * equals returns false against a KelotonLevel even when all the strings match.
     */
    public static class LevelExt {
        private String backgroundImg;
        private String krHomeCartoonImg;
        private String krLevelCartoonImg;
        private String completeCartoonImg;
        private String description;

        public boolean canEqual(Object obj) {
            return (obj instanceof LevelExt);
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

        public String getKrHomeCartoonImg() {
            return this.krHomeCartoonImg;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LevelExt)) {
                return false;
            }
            LevelExt cmp = (LevelExt) obj;
            // There are no primitive fields, so after this check only the five strings decide
            // equality.
            if (!cmp.canEqual(this)) {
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

        public String getKrLevelCartoonImg() {
            return this.krLevelCartoonImg;
        }

        @Override
        public int hashCode() {
            String $backgroundImg = getBackgroundImg();
            // Unlike the outer class, the seed is the first field's hash plus 59, not that sum
            // times 59. For example, a null backgroundImg gives 43+59 = 102, and the next step is
            // 102*59 plus the krHomeCartoonImg term.
            int result = ($backgroundImg == null ? 43 : $backgroundImg.hashCode()) + 59;
            String $krHomeCartoonImg = getKrHomeCartoonImg();
            int result2 = (result * 59) + ($krHomeCartoonImg == null ? 43 : $krHomeCartoonImg.hashCode());
            String $krLevelCartoonImg = getKrLevelCartoonImg();
            int result3 = (result2 * 59) + ($krLevelCartoonImg == null ? 43 : $krLevelCartoonImg.hashCode());
            String $completeCartoonImg = getCompleteCartoonImg();
            int result4 = (result3 * 59) + ($completeCartoonImg == null ? 43 : $completeCartoonImg.hashCode());
            String $description = getDescription();
            return (result4 * 59) + ($description == null ? 43 : $description.hashCode());
        }

        @Override
        public String toString() {
            // The prefix names the outer class, so this text nested inside
            // KelotonLevelAchievement.toString shows which type it came from.
            return "KelotonLevelAchievement.LevelExt(backgroundImg=" + getBackgroundImg() + ", krHomeCartoonImg=" + getKrHomeCartoonImg() + ", krLevelCartoonImg=" + getKrLevelCartoonImg() + ", completeCartoonImg=" + getCompleteCartoonImg() + ", description=" + getDescription() + ")";
        }
    }
}
