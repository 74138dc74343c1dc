/*
 * Shows one day's tasks in a RecyclerView with two row kinds, chosen per item by getItemType: "1"
 * gives a route row showing the route name, and any other value gives a task row showing the task
 * name. Tapping a route row posts the route id to the task service and, on a "200" reply, opens a
 * dialog that lists that route's leads through Route_sAdapter. Tapping a task row opens a detail
 * dialog. Its edit icon starts AddNewTask for result, and its delete icon opens a confirmation.
 * Confirming posts a delete; on success both dialogs close and the task leaves the shared list.
 * The constructor stores the caller's list reference itself, so the caller sees those removals
 * too.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Activities.AddNewTask;
import com.velmetor.enterobuyingsales.Model.RouteLeadModel;
import com.velmetor.enterobuyingsales.Model.TaskModelMain;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DayTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inflates and themes the dialogs, builds the request queue and toasts, and is cast to an
     * Activity when the edit screen is started.
     */
    private Context mContext;
    /**
     * Rows in display order. It is the same list object the caller passed, and deleteLead removes
     * entries from it in place.
     */
    private ArrayList<TaskModelMain> monthTaskList;

    public DayTaskAdapter(Context mContext, ArrayList<TaskModelMain> monthTaskList) {
        this.mContext = mContext;
        this.monthTaskList = monthTaskList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 1 builds the small route row and 2 builds the task
        // row.
        switch (viewType) {

            case 1:
                View routeView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.task_item_small_xml, parent, false);
                return new DayTaskAdapter.ViewHolderRoute(routeView);

            case 2:
                View taskView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.task_xml, parent, false);
                return new DayTaskAdapter.ViewHolderTask(taskView);

            // Any other type falls back to the route layout and holder.
            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.task_item_small_xml, parent, false);
                return new DayTaskAdapter.ViewHolderRoute(view);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // A null itemType throws a NullPointerException here, and the same test in
        // onBindViewHolder does too.
        String itemType = monthTaskList.get(position).getItemType();

        // The match ignores case. Only "1" maps to route rows; every other string maps to task
        // rows (2).
        if (itemType.equalsIgnoreCase("1")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public long getItemId(int position) {
        // Keeps the base adapter's default, which reports RecyclerView.NO_ID, since this class
        // sets no stable ids.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Repeats getItemViewType's test so the cast below matches the holder that
        // onCreateViewHolder built for this position.
        if (monthTaskList.get(position).getItemType().equalsIgnoreCase("1")) {
            DayTaskAdapter.ViewHolderRoute viewHolder = (DayTaskAdapter.ViewHolderRoute) holder;
            viewHolder.routeName.setText(monthTaskList.get(position).getRouteName());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the route id goes to the server; the leads dialog appears later, once
                    // the reply arrives.
                    showLeadsRoute(monthTaskList.get(position).getRouteId());
                }
            });

        } else {
            DayTaskAdapter.ViewHolderTask viewHolder = (DayTaskAdapter.ViewHolderTask) holder;

            viewHolder.taskName.setText(monthTaskList.get(position).getTaskName());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole model so the detail dialog can show name and address and
                    // later edit or delete by task id.
                    showLeadDetails(monthTaskList.get(position));
                }
            });
        }

    }

    /**
     * Builds a new themed dialog on each call. The close icon dismisses it, and because it is
     * cancelable, back or outside touches also close it. stringDate fills the date label;
     * showLeadsRoute passes an empty string, so the label stays blank.
     */
    public void showLeadDatabyRoute(ArrayList<RouteLeadModel> routeLeads, String stringDate) {

        Dialog dayTaskDialog = new Dialog(mContext, R.style.ThemeDialog);
        dayTaskDialog.setCancelable(true);

        dayTaskDialog.setContentView(R.layout.view_day_task);
        ImageView close = dayTaskDialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dayTaskDialog.dismiss();
            }
        });
        RecyclerView recyclerView = dayTaskDialog.findViewById(R.id.taskRecycler);
        // The RecyclerView needs a layout manager before it can lay out Route_sAdapter's rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView dateLabel = dayTaskDialog.findViewById(R.id.date);
        dateLabel.setText(stringDate);
        Route_sAdapter route_sAdapter = new Route_sAdapter(mContext, routeLeads);
        recyclerView.setAdapter(route_sAdapter);
        dayTaskDialog.show();

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows instead of throwing.
        if (monthTaskList != null) {
            return monthTaskList.size();
        }
        return 0;
    }

    /**
     * Posts {"route_id", "action": "show_leads_route"} and opens the lead dialog only when
     * response_code is "200". Any other code only logs; a network error shows a toast.
     */
    public void showLeadsRoute(String id) {
        try {
            // Request body, e.g. {"route_id":"12","action":"show_leads_route"} when id is "12".
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("route_id", id);
            jsonObject.put("action", "show_leads_route");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://crm.example/crm_buying/resources/services/task_api.php", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A missing response_code throws JSONException, which the catch below
                        // absorbs, so no dialog opens.
                        String code = response.getString("response_code");
                        ArrayList<RouteLeadModel> routeLeads = new ArrayList<>();
                        if (code.equalsIgnoreCase("200")) {
                            // An empty data array still opens the dialog, with no leads listed.
                            JSONArray jsonArray = response.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject lead = jsonArray.getJSONObject(i);

                                // Each lead needs lead_id, name and address. One missing key
                                // throws out of the loop, and no dialog opens for the whole route.
                                String lead_id = lead.getString("lead_id");
                                String name = lead.getString("name");
                                String address = lead.getString("address");

                                RouteLeadModel routeLead = new RouteLeadModel();
                                routeLead.setLeadAddress(address);
                                routeLead.setLeadId(lead_id);
                                routeLead.setLeadName(name);

                                routeLeads.add(routeLead);

                            }

                            showLeadDatabyRoute(routeLeads, "");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("jjjjj", error + " is the error");
                    // Shows the error's string form briefly; no dialog opens.
                    Toast.makeText(mContext, "" + error, Toast.LENGTH_SHORT).show();
                }
            });

            // Volley sends the request asynchronously, and the listeners above run later, when the
            // reply or error comes back.
            VolleySingleton.getInstance(mContext).addToRequestQueue(request);
        } catch (Exception e) {
            // Catches a JSONException from building the body; the request is then never queued.
            e.printStackTrace();
        }


    }

    /**
     * Holder for task rows. The view lookup runs once per inflated view, not on every bind.
     */
    public class ViewHolderTask extends RecyclerView.ViewHolder {
        TextView taskName;

        ViewHolderTask(View itemView) {
            super(itemView);
            taskName = itemView.findViewById(R.id.taskName);
        }
    }

    /**
     * Holder for route rows, built on the small route layout.
     */
    public class ViewHolderRoute extends RecyclerView.ViewHolder {
        TextView routeName;

        ViewHolderRoute(View itemView) {
            super(itemView);
            routeName = itemView.findViewById(R.id.routeName);
        }

    }

    /**
     * Opens a themed detail dialog for one task, whose three icons lead to separate paths. Edit
     * leaves for AddNewTask with request code 7. Delete opens removeLead's confirmation and passes
     * this dialog along so deleteLead can close it. The cross only dismisses.
     */
    public void showLeadDetails(TaskModelMain task) {
        Dialog dayTaskDialog = new Dialog(mContext, R.style.ThemeDialog);
        dayTaskDialog.setCancelable(true);
        dayTaskDialog.setContentView(R.layout.lead_detail_xml);
        TextView leadName = dayTaskDialog.findViewById(R.id.leadName);
        TextView leadAddress = dayTaskDialog.findViewById(R.id.leadAddress);
        leadName.setText(task.getTaskName());
        leadAddress.setText(task.getTaskAddress());
        ImageView editLead = dayTaskDialog.findViewById(R.id.editLead);
        editLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // mContext must be the calendar Activity, which starts the edit for result.
                // taskType is always "1", and entityId carries the task name.
                Intent intent = new Intent(mContext, AddNewTask.class);
                intent.putExtra("taskId", task.getTaskId());
                intent.putExtra("assignedTo", task.getAssigned_to());
                intent.putExtra("taskType", "1");
                intent.putExtra("timeWhen",task.getCreatedAt());
                intent.putExtra("entityId",task.getTaskName());
                // Logs the four values sent, in the order they were put into the intent, under the
                // EditLead tag.
                Log.e("EditLead"," 1 -" + task.getTaskId() + " 2 -"+ task.getAssigned_to() + " 3 -"+
                        task.getCreatedAt() + " 4 -"+  task.getTaskName());
                ((Activity) mContext).startActivityForResult(intent, 7);
            }
        });
        ImageView deleteLead = dayTaskDialog.findViewById(R.id.deleteLead);
        ImageView crossDialog = dayTaskDialog.findViewById(R.id.crossDialog);
        crossDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dayTaskDialog.dismiss();
            }
        });
        deleteLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The detail dialog stays open behind the confirmation until the delete succeeds.
                removeLead(task.getTaskId(), dayTaskDialog);
            }
        });
        dayTaskDialog.show();


    }

    /**
     * Shows an unthemed confirmation over the detail dialog. Yes hands the task id, this
     * confirmation and the detail dialog to deleteLead. No closes only the confirmation and leaves
     * the detail dialog open.
     */
    public void removeLead(final String id, final Dialog dialog) {
        final Dialog confirmDialog = new Dialog(mContext);
        confirmDialog.setContentView(R.layout.remove_dialog);
        Button no = confirmDialog.findViewById(R.id.noButton);
        Button yes = confirmDialog.findViewById(R.id.yesButton);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteLead(id, confirmDialog, dialog);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * confirmDialog is the confirmation and detailDialog is the detail dialog, in that order, as removeLead
     * passes them. Both close only when response_code is "200". On any other code or error they
     * stay open. On success the task's row is removed from monthTaskList.
     */
    public void deleteLead(String taskId, final Dialog confirmDialog, final Dialog detailDialog) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Request body, e.g. {"task_id":"40","action":"delete_task"} when taskId is "40".
            jsonObject.put("task_id", taskId);
            jsonObject.put("action", "delete_task");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://crm.example/crm_buying/resources/services/task_api.php", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String code = response.getString("response_code");
                        if (code.equalsIgnoreCase("200")) {
                            confirmDialog.dismiss();
                            detailDialog.dismiss();
                            // The deleted task's row leaves the day's list.
                            for (int i = monthTaskList.size() - 1; i >= 0; i--) {
                                // Walking from the end keeps indices valid after a removal, and
                                // every row with a matching id goes. For example, with ids [A,B,A]
                                // and A deleted: index 2 is removed, index 1 is kept and index 0
                                // is removed, leaving [B].
                                if (taskId.equals(monthTaskList.get(i).getTaskId())) {
                                    monthTaskList.remove(i);
                                }
                            }
                            // Rebinds every row, since the removals may have shifted several
                            // positions.
                            notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("jjjjj", error + " is the error");
                    // Both dialogs stay open on error, so Yes can be pressed again to retry.
                    Toast.makeText(mContext, "" + error, Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(mContext).addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
