/*
 * Describes one city entry for a selector list. It combines names, a province, a numeric code and
 * a popularity value with a SelectorType that tags the entry's role. The four roles are a title
 * row, an ordinary city, the current city and the hot-city block. The class has only getters, and
 * equals, hashCode and toString cover all eight fields.
 */
package com.gartetro.keep.data.model.outdoor;

public class CityDataEntity {
    public enum SelectorType {
        TITLE, // 标题
        ITEM_CITY, // 普通Item
        CURRENT_CITY,//当前城市
        HOT_CONTENT//热门城市
    }

    private String name;
    private String province;
    private String displayName;
    private int amapCode;
    private int hot;
    private SelectorType type;
    private String nameEn;
    private String headChar;

    public boolean canEqual(Object other) {
        return other instanceof CityDataEntity;
    }

    public int getAmapCode() {
        return this.amapCode;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getHeadChar() {
        return this.headChar;
    }

    public int getHot() {
        return this.hot;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CityDataEntity)) return false;
        final CityDataEntity other = (CityDataEntity) o;
        if (!other.canEqual(this)) return false;
        // The two int fields are compared first as a cheap early exit. All six object fields then
        // use a null-safe equals, with null matching only null.
        if (this.getAmapCode() != other.getAmapCode()) return false;
        if (this.getHot() != other.getHot()) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$province = this.getProvince();
        final Object other$province = other.getProvince();
        if (this$province == null ? other$province != null : !this$province.equals(other$province)) return false;
        final Object this$displayName = this.getDisplayName();
        final Object other$displayName = other.getDisplayName();
        if (this$displayName == null ? other$displayName != null : !this$displayName.equals(other$displayName))
            return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        // Enum constants are singletons, so this equals is an identity check.
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$nameEn = this.getNameEn();
        final Object other$nameEn = other.getNameEn();
        if (this$nameEn == null ? other$nameEn != null : !this$nameEn.equals(other$nameEn)) return false;
        final Object this$headChar = this.getHeadChar();
        final Object other$headChar = other.getHeadChar();
        if (this$headChar == null ? other$headChar != null : !this$headChar.equals(other$headChar)) return false;
        return true;
    }

    public String getName() {
        return this.name;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    public String getProvince() {
        return this.province;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Ints enter the hash directly. For amapCode 0 and hot 0 the running value is 1*59+0 = 59,
        // then 59*59+0 = 3481, before the strings are mixed in.
        result = result * PRIME + this.getAmapCode();
        result = result * PRIME + this.getHot();
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $province = this.getProvince();
        result = result * PRIME + ($province == null ? 43 : $province.hashCode());
        final Object $displayName = this.getDisplayName();
        result = result * PRIME + ($displayName == null ? 43 : $displayName.hashCode());
        final Object $type = this.getType();
        // Enum hashCode is identity-based, so this hash can differ between runs of the program.
        // Don't store it or compare it across processes.
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $nameEn = this.getNameEn();
        result = result * PRIME + ($nameEn == null ? 43 : $nameEn.hashCode());
        final Object $headChar = this.getHeadChar();
        result = result * PRIME + ($headChar == null ? 43 : $headChar.hashCode());
        return result;
    }

    public SelectorType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "CityDataEntity(name=" + this.getName() + ", province=" + this.getProvince() + ", displayName=" + this.getDisplayName() + ", amapCode=" + this.getAmapCode() + ", hot=" + this.getHot() + ", type=" + this.getType() + ", nameEn=" + this.getNameEn() + ", headChar=" + this.getHeadChar() + ")";
    }
}
