/*
 * Plain holder for one summary entry made of year, month, amount and status strings. No
 * constructor is declared, so all four start as null, and tadaAmount is never parsed into a number
 * here.
 */
package com.velmetor.enterobuyingsales.Model;

public class TADA_List_Model {
    String tadaYear,tadaMonth,tadaAmount,tadaStatus;

    public String getTadaYear() {
        return tadaYear;
    }

    public void setTadaYear(String tadaYear) {
        this.tadaYear = tadaYear;
    }

    public String getTadaMonth() {
        return tadaMonth;
    }

    public void setTadaMonth(String tadaMonth) {
        this.tadaMonth = tadaMonth;
    }

    public String getTadaAmount() {
        return tadaAmount;
    }

    public void setTadaAmount(String tadaAmount) {
        this.tadaAmount = tadaAmount;
    }

    public String getTadaStatus() {
        return tadaStatus;
    }

    public void setTadaStatus(String tadaStatus) {
        this.tadaStatus = tadaStatus;
    }
}
