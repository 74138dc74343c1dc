/*
 * Stores one lead record as a row of a Room table. Every form value is kept as a String column,
 * and Room assigns a numeric row id on insert. Callers fill an instance through its setters.
 * Because all fields are private, Room reads and writes each column through the matching getter
 * and setter pair when rows are stored or loaded. The class is also Serializable, so a whole row
 * can be handed around as one object.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * With no tableName given, Room names the table after the class, so renaming the class renames the
 * table and needs a schema migration. No indices or unique constraints are declared, so only the
 * generated Id keeps rows distinct. No serialVersionUID is declared either, so the serialization
 * id is computed from the class shape and changes whenever a field is added or removed. Serialized
 * forms from before such a change then fail to deserialize.
 */
@Entity
public class TaskLeadDetailsModel implements Serializable {

    /**
     * leadId is a plain String column, separate from the generated Id. Nothing here makes it
     * unique or indexed, so two rows may share a leadId, and a lookup by it makes SQLite scan the
     * whole table.
     */
    @ColumnInfo(name = "leadId")
    private String leadId;

    /**
     * No allowed set of states is enforced here, so whatever string a caller sets is stored as is,
     * null included.
     */
    @ColumnInfo(name = "leadState")
    private String leadState;

    /**
     * The name in each ColumnInfo is the SQL column name. The Java field can be renamed freely as
     * long as that name stays. Changing the name itself alters the schema and needs a database
     * version bump with a migration.
     */
    @ColumnInfo(name = "etLeadName")
    private String etLeadName;

    @ColumnInfo(name = "ownerName")
    private String ownerName;

    /**
     * Longitude and latitude are kept as text, not numbers. SQL comparisons or ORDER BY on them
     * therefore compare characters, so "10.5" sorts before "9.1". Any distance math must parse
     * them first and handle null.
     */
    @ColumnInfo(name = "etLongitude")
    private String etLongitude;

    @ColumnInfo(name = "etLatitude")
    private String etLatitude;

    @ColumnInfo(name = "etContactPersonName")
    private String etContactPersonName;

    @ColumnInfo(name = "etContactPersonNo")
    private String etContactPersonNo;

    @ColumnInfo(name = "etEmailId")
    private String etEmailId;

    @ColumnInfo(name = "etEstablishment")
    private String etEstablishment;

    /**
     * This is also text, so a value such as "12" is never checked to be numeric, and an empty
     * string and null are stored as two different values.
     */
    @ColumnInfo(name = "etNumberOfBeds")
    private String etNumberOfBeds;

    @ColumnInfo(name = "etDLNumber")
    private String etDLNumber;

    @ColumnInfo(name = "etGstIn")
    private String etGstIn;

    @ColumnInfo(name = "etGstName")
    private String etGstName;

    /**
     * Suppliers, specialities and leading dealers use fixed numbered columns (3, 10 and 5) rather
     * than a separate table. A row therefore holds at most that many of each. Adding another slot
     * means a new field, a getter, a setter and a schema migration.
     */
    @ColumnInfo(name = "etDistributerSupplier1")
    private String etDistributerSupplier1;

    @ColumnInfo(name = "etDistributerSupplier2")
    private String etDistributerSupplier2;

    @ColumnInfo(name = "etDistributerSupplier3")
    private String etDistributerSupplier3;

    /**
     * The ten speciality slots are filled independently and nothing packs them, so slot 1 may be
     * null while slot 4 holds a value.
     */
    @ColumnInfo(name = "etEnterSpeciality1")
    private String etEnterSpeciality1;

    @ColumnInfo(name = "etEnterSpeciality2")
    private String etEnterSpeciality2;

    @ColumnInfo(name = "etEnterSpeciality3")
    private String etEnterSpeciality3;

    @ColumnInfo(name = "etEnterSpeciality4")
    private String etEnterSpeciality4;

    @ColumnInfo(name = "etEnterSpeciality5")
    private String etEnterSpeciality5;

    @ColumnInfo(name = "etEnterSpeciality6")
    private String etEnterSpeciality6;

    @ColumnInfo(name = "etEnterSpeciality7")
    private String etEnterSpeciality7;

    @ColumnInfo(name = "etEnterSpeciality8")
    private String etEnterSpeciality8;

    @ColumnInfo(name = "etEnterSpeciality9")
    private String etEnterSpeciality9;

    @ColumnInfo(name = "etEnterSpeciality10")
    private String etEnterSpeciality10;

    @ColumnInfo(name = "etDecisionMakerName")
    private String etDecisionMakerName;

    @ColumnInfo(name = "etDecisionMakerPhone")
    private String etDecisionMakerPhone;

    @ColumnInfo(name = "etDesignationDecisionMaker")
    private String etDesignationDecisionMaker;

    @ColumnInfo(name = "etEmailDecisionMaker")
    private String etEmailDecisionMaker;

