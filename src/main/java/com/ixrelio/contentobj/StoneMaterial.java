/*
 * Describes a stone material as a local table row that can also travel between Android components
 * as a Parcelable and be offered for choosing by its label. Several descriptive fields hold a
 * "code,label" pair. The plain getters return the raw text, the *Value getters return the label or
 * a fixed fallback, and getColorCode and getLineCode return the code. saveOrUpdate writes the
 * material under its materialCode, overwriting a matching row in place or inserting this object.
 * writeToParcel and the Parcel constructor must keep the same field order, because fields are read
 * back by position.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.ixrelio.www.plate.LabelChoosable;

// 材质表
@Table(name = "StoneMaterial")
public class StoneMaterial extends Model implements Parcelable, LabelChoosable {
    // 材质编号
    @Column
    private String materialCode;
    // 材质名称
    @Column
    private String materialName;
    // 材质类型
    @Column
    private String materialTape;
    // 品种
    @Column
    private String materialSpecies;
    // 图片路径
    @Column
    private String imageUrl;
    // 颜色
    @Column
    private String color;
    // 花纹
    @Column
    private String line;
    // 长度
    @Column
    private String length;
    // 个数
    @Column
    private String number;
    // 重量
    @Column
    private String weight;
    // 立方
    @Column
    private String volume;
    // 面积
    @Column
    private String area;
    // 是否删除
    @Column
    private String isDelete;
    // 所属机构（公司）
    @Column
    private String officeCode;
    // 创建用户ID
    @Column
    private String createUser;
    // 创建时间
    @Column
    private String createTime;
    // 更新用户ID
    @Column
    private String updateUser;
    // 更新时间
    @Column
    private String updateTime;
    // 版本
    @Column
    private String version;

    /**
     * Leaves every field null. The *Value, getColorCode and getLineCode methods then throw until
     * their field is set.
     */
    public StoneMaterial() {
        super();
    }

    /**
     * Sets all nineteen columns directly, with no parsing. Pair fields such as color are expected
     * in the "code,label" form that the getters split.
     */
    public StoneMaterial(String materialCode,
                         String materialName, String materialTape,
                         String materialSpecies, String imageUrl,
                         String color, String line, String length,
                         String number, String weight, String volume,
                         String area, String isDelete, String officeCode,
                         String createUser, String createTime, String updateUser,
                         String updateTime, String version) {
        super();
        this.materialCode = materialCode;
        this.materialName = materialName;
        this.materialTape = materialTape;
        this.materialSpecies = materialSpecies;
        this.imageUrl = imageUrl;
        this.color = color;
        this.line = line;
        this.length = length;
        this.number = number;
        this.weight = weight;
        this.volume = volume;
        this.area = area;
        this.isDelete = isDelete;
        this.officeCode = officeCode;
        this.createUser = createUser;
        this.createTime = createTime;
        this.updateUser = updateUser;
        this.updateTime = updateTime;
        this.version = version;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialTape(String materialTape) {
        this.materialTape = materialTape;
    }

    public void setMaterialSpecies(String materialSpecies) {
        this.materialSpecies = materialSpecies;
    }

    /**
     * Returns the raw stored text, still in "code,label" form.
     */
    public String getMaterialTape() {
        return materialTape;
    }

    /**
     * Splits "code,label" and returns the label, so "3,Granite" gives "Granite". The text "null",
     * a value with no comma, or one with two or more commas all fall back to the default. A Java
     * null field throws NullPointerException.
     */
    public String getMaterialTapeValue() {
        if (!materialTape.equals("null")) {
            if (materialTape.split(",").length == 2) {
                return materialTape.split(",")[1];
            }
        }
        return "无";
    }

    public String getMaterialSpecies() {
        return materialSpecies;
    }

    /**
     * Follows the same pair rule as getMaterialTapeValue, except that the fallback is an empty
     * string instead of a placeholder.
     */
    public String getMaterialSpeciesValue() {
        if (!materialSpecies.equals("null")) {
            if (materialSpecies.split(",").length == 2) {
                return materialSpecies.split(",")[1];
            }
        }
        return "";
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns the label half of color, with the same placeholder fallback as the material type.
     */
    public String getColorValue() {
        if (!color.equals("null")) {
            if (color.split(",").length == 2) {
                return color.split(",")[1];
            }
        }
        return "无";
    }

    public String getLine() {
        return line;
    }

    public String getLineValue() {
        if (!line.equals("null")) {
            if (line.split(",").length == 2) {
                return line.split(",")[1];
            }
        }
        return "无";
    }

    public String getLength() {
        return length;
    }

    /**
     * The length, number, weight, volume and area getters fall back to a unit name instead of a
     * placeholder. A plain value such as "1200" with no comma therefore shows only the unit, not
     * the number.
     */
    public String getLengthValue() {
        if (!length.equals("null")) {
            if (length.split(",").length == 2) {
                return length.split(",")[1];
            }
        }
        return "毫米";
    }

    public String getNumber() {
        return number;
    }

    public String getNumberValue() {
        if (!number.equals("null")) {
            if (number.split(",").length == 2) {
                return number.split(",")[1];
            }
        }
        return "块";
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightValue() {
        if (!weight.equals("null")) {
            if (weight.split(",").length == 2) {
                return weight.split(",")[1];
            }
        }
        return "吨";
    }

    public String getVolume() {
        return volume;
    }

    public String getVolumeValue() {
        if (!volume.equals("null")) {
            if (volume.split(",").length == 2) {
                return volume.split(",")[1];
            }
        }
        return "立方米";
    }

    public String getArea() {
        return area;
    }

    /**
     * Follows the same rule: "a,12.5" gives "12.5", while "12.5" alone gives the square-metre unit
     * text.
     */
    public String getAreaValue() {
        if (!area.equals("null")) {
            if (area.split(",").length == 2) {
                return area.split(",")[1];
            }
        }
        return "平方米";
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getofficeCode() {
        return officeCode;
    }

    public void setofficeCode(String officeCode) {
        this.officeCode = officeCode;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getupdateUser() {
        return updateUser;
    }

    public void setupdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getupdateTime() {
        return updateTime;
    }

    public void setupdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists every field raw, without splitting the pairs.
     */
    @Override
    public String toString() {
        return "StoneMaterial [materialCode=" + materialCode
                + ", materialName=" + materialName + ", materialTape="
                + materialTape + ", materialSpecies=" + materialSpecies
                + ", imageUrl=" + imageUrl + ", color=" + color + ", line="
                + line + ", length=" + length + ", number=" + number
                + ", weight=" + weight + ", volume=" + volume + ", area="
                + area + ", isDelete=" + isDelete + ", officeCode="
                + officeCode + ", createUser=" + createUser + ", createTime="
                + createTime + ", updateUser=" + updateUser + ", updateTime="
                + updateTime + ", version=" + version + "]";
    }

    /**
     * Android's Parcel machinery uses this factory to rebuild instances; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<StoneMaterial> CREATOR = new Creator<StoneMaterial>() {
        @Override
        public StoneMaterial[] newArray(int size) {
            return new StoneMaterial[size];
        }

        @Override
        public StoneMaterial createFromParcel(Parcel source) {
            return new StoneMaterial(source);
        }
    };

    /**
     * Reads strings in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both, or every later field shifts. The Model row id is not written, so a
     * rebuilt object is not tied to its row; saveOrUpdate finds the row again by materialCode.
     */
    public StoneMaterial(Parcel source) {
        materialCode = source.readString();
        materialName = source.readString();
        materialTape = source.readString();
        materialSpecies = source.readString();
        imageUrl = source.readString();
        color = source.readString();
        line = source.readString();
        length = source.readString();
        number = source.readString();
        weight = source.readString();
        volume = source.readString();
        area = source.readString();

        isDelete = source.readString();
        officeCode = source.readString();
        createUser = source.readString();
        createTime = source.readString();
        updateUser = source.readString();
        updateTime = source.readString();
        version = source.readString();
    }


    /**
     * Returns 0 because no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(materialCode);
        dest.writeString(materialName);
        dest.writeString(materialTape);
        dest.writeString(materialSpecies);
        dest.writeString(imageUrl);
        dest.writeString(color);
        dest.writeString(line);
        dest.writeString(length);
        dest.writeString(number);
        dest.writeString(weight);
        dest.writeString(volume);
        dest.writeString(area);

        dest.writeString(isDelete);
        dest.writeString(officeCode);
        dest.writeString(createUser);
        dest.writeString(createTime);
        dest.writeString(updateUser);
        dest.writeString(updateTime);
        dest.writeString(version);
    }

    /**
     * Returns the code half of color, so "5,Red" gives "5". Without a comma the whole string comes
     * back. The text "null" is returned as "null" rather than caught as in getColorValue.
     */
    public String getColorCode() {
        return color.split(",")[0];
    }

    /**
     * Applies the same rule as getColorCode, to line.
     */
    public String getLineCode() {
        return line.split(",")[0];
    }

    /**
     * The label offered for choosing is the material name, unchanged.
     */
    @Override
    public String getChooseLabel() {
        return getMaterialName();
    }


    /**
     * Looks up a row by materialCode. If one exists, every field including materialCode is copied
     * onto it and that row is saved, so it keeps its id and this object stays unsaved. Otherwise
     * this object is inserted. If several rows share the code, only the one executeSingle returns
     * is updated.
     */
    public void saveOrUpdate() {
        StoneMaterial material = new Select().from(StoneMaterial.class).where(
                "materialCode=?", materialCode).executeSingle();
        if (material != null) {

            material.materialCode = materialCode;
            material.materialName = materialName;
            material.materialTape = materialTape;
            material.materialSpecies = materialSpecies;
            material.imageUrl = imageUrl;
            material.color = color;
            material.line = line;
            material.length = length;
            material.number = number;
            material.weight = weight;
            material.volume = volume;
            material.area = area;
            material.isDelete = isDelete;
            material.officeCode = officeCode;
            material.createUser = createUser;
            material.createTime = createTime;
            material.updateUser = updateUser;
            material.updateTime = updateTime;
            material.version = version;
            material.save();
        } else {
            this.save();
        }
    }
}
