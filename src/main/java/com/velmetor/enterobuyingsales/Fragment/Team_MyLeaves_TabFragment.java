/*
 * Lists the current user's leave requests and lets them change a request's dates, cancel it, or
 * view its attachment. onCreateView posts a leave_requests query through the Volley queue, and the
 * response builds LeaveRequestModel items that setAdapter hands to the RecyclerView together with
 * edit, delete and document callbacks. Editing opens a dialog whose date pickers share startDate
 * and endDate with the submit check, while a check_leave query fills in how many days of that
 * leave type remain. A successful edit, a cancellation or an OK result from the apply-leave screen
 * refreshes the list by detaching and re-attaching the fragment, which runs onCreateView and the
 * fetch again.
 */
package com.velmetor.enterobuyingsales.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Activities.ApplyLeaveActivity;
import com.velmetor.enterobuyingsales.Adapters.LeaveRequestRecyclerAdapter;
import com.velmetor.enterobuyingsales.Model.LeaveRequestModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.velmetor.enterobuyingsales.interfaces.OnLeaveClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Team_MyLeaves_TabFragment extends Fragment {

    /**
     * Set from getActivity in onCreateView and used as the owner of every dialog opened from the
     * list, so it must be set before any list callback fires.
     */
    Context contextMain;
    Button applyLeave;
    RecyclerView leaveRequestRecyclerView;
    LinearLayoutManager leaveRequestLayoutManager;
    Context context;
    Dialog mAlertDialog;

    /**
     * Replaced with a new list on each successful fetch. Adapter positions index into it, as do
     * the edit, cancel and document handlers.
     */
    ArrayList<LeaveRequestModel> leaveRequestModelArrayList;
    LeaveRequestRecyclerAdapter leaveRequestRecyclerAdapter;
    /**
     * Scratch fields that both pickers overwrite with today's date on every open, so each picker
     * starts on today.
     */
    int mYear, mMonth, mDay;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Opting into the options menu is what makes onCreateOptionsMenu add the apply-leave item.
        // That item, not the hidden button, is the way to reach ApplyLeaveActivity.
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.fragment_myleaves_tabfragment, container, false);

        contextMain = getActivity();

        leaveRequestRecyclerView = v.findViewById(R.id.leaveRequestRecyclerView);
        leaveRequestLayoutManager = new LinearLayoutManager(context);
        leaveRequestRecyclerView.setLayoutManager(leaveRequestLayoutManager);

        applyLeave = v.findViewById(R.id.applyLeave);
        applyLeave.setVisibility(View.GONE);

        // The list loads only when a connection is reported. Otherwise only a toast appears, no
        // adapter is set and the list stays empty until the view is recreated.
        if (CommonMethods.isInternetOn(getActivity())) {
            // The spinner goes up before the request is queued. Every outcome path in getData
            // (parsed response, parse failure, network error, JSONException) calls
            // hideProgressBar.
            showProgressBar();
            getData();
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        return v;
    }

    /**
     * Shows a non-cancelable, transparent-backed spinner dialog. The user cannot dismiss it, so
     * only hideProgressBar closes it. Each call replaces mAlertDialog, so hide reaches only the
     * most recent one.
     */
    public void showProgressBar() {
        mAlertDialog = new Dialog(getActivity());
        mAlertDialog.setContentView(R.layout.progress_dialog_layout);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    /**
     * Checks for null and for showing, so it can be called when no spinner was ever opened or
     * after one was already dismissed.
     */
    public void hideProgressBar() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_leave, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_apply_leave) {
            Intent intent = new Intent(getActivity(), ApplyLeaveActivity.class);
            // This request code is what onActivityResult matches to decide whether to refresh
            // after the apply screen returns.
            startActivityForResult(intent, 7);
        }

        // Returns true for any item, so the selection is treated as handled here even when it is
        // not the apply-leave item.
        return true;
    }

    /**
     * Builds a new adapter over the current list on each call. The callbacks pass adapter
     * positions that are used directly as indexes into leaveRequestModelArrayList.
     */
    public void setAdapter() {
        leaveRequestRecyclerAdapter = new LeaveRequestRecyclerAdapter(getContext(), leaveRequestModelArrayList, new OnLeaveClick() {
            @Override
            public void onEdit(int position) {
                editAppliedLeave(position);

            }

            @Override
            public void onDelete(int position) {
                cancelLeaveDialog(position);
            }

            @Override
            public void onDocumentClick(int position) {
                String document = leaveRequestModelArrayList.get(position).getDocument();
                // Empty text and the literal text "null" count as no attachment, as well as a real
                // null, so only a real file name reaches viewFile.
                if (document == null || document.equalsIgnoreCase("") || document.equalsIgnoreCase("null")) {
                    Toast.makeText(getActivity(), "No Document Attached !", Toast.LENGTH_SHORT).show();
                } else {
                    viewFile(document);
                }
            }
        });
        leaveRequestRecyclerView.setAdapter(leaveRequestRecyclerAdapter);
    }

    /**
     * Asks for confirmation before cancelling. Only Yes sends the request, and it passes the
     * dialog along so the network success path can close it. On a network error the dialog stays
     * open.
     */
    public void cancelLeaveDialog(final int pos) {
        final Dialog dialog = new Dialog(contextMain);
        dialog.setContentView(R.layout.remove_dialog);

        TextView textView = dialog.findViewById(R.id.title);
        textView.setText("Are you sure you want to cancel leave request ?");
        Button noButton = dialog.findViewById(R.id.noButton);
        Button yesButton = dialog.findViewById(R.id.yesButton);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelLeaveRequest(pos, dialog);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the apply screen started with request code 7 triggers a refresh.
        // The detach and attach recreates the view, and onCreateView fetches the list again.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            getFragmentManager()
                    .beginTransaction()
                    .detach(Team_MyLeaves_TabFragment.this)
                    .attach(Team_MyLeaves_TabFragment.this)
                    .commit();
        }
    }


    /**
     * Shared by the two pickers and the submit handler in editAppliedLeave. getDiffrence reads
     * them, so they must both be set before it is called.
     */
    Date startDate, endDate;

    /**
     * Opens the edit-dates dialog for the request at pos, pre-filled with its stored start and end
     * dates. Submitting runs the day-range check and then sendForApproval.
     */
    public void editAppliedLeave(final int pos) {
        final Dialog dialog = new Dialog(contextMain);
        dialog.setContentView(R.layout.edit_leave);

        Button submit = dialog.findViewById(R.id.submitButton);
        Button cancel = dialog.findViewById(R.id.cancelButton);
        final TextView fromEt = dialog.findViewById(R.id.fromEt);
        final TextView toEt = dialog.findViewById(R.id.toEt);

        final TextView errorView = dialog.findViewById(R.id.errorView);

        fromEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDate(fromEt);

            }
        });

        toEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDateEnd(toEt);

            }
        });

        // The model stores the leave type as a name, so it is turned back into its number before
        // the check_leave query. A name that is not in the table becomes 0.
        int leaveType = getLeaveType(leaveRequestModelArrayList.get(pos).getLeave_type());
        // Runs asynchronously. The remaining-days text appears in errorView whenever the response
        // arrives, and the dialog opens without waiting for it.
        getLeaveData(leaveType, errorView);

        fromEt.setText(leaveRequestModelArrayList.get(pos).getFromDate());
        toEt.setText(leaveRequestModelArrayList.get(pos).getToDate());

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String leaveId = leaveRequestModelArrayList.get(pos).getLeaveId();
                String toDate = toEt.getText().toString();
                String fromDate = fromEt.getText().toString();

                // dates are shown as year-month-day with a 1-based month
                String[] fromParts = fromDate.split("-");
                final Calendar[] dtFrom = {Calendar.getInstance()};
                // Clearing zeroes the time fields, so both dates sit at midnight and their
                // difference is a whole number of days. Without it, the current time of day from
                // each getInstance call would leak into the subtraction.
                dtFrom[0].clear();
                // Integer.valueOf accepts both padded and unpadded parts, so "05" and "5" parse to
                // the same day. Text that lacks three numeric parts throws here, and the submit
                // click then fails.
                dtFrom[0].set(Integer.valueOf(fromParts[0]), Integer.valueOf(fromParts[1]) - 1, Integer.valueOf(fromParts[2]));
                // The text is parsed again here, so what the field shows is what gets checked and
                // sent, whichever picker last wrote startDate or endDate.
                startDate = dtFrom[0].getTime();

                String[] toParts = toDate.split("-");
                final Calendar[] dtTo = {Calendar.getInstance()};
                dtTo[0].clear();
                dtTo[0].set(Integer.valueOf(toParts[0]), Integer.valueOf(toParts[1]) - 1, Integer.valueOf(toParts[2]));
                endDate = dtTo[0].getTime();

                // Accepted when the end is 0 to 12 whole days after the start. Start on day 10 and
                // end on day 13 gives 3, which is sent; the same day gives 0 and the next day gives
                // 1, both sent too. An end before the start gives a negative value and is rejected.
                if (getDiffrence() <= 12) {
                    if (getDiffrence() >= 0) {
                        sendForApproval(leaveId, toDate, fromDate, dialog);
                    } else {
                        Toast.makeText(getActivity(), "Please Enter Valid Date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "You can Apply max 12 Leaves", Toast.LENGTH_SHORT).show();
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Shows the named attachment in a WebView dialog, loading a fixed base URL with the file name
     * appended. The progress bar follows the page-start and page-finish callbacks.
     */
    public void viewFile(String fileName) {

        final Dialog dialog = new Dialog(contextMain);
        dialog.setContentView(R.layout.view_file);

        final WebView webView = dialog.findViewById(R.id.webView);
        final ProgressBar progressBar = dialog.findViewById(R.id.progressBar);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels every navigation the page itself starts, so links inside
                // the document do not open. The loadUrl call below is not affected by this.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        String fileUrl = "https://s3.ap-south-1.amazonaws.com/sample-bucket/" + fileName;
        webView.loadUrl(fileUrl);

        dialog.show();
    }

    /**
     * Writes the remaining-days message into the edit dialog. The name comes from
     * getLeaveType(int), so with avail 3 and type 2 it reads "You can apply only 3 Sick Leave".
     */
    public void setLeaveText(TextView textView, int avail, int leaveType){
        Log.e("leave", " __ava " + avail + " __type " + leaveType  );

        String leaveName = getLeaveType(leaveType);
        textView.setText("You can apply only " + avail + " " + leaveName);
    }

    /**
     * Same as setDate but fills the end field and endDate.
     */
    public void setDateEnd(final TextView textView) {
        final Calendar[] dtPicked = {Calendar.getInstance()};
        Calendar mcurrentDate = Calendar.getInstance();
        mYear = mcurrentDate.get(Calendar.YEAR);
        mMonth = mcurrentDate.get(Calendar.MONTH);
        mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                // The Calendar still carries the time of day from getInstance. endDate therefore
                // keeps that time, but the submit handler re-parses the text anyway, so only the
                // shown date counts there.
                dtPicked[0].set(selectedyear, selectedmonth, selectedday);
                endDate = dtPicked[0].getTime();

                int monthCount = selectedmonth + 1;
                // Only the month is zero-padded. Month index 1 becomes "02", while day 5 stays
                // "5", which gives text like year-02-5. The submit parsing copes with both forms.
                String selMonth = monthCount < 10 ? "0" + monthCount : monthCount + "";

                String selectedDate = selectedyear + "-" + selMonth + "-" + selectedday;
                textView.setText(selectedDate);

            }
        }, mYear, mMonth, mDay);

        mDatePicker.show();
        // setMinDate is set after show and uses the current instant, so days before today cannot
        // be picked.
        mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        mDatePicker.getDatePicker().setSpinnersShown(true);
        mDatePicker.getDatePicker().setCalendarViewShown(false);
    }

    /**
     * Whole days from startDate to endDate. Any failure, such as a date not yet set, gives 0.
     */
    public long getDiffrence() {
        long diff = 0;
        try {
            diff = printDifference(startDate, endDate);
        } catch (Exception e) {
            Log.e("DateStr", e.getMessage());
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Subtracts the two instants and divides by 86,400,000 ms. Long division truncates toward
     * zero, so 90,000,000 ms gives 1 day with 3,600,000 ms left over, and that remainder is only
     * logged. A null argument throws, and getDiffrence catches that.
     */
    public long printDifference(Date startDate, Date endDate) {

        Log.e("DateStr", startDate + " - " + endDate);
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;
        Log.e("DateStr", elapsedDays + " - " + different);

        return elapsedDays;
    }

    /**
     * Fills the start field and startDate from a picker limited to today onward.
     */
    public void setDate(final TextView textView) {
        final Calendar[] dtPicked = {Calendar.getInstance()};
        Calendar mcurrentDate = Calendar.getInstance();
        mYear = mcurrentDate.get(Calendar.YEAR);
        mMonth = mcurrentDate.get(Calendar.MONTH);
        mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                dtPicked[0].set(selectedyear, selectedmonth, selectedday);
                startDate = dtPicked[0].getTime();

                int monthCount = selectedmonth + 1;
                String selMonth = monthCount < 10 ? "0" + monthCount : monthCount + "";

                String selectedDate = selectedyear + "-" + selMonth + "-" + selectedday;
                textView.setText(selectedDate);

            }
        }, mYear, mMonth, mDay);

        mDatePicker.show();
        // Same limit as in setDateEnd: the start date cannot be before today.
        mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        mDatePicker.getDatePicker().setSpinnersShown(true);
        mDatePicker.getDatePicker().setCalendarViewShown(false);
    }

    /**
     * Fetches the user's leave requests with a POST whose body names the action and user. Only a
     * parsed response replaces the list and sets the adapter.
     */
    public void getData() {
        JSONObject params = new JSONObject();

        // add params data to Object
        try {
            params.put("action", "leave_requests");
            params.put("user_id", User.getCurrentUser(getActivity()).getUserId());

            JsonObjectRequest req = new JsonObjectRequest
                    (Request.Method.POST,
                            "https://api.example/crm_buying/resources/services/leave_management_api.php",
                            params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {

                                        Log.i("jjjjj", response + " is the response");
                                        // A new list is created before parsing. If a later item is
                                        // missing a key, the exception skips setAdapter, so the
                                        // partly filled list is never shown.
                                        leaveRequestModelArrayList = new ArrayList<LeaveRequestModel>();

                                        JSONArray jsonArray = response.getJSONArray("data");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                                            LeaveRequestModel leaveRequestModel = new LeaveRequestModel();
                                            leaveRequestModel.setLeaveId(jsonObject.getString("id"));


                                            String leaveType = jsonObject.getString("leave_type");
                                            // The server sends a numeric leave type, which is
                                            // stored as its display name. A number outside 2 to 7
                                            // becomes an empty name, and non-numeric text throws
                                            // and aborts the whole parse.
                                            leaveRequestModel.setLeave_type(getLeaveType(Integer.valueOf(leaveType)));

                                            leaveRequestModel.setCreatedOn(jsonObject.getString("created_date"));

                                            // The duration line joins the start and end dates and
                                            // adds the day count from getDays on a second line,
                                            // for example "start - end" then "( 3 Days )".
                                            String duration = jsonObject.getString("request_date_start") + " - " + jsonObject.getString("request_date_end") + "\n" +
                                                    getDays(jsonObject.getString("date_diff"));

                                            leaveRequestModel.setFromDate(jsonObject.getString("request_date_start"));
                                            leaveRequestModel.setToDate(jsonObject.getString("request_date_end"));

                                            leaveRequestModel.setDuration(duration);
                                            leaveRequestModel.setStatus(jsonObject.getString("status_of_request"));
                                            leaveRequestModel.setDocument(jsonObject.getString("attachment"));
                                            leaveRequestModel.setDateDiff(jsonObject.getString("date_diff"));

                                            leaveRequestModelArrayList.add(leaveRequestModel);
                                        }

                                        setAdapter();
                                        hideProgressBar();

                                    } catch (Exception e) {
                                        hideProgressBar();
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideProgressBar();
                            Log.i("jjjjj", error + " is the error");
                            Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                        }
                    });
            // add it to the RequestQueue
            VolleySingleton.getInstance(getContext()).addToRequestQueue(req);

        } catch (JSONException e) {
            e.printStackTrace();
            hideProgressBar();
        }

    }

    /**
     * Queries how many days of leaveType the user has left. A non-numeric "data" value throws
     * inside the listener and is swallowed, so the text view keeps its previous content.
     */
    public void getLeaveData(final int leaveType, final TextView tv_leaveText) {
        JSONObject params = new JSONObject();

        // add params data to Object
        try {
            params.put("action", "check_leave");
            params.put("user_id", User.getCurrentUser(getActivity()).getUserId());
            params.put("type", leaveType);

            Log.i("jjjjj", params + " is the response");

            JsonObjectRequest req = new JsonObjectRequest
                    (Request.Method.POST,
                            "https://api.example/crm_buying/resources/services/attendance_api.php",
                            params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {

                                        Log.i("jjjjj", response + " is the response");

                                        String avail = response.getString("data");
                                        setLeaveText(tv_leaveText, Integer.parseInt(avail), leaveType);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("jjjjj", error + " is the error");
                            Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                        }
                    });
            // add it to the RequestQueue
            VolleySingleton.getInstance(getContext()).addToRequestQueue(req);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the cancel action for the request id at position. Success closes the confirmation
     * dialog and refreshes the fragment the same way onActivityResult does.
     */
    public void cancelLeaveRequest(int position, final Dialog dialog) {
        JSONObject params = new JSONObject();

        // add params data to Object
        try {
            params.put("action", "cancel_request");
            params.put("request_id", leaveRequestModelArrayList.get(position).getLeaveId());

            Log.i("jjjjj", params + " is the response");

            JsonObjectRequest req = new JsonObjectRequest
                    (Request.Method.POST,
                            "https://api.example/crm_buying/resources/services/leave_management_api.php",
                            params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {

                                        Log.i("jjjjj", response + " is the response");
                                        dialog.dismiss();

                                        getFragmentManager()
                                                .beginTransaction()
                                                .detach(Team_MyLeaves_TabFragment.this)
                                                .attach(Team_MyLeaves_TabFragment.this)
                                                .commit();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("jjjjj", error + " is the error");
                            Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                        }
                    });
            // add it to the RequestQueue
            VolleySingleton.getInstance(getContext()).addToRequestQueue(req);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the new dates for leaveId. The parameters come in to-then-from order, but they are
     * mapped by name, so date_from always gets fromDate. Success closes the edit dialog and
     * refreshes the list.
     */
    public void sendForApproval(String leaveId, String toDate, String fromDate, final Dialog dialog) {
        JSONObject params = new JSONObject();

        // add params data to Object
        try {
            params.put("action", "edit_dates_leave");
            params.put("request_id", leaveId);
            params.put("date_from", fromDate);
            params.put("date_to", toDate);

            Log.i("jjjjj", params + " is the response");

            JsonObjectRequest req = new JsonObjectRequest
                    (Request.Method.POST,
                            "https://api.example/crm_buying/resources/services/leave_management_api.php",
                            params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {

                                        Log.i("jjjjj", response + " is the response");
                                        dialog.dismiss();

                                        getFragmentManager()
                                                .beginTransaction()
                                                .detach(Team_MyLeaves_TabFragment.this)
                                                .attach(Team_MyLeaves_TabFragment.this)
                                                .commit();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("jjjjj", error + " is the error");
                            Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                        }
                    });
            // add it to the RequestQueue
            VolleySingleton.getInstance(getContext()).addToRequestQueue(req);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the day-count suffix. The match is on the exact text "1", so "1" gives "( 1 Day )"
     * while "3" gives "( 3 Days )", and "01" would also get "Days".
     */
    public String getDays(String dateDiff) {
        String days;
        if (dateDiff.equalsIgnoreCase("1")) {
            days = "( 1 Day )";
        } else {
            days = "( " + dateDiff + " Days )";
        }
        return days;
    }

    /**
     * Maps a display name back to its numeric type, ignoring case, and returns 0 for any other
     * name. It must stay the exact inverse of getLeaveType(int), because edit uses it on names
     * that method produced.
     */
    public int getLeaveType(String leaveType) {

        int type = 0;
        if (leaveType.equalsIgnoreCase("Sick Leave")) {
            type = 2;
        } else if (leaveType.equalsIgnoreCase("Public Holiday")) {
            type = 3;
        } else if (leaveType.equalsIgnoreCase("Casual Leave")) {
            type = 4;
        } else if (leaveType.equalsIgnoreCase("Paternity Leave")) {
            type = 5;
        } else if (leaveType.equalsIgnoreCase("Maternity Leave")) {
            type = 6;
        } else if (leaveType.equalsIgnoreCase("Holiday")) {
            type = 7;
        }
        return type;
    }

    /**
     * Maps types 2 to 7 to display names and returns an empty string for any other value. getData
     * and setLeaveText both rely on it.
     */
    public String getLeaveType(int type) {

        String leaveType = "";
        if (type == 2) {
            leaveType = "Sick Leave";
        } else if (type == 3) {
            leaveType = "Public Holiday";
        } else if (type == 4) {
            leaveType = "Casual Leave";
        } else if (type == 5) {
            leaveType = "Paternity Leave";
        } else if (type == 6) {
            leaveType = "Maternity Leave";
        } else if (type == 7) {
            leaveType = "Holiday";
        }
        return leaveType;
    }


}
