/*
 * Shows a list of LeadsModel records as cards in a RecyclerView and connects each card's controls
 * to other screens or to the onClickRefresh callback. onCreateViewHolder inflates one card layout,
 * and onBindViewHolder fills in its text, rating and picture from the model at that position. It
 * then chooses an action menu from the tab number passed to the constructor: tabs 1 to 4 get a
 * bottom sheet of actions, and tab 5 gets a single view button. Removing, completing, deleting and
 * rating are not done here; they are passed by position to the callback, so changes to the list
 * are up to the callback's owner. Each row's checkbox state is kept in its model's checked flag,
 * so selections survive when views are recycled.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Activities.AddNewLeadActivity;
import com.velmetor.enterobuyingsales.Activities.CreateAssessmentActivity;
import com.velmetor.enterobuyingsales.Activities.CreateDataCollectionActivity;
import com.velmetor.enterobuyingsales.Activities.RemarksActivity;
import com.velmetor.enterobuyingsales.Activities.ViewLeadActivity;
import com.velmetor.enterobuyingsales.Model.LeadsModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.ViewHolder.NewLeadsHolder;
import com.velmetor.enterobuyingsales.interfaces.onClickRefresh;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives the base ViewHolder type and
 * must cast it to NewLeadsHolder itself.
 */
