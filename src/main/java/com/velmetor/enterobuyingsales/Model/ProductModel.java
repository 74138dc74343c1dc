/*
 * Room entity for the ProductModel table, a name taken from the class because @Entity sets none.
 * Each row holds a product's id, name, price, brand, specification and a checked flag. Explicit
 * @ColumnInfo names fix the column names, so renaming a Java field does not change the schema.
 * Serializable works here because every field is an int, String or boolean.
 */
package com.velmetor.enterobuyingsales.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ProductModel implements Serializable {
    /**
     * autoGenerate makes Room assign a new key whenever Id is 0 at insert time.
     */
    @PrimaryKey(autoGenerate = true)
    private int Id;

    @ColumnInfo(name = "productId")
    String productId;
    @ColumnInfo(name = "itemName")
    String itemName;
    @ColumnInfo(name = "unitPrice")
    String unitPrice;
    @ColumnInfo(name = "Brand")
    String Brand;
    @ColumnInfo(name = "Specification")
    String Specification;
    /**
     * Room stores this boolean in an integer column as 0 or 1.
     */
    @ColumnInfo(name = "checked")
    boolean checked;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
