/*
 * Shows one sales lead's details without letting them be changed. onCreate reads the lead id and
 * state from the launching Intent, binds the views, puts up a progress dialog that can't be
 * cancelled and posts a JSON request through the shared Volley queue. The response listener copies
 * each field of the returned data entry into a string field and its matching view, turns coded
 * values into labels, loads the owner's picture, and hides several sections for Retail leads. The
 * success path, the error path and a failure to build the request all dismiss the dialog, and
 * errors are shown as a short toast. The Edit menu item passes the same id and state to
 * AddNewLeadActivity and closes this screen.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CircleTransform;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only its views and the strings last filled from the server. Nothing here saves them across
 * a configuration change, so a recreated activity shows the dialog and runs the whole fetch again
 * from onCreate.
 */
public class ViewLeadActivity extends AppCompatActivity {

    /**
     * Bound in getViews. Each id must exist in activity_view_lead; if one doesn't, findViewById
     * returns null and the first setText on it inside the response handler throws, which ends in
     * the error toast.
     */
    TextView nameTv,phoneTv,emailTv,lastVisited,totalVisit,assessmentTv,proposalTv,addressTv,decisionMakeNameTv,designationDecisionTv,emailDecisionTv,
    desicionPhoneTv,annnualPurchaseTv,totalSKU_Tv,softwareUsedTv,noOfDays_Tv,dealer1_Tv,dealer2_Tv,dealer3_Tv,dealer4_Tv,dealer5_Tv,
    pharmacyTv,pharmacyLocation_Tv,bioMedicalTv,phar_OwnerNameTv,phar_OwnerPhoneTv,phar_OwnerEmailTv,tvOwner,establishmentTv,bedsTv,DLTv,
    GSTTv,GSTNameTv,RouteTv,distributer_1_Tv,distributer_2_Tv,distributer_3_Tv,specialities_1,specialities_2,specialities_3,specialities_4,specialities_5
            ,specialities_6,specialities_7,specialities_8,specialities_9,specialities_10,latitudeTv,longitudeTv,etRemarks;

    /**
     * Filled from the data array in the response listener and null until a response arrives. Each
     * holds the raw string from the server, before any mapping to a label.
     */
    String address,city,state,pincode,last_visited,remark,latitude,longitude,establishment,establishment_date,lead_type,GSTIN,GST_name,
            beat,zone,distributor1,distributor2,distributor3,specialties1,specialties2,specialties3,specialties4,specialties5,decision_maker_name,
            designation_of_decision_maker,decision_maker_email_id,decision_maker_mobile_no,approx_annual_purchase,total_skus_bought,
            software_used_for_inventory_management,no_of_days_of_inventory,current_leading_dealer1,current_leading_dealer2,current_leading_dealer3,
            current_leading_dealer4,current_leading_dealer5,pharmacy,pharmacy_location,biomedical_department,pharmacy_manager_owner_name,
            pharmacy_manager_owner_mobile_no,pharmacy_manager_owner_email_id,user_name,user_phone,user_email,profile_picture,visit_count,
            lead_id,lead_state,created_by,assigned_to,status,created_date,dl_number,beds_number,name,email,contact_person_name,
            contact_person_phone,rating,specialties6,specialties7,specialties8,specialties9,specialties10;

    /**
     * Identifies the lead to load. Set from Intent extras, sent in the request body and passed on
     * unchanged when editing.
     */
    String leadId,leadState;

    /**
     * Progress dialog made by showProgressBar and dismissed by hideProgressBar from every
     * completion path.
     */
    android.app.Dialog mAlertDialog;

    Toolbar toolbar;

