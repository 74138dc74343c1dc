/*
 * Holds one row of collected product or proposal data as plain strings, with no parsing or
 * checking of values such as mrp or unit_rate. Three constructors each fill a different subset of
 * fields. Any field a constructor skips stays null until a setter is called, and there is no
 * no-argument constructor.
 */
package com.velmetor.enterobuyingsales.Model;

public class DataCollectionModel {
    /**
     * The fields are package-private, so classes in the same package can read them directly as
     * well as through the getters.
     */
    String product_detail, brand, monthly_consumption, mrp, unit_rate, remarks, buy_rate;
    String proposed_product, proposed_quantity, entero_rate, category;

    /**
     * Fills product_detail, brand, monthly_consumption, mrp, unit_rate and remarks, while
     * category, buy_rate and the three proposal fields stay null.
     */
    public DataCollectionModel(String product_detail, String brand, String monthly_consumption, String mrp, String unit_rate, String remarks) {
        this.product_detail = product_detail;
        this.brand = brand;
        this.monthly_consumption = monthly_consumption;
        this.mrp = mrp;
        this.unit_rate = unit_rate;
        this.remarks = remarks;
    }

    /**
     * Takes category first, then product_detail, monthly_consumption, mrp and buy_rate, leaving
     * brand, unit_rate and remarks null. Every parameter is a String, so Java tells the
     * constructors apart by argument count alone, and no other constructor can take five strings.
     */
    public DataCollectionModel(String category, String product_detail,String monthly_consumption, String mrp, String buy_rate) {
        this.category = category;
        this.product_detail = product_detail;
        this.monthly_consumption = monthly_consumption;
        this.mrp = mrp;
        this.buy_rate = buy_rate;
    }


    /**
     * Sets only remarks and the three proposal fields. Arguments map by parameter name, so the
     * fourth argument lands in remarks even though it is assigned first.
     */
    public DataCollectionModel(String proposed_product, String proposed_quantity, String entero_rate, String remarks) {
        this.remarks = remarks;
        this.proposed_product = proposed_product;
        this.proposed_quantity = proposed_quantity;
        this.entero_rate = entero_rate;
    }

    public String getProduct_detail() {
        return product_detail;
    }

    public void setProduct_detail(String product_detail) {
        this.product_detail = product_detail;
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

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getUnit_rate() {
        return unit_rate;
    }

    public void setUnit_rate(String unit_rate) {
        this.unit_rate = unit_rate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBuy_rate() {
        return buy_rate;
    }

    public void setBuy_rate(String buy_rate) {
        this.buy_rate = buy_rate;
    }

    public String getProposed_product() {
        return proposed_product;
    }

    public void setProposed_product(String proposed_product) {
        this.proposed_product = proposed_product;
    }

    public String getProposed_quantity() {
        return proposed_quantity;
    }

    public void setProposed_quantity(String proposed_quantity) {
        this.proposed_quantity = proposed_quantity;
    }

    public String getEntero_rate() {
        return entero_rate;
    }

    public void setEntero_rate(String entero_rate) {
        this.entero_rate = entero_rate;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
