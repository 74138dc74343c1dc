/*
 * Exposes only getters, with no setters or constructor arguments, so ordinary Java code can't fill
 * these fields; they stay null unless set reflectively.
 */
package com.velmetor.enterobuyingsales.Model;

/**
 * A review of a product.
 */
public class ReviewModel {

    private String reviewPerson;
    private String reviewText;
    private String reviewTime;

    public String getReviewPerson() {
        return reviewPerson;
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getReviewTime() {
        return reviewTime;
    }
}