    /**
     * Like the other number-like fields, the purchase amount and the SKU count hold text. Totals
     * across rows must parse each value and cope with null or non-numeric entries.
     */
    @ColumnInfo(name = "etApproxAnnualPurchase")
    private String etApproxAnnualPurchase;

    @ColumnInfo(name = "etTotalSKUBought")
    private String etTotalSKUBought;

    @ColumnInfo(name = "etSoftware")
    private String etSoftware;

    @ColumnInfo(name = "etInventory")
    private String etInventory;

    /**
     * The five dealer slots follow the same rule as the speciality slots: each is independent and
     * may be null in any position.
     */
    @ColumnInfo(name = "etLeadingDealer1")
    private String etLeadingDealer1;

    @ColumnInfo(name = "etLeadingDealer2")
    private String etLeadingDealer2;

    @ColumnInfo(name = "etLeadingDealer3")
    private String etLeadingDealer3;

    @ColumnInfo(name = "etLeadingDealer4")
    private String etLeadingDealer4;

    @ColumnInfo(name = "etLeadingDealer5")
    private String etLeadingDealer5;

    @ColumnInfo(name = "etPharmacy")
    private String etPharmacy;

    @ColumnInfo(name = "etPharmacyManagerName")
    private String etPharmacyManagerName;

    @ColumnInfo(name = "etPharmacyManagerPhone")
    private String etPharmacyManagerPhone;

    @ColumnInfo(name = "etPharmacyManagerEmail")
    private String etPharmacyManagerEmail;

    @ColumnInfo(name = "etAddressLead")
    private String etAddressLead;

    @ColumnInfo(name = "etPincode")
    private String etPincode;

    @ColumnInfo(name = "etCity")
    private String etCity;

    @ColumnInfo(name = "etState")
    private String etState;

    @ColumnInfo(name = "etRemarks")
    private String etRemarks;

    /**
     * The rating is stored as a String, so its range is whatever the caller writes; no bounds are
     * checked here.
     */
    @ColumnInfo(name = "rating")
    private String rating;

    /**
     * Each spinner column holds one String per row, and Room stores it unchanged. Nothing in this
     * class ties the value to a list of valid choices.
     */
    @ColumnInfo(name = "spinnerRoute")
    private String spinnerRoute;

    @ColumnInfo(name = "spinnerPharmacyLocation")
    private String spinnerPharmacyLocation;

    @ColumnInfo(name = "spinnerBioMedicalDept")
    private String spinnerBioMedicalDept;

    @ColumnInfo(name = "zoneSpinner")
    private String zoneSpinner;

    /**
     * With autoGenerate, SQLite assigns the id on insert when the field is 0, which is the default
     * for a new instance. A nonzero value is inserted as given and can collide with an existing
     * row. The insert does not write the new id back into this object, so the field stays 0 unless
     * the caller copies the returned id into it.
     */
    @PrimaryKey(autoGenerate = true)
    private int Id;

    /**
     * Every accessor below only reads or writes its own field, with no copying, trimming or null
     * checks. Values come back exactly as stored, and a field never set returns null.
     */
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * The field is named Id with a capital letter. Room still pairs it with getId and setId, and
     * since no ColumnInfo overrides it, Id is also the column name.
     */
    public int getId() {
        return Id;
    }

