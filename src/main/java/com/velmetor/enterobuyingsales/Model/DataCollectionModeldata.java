/*
 * Mutable holder for one product entry stored as strings, plus a firstAdd flag. Its field names
 * differ from DataCollectionModel (product_details, MRP, remark), so values moved between the two
 * classes need explicit mapping. The field initializer sets firstAdd to true whichever constructor
 * runs, so only setFirstAdd(false) clears it.
 */
package com.velmetor.enterobuyingsales.Model;

public class DataCollectionModeldata {
    String product_details,brand,monthly_consumption,MRP,unit_rate,remark,category;
    boolean firstAdd = true;

    /**
     * Leaves every string field null, and callers fill them later through the setters.
     */
    public DataCollectionModeldata() {

    }

    /**
     * Sets the six product fields, and category stays null.
     */
    public DataCollectionModeldata(String product_details, String brand, String monthly_consumption, String MRP, String unit_rate, String remark) {
        this.product_details = product_details;
        this.brand = brand;
        this.monthly_consumption = monthly_consumption;
        this.MRP = MRP;
        this.unit_rate = unit_rate;
        this.remark = remark;
    }

    /**
     * Same as the six-argument form but with category passed first. Because both leading
     * parameters are Strings, swapping them still compiles and puts the product text into
     * category.
     */
    public DataCollectionModeldata(String category,String product_details, String brand, String monthly_consumption, String MRP, String unit_rate, String remark) {
        this.product_details = product_details;
        this.brand = brand;
        this.monthly_consumption = monthly_consumption;
        this.MRP = MRP;
        this.unit_rate = unit_rate;
        this.remark = remark;
        this.category = category;
    }

    public boolean isFirstAdd() {
        return firstAdd;
    }

    public void setFirstAdd(boolean firstAdd) {
        this.firstAdd = firstAdd;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProduct_details() {
        return product_details;
    }

    public void setProduct_details(String product_details) {
        this.product_details = product_details;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMonthly_consumption() {
        return monthly_consumption;
    }

    public void setMonthly_consumption(String monthly_consumption) {
        this.monthly_consumption = monthly_consumption;
    }

    public String getMRP() {
        return MRP;
    }

    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    public String getUnit_rate() {
        return unit_rate;
    }

    public void setUnit_rate(String unit_rate) {
        this.unit_rate = unit_rate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