    ImageView backButton,imgViewOwner;
    /**
     * Sections hidden, together with the separators view3 to view7, when the lead type is Retail.
     */
    LinearLayout distributorLL, specialitiesLL, decisionMakerLL, currentLeadingDealerLL,pharmacyLL;
    View view3,view4,view5,view6,view7;
    RatingBar ratingBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_lead);
        toolbar = findViewById(R.id.toolbar1);
        // Makes the toolbar the action bar, so the Edit item from onCreateOptionsMenu appears in
        // it.
        setSupportActionBar(toolbar);
        getIntentData();
        getViews();
        showProgressBar();
        fetchDetails();
    }

    public void getViews(){
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without setting a result.
                finish();
            }
        });
        etRemarks =findViewById(R.id.etRemarks);
        imgViewOwner =findViewById(R.id.imgViewOwner);
        decisionMakeNameTv =findViewById(R.id.decisionMakeNameTv);
        designationDecisionTv=findViewById(R.id.designationDecisionTv);
        emailDecisionTv=findViewById(R.id.emailDecisionTv);
        desicionPhoneTv=findViewById(R.id.desicionPhoneTv);
        annnualPurchaseTv=findViewById(R.id.annnualPurchaseTv);
        totalSKU_Tv=findViewById(R.id.totalSKU_Tv);
        softwareUsedTv=findViewById(R.id.softwareUsedTv);
        noOfDays_Tv=findViewById(R.id.noOfDays_Tv);
        dealer1_Tv=findViewById(R.id.dealer1_Tv);
        dealer2_Tv=findViewById(R.id.dealer2_Tv);
        dealer3_Tv=findViewById(R.id.dealer3_Tv);
        dealer4_Tv=findViewById(R.id.dealer4_Tv);
        dealer5_Tv=findViewById(R.id.dealer5_Tv);
        pharmacyTv=findViewById(R.id.pharmacyTv);
        pharmacyLocation_Tv=findViewById(R.id.pharmacyLocation_Tv);
        bioMedicalTv=findViewById(R.id.bioMedicalTv);
        phar_OwnerNameTv=findViewById(R.id.phar_OwnerNameTv);
        phar_OwnerPhoneTv=findViewById(R.id.phar_OwnerPhoneTv);
        phar_OwnerEmailTv=findViewById(R.id.phar_OwnerEmailTv);
        tvOwner=findViewById(R.id.tvOwner);
        establishmentTv=findViewById(R.id.establishmentTv);
        bedsTv=findViewById(R.id.bedsTv);
        DLTv=findViewById(R.id.DLTv);
        GSTTv=findViewById(R.id.GSTTv);
        GSTNameTv=findViewById(R.id.GSTNameTv);
        RouteTv=findViewById(R.id.RouteTv);
        distributer_1_Tv=findViewById(R.id.distributer_1_Tv);
        distributer_2_Tv=findViewById(R.id.distributer_2_Tv);
        distributer_3_Tv=findViewById(R.id.distributer_3_Tv);
        specialities_1=findViewById(R.id.specialities_1);
        specialities_2=findViewById(R.id.specialities_2);
        specialities_3=findViewById(R.id.specialities_3);
        specialities_4=findViewById(R.id.specialities_4);
        specialities_5=findViewById(R.id.specialities_5);
        specialities_6=findViewById(R.id.specialities_6);
        specialities_7=findViewById(R.id.specialities_7);
        specialities_8=findViewById(R.id.specialities_8);
        specialities_9=findViewById(R.id.specialities_9);
        specialities_10=findViewById(R.id.specialities_10);
        longitudeTv=findViewById(R.id.longitudeTv);
        latitudeTv=findViewById(R.id.latitudeTv);

        nameTv=findViewById(R.id.nameTv);
        ratingBar=findViewById(R.id.rating);
        addressTv=findViewById(R.id.addressTv);
        phoneTv=findViewById(R.id.phoneTv);
        emailTv=findViewById(R.id.emailTv);
        lastVisited=findViewById(R.id.lastVisited);
        totalVisit=findViewById(R.id.totalVisit);
        proposalTv=findViewById(R.id.proposalTv);
        assessmentTv=findViewById(R.id.assessmentTv);

        distributorLL = findViewById(R.id.distributorLL);
        specialitiesLL = findViewById(R.id.specialitiesLL);
        decisionMakerLL = findViewById(R.id.decisionMakerLL);
        currentLeadingDealerLL = findViewById(R.id.currentLeadingDealerLL);
        pharmacyLL = findViewById(R.id.pharmacyLL);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        view5 = findViewById(R.id.view5);
        view6 = findViewById(R.id.view6);
        view7 = findViewById(R.id.view7);
    }

    /**
     * An extra that is absent leaves its field null. In fetchDetails, JSONObject.put with a null
     * value removes the key, so the request then goes out without lead_id or lead_state.
     */
    public void getIntentData(){
        Intent intent = getIntent();
        if(intent.hasExtra("leadId")){
            leadId = intent.getStringExtra("leadId");
        }
        if(intent.hasExtra("leadState")){
            leadState = intent.getStringExtra("leadState");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // menu_viewlead supplies the actionEdit item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_viewlead,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.actionEdit) {
            // Reuses the add-lead screen in edit mode, identified by the same lead id and state.
            Intent intent = new Intent(ViewLeadActivity.this,AddNewLeadActivity.class);
            intent.putExtra("action","edit");
            intent.putExtra("leadId",leadId);
            intent.putExtra("leadState",leadState);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so pressing back in the editor
            // does not return to the details that were loaded before the edit.
            finish();
        }
        // Every item, actionEdit included, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /*Show loading progress bar */
    public void showProgressBar() {
        // Makes a fresh dialog on each call and keeps only the newest in mAlertDialog.
        mAlertDialog = new Dialog(ViewLeadActivity.this);

        mAlertDialog.setContentView(R.layout.progress_dialog_layout);
        // The transparent window background lets only the progress layout show. Because the dialog
        // can't be cancelled, the back button can't close it, so a completion path has to dismiss
        // it.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    /*Hide the loading progress bar*/
    public void hideProgressBar() {
        // Does nothing when no dialog exists yet or it is already closed. That lets the response
        // handler call it first and then again from its catch.
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
    }

    /**
     * Builds a POST body with lead_id, lead_state and the action lead_details_display, then queues
     * a JsonObjectRequest. Volley delivers onResponse or onErrorResponse on the main thread, so
     * both listeners may touch views directly. Only building the body happens synchronously here.
     */
    public void fetchDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lead_id", leadId);
            jsonObject.put("lead_state", leadState);
            jsonObject.put("action", "lead_details_display");
            Log.i("LoadDetails", jsonObject + " is the parameters");
            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://sales.example/crm_buying/resources/services/leads_api.php", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Hidden first, so the dialog is gone even if parsing below fails. The
                        // catch calls it again, and that call has no effect.
                        hideProgressBar();
                        Log.i("LoadDetails", response + " is the response");
                        // getString throws JSONException when response_code is missing. That sends
                        // the whole response to the catch and its toast before any view is filled.
                        response.getString("response_code");

                        // Throws when data is absent or is not an array, which also ends in the
                        // toast.
                        JSONArray data = response.getJSONArray("data");
                        // An empty array sets nothing. lead_type then stays null on the first
                        // load, the equals call after the loop throws, and the catch shows it in a
                        // toast. With several entries, the views end up showing the last one.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jo = data.getJSONObject(i);
                            // Each getString throws when its key is missing. The loop then stops
                            // at that key: views already set keep their new text, and the rest
                            // keep what they had.
                            lead_id = jo.getString("lead_id");
                            name = jo.getString("name");
                            nameTv.setText(name);
                            address =jo.getString("address");
                            addressTv.setText(address);
                            contact_person_phone =jo.getString("contact_person_phone");
                            phoneTv.setText(contact_person_phone);
                            email =jo.getString("email");
                            emailTv.setText(email);
                            city =jo.getString("city");
                            state =jo.getString("state");
                            pincode =jo.getString("pincode");
                            contact_person_name =jo.getString("contact_person_name");
                            lead_type =jo.getString("lead_type");
                            rating =jo.getString("rating");
                            // A lead not rated yet comes with a blank rating, shown as 0.
                            // parseFloat throws NumberFormatException on a non-numeric rating.
                            // This is why the handler below catches Exception rather than only
                            // JSONException. For example, "3.5" sets the bar to 3.5.
                            ratingBar.setRating(rating.isEmpty() ? 0 : Float.parseFloat(rating));
                            dl_number =jo.getString("dl_number");
                            DLTv.setText(dl_number);
                            beds_number =jo.getString("beds_number");
                            bedsTv.setText(beds_number);
                            remark =jo.getString("remark");
                            lead_state =jo.getString("lead_state");
                            created_by =jo.getString("created_by");
                            assigned_to =jo.getString("assigned_to");
                            status =jo.getString("status");
                            created_date =jo.getString("created_date");
                            latitude =jo.getString("latitude");
                            latitudeTv.setText(latitude);
                            longitude =jo.getString("longitude");
                            longitudeTv.setText(longitude);
                            establishment_date =jo.getString("establishment_date");
                            establishmentTv.setText(establishment_date);
                            GSTIN =jo.getString("GSTIN");
                            GSTTv.setText(GSTIN);
                            GST_name =jo.getString("GST_name");
                            GSTNameTv.setText(GST_name);
                            beat =jo.getString("beat");
                            RouteTv.setText(beat);
                            zone =jo.getString("zone");

                            // Distributor, specialty, decision-maker, dealer and pharmacy values
                            // are filled for every lead type. For Retail leads their sections are
                            // only hidden after the loop.
                            distributor1 =jo.getString("distributor1");
                            distributer_1_Tv.setText(distributor1);
                            distributor2 =jo.getString("distributor2");
                            distributer_2_Tv.setText(distributor2);
                            distributor3 =jo.getString("distributor3");
                            distributer_3_Tv.setText(distributor3);
                            specialties1 =jo.getString("specialties1");
                            specialities_1.setText(specialties1);
                            specialties2 =jo.getString("specialties2");
                            specialities_2.setText(specialties2);
                            specialties3 =jo.getString("specialties3");
                            specialities_3.setText(specialties3);
                            specialties4 =jo.getString("specialties4");
                            specialities_4.setText(specialties4);
                            specialties5 =jo.getString("specialties5");
                            specialities_5.setText(specialties5);
                            specialties6 =jo.getString("specialties6");
                            specialities_6.setText(specialties6);
                            specialties7 =jo.getString("specialties7");
                            specialities_7.setText(specialties7);
                            specialties8 =jo.getString("specialties8");
                            specialities_8.setText(specialties8);
                            specialties9 =jo.getString("specialties9");
                            specialities_9.setText(specialties9);
                            specialties10 =jo.getString("specialties10");
                            specialities_10.setText(specialties10);
                            decision_maker_name =jo.getString("decision_maker_name");
                            decisionMakeNameTv.setText(decision_maker_name);
                            designation_of_decision_maker =jo.getString("designation_of_decision_maker");
                            designationDecisionTv.setText(designation_of_decision_maker);
                            decision_maker_email_id =jo.getString("decision_maker_email_id");
                            emailDecisionTv.setText(decision_maker_email_id);
                            decision_maker_mobile_no =jo.getString("decision_maker_mobile_no");
                            desicionPhoneTv.setText(decision_maker_mobile_no);
                            approx_annual_purchase =jo.getString("approx_annual_purchase");
                            annnualPurchaseTv.setText(approx_annual_purchase);
                            total_skus_bought =jo.getString("total_skus_bought");
                            totalSKU_Tv.setText(total_skus_bought);
                            software_used_for_inventory_management =jo.getString("software_used_for_inventory_management");
                            softwareUsedTv.setText(software_used_for_inventory_management);
                            no_of_days_of_inventory =jo.getString("no_of_days_of_inventory");
                            noOfDays_Tv.setText(no_of_days_of_inventory);

                            current_leading_dealer1 =jo.getString("current_leading_dealer1");
                            dealer1_Tv.setText(current_leading_dealer1);
                            current_leading_dealer2 =jo.getString("current_leading_dealer2");
                            dealer2_Tv.setText(current_leading_dealer2);
                            current_leading_dealer3 =jo.getString("current_leading_dealer3");
                            dealer3_Tv.setText(current_leading_dealer3);
                            current_leading_dealer4 =jo.getString("current_leading_dealer4");
                            dealer4_Tv.setText(current_leading_dealer4);
                            current_leading_dealer5 =jo.getString("current_leading_dealer5");
                            dealer5_Tv.setText(current_leading_dealer5);
                            pharmacy =jo.getString("pharmacy");
                            pharmacyTv.setText(pharmacy);

                            pharmacy_location =jo.getString("pharmacy_location");
                            // Turns the location code into a label. "1" becomes Inside and "2"
                            // becomes Outside; any other value, including an empty one, shows
                            // blank. For example, "2" shows Outside. equalsIgnoreCase throws on
                            // neither code, since both are digits.
                            String pharmacyLocationText = "";
                            if(pharmacy_location.equalsIgnoreCase("1")){
                                pharmacyLocationText = "Inside";
                            } else if(pharmacy_location.equalsIgnoreCase("2")){
                                pharmacyLocationText = "Outside";
                            }
                            pharmacyLocation_Tv.setText(pharmacyLocationText);
                            biomedical_department =jo.getString("biomedical_department");
                            // Same mapping for the biomedical department: "1" shows Yes, "2" shows
                            // No, and anything else shows blank.
                            String bioMed = "";
                            if(biomedical_department.equalsIgnoreCase("1")){
                                bioMed = "Yes";
                            } else if(biomedical_department.equalsIgnoreCase("2")){
                                bioMed = "No";
                            }
                            bioMedicalTv.setText(bioMed);
                            pharmacy_manager_owner_name =jo.getString("pharmacy_manager_owner_name");
                            phar_OwnerNameTv.setText(pharmacy_manager_owner_name);
                            pharmacy_manager_owner_mobile_no =jo.getString("pharmacy_manager_owner_mobile_no");
                            phar_OwnerPhoneTv.setText(pharmacy_manager_owner_mobile_no);
                            pharmacy_manager_owner_email_id =jo.getString("pharmacy_manager_owner_email_id");
                            phar_OwnerEmailTv.setText(pharmacy_manager_owner_email_id);
                            user_name =jo.getString("user_name");
                            tvOwner.setText(user_name);
                            user_phone =jo.getString("user_phone");
                            user_email =jo.getString("user_email");
                            profile_picture =jo.getString("profile_picture");
                            // Picasso fetches and decodes the image off the main thread and
                            // applies the circle transform. The picture appears in imgViewOwner
                            // after this handler has returned, and a later load into the same view
                            // replaces an earlier one.
                            Picasso.get()
                                    .load("https://s3.ap-south-1.amazonaws.com/example-bucket/" + profile_picture)
                                    .transform(new CircleTransform())
                                    .into(imgViewOwner);
                            last_visited =jo.getString("last_visited");
                            lastVisited.setText(last_visited);
                            visit_count =jo.getString("visit_count");
                            // Reads the remark key again, so it shows the same text stored in
                            // remark above.
                            etRemarks.setText(jo.getString("remark"));
                            totalVisit.setText(visit_count);
                            // Proposal and assessment are cleared on every load rather than filled
                            // from the response.
                            proposalTv.setText("");
                            assessmentTv.setText("");

                        }

                        // Compared case-sensitively after the loop, so only the last entry's type
                        // counts. "retail" in lower case leaves every section visible. Other lead
                        // types keep the visibility set in the layout, and nothing here makes a
                        // hidden section visible again.
                        if (lead_type.equals("Retail")) {
                            distributorLL.setVisibility(View.GONE);
                            specialitiesLL.setVisibility(View.GONE);
                            decisionMakerLL.setVisibility(View.GONE);
                            currentLeadingDealerLL.setVisibility(View.GONE);
                            pharmacyLL.setVisibility(View.GONE);

                            // The separators go with the hidden sections, so no stray divider
                            // lines stay between the remaining blocks.
                            view3.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                        }


                    } catch (Exception e) {
                        hideProgressBar();
                        e.printStackTrace();
                        Toast.makeText(ViewLeadActivity.this, e + "", Toast.LENGTH_SHORT).show();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    Log.i("jjjjj", error + " is the error");
                    Toast.makeText(ViewLeadActivity.this, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            // The anonymous listeners hold a reference to this activity until Volley calls one of
            // them.
            VolleySingleton.getInstance(this).addToRequestQueue(request);
        } catch (JSONException e) {
            // Reached only when building the body throws. In that case nothing is queued, so the
            // dialog, which can't be cancelled, has to be closed here or it would stay up.
            e.printStackTrace();
            hideProgressBar();
        }
    }
}
