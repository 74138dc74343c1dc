/*
 * Builds one JSON body from the form and posts it to a single lead service, whose "action" key
 * picks the operation. FIELD_IDS and FIELD_KEYS are read together by index: fetchDetails copies
 * each response key into its view, and saveLead copies each view back under the same key. The
 * three spinners sit outside those arrays. Lead type travels as its displayed text, while pharmacy
 * location and the bio-medical answer travel as their positions through code(). In edit mode
 * onCreate shows the progress dialog and loads the lead first, and each request hides the dialog
 * again in both its success and error callbacks.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Form of a lead's fields. The "action" extra "create" adds a lead for the signed-in user and the
 * "teamType" extra; "edit" loads the lead "leadId"/"leadState" and saves it back. With the
 * "intent" extra "task" the task screen that opened it is opened again after saving.
 */
public class AddNewLeadActivity extends BaseActivity {

    /**
     * Both the details load and the save post here; only the body's "action" value differs between
     * them.
     */
    static final String URL = "https://crm.example/crm_buying/resources/services/leads_api.php";

    // The form's text fields, named as the offline lead table names its columns, and the keys
    // lead_details_display and the save use for them, in the same order.
    static final int[] FIELD_IDS = {R.id.etLeadName, R.id.etContactPersonName, R.id.etContactPersonNo, R.id.etEmailId,
            R.id.etAddressLead, R.id.etCity, R.id.etState, R.id.etPincode, R.id.etLatitude, R.id.etLongitude,
            R.id.spinnerRoute, R.id.zoneSpinner, R.id.etEstablishment, R.id.etNumberOfBeds, R.id.etDLNumber,
            R.id.etGstIn, R.id.etGstName, R.id.etApproxAnnualPurchase, R.id.etTotalSKUBought, R.id.etSoftware,
            R.id.etInventory, R.id.etDistributerSupplier1, R.id.etDistributerSupplier2, R.id.etDistributerSupplier3,
            R.id.etEnterSpeciality1, R.id.etEnterSpeciality2, R.id.etEnterSpeciality3, R.id.etEnterSpeciality4,
            R.id.etEnterSpeciality5, R.id.etEnterSpeciality6, R.id.etEnterSpeciality7, R.id.etEnterSpeciality8,
            R.id.etEnterSpeciality9, R.id.etEnterSpeciality10, R.id.etDecisionMakerName,
            R.id.etDesignationDecisionMaker, R.id.etEmailDecisionMaker, R.id.etDecisionMakerPhone,
            R.id.etLeadingDealer1, R.id.etLeadingDealer2, R.id.etLeadingDealer3, R.id.etLeadingDealer4,
            R.id.etLeadingDealer5, R.id.etPharmacy, R.id.etPharmacyManagerName, R.id.etPharmacyManagerPhone,
            R.id.etPharmacyManagerEmail, R.id.etRemarks};
    /**
     * Both loops run f up to FIELD_IDS.length and pair FIELD_IDS[f] with FIELD_KEYS[f]; for
     * example, index 2 links etContactPersonNo with "contact_person_phone". Adding a view without
     * its key at the same index shifts every later value onto the wrong key, and a shorter key
     * array throws ArrayIndexOutOfBoundsException.
     */
    static final String[] FIELD_KEYS = {"name", "contact_person_name", "contact_person_phone", "email",
            "address", "city", "state", "pincode", "latitude", "longitude",
            "beat", "zone", "establishment_date", "beds_number", "dl_number",
            "GSTIN", "GST_name", "approx_annual_purchase", "total_skus_bought", "software_used_for_inventory_management",
            "no_of_days_of_inventory", "distributor1", "distributor2", "distributor3",
            "specialties1", "specialties2", "specialties3", "specialties4",
            "specialties5", "specialties6", "specialties7", "specialties8",
            "specialties9", "specialties10", "decision_maker_name",
            "designation_of_decision_maker", "decision_maker_email_id", "decision_maker_mobile_no",
            "current_leading_dealer1", "current_leading_dealer2", "current_leading_dealer3", "current_leading_dealer4",
            "current_leading_dealer5", "pharmacy", "pharmacy_manager_owner_name", "pharmacy_manager_owner_mobile_no",
            "pharmacy_manager_owner_email_id", "remark"};
    // The sections ViewLeadActivity hides for a Retail lead.
    static final int[] NOT_RETAIL_IDS = {R.id.distributorLL, R.id.specialitiesLL, R.id.decisionMakerLL,
            R.id.currentLeadingDealerLL, R.id.pharmacyLL};

