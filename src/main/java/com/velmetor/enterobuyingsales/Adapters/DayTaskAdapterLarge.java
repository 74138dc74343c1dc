/*
 * Lists one day's tasks using the large route row layout, with the same two row kinds as the small
 * variant: items whose getItemType is "1" become route rows, and all others become task rows. A
 * route tap posts the route id and, on a "200" reply, shows the route's leads in a dialog backed
 * by Route_sAdapter. A task tap opens a detail dialog. From there, edit starts AddNewTask for
 * result, and delete goes through a confirmation and then a server delete. After a successful
 * delete the entry is removed from the list the caller passed in, because the adapter keeps that
 * same reference.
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

public class DayTaskAdapterLarge extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Needed for inflating dialogs, creating requests and toasts, and the Activity cast when
     * editing.
     */
    private Context mContext;
    /**
     * Backing rows, shared with the caller; deleteLead removes entries from it in place.
     */
    private ArrayList<TaskModelMain> monthTaskList;

    public DayTaskAdapterLarge(Context mContext, ArrayList<TaskModelMain> monthTaskList) {
        this.mContext = mContext;
        this.monthTaskList = monthTaskList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the large route row and type 2 the task row, matching getItemViewType.
        switch (viewType) {

            case 1:
                View routeView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.task_item_large_xml, parent, false);
                return new DayTaskAdapterLarge.ViewHolderRoute(routeView);

            case 2:
                View taskView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.task_xml, parent, false);
                return new DayTaskAdapterLarge.ViewHolderTask(taskView);

            // Types other than 1 and 2 also get the large route row.
            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.task_item_large_xml, parent, false);
                return new DayTaskAdapterLarge.ViewHolderRoute(view);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Throws a NullPointerException for a null itemType, as the check in onBindViewHolder
        // does.
        String itemType = monthTaskList.get(position).getItemType();

        // Compared ignoring case: "1" gives a route row, and any other text, empty included, gives
        // a task row.
        if (itemType.equalsIgnoreCase("1")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the base default, RecyclerView.NO_ID; this class sets no stable ids.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Uses the same test as getItemViewType, so the holder cast is always the matching type.
        if (monthTaskList.get(position).getItemType().equalsIgnoreCase("1")) {
            DayTaskAdapterLarge.ViewHolderRoute viewHolder = (DayTaskAdapterLarge.ViewHolderRoute) holder;
            viewHolder.routeName.setText(monthTaskList.get(position).getRouteName());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends only the route id; the dialog shows once the server replies.
                    showLeadsRoute(monthTaskList.get(position).getRouteId());
                }
            });

        } else {
            DayTaskAdapterLarge.ViewHolderTask viewHolder = (DayTaskAdapterLarge.ViewHolderTask) holder;

            viewHolder.taskName.setText(monthTaskList.get(position).getTaskName());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the full model on so the dialog can show it and later act on its task
                    // id.
                    showLeadDetails(monthTaskList.get(position));
                }
            });
        }

    }

    /**
     * Creates a new themed dialog each time. The close icon dismisses it, and the date label
     * receives stringDate, which is empty when called from showLeadsRoute.
     */
    public void showLeadDatabyRoute(ArrayList<RouteLeadModel> routeLeads, String stringDate) {

        Dialog dayTaskDialog = new Dialog(mContext, R.style.ThemeDialog);
        dayTaskDialog.setContentView(R.layout.view_day_task);
        ImageView close = dayTaskDialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dayTaskDialog.dismiss();
            }
        });
        RecyclerView recyclerView = dayTaskDialog.findViewById(R.id.taskRecycler);
        // Without a layout manager the RecyclerView would lay out none of Route_sAdapter's rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView dateLabel = dayTaskDialog.findViewById(R.id.date);
        dateLabel.setText(stringDate);

        Route_sAdapter route_sAdapter = new Route_sAdapter(mContext, routeLeads);
        recyclerView.setAdapter(route_sAdapter);
        dayTaskDialog.show();

    }

    /**
     * Task row holder. The lookup happens once, when the view is inflated.
     */
    public class ViewHolderTask extends RecyclerView.ViewHolder {
        TextView taskName;

        ViewHolderTask(View itemView) {
            super(itemView);
            taskName = itemView.findViewById(R.id.taskName);
        }
    }

    /**
     * Route row holder for the large layout.
     */
    public class ViewHolderRoute extends RecyclerView.ViewHolder {
        TextView routeName;

        ViewHolderRoute(View itemView) {
            super(itemView);
            routeName = itemView.findViewById(R.id.routeName);
        }

    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows rather than a crash.
        if (monthTaskList != null) {
            return monthTaskList.size();
        }
        return 0;
    }

    /**
     * Sends route_id with action show_leads_route. The dialog opens only on response_code "200";
     * other codes are only logged, and network errors show a toast.
     */
    public void showLeadsRoute(String id) {
        try {
            // Example body: {"route_id":"5","action":"show_leads_route"} for id "5".
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("route_id", id);
            jsonObject.put("action", "show_leads_route");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://crm.example/crm_buying/resources/services/task_api.php", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Throws JSONException when response_code is absent; the catch takes it
                        // and no dialog appears.
                        String code = response.getString("response_code");
                        ArrayList<RouteLeadModel> routeLeads = new ArrayList<>();
                        if (code.equalsIgnoreCase("200")) {
                            // A present but empty data array still opens the dialog, showing no
                            // leads.
                            JSONArray jsonArray = response.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject lead = jsonArray.getJSONObject(i);

                                // Each entry must carry lead_id, name and address. A missing key
                                // aborts the loop, and no dialog is shown for any lead.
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
                    // Shows the error's string form briefly; nothing else happens.
                    Toast.makeText(mContext, "" + error, Toast.LENGTH_SHORT).show();
                }
            });

            // Queued for asynchronous sending; the listeners run later, when the reply or error
            // arrives.
            VolleySingleton.getInstance(mContext).addToRequestQueue(request);
        } catch (Exception e) {
            // A JSONException while building the body lands here, and nothing is queued.
            e.printStackTrace();
        }


    }

    /**
     * Shows a themed detail dialog for one task. Edit starts AddNewTask with request code 7.
     * Delete opens the confirmation and passes this dialog along so it can close on success. The
     * cross only dismisses.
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

                // taskType is fixed to "1", and entityId receives the task name. mContext must be
                // the calendar Activity, which starts the edit for result.
                Intent intent = new Intent(mContext, AddNewTask.class);
                intent.putExtra("taskId", task.getTaskId());
                intent.putExtra("assignedTo", task.getAssigned_to());
                intent.putExtra("taskType", "1");
                intent.putExtra("timeWhen",task.getCreatedAt());
                intent.putExtra("entityId",task.getTaskName());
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

                // Leaves this dialog open behind the confirmation; it closes only when the delete
                // succeeds.
                removeLead(task.getTaskId(), dayTaskDialog);
            }
        });
        dayTaskDialog.show();


    }

    /**
     * The confirmation's yesButton sends the delete request. The view from noButton, held in
     * no, only dismisses.
     */
    public void removeLead(final String id, final Dialog dialog) {
        // The confirmation has no custom theme and sits over the detail dialog, which stays open
        // beneath it.
        final Dialog confirmDialog = new Dialog(mContext);
        confirmDialog.setContentView(R.layout.remove_dialog);
        Button no = confirmDialog.findViewById(R.id.noButton);
        Button yes = confirmDialog.findViewById(R.id.yesButton);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the confirmation before the detail dialog, the order deleteLead expects.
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
     * Argument order is the confirmation first, then the detail dialog. Both are dismissed only on
     * response_code "200" and stay open otherwise; then the task's row leaves monthTaskList.
     */
    public void deleteLead(String taskId, final Dialog confirmDialog, final Dialog detailDialog) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Example body: {"task_id":"9","action":"delete_task"} when taskId is "9".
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
                                // Iterating backwards keeps removals from shifting unvisited
                                // indices, and every matching row is removed. For example, ids
                                // [X,Y,X] deleting X: index 2 is dropped, index 1 is kept and
                                // index 0 is dropped, leaving [Y].
                                if (taskId.equals(monthTaskList.get(i).getTaskId())) {
                                    monthTaskList.remove(i);
                                }
                            }
                            // Refreshes every row, since several positions may have moved.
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
                    // The dialogs are left open on error, so the user can press Yes again.
                    Toast.makeText(mContext, "" + error, Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(mContext).addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
