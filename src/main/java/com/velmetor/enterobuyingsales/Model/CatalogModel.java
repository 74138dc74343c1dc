/*
 * Room entity for the CatalogModel table, a name Room takes from the class because @Entity sets
 * none. Each column has an explicit @ColumnInfo name, so renaming a Java field leaves the stored
 * column as it is, while editing a name changes the schema.
 */
package com.velmetor.enterobuyingsales.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class CatalogModel implements Serializable {

    /**
     * With autoGenerate, Room treats an Id of 0 at insert as unset and assigns the next key, so
     * new rows should leave Id at its default of 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int Id;

    @ColumnInfo(name = "catId")
    String catId;
    @ColumnInfo(name = "content")
    String content;
    @ColumnInfo(name = "contentType")
    String contentType;
    @ColumnInfo(name = "ED_CODE")
    String ED_CODE;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getED_CODE() {
        return ED_CODE;
    }

    public void setED_CODE(String ED_CODE) {
        this.ED_CODE = ED_CODE;
    }
}