    /**
     * All seven come from intent extras and are null when an extra is missing. leadId and
     * leadState are sent only when action is "edit", and teamType only otherwise. intentFrom,
     * taskId and status matter only after a successful save.
     */
    String action, leadId, leadState, teamType, intentFrom, taskId, status;
    Spinner spinnerLeadType, spinnerPharmacyLocation, spinnerBioMedicalDept;
    /**
     * Backs leadTypeAdapter directly, so a type added in fetchDetails becomes a spinner entry once
     * notifyDataSetChanged runs.
     */
    ArrayList<String> leadTypes;
    ArrayAdapter<String> leadTypeAdapter;
    Button btnSaveLead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_lead);
        Intent intent = getIntent();
        action = intent.getStringExtra("action");
        leadId = intent.getStringExtra("leadId");
        leadState = intent.getStringExtra("leadState");
        teamType = intent.getStringExtra("teamType");
        intentFrom = intent.getStringExtra("intent");
        taskId = intent.getStringExtra("taskId");
        status = intent.getStringExtra("status");
        // A null or any non-"edit" action gets the add title; equals is called on the literal, so
        // a missing extra cannot throw.
        setTitle("edit".equals(action) ? R.string.edit_lead_title : R.string.add_lead_title);

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // add in fetchDetails would throw UnsupportedOperationException.
        leadTypes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.lead_types)));
        leadTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, leadTypes);
        spinnerLeadType = findViewById(R.id.spinnerLeadType);
        spinnerLeadType.setAdapter(leadTypeAdapter);
        spinnerLeadType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs for the spinner's first selection and for the setSelection in fetchDetails
                // too, so the sections follow a loaded lead's type. The match is exact and
                // case-sensitive: only the text "Retail" hides them, and any other type shows all
                // five.
                for (int sectionId : NOT_RETAIL_IDS) {
                    findViewById(sectionId).setVisibility(leadTypes.get(position).equals("Retail") ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Position 0 is blank, 1 and 2 are the codes "1" and "2" the server keeps.
        spinnerPharmacyLocation = findViewById(R.id.spinnerPharmacyLocation);
        spinnerPharmacyLocation.setAdapter(ArrayAdapter.createFromResource(this, R.array.pharmacy_locations, android.R.layout.simple_spinner_dropdown_item));
        spinnerBioMedicalDept = findViewById(R.id.spinnerBioMedicalDept);
        // Uses the same scheme as the pharmacy location: saveLead sends the selected position as
        // the code, and code() turns a stored code back into a position.
        spinnerBioMedicalDept.setAdapter(ArrayAdapter.createFromResource(this, R.array.yes_no, android.R.layout.simple_spinner_dropdown_item));

        btnSaveLead = findViewById(R.id.btnSaveLead);
        btnSaveLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked on every tap; when offline nothing is sent and the typed
                // values stay in the form.
                if (CommonMethods.isInternetOn(AddNewLeadActivity.this)) {
                    saveLead();
                } else {
                    Toast.makeText(AddNewLeadActivity.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Only edit mode loads existing values. The dialog shown here is hidden by fetchDetails'
        // callbacks or its catch; offline, the form simply stays blank.
        if ("edit".equals(action)) {
            if (CommonMethods.isInternetOn(this)) {
                showProgressBar();
                fetchDetails();
            } else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks the service for one lead and fills the form from the reply's "data" array. Each element
     * overwrites all fields, so with several elements the last one is what stays, and an empty
     * array leaves the form as it was.
     */
    public void fetchDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lead_id", leadId);
            jsonObject.put("lead_state", leadState);
            jsonObject.put("action", "lead_details_display");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    try {
                        JSONArray data = response.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jo = data.getJSONObject(i);
                            // getString throws when a key is absent. The catch below then stops
                            // filling, so fields set before it keep their new text and the rest
                            // stay unchanged.
                            for (int f = 0; f < FIELD_IDS.length; f++) {
                                ((EditText) findViewById(FIELD_IDS[f])).setText(jo.getString(FIELD_KEYS[f]));
                            }
                            String leadType = jo.getString("lead_type");
                            // A type the resource list lacks is appended so the spinner can show
                            // it; with two built-in types, a loaded third one lands at index 2 and
                            // is selected there. notifyDataSetChanged runs first so the spinner
                            // already counts the new entry when setSelection is called.
                            if (!leadTypes.contains(leadType)) {
                                leadTypes.add(leadType);
                                leadTypeAdapter.notifyDataSetChanged();
                            }
                            spinnerLeadType.setSelection(leadTypes.indexOf(leadType));
                            // code() turns the stored value into a position: "2" selects position
                            // 2, while "" or any other value selects the blank position 0.
                            spinnerPharmacyLocation.setSelection(code(jo.getString("pharmacy_location")));
                            spinnerBioMedicalDept.setSelection(code(jo.getString("biomedical_department")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    // Shows the VolleyError's string form, and the form stays empty.
                    Toast.makeText(AddNewLeadActivity.this, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            // Volley delivers both callbacks on the main thread, which is why they can touch views
            // directly.
            VolleySingleton.getInstance(this).addToRequestQueue(request);
        } catch (JSONException e) {
            // Building the body failed, so no request will hide the dialog that onCreate showed.
            hideProgressBar();
            e.printStackTrace();
        }
    }

    // "1" and "2" are the spinners' positions 1 and 2; anything else is the blank position 0.
    static int code(String value) {
        // The equality tests come first so parseInt only ever sees "1" or "2"; "3", "" or "x"
        // return 0 without a NumberFormatException. value must not be null.
        return value.equals("1") || value.equals("2") ? Integer.parseInt(value) : 0;
    }

    /**
     * Posts the whole form: every mapped view's trimmed text, the lead type's text and the two
     * spinner codes. The body's action is the incoming extra as it stands, and the identifying
     * keys depend on it. "edit" sends lead_id and lead_state; any other value sends the signed-in
     * user's id and teamType.
     */
    public void saveLead() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            for (int f = 0; f < FIELD_IDS.length; f++) {
                // trim removes outer spaces only, so " 12 " is sent as "12" and a field holding
                // only spaces is sent as an empty string.
                jsonObject.put(FIELD_KEYS[f], ((EditText) findViewById(FIELD_IDS[f])).getText().toString().trim());
            }
            // Sent as the displayed text, the same text fetchDetails later looks up with indexOf.
            jsonObject.put("lead_type", spinnerLeadType.getSelectedItem().toString());
            int location = spinnerPharmacyLocation.getSelectedItemPosition();
            // Position 0 is sent as an empty string and position 2 as "2", matching what code()
            // reads back.
            jsonObject.put("pharmacy_location", location == 0 ? "" : location + "");
            int bioMedical = spinnerBioMedicalDept.getSelectedItemPosition();
            jsonObject.put("biomedical_department", bioMedical == 0 ? "" : bioMedical + "");
            if ("edit".equals(action)) {
                jsonObject.put("lead_id", leadId);
                jsonObject.put("lead_state", leadState);
            } else {
                jsonObject.put("user_id", User.getCurrentUser(this).getUserId());
                jsonObject.put("team_type", teamType);
            }
            // Logs the full body, form values included.
            Log.i("saveLead", jsonObject + " is the parameters");
            // The dialog appears only after the body is complete; the catch's hide does nothing
            // when no dialog is showing.
            showProgressBar();
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    try {
                        // Only a response_code of exactly "200" counts as success. Any other code
                        // shows the server's message and keeps the form open, so the user can
                        // correct it and tap save again.
                        if (response.getString("response_code").equals("200")) {
                            Toast.makeText(AddNewLeadActivity.this, "edit".equals(action) ? "Lead Updated Successfully" : "Lead Created Successfully", Toast.LENGTH_SHORT).show();
                            // When opened from a task, this starts the task screen again with the
                            // leadId, taskId and status this screen received.
                            if ("task".equals(intentFrom)) {
                                Intent intent = new Intent(AddNewLeadActivity.this, TaskDetailPageMapActivity.class);
                                intent.putExtra("leadId", leadId);
                                intent.putExtra("taskId", taskId);
                                intent.putExtra("status", status);
                                startActivity(intent);
                            }
                            // Finishing after startActivity drops the form from the back stack, so
                            // back from the task screen does not return to it.
                            finish();
                        } else {
                            Toast.makeText(AddNewLeadActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or HTTP failure the form stays filled and can be sent again.
                    hideProgressBar();
                    Toast.makeText(AddNewLeadActivity.this, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(this).addToRequestQueue(request);
        } catch (JSONException e) {
            hideProgressBar();
            e.printStackTrace();
        }
    }
}
