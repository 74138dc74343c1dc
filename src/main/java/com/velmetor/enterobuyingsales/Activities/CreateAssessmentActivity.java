/*
 * Builds a screen for creating or viewing an assessment, with two lists of rows, start and end
 * date fields, and a menu. In onCreate it reads an is_not_editable flag from the launching intent,
 * fills two lists with preset and blank rows, binds each list to its RecyclerView through its
 * adapter, and wires the date fields to date pickers. The flag then picks the mode: read-only
 * hides the add button and sets a view title, while editable mode lets the button append a blank
 * row to both lists. The options menu offers a save action whose selection opens a confirmation
 * dialog.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Adapters.CreateAssessmentRecyclerAdapter1;
import com.velmetor.enterobuyingsales.Adapters.CreateAssessmentRecyclerAdapter2;
import com.velmetor.enterobuyingsales.Model.DataCollectionModel;
import com.velmetor.enterobuyingsales.R;

import java.util.ArrayList;
import java.util.Calendar;

public class CreateAssessmentActivity extends BaseActivity {

    Button btnAddItem;
    Toolbar toolbar;
    TextView tvStartDate, tvEndDate;
    RecyclerView recyclerView_createAssessment2, recyclerView_createAssessment1;

    LinearLayoutManager createAssessmentLayoutManager1, createAssessmentLayoutManager2;
    CreateAssessmentRecyclerAdapter1 createAssessmentRecyclerAdapter1;
    CreateAssessmentRecyclerAdapter2 createAsessmentRecyclerAdapter2;
    ArrayList<DataCollectionModel> createAssessmentArrayList1, createAssessmentArrayList2;

    /**
     * Holds -1 until onCreate reads the intent, and -1 is also the default there, so any value
     * other than 1 means editable mode.
     */
    int is_not_editable = -1;
    /**
     * Shared by both date listeners, so it holds whichever date string was formatted last.
     */
    String dateString;

    /**
     * Overwritten with today's date on every date-field click, so each picker opens on the current
     * date rather than the last one picked.
     */
    int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_assessment);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must be read before the second adapter is built below, because that adapter receives the
        // flag as a constructor argument.
        is_not_editable = getIntent().getIntExtra("is_not_editable", -1);
        Log.i("is_not_editable", "is_not_editable: " + is_not_editable);

        btnAddItem = findViewById(R.id.btn_add_item);
        tvStartDate = findViewById(R.id.tvStartDate);
        tvEndDate = findViewById(R.id.tvEndDate);
        recyclerView_createAssessment2 = findViewById(R.id.recyclerView_createAssessment2);
        recyclerView_createAssessment1 = findViewById(R.id.recyclerView_createAssessment1);

        // Rows for the first list: three categories from string resources, each with the same item
        // and quantity strings, followed by blank rows.
        createAssessmentArrayList1 = new ArrayList<>();

        createAssessmentArrayList1.add(new DataCollectionModel
                (getResources().getString(R.string.category_medical_resources),
                        getResources().getString(R.string._2ml_syringe_with_needle_gx_incch),
                        getResources().getString(R.string._1000),
                        getResources().getString(R.string._500),
                        getResources().getString(R.string._500)));   //for category_medical_resources
        createAssessmentArrayList1.add(new DataCollectionModel
                (getResources().getString(R.string.category_rehab_products),
                        getResources().getString(R.string._2ml_syringe_with_needle_gx_incch),
                        getResources().getString(R.string._1000),
                        getResources().getString(R.string._500),
                        getResources().getString(R.string._500)));  //for category_rehab_products
        createAssessmentArrayList1.add(new DataCollectionModel
                (getResources().getString(R.string.category_protection),
                        getResources().getString(R.string._2ml_syringe_with_needle_gx_incch),
                        getResources().getString(R.string._1000),
                        getResources().getString(R.string._500),
                        getResources().getString(R.string._500)));  //for category_protection
        createAssessmentArrayList1.add(new DataCollectionModel
                ("","","","","")); //for blank category
        createAssessmentArrayList1.add(new DataCollectionModel
                ("","","","")); //for blank category

        createAssessmentLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        recyclerView_createAssessment1.setLayoutManager(createAssessmentLayoutManager1);
        // The first adapter does not receive the editable flag; only the second one does.
        createAssessmentRecyclerAdapter1 = new CreateAssessmentRecyclerAdapter1(CreateAssessmentActivity.this, createAssessmentArrayList1);
        recyclerView_createAssessment1.setAdapter(createAssessmentRecyclerAdapter1);

        // Rows for the second list use the four-value constructor: item, quantity, a second value,
        // and a comment, followed by two blank rows.
        createAssessmentArrayList2 = new ArrayList<>();
        createAssessmentArrayList2.add(
                new DataCollectionModel
                        (getResources().getString(R.string._2ml_syringe_with_needle_gx_incch),
                                getResources().getString(R.string._1000),
                                getResources().getString(R.string._50),
                                "Buying from piramal since last 3 years"));
        createAssessmentArrayList2.add(
                new DataCollectionModel
                        ("test product","sq","qw","test comments"));
        createAssessmentArrayList2.add(
                new DataCollectionModel
                        ("test product 2","122","qw","test comments"));
        createAssessmentArrayList2.add(
                new DataCollectionModel
                        ("","","",""));
        createAssessmentArrayList2.add(
                new DataCollectionModel
                        ("","","",""));
        createAssessmentLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        recyclerView_createAssessment2.setLayoutManager(createAssessmentLayoutManager2);
        createAsessmentRecyclerAdapter2 = new CreateAssessmentRecyclerAdapter2(CreateAssessmentActivity.this, createAssessmentArrayList2, is_not_editable);
        recyclerView_createAssessment2.setAdapter(createAsessmentRecyclerAdapter2);

        // Starts as a no-op listener. In editable mode it is replaced by the listener set further
        // down, and in read-only mode the button is hidden.
        btnAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A one-element final array, so the anonymous listener below can reach the
                // Calendar held in it.
                final Calendar[] pickedDate = {Calendar.getInstance()};

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(CreateAssessmentActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                pickedDate[0].set(year,monthOfYear,dayOfMonth);
                                // DatePicker months are zero-based, so one is added. For example,
                                // dayOfMonth 5 and monthOfYear 2 give a string beginning "5-3-".
                                dateString=dayOfMonth+"-" + (monthOfYear + 1) + "-" + year;
                                tvStartDate.setText(dateString);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                // These run after show(), so they change the picker that is already displayed to
                // spinner mode with the calendar view hidden.
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the start date field, but the result is written to the end date
                // view.
                final Calendar[] pickedDate = {Calendar.getInstance()};

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(CreateAssessmentActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                pickedDate[0].set(year,monthOfYear,dayOfMonth);
                                // Uses the same day-month-year format as the start date, with the
                                // zero-based month shifted by one.
                                dateString=dayOfMonth+"-" + (monthOfYear + 1) + "-" + year;
                                tvEndDate.setText(dateString);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
            }
        });

        // Only the exact value 1 selects read-only mode. A missing extra (-1) or any other number
        // falls through to editable mode.
        if (is_not_editable==1){
            btnAddItem.setVisibility(View.GONE);
            // getSupportActionBar() returns the toolbar set in setSupportActionBar at the top of
            // onCreate.
            getSupportActionBar().setTitle("View Assessment for: " + "Health Industry");
        } else {
            // setOnClickListener replaces the no-op listener attached earlier, so a click runs
            // only this body.
            btnAddItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each click appends one blank row to each list, keeping the two lists growing
                    // together. The first list gets the five-value row and the second the
                    // four-value row.
                    createAssessmentArrayList1.add(new DataCollectionModel("","","","",""));
                    // Tells the adapter that its data changed so the RecyclerView rebinds and
                    // shows the new row. Without it, the appended row would not be displayed.
                    createAssessmentRecyclerAdapter1.notifyDataSetChanged();

                    createAssessmentArrayList2.add(new DataCollectionModel("","","",""));
                    createAsessmentRecyclerAdapter2.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // All four items are added with item id 0 and order 0, so any of them selected reaches
        // case 0 in onOptionsItemSelected.
        MenuItem icon = menu.add(Menu.NONE, 0, 0, "Save");
        icon.setIcon(R.drawable.ic_save);
        // Only this item is kept in the action bar with its icon. The three below use
        // SHOW_AS_ACTION_NEVER and go to the overflow menu.
        icon.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem download_assessment = menu.add(Menu.NONE, 0, 0, getResources().getString(R.string.download_assessment));
        download_assessment.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        MenuItem share_assessment = menu.add(Menu.NONE, 0, 0, getResources().getString(R.string.share_assessment));
        share_assessment.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        MenuItem delete = menu.add(Menu.NONE, 0, 0, getResources().getString(R.string.delete));
        delete.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){

            // Reached by every item added in onCreateOptionsMenu, because they all share id 0. Any
            // other id, such as a toolbar navigation item, goes to the superclass.
            case 0:
                AlertDialog.Builder alert= new AlertDialog.Builder(CreateAssessmentActivity.this);
                alert.setTitle(getResources().getString(R.string.complete_assessment));
                alert.setMessage(getResources().getString(R.string.assessment_dialog_message));
                // Both buttons only dismiss the dialog, so confirming does not change either list
                // or the flag.
                alert.setPositiveButton("Assign", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss(); //closes the dialog
                    }
                });
                alert.create().show();	//creating and showing the dialog box
                // Returning true marks the selection as handled, so it is not passed on to the
                // superclass.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