public class LeadsRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * The context each adapter starts activities and inflates sheets from. Not shared between
     * instances: a tab whose reply comes after it was detached passes null here.
     */
    private Context context;
    /**
     * The rows to show, one card per element, read by index on every bind and on every click.
     * getItemCount returns its size, so it must not be null.
     */
    ArrayList<LeadsModel> leadsModelArrayList;
    /**
     * Fixed by the constructor and never changed here. It decides checkbox visibility and whether
     * a checked row is tinted, and the same value applies to every row.
     */
    Boolean showCheckbox = false;
    /**
     * Running number of selected rows for the whole adapter. Only the checkbox listener changes
     * it, by plus or minus one per toggle, and bind never resets it.
     */
    int selectedCount=0;
    /**
     * Receives every action that should change the list or its data, identified by row position:
     * message, rating refresh, remove, complete and delete.
     */
    onClickRefresh onClickRefresh;
    /**
     * Chooses which action menu each card gets in onBindViewHolder. Only values 1 to 5 match a
     * branch.
     */
    int tab_fragment;

    /**
     * The list is kept by reference, not copied, so the caller's changes to it show up here on the
     * next bind. showCheckbox sets the initial checkbox visibility. mTabFragment is expected to be 1
     * to 5; any other value shows the card with no action menu.
     */
    public LeadsRecyclerAdapter(Context context, ArrayList<LeadsModel> leadsModelArrayList, boolean showCheckbox, int mTabFragment, onClickRefresh onClickRefresh) {
        this.context = context;
        this.showCheckbox = showCheckbox;
        this.onClickRefresh = onClickRefresh;
        this.leadsModelArrayList = leadsModelArrayList;
        tab_fragment = mTabFragment;
    }

    /**
     * There is a single view type, so viewType is ignored. attachToRoot is false because the
     * RecyclerView attaches the row itself once the holder is returned.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lead_item, parent, false);
        return new NewLeadsHolder(layout);
    }

    /**
     * Called for each row that becomes visible or is rebound. Every listener is set again on each
     * call, so a recycled holder never keeps a previous row's handlers. The position captured by
     * the closures is the one passed in at bind time, except in the tab 3 move actions, which ask
     * the holder at click time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds because onCreateViewHolder only ever creates NewLeadsHolder
        // instances.
        final NewLeadsHolder newLeadsHolder = (NewLeadsHolder)holder;
        // The name, phone, email, last visit, address and owner are copied as they are, with no
        // formatting. The model has to supply display-ready strings.
        newLeadsHolder.getTextView_newLeads().setText(leadsModelArrayList.get(position).getNewLeadsName());
        newLeadsHolder.getTextView_phoneNo().setText(leadsModelArrayList.get(position).getPhoneNo());
        newLeadsHolder.getTextView_emailId().setText(leadsModelArrayList.get(position).getEmailId());
        newLeadsHolder.getTextview_lastVisited().setText(leadsModelArrayList.get(position).getLast_visited());
        newLeadsHolder.getTextView_address().setText(leadsModelArrayList.get(position).getAddress());
        // The rating is stored as text and parsed on every bind. A blank one (a lead not rated
        // yet) shows 0. A non-numeric rating throws NumberFormatException, and a null one throws
        // NullPointerException, so the model must otherwise carry a parseable number such as "3.5".
        newLeadsHolder.getRatingBar().setRating(leadsModelArrayList.get(position).getRating().isEmpty() ? 0 : Float.parseFloat(leadsModelArrayList.get(position).getRating()));
        newLeadsHolder.getTextView_ownerName().setText(leadsModelArrayList.get(position).getOwnerName());
        // The actions area opens the remarks screen for this lead. It passes the display name and
        // the lead id, so the screen needs no other lookup to show its title.
        newLeadsHolder.getActionLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, RemarksActivity.class);
                i.putExtra("CUSTOMER_NAME", leadsModelArrayList.get(position).getNewLeadsName());
                i.putExtra("leadId", leadsModelArrayList.get(position).getLeadId());
                context.startActivity(i);
            }
        });

        // The stored picture name is appended to a fixed base path, so the model holds only the
        // file part, not a full address. fit() waits until the image view has been measured and
        // scales to its size. The placeholder shows until the download completes.
        Picasso.get().load("https://storage.example/lead-pictures/"+leadsModelArrayList.get(position).getProfilePicUrl()).fit().
                placeholder(R.drawable.ic_default_profile_picture).into(newLeadsHolder.getImgViewProfile_image());
        // Tapping anywhere on the card body opens the lead details screen. It passes the id and
        // the lead state, which are the same two extras that the tab 1 to 4 edit actions send.
        newLeadsHolder.getMainLay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewLeadActivity.class);
                intent.putExtra("leadId",leadsModelArrayList.get(position).getLeadId());
                intent.putExtra("leadState",leadsModelArrayList.get(position).getLead_state());
                context.startActivity(intent);
            }
        });
        // Remark adding is not handled here. The callback receives the bind-time position and is
        // expected to read the row from its own copy of the same list.
        newLeadsHolder.getRemarkAdd().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRefresh.onMessageClick(position);
            }
        });

        // Tabs 1 to 4 build a new BottomSheetDialog on every bind, and the card's actions label
        // only shows it. The sheet layout differs per tab, so each tab looks up a different set of
        // view ids.
        if(tab_fragment == 1) {
            // The inflated view has no parent because setContentView wraps it in the dialog's own
            // bottom-sheet container.
            View modelBottomSheet = LayoutInflater.from(context).inflate(R.layout.bottomsheet_new_lead_actions, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.setContentView(modelBottomSheet);
            // This call must come after setContentView. Before that the sheet view has no parent,
            // and the behavior is attached to the container that setContentView creates.
            final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) modelBottomSheet.getParent());

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                    // Setting the peek height to the sheet's full height makes it open completely
                    // rather than at the default partial peek. The height is only known after
                    // layout, which is why it is set in onShow and not at bind time.
                    mBehavior.setPeekHeight(modelBottomSheet.getHeight());
                }
            });
            newLeadsHolder.getTextView_actions().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show();
                }
            });

            // Lookups go through the dialog after setContentView. Every id used in a branch must
            // exist in that branch's sheet layout, or findViewById returns null and setting the
            // listener throws.
            dialog.findViewById(R.id.createLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the data collection form in "Create" mode with every lead field as an
                    // extra. The keys, including "last visited" and "visit count" with their
                    // spaces, must match what the receiving screen reads.
                    Intent intent = new Intent(context, CreateDataCollectionActivity.class);
                    intent.putExtra("type", "Create");
                    intent.putExtra("leadName", leadsModelArrayList.get(position).getNewLeadsName());
                    intent.putExtra("leadState", leadsModelArrayList.get(position).getLead_state());
                    intent.putExtra("leadId", leadsModelArrayList.get(position).getLeadId());
                    intent.putExtra("address", leadsModelArrayList.get(position).getAddress());
                    intent.putExtra("phone", leadsModelArrayList.get(position).getPhoneNo());
                    intent.putExtra("email", leadsModelArrayList.get(position).getEmailId());
                    intent.putExtra("last visited", leadsModelArrayList.get(position).getLast_visited());
                    intent.putExtra("visit count", leadsModelArrayList.get(position).getVisitcount());
                    intent.putExtra("ownerName", leadsModelArrayList.get(position).getOwnerName());
            intent.putExtra("picture", leadsModelArrayList.get(position).getProfilePicUrl());
            context.startActivity(intent);
                    dialog.dismiss();
                }
            });

            // The ratings action only tells the callback which position to refresh and then closes
            // the sheet.
            dialog.findViewById(R.id.ratingsLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRefresh.refreshFrag(position);
                    dialog.dismiss();
                }
            });

            // Tab 1 uses the same sheet layout but hides its reports entry, so the sheet shows
            // only create, ratings, edit and remove.
            dialog.findViewById(R.id.viewReportsLL).setVisibility(View.GONE);

            // Opens the lead form in edit mode, keyed by id and state. The same intent is built
            // again in tabs 2 and 3.
            dialog.findViewById(R.id.editLeadLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddNewLeadActivity.class);
                    intent.putExtra("action", "edit");
                    intent.putExtra("leadId", leadsModelArrayList.get(position).getLeadId());
                    intent.putExtra("leadState", leadsModelArrayList.get(position).getLead_state());
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });
            // The adapter does not remove the row itself. The callback's owner has to change the
            // list and notify the adapter, or the card stays on screen.
            dialog.findViewById(R.id.removeLeadLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRefresh.removeTile(position);
                    dialog.dismiss();
                }
            });
        } else if(tab_fragment == 2){
            // Tab 2 is for leads whose data collection has been created. Its sheet offers view,
            // edit lead, edit collection, complete and remove.
            View modelBottomSheet = LayoutInflater.from(context).inflate(R.layout.bottomsheet_datacollection_created_actions, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.setContentView(modelBottomSheet);
            final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) modelBottomSheet.getParent());
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    mBehavior.setPeekHeight(modelBottomSheet.getHeight());
                }
            });
            newLeadsHolder.getTextView_actions().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show();
                }
            });

            // "View" mode sends the same extras as create plus is_not_editable set to 1. Unlike
            // the other actions in this sheet, it does not dismiss the sheet before leaving.
            dialog.findViewById(R.id.viewDataCollectionLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CreateDataCollectionActivity.class);
                    intent.putExtra("leadName", leadsModelArrayList.get(position).getNewLeadsName());
                    intent.putExtra("type", "View");
                    intent.putExtra("leadState", leadsModelArrayList.get(position).getLead_state());
                    intent.putExtra("leadId", leadsModelArrayList.get(position).getLeadId());
                    intent.putExtra("address", leadsModelArrayList.get(position).getAddress());
                    intent.putExtra("phone", leadsModelArrayList.get(position).getPhoneNo());
                    intent.putExtra("email", leadsModelArrayList.get(position).getEmailId());
                    intent.putExtra("last visited", leadsModelArrayList.get(position).getLast_visited());
                    intent.putExtra("visit count", leadsModelArrayList.get(position).getVisitcount());
                    intent.putExtra("ownerName", leadsModelArrayList.get(position).getOwnerName());
                    intent.putExtra("picture", leadsModelArrayList.get(position).getProfilePicUrl());
                    intent.putExtra("is_not_editable", 1);
                    context.startActivity(intent);
                }
            });

            dialog.findViewById(R.id.editLeadLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddNewLeadActivity.class);
                    intent.putExtra("action", "edit");
                    intent.putExtra("leadId", leadsModelArrayList.get(position).getLeadId());
                    intent.putExtra("leadState", leadsModelArrayList.get(position).getLead_state());
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });

            // Same extras as the view action but with type "Edit" and no is_not_editable flag.
            dialog.findViewById(R.id.editDataCollectionLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CreateDataCollectionActivity.class);
                    intent.putExtra("type", "Edit");
                    intent.putExtra("leadName", leadsModelArrayList.get(position).getNewLeadsName());
                    intent.putExtra("leadState", leadsModelArrayList.get(position).getLead_state());
                    intent.putExtra("leadId", leadsModelArrayList.get(position).getLeadId());
                    intent.putExtra("address", leadsModelArrayList.get(position).getAddress());
                    intent.putExtra("phone", leadsModelArrayList.get(position).getPhoneNo());
                    intent.putExtra("email", leadsModelArrayList.get(position).getEmailId());
                    intent.putExtra("last visited", leadsModelArrayList.get(position).getLast_visited());
                    intent.putExtra("visit count", leadsModelArrayList.get(position).getVisitcount());
                    intent.putExtra("ownerName", leadsModelArrayList.get(position).getOwnerName());
                    intent.putExtra("picture", leadsModelArrayList.get(position).getProfilePicUrl());
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });

            // The sheet is dismissed before the callback runs, so it is already closing if the
            // callback changes the list or starts another screen.
            dialog.findViewById(R.id.completeDataCollectionLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onClickRefresh.complete(position);
                }
            });
            // Deletion is done entirely by the callback owner. The adapter passes only the
            // bind-time position.
            dialog.findViewById(R.id.removeDataCollectionLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRefresh.delete(position);
                    dialog.dismiss();
                }
            });
        }else if(tab_fragment ==3){
            // Tab 3 is for completed data collections. Moving forward reuses the callback's
            // complete, and moving back reuses removeTile.
            View modelBottomSheet = LayoutInflater.from(context).inflate(R.layout.bottomsheet_datacollection_completed_action, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.setContentView(modelBottomSheet);
            final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) modelBottomSheet.getParent());
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    mBehavior.setPeekHeight(modelBottomSheet.getHeight());
                }
            });
            newLeadsHolder.getTextView_actions().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show();
                }
            });

            dialog.findViewById(R.id.editLeadLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddNewLeadActivity.class);
                    intent.putExtra("action", "edit");
                    intent.putExtra("leadId", leadsModelArrayList.get(position).getLeadId());
                    intent.putExtra("leadState", leadsModelArrayList.get(position).getLead_state());
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });

            // Unlike the tab 2 view action, this one sends no is_not_editable extra and does
            // dismiss the sheet.
            dialog.findViewById(R.id.viewDataCollectionLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CreateDataCollectionActivity.class);
                    intent.putExtra("type", "View");
                    intent.putExtra("leadName", leadsModelArrayList.get(position).getNewLeadsName());
                    intent.putExtra("leadState", leadsModelArrayList.get(position).getLead_state());
                    intent.putExtra("leadId", leadsModelArrayList.get(position).getLeadId());
                    intent.putExtra("address", leadsModelArrayList.get(position).getAddress());
                    intent.putExtra("phone", leadsModelArrayList.get(position).getPhoneNo());
                    intent.putExtra("email", leadsModelArrayList.get(position).getEmailId());
                    intent.putExtra("last visited", leadsModelArrayList.get(position).getLast_visited());
                    intent.putExtra("visit count", leadsModelArrayList.get(position).getVisitcount());
                    intent.putExtra("ownerName", leadsModelArrayList.get(position).getOwnerName());
                    intent.putExtra("picture", leadsModelArrayList.get(position).getProfilePicUrl());
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });

            // The extras are identical to the tab 2 edit action, so the form cannot tell from its
            // intent which tab opened it.
            dialog.findViewById(R.id.editDataCollectionLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit mode loads the saved items into an editable form.
                    Intent intent = new Intent(context, CreateDataCollectionActivity.class);
                    intent.putExtra("type", "Edit");
                    intent.putExtra("leadName", leadsModelArrayList.get(position).getNewLeadsName());
                    intent.putExtra("leadState", leadsModelArrayList.get(position).getLead_state());
                    intent.putExtra("leadId", leadsModelArrayList.get(position).getLeadId());
                    intent.putExtra("address", leadsModelArrayList.get(position).getAddress());
                    intent.putExtra("phone", leadsModelArrayList.get(position).getPhoneNo());
                    intent.putExtra("email", leadsModelArrayList.get(position).getEmailId());
                    intent.putExtra("last visited", leadsModelArrayList.get(position).getLast_visited());
                    intent.putExtra("visit count", leadsModelArrayList.get(position).getVisitcount());
                    intent.putExtra("ownerName", leadsModelArrayList.get(position).getOwnerName());
                    intent.putExtra("picture", leadsModelArrayList.get(position).getProfilePicUrl());
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });

            // Reads the holder's adapter position at click time instead of the bind-time position,
            // so it reflects any moves since binding. RecyclerView returns NO_POSITION, which is
            // -1, when the holder is not bound to a row.
            dialog.findViewById(R.id.moveToAssessmentLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRefresh.complete(holder.getAdapterPosition());
                    dialog.dismiss();
                }
            });
            // Moving back goes through removeTile with the click-time position, which is the same
            // call tab 1 uses to remove a lead.
            dialog.findViewById(R.id.moveBackLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRefresh.removeTile(holder.getAdapterPosition());
                    dialog.dismiss();
                }
            });
        }else if(tab_fragment == 4){

            // Tab 4 covers new assessments. Apart from view lead details, which passes the lead as
            // the card does, its actions start screens without any lead extras.
            View modelBottomSheet = LayoutInflater.from(context).inflate(R.layout.bottomsheet_new_assessment_actions, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.setContentView(modelBottomSheet);
            final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) modelBottomSheet.getParent());
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    mBehavior.setPeekHeight(modelBottomSheet.getHeight());
                }
            });
            newLeadsHolder.getTextView_actions().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show();
                }
            });

            // Sends is_not_editable as -1, while tab 5 sends 1. The assessment screen can tell the
            // two apart by that value alone, because no lead id is passed.
            dialog.findViewById(R.id.createAssessmentLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CreateAssessmentActivity.class);
                    intent.putExtra("is_not_editable",-1);
                    context.startActivity(intent);
                }
            });
            // Passes the same two extras as tapping the card body, so both paths open the same
            // details screen for the lead.
            dialog.findViewById(R.id.viewLeadDetailsLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewLeadActivity.class);
                    intent.putExtra("leadId",leadsModelArrayList.get(position).getLeadId());
                    intent.putExtra("leadState",leadsModelArrayList.get(position).getLead_state());
                    context.startActivity(intent);
                }
            });
            dialog.findViewById(R.id.rateLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.findViewById(R.id.removeFromAssessmentLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewLeadActivity.class);
                    context.startActivity(intent);
                }
            });
        }else if(tab_fragment == 5){
            // Tab 5 builds no sheet. The card's action button is relabelled and opens the
            // assessment screen with is_not_editable set to 1.
            newLeadsHolder.getBtnAction().setText("VIEW ASSESSMENT");
            newLeadsHolder.getBtnAction().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CreateAssessmentActivity.class);
                    intent.putExtra("is_not_editable", 1);
                    context.startActivity(intent);
                }
            });
        }

        // Visibility is set on every bind, so a recycled holder from an adapter state with a
        // different flag cannot keep a stale setting.
        if(showCheckbox){
            newLeadsHolder.getCheckBox().setVisibility(View.VISIBLE);
        } else {
            newLeadsHolder.getCheckBox().setVisibility(View.GONE);
        }

        // A reused checkbox shows this row's own selection, set before this row's listener.
        newLeadsHolder.getCheckBox().setOnCheckedChangeListener(null);
        newLeadsHolder.getCheckBox().setChecked(leadsModelArrayList.get(position).isChecked());
        // A row is tinted only while checkboxes are shown and its model is checked. With
        // checkboxes hidden, every row is white even though the checked flags stay in the models.
        newLeadsHolder.getLinearLayout().setBackgroundColor(context.getResources().getColor(showCheckbox && leadsModelArrayList.get(position).isChecked() ? R.color.card_blue : R.color.white));

        // Toggling updates the model's flag and the row tint together, so later binds redraw the
        // same state. set() stores the same model object back at its index, and the count moves by
        // one per toggle. For example, checking two rows and unchecking one leaves selectedCount
        // at 1.
        newLeadsHolder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d("ABC", "onCheckedChanged: ");
                if(isChecked) {
                    selectedCount++;
                    LeadsModel leadsModel = leadsModelArrayList.get(position);
                    leadsModel.setChecked(true);
                    leadsModelArrayList.set(position, leadsModel);
                    newLeadsHolder.getLinearLayout().setBackgroundColor(context.getResources().getColor(R.color.card_blue));
                } else {
                    LeadsModel leadsModel = leadsModelArrayList.get(position);
                    leadsModel.setChecked(false);
                    leadsModelArrayList.set(position, leadsModel);
                    selectedCount--;
                    newLeadsHolder.getLinearLayout().setBackgroundColor(context.getResources().getColor(R.color.white));
                }

                if(selectedCount>0) Log.d("BBB", "onCheckedChanged: ");

            }
        });
    }

    /**
     * Reads the shared list directly, so if the owner adds or removes items, the new size applies
     * only after it notifies the adapter.
     */
    @Override
    public int getItemCount() {
        return leadsModelArrayList.size();
    }
}