    /**
     * Room calls this when loading a row. Calling it with a nonzero value before an insert skips
     * id generation for that row.
     */
    public void setId(int id) {
        Id = id;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getLeadState() {
        return leadState;
    }

    public void setLeadState(String leadState) {
        this.leadState = leadState;
    }

    public String getEtLeadName() {
        return etLeadName;
    }

    public void setEtLeadName(String etLeadName) {
        this.etLeadName = etLeadName;
    }

    public String getEtLongitude() {
        return etLongitude;
    }

    public void setEtLongitude(String etLongitude) {
        this.etLongitude = etLongitude;
    }

    public String getEtLatitude() {
        return etLatitude;
    }

    public void setEtLatitude(String etLatitude) {
        this.etLatitude = etLatitude;
    }

    public String getEtContactPersonName() {
        return etContactPersonName;
    }

    public void setEtContactPersonName(String etContactPersonName) {
        this.etContactPersonName = etContactPersonName;
    }

    public String getEtContactPersonNo() {
        return etContactPersonNo;
    }

    public void setEtContactPersonNo(String etContactPersonNo) {
        this.etContactPersonNo = etContactPersonNo;
    }

    public String getEtEmailId() {
        return etEmailId;
    }

    public void setEtEmailId(String etEmailId) {
        this.etEmailId = etEmailId;
    }

    public String getEtEstablishment() {
        return etEstablishment;
    }

    public void setEtEstablishment(String etEstablishment) {
        this.etEstablishment = etEstablishment;
    }

    public String getEtNumberOfBeds() {
        return etNumberOfBeds;
    }

    public void setEtNumberOfBeds(String etNumberOfBeds) {
        this.etNumberOfBeds = etNumberOfBeds;
    }

    public String getEtDLNumber() {
        return etDLNumber;
    }

    public void setEtDLNumber(String etDLNumber) {
        this.etDLNumber = etDLNumber;
    }

    public String getEtGstIn() {
        return etGstIn;
    }

    public void setEtGstIn(String etGstIn) {
        this.etGstIn = etGstIn;
    }

    public String getEtGstName() {
        return etGstName;
    }

    public void setEtGstName(String etGstName) {
        this.etGstName = etGstName;
    }

    public String getEtDistributerSupplier1() {
        return etDistributerSupplier1;
    }

    public void setEtDistributerSupplier1(String etDistributerSupplier1) {
        this.etDistributerSupplier1 = etDistributerSupplier1;
    }

    public String getEtDistributerSupplier2() {
        return etDistributerSupplier2;
    }

    public void setEtDistributerSupplier2(String etDistributerSupplier2) {
        this.etDistributerSupplier2 = etDistributerSupplier2;
    }

    public String getEtDistributerSupplier3() {
        return etDistributerSupplier3;
    }

    public void setEtDistributerSupplier3(String etDistributerSupplier3) {
        this.etDistributerSupplier3 = etDistributerSupplier3;
    }

    /**
     * Each numbered slot has its own getter and setter with no indexed accessor, so code that
     * reads all ten specialities must call each one in turn.
     */
    public String getEtEnterSpeciality1() {
        return etEnterSpeciality1;
    }

    public void setEtEnterSpeciality1(String etEnterSpeciality1) {
        this.etEnterSpeciality1 = etEnterSpeciality1;
    }

    public String getEtEnterSpeciality2() {
        return etEnterSpeciality2;
    }

    public void setEtEnterSpeciality2(String etEnterSpeciality2) {
        this.etEnterSpeciality2 = etEnterSpeciality2;
    }

    public String getEtEnterSpeciality3() {
        return etEnterSpeciality3;
    }

    public void setEtEnterSpeciality3(String etEnterSpeciality3) {
        this.etEnterSpeciality3 = etEnterSpeciality3;
    }

    public String getEtEnterSpeciality4() {
        return etEnterSpeciality4;
    }

    public void setEtEnterSpeciality4(String etEnterSpeciality4) {
        this.etEnterSpeciality4 = etEnterSpeciality4;
    }

    public String getEtEnterSpeciality5() {
        return etEnterSpeciality5;
    }

    public void setEtEnterSpeciality5(String etEnterSpeciality5) {
        this.etEnterSpeciality5 = etEnterSpeciality5;
    }

    public String getEtEnterSpeciality6() {
        return etEnterSpeciality6;
    }

    public void setEtEnterSpeciality6(String etEnterSpeciality6) {
        this.etEnterSpeciality6 = etEnterSpeciality6;
    }

    public String getEtEnterSpeciality7() {
        return etEnterSpeciality7;
    }

    public void setEtEnterSpeciality7(String etEnterSpeciality7) {
        this.etEnterSpeciality7 = etEnterSpeciality7;
    }

    public String getEtEnterSpeciality8() {
        return etEnterSpeciality8;
    }

    public void setEtEnterSpeciality8(String etEnterSpeciality8) {
        this.etEnterSpeciality8 = etEnterSpeciality8;
    }

    public String getEtEnterSpeciality9() {
        return etEnterSpeciality9;
    }

    public void setEtEnterSpeciality9(String etEnterSpeciality9) {
        this.etEnterSpeciality9 = etEnterSpeciality9;
    }

    public String getEtEnterSpeciality10() {
        return etEnterSpeciality10;
    }

    public void setEtEnterSpeciality10(String etEnterSpeciality10) {
        this.etEnterSpeciality10 = etEnterSpeciality10;
    }

    public String getEtDecisionMakerName() {
        return etDecisionMakerName;
    }

    public void setEtDecisionMakerName(String etDecisionMakerName) {
        this.etDecisionMakerName = etDecisionMakerName;
    }

    public String getEtDecisionMakerPhone() {
        return etDecisionMakerPhone;
    }

    public void setEtDecisionMakerPhone(String etDecisionMakerPhone) {
        this.etDecisionMakerPhone = etDecisionMakerPhone;
    }

    public String getEtDesignationDecisionMaker() {
        return etDesignationDecisionMaker;
    }

    public void setEtDesignationDecisionMaker(String etDesignationDecisionMaker) {
        this.etDesignationDecisionMaker = etDesignationDecisionMaker;
    }

    public String getEtEmailDecisionMaker() {
        return etEmailDecisionMaker;
    }

    public void setEtEmailDecisionMaker(String etEmailDecisionMaker) {
        this.etEmailDecisionMaker = etEmailDecisionMaker;
    }

    public String getEtApproxAnnualPurchase() {
        return etApproxAnnualPurchase;
    }

    public void setEtApproxAnnualPurchase(String etApproxAnnualPurchase) {
        this.etApproxAnnualPurchase = etApproxAnnualPurchase;
    }

    public String getEtTotalSKUBought() {
        return etTotalSKUBought;
    }

    public void setEtTotalSKUBought(String etTotalSKUBought) {
        this.etTotalSKUBought = etTotalSKUBought;
    }

    public String getEtSoftware() {
        return etSoftware;
    }

    public void setEtSoftware(String etSoftware) {
        this.etSoftware = etSoftware;
    }

    public String getEtInventory() {
        return etInventory;
    }

    public void setEtInventory(String etInventory) {
        this.etInventory = etInventory;
    }

    public String getEtLeadingDealer1() {
        return etLeadingDealer1;
    }

    public void setEtLeadingDealer1(String etLeadingDealer1) {
        this.etLeadingDealer1 = etLeadingDealer1;
    }

    public String getEtLeadingDealer2() {
        return etLeadingDealer2;
    }

    public void setEtLeadingDealer2(String etLeadingDealer2) {
        this.etLeadingDealer2 = etLeadingDealer2;
    }

    public String getEtLeadingDealer3() {
        return etLeadingDealer3;
    }

    public void setEtLeadingDealer3(String etLeadingDealer3) {
        this.etLeadingDealer3 = etLeadingDealer3;
    }

    public String getEtLeadingDealer4() {
        return etLeadingDealer4;
    }

    public void setEtLeadingDealer4(String etLeadingDealer4) {
        this.etLeadingDealer4 = etLeadingDealer4;
    }

    public String getEtLeadingDealer5() {
        return etLeadingDealer5;
    }

    public void setEtLeadingDealer5(String etLeadingDealer5) {
        this.etLeadingDealer5 = etLeadingDealer5;
    }

    public String getEtPharmacy() {
        return etPharmacy;
    }

    public void setEtPharmacy(String etPharmacy) {
        this.etPharmacy = etPharmacy;
    }

    public String getEtPharmacyManagerName() {
        return etPharmacyManagerName;
    }

    public void setEtPharmacyManagerName(String etPharmacyManagerName) {
        this.etPharmacyManagerName = etPharmacyManagerName;
    }

    public String getEtPharmacyManagerPhone() {
        return etPharmacyManagerPhone;
    }

    public void setEtPharmacyManagerPhone(String etPharmacyManagerPhone) {
        this.etPharmacyManagerPhone = etPharmacyManagerPhone;
    }

    public String getEtPharmacyManagerEmail() {
        return etPharmacyManagerEmail;
    }

    public void setEtPharmacyManagerEmail(String etPharmacyManagerEmail) {
        this.etPharmacyManagerEmail = etPharmacyManagerEmail;
    }

    public String getEtAddressLead() {
        return etAddressLead;
    }

    public void setEtAddressLead(String etAddressLead) {
        this.etAddressLead = etAddressLead;
    }

    public String getEtPincode() {
        return etPincode;
    }

    public void setEtPincode(String etPincode) {
        this.etPincode = etPincode;
    }

    public String getEtCity() {
        return etCity;
    }

    public void setEtCity(String etCity) {
        this.etCity = etCity;
    }

    public String getEtState() {
        return etState;
    }

    public void setEtState(String etState) {
        this.etState = etState;
    }

    public String getEtRemarks() {
        return etRemarks;
    }

    public void setEtRemarks(String etRemarks) {
        this.etRemarks = etRemarks;
    }

    /**
     * This returns the raw stored text; callers comparing ratings must parse it themselves.
     */
    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getSpinnerRoute() {
        return spinnerRoute;
    }

    public void setSpinnerRoute(String spinnerRoute) {
        this.spinnerRoute = spinnerRoute;
    }

    public String getSpinnerPharmacyLocation() {
        return spinnerPharmacyLocation;
    }

    public void setSpinnerPharmacyLocation(String spinnerPharmacyLocation) {
        this.spinnerPharmacyLocation = spinnerPharmacyLocation;
    }

    public String getSpinnerBioMedicalDept() {
        return spinnerBioMedicalDept;
    }

    public void setSpinnerBioMedicalDept(String spinnerBioMedicalDept) {
        this.spinnerBioMedicalDept = spinnerBioMedicalDept;
    }

    /**
     * This column is named zoneSpinner, unlike the spinner prefix on the three columns before it,
     * so raw queries must use this exact name.
     */
    public String getZoneSpinner() {
        return zoneSpinner;
    }

    public void setZoneSpinner(String zoneSpinner) {
        this.zoneSpinner = zoneSpinner;
    }
}
