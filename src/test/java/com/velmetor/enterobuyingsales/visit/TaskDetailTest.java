/*
 * Robolectric tests of the task detail screen, TaskDetailPageMapActivity, driven as a signed-in
 * field user through its lead header, geo tag, close task, remark, product demo, free sample and
 * update lead actions. Each test opens the screen with an intent carrying lead 1, a task id and a
 * status. It then clicks views and waits on toasts, dialogs, the local Room tables or rows on the
 * server. Offline cases check that the action lands as a PendingApiRequest with JSON params.
 * sync() then replays the queue through OfflineDataInsert.hitAllPendingRequest and checks that the
 * server row changed. Tests that need a location call Visit.locateAt before opening the screen, so
 * a last known GPS location is already set when it is read.
 */
package com.velmetor.enterobuyingsales.visit;

import static com.velmetor.enterobuyingsales.visit.Visit.locateAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Activities.AddNewLeadActivity;
import com.velmetor.enterobuyingsales.Activities.TaskDetailPageMapActivity;
import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.Model.LatDistance;
import com.velmetor.enterobuyingsales.Model.ProductModel;
import com.velmetor.enterobuyingsales.Model.Task_Main_Model;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.RoomOffline.Distance_Model;
import com.velmetor.enterobuyingsales.RoomOffline.GenericDao;
import com.velmetor.enterobuyingsales.RoomOffline.PendingApiRequest;
import com.velmetor.enterobuyingsales.Utils.OfflineDataInsert;
import com.velmetor.enterobuyingsales.Utils.SharedPreferencesHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class TaskDetailTest extends AppTestCase {

    /**
     * Runs before every test, so each screen opens with user 101 signed in; 101 is the user_id the
     * online remark test later expects on the saved remark row.
     */
    @Before
    public void signInAsFieldUser() {
        signIn("101", 2);
    }

    /** The screen as the week board opens it for task 1 (lead 1). */
    private TaskDetailPageMapActivity open(String status) {
        // Status "1" is used where the task is still open and its close button is clicked; status
        // "2" is used for a closed task, whose close button is gone in the update lead test.
        Intent intent = new Intent(context, TaskDetailPageMapActivity.class)
                .putExtra("leadId", "1").putExtra("taskId", "1").putExtra("status", status);
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have started when this returns.
        return Robolectric.buildActivity(TaskDetailPageMapActivity.class, intent).setup().get();
    }

    /** Opens the screen online and waits for its lead header and its offline copy of the lead. */
    private TaskDetailPageMapActivity openAndCache() throws Exception {
        TaskDetailPageMapActivity activity = open("1");
        // Waits on two things: the header name filled from the online reply, and the lead stored
        // locally under id "1". Without the second, a later offline open could find nothing
        // cached.
        waitFor(() -> text(activity, R.id.nameTv).equals("City Care Hospital") && !db(dao -> dao.getSelected("1")).isEmpty());
        return activity;
    }

    /** The queued requests, once there are as many as expected. */
    private List<PendingApiRequest> queued(int expected) throws Exception {
        // Polls until the count matches, so a queue write still in progress is not read too early;
        // the list is read again because the lambda's result is not kept.
        waitFor(() -> db(GenericDao::getPendingAPIs).size() == expected);
        return db(GenericDao::getPendingAPIs);
    }

    /** Sends the queued requests as the week board's sync does, and waits until the stand-in took them. */
    private void sync() throws Exception {
        // Replays each queued row one at a time, in the order getPendingAPIs returns them.
        for (PendingApiRequest request : db(GenericDao::getPendingAPIs)) {
            OfflineDataInsert.hitAllPendingRequest(context, request);
        }
        // Waiting for an empty queue is what marks the replay as done, so server assertions placed
        // after sync() see the replayed changes.
        queued(0);
    }

    @Test
    public void leadHeaderShowsTheLeadOnlineAndItsCachedCopyOffline() throws Exception {
        // Starts online; the header values below come from the server's lead 1.
        TaskDetailPageMapActivity online = openAndCache();
        assertEquals("City Care Hospital", text(online, R.id.titleMain));
        assertEquals("12 Ring Road, Lajpat Nagar", text(online, R.id.addressTv));
        assertEquals("admin@citycare.example", text(online, R.id.emailTv));
        assertEquals("Asha Verma", text(online, R.id.tvOwner));
        assertEquals(3f, ((RatingBar) online.findViewById(R.id.rating)).getRating(), 0f);
        assertEquals("Pending", text(online, R.id.assessmentTv));

        // The lead moves on; offline, the screen shows it as it was seen online last.
        waitForReplies();
        // lead_state "4" is the value the offline header later shows as "Completed", where the
        // seeded state showed "Pending".
        serverUpdate("leads", "lead_id", "1", "lead_state", "4");
        serverUpdate("leads", "lead_id", "1", "address", "14 Ring Road, Lajpat Nagar");
        // Not rated yet: a blank rating shows 0 stars, and the header goes on past it.
        serverUpdate("leads", "lead_id", "1", "rating", "");
        // A second online open is needed so the screen fetches and caches the changed lead before
        // going offline.
        TaskDetailPageMapActivity unrated = open("1");
        waitForReplies();
        assertEquals("Completed", text(unrated, R.id.assessmentTv));
        assertEquals(0f, ((RatingBar) unrated.findViewById(R.id.rating)).getRating(), 0f);
        // Proves the second open re-stored the lead; otherwise the offline header would still show
        // the old "12 Ring Road" address.
        waitFor(() -> db(dao -> dao.getSelected("1")).stream().anyMatch(lead -> lead.getEtAddressLead().startsWith("14")));
        offline();
        TaskDetailPageMapActivity offline = open("1");
        // Offline, the name comes only from the cached copy, so this wait also shows the cache was
        // read.
        waitFor(() -> text(offline, R.id.nameTv).equals("City Care Hospital"));
        assertEquals("9811100001", text(offline, R.id.phoneTv));
        assertEquals("14 Ring Road, Lajpat Nagar", text(offline, R.id.addressTv));
        assertEquals("Completed", text(offline, R.id.assessmentTv));
        assertEquals(0f, ((RatingBar) offline.findViewById(R.id.rating)).getRating(), 0f);
    }

    @Test
    public void geoTagSendsTheDeviceLocationOnlineAndIsQueuedOffline() throws Exception {
        // The first location, 28.61, 77.21, is set before the screen opens, so the click sends it.
        locateAt(context, 28.61, 77.21);
        openAndCache().findViewById(R.id.updateGeo).performClick();
        waitFor(() -> "Geo Tag Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the latitude as the string "28.61".
        assertEquals("28.61", serverRow("leads", "lead_id", "1").getString("latitude"));

        offline();
        // A second point, 28.62, lets the queued body be told apart from the earlier online send.
        locateAt(context, 28.62, 77.22);
        // Clears the earlier success toast, so the wait below can only pass on a toast raised by
        // the offline click.
        ShadowToast.reset();
        open("1").findViewById(R.id.updateGeo).performClick();
        PendingApiRequest request = queued(1).get(0);
        assertEquals("Update Geo Tag", request.getApiAction());
        JSONObject body = new JSONObject(request.getApiParams());
        assertEquals("update_geo_tag", body.getString("action"));
        // The queued params hold the latitude as a number, unlike the string the server row
        // returns.
        assertEquals(28.62, body.getDouble("latitude"), 0);
        // Offline, the same success toast shows even though nothing reached the server, as the
        // unchanged 28.61 on the next line proves.
        waitFor(() -> "Geo Tag Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("28.61", serverRow("leads", "lead_id", "1").getString("latitude"));

        // After the replay both coordinates of the second point are on the server.
        sync();
        assertEquals("28.62", serverRow("leads", "lead_id", "1").getString("latitude"));
        assertEquals("77.22", serverRow("leads", "lead_id", "1").getString("longitude"));
    }

    @Test
    public void closeTaskClosesItAndStoresTheDistanceFromTheLastPoint() throws Exception {
        locateAt(context, 28.6, 77.2);
        // A saved last point 0.1 degree south of the device (28.5 against 28.6, same longitude
        // 77.2), with a total of "0", gives the close a known distance to measure.
        LatDistance checkIn = new LatDistance();
        checkIn.setLastLatitude("28.5");
        checkIn.setLastLongitude("77.2");
        checkIn.setDistanceTotal("0");
        SharedPreferencesHelper.saveLatDistance(context, checkIn);
        TaskDetailPageMapActivity activity = open("1");
        activity.findViewById(R.id.closeTask).performClick();
        // Closing finishes the screen, so waiting for isFinishing is waiting for the close reply.
        waitFor(activity::isFinishing);
        assertEquals("Task Completed Successfully !", ShadowToast.getTextOfLatestToast());
        // 7 is the result code the screen sets on a successful close; the test only pins the
        // value.
        assertEquals(7, shadowOf(activity).getResultCode());
        // task_status moves from "1", as the unknown task test shows, to "2".
        assertEquals("2", serverRow("tasks", "task_id", "1").getString("task_status"));
        assertEquals("28.6", serverRow("tasks", "task_id", "1").getString("close_latitude"));

        waitFor(() -> !db(GenericDao::getAllDistance).isEmpty());
        Distance_Model distance = db(GenericDao::getAllDistance).get(0);
        // The route name joins the last point and the current point as "lat,lng-lat,lng".
        assertEquals("28.5,77.2-28.6,77.2", distance.getRouteName());
        // 0.1 degree of latitude along one meridian is about 11.1 km. The 0.0001 tolerance means
        // the stored string must read 11.1, not a longer figure.
        assertEquals(11.1, Double.parseDouble(distance.routeDistance), 0.0001);
        // After the close, the current point becomes the last point the next distance starts from.
        assertEquals("28.6", SharedPreferencesHelper.getCurrentDistance(context).getLastLatitude());
        assertEquals("77.2", SharedPreferencesHelper.getCurrentDistance(context).getLastLongitude());
    }

    @Test
    public void closingAnUnknownTaskIsRefusedAndTheScreenStays() throws Exception {
        locateAt(context, 28.6, 77.2);
        // Task 99 does not exist on the server, so the close request is refused.
        Intent intent = new Intent(context, TaskDetailPageMapActivity.class)
                .putExtra("leadId", "1").putExtra("taskId", "99").putExtra("status", "1");
        TaskDetailPageMapActivity activity = Robolectric.buildActivity(TaskDetailPageMapActivity.class, intent).setup().get();
        activity.findViewById(R.id.closeTask).performClick();
        // The progress dialog shows at once on the click, and the next wait is for the reply
        // closing it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        // On refusal the screen stays open, task 1 keeps its status "1" and no distance row is
        // written.
        assertFalse(activity.isFinishing());
        assertEquals("1", serverRow("tasks", "task_id", "1").getString("task_status"));
        assertTrue(db(GenericDao::getAllDistance).isEmpty());
    }

    @Test
    public void closeTaskOfflineMarksTheTaskClosedAndQueuesTheClose() throws Exception {
        locateAt(context, 28.6, 77.2);
        openAndCache();
        // A local task row with itemTypeMain 1 gives the offline close a row to mark; it reads 2
        // afterwards.
        Task_Main_Model task = new Task_Main_Model();
        task.setTaskId(1);
        task.setLeadId("1");
        task.setLeadName("City Care Hospital");
        task.setItemTypeMain(1);
        db(dao -> {
            dao.insert(task);
            return null;
        });

        offline();
        TaskDetailPageMapActivity activity = open("1");
        waitFor(() -> text(activity, R.id.nameTv).equals("City Care Hospital"));
        activity.findViewById(R.id.closeTask).performClick();
        // The offline path shows both "Task Closed Successfully" and "Task Completed Successfully
        // !".
        waitFor(() -> activity.isFinishing() && ShadowToast.showedToast("Task Closed Successfully"));
        assertTrue(ShadowToast.showedToast("Task Completed Successfully !"));
        assertEquals(2, db(dao -> dao.getSelectedTask("1")).get(0).getItemTypeMain());
        // The lead's point is the last point the next distance is measured from.
        assertEquals("28.5677", SharedPreferencesHelper.getCurrentDistance(context).getLastLatitude());
        assertEquals("77.2433", SharedPreferencesHelper.getCurrentDistance(context).getLastLongitude());
        PendingApiRequest request = queued(1).get(0);
        assertEquals("Close Task", request.getApiAction());
        assertEquals("close_task", new JSONObject(request.getApiParams()).getString("action"));
        // The server keeps "1" until the queued close is replayed by sync().
        assertEquals("1", serverRow("tasks", "task_id", "1").getString("task_status"));

        sync();
        assertEquals("2", serverRow("tasks", "task_id", "1").getString("task_status"));
    }

    @Test
    public void aLeadNeverCachedOpensOfflineAndItsTaskIsStillClosed() throws Exception {
        locateAt(context, 28.6, 77.2);
        offline();
        TaskDetailPageMapActivity activity = open("1");
        activity.findViewById(R.id.closeTask).performClick();
        waitFor(() -> activity.isFinishing() && ShadowToast.showedToast("Task Completed Successfully !"));
        assertEquals("", text(activity, R.id.nameTv));
        assertEquals("close_task", new JSONObject(queued(1).get(0).getApiParams()).getString("action"));
    }

    @Test
    public void locationUpdatesStopWhileTheScreenIsAway() {
        locateAt(context, 28.6, 77.2);
        // Robolectric's location manager shadow lists the listeners the screen has registered.
        ShadowLocationManager location = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // No status extra is given; the test only checks the listener count.
        Intent intent = new Intent(context, TaskDetailPageMapActivity.class).putExtra("leadId", "1").putExtra("taskId", "1");
        ActivityController<TaskDetailPageMapActivity> screen = Robolectric.buildActivity(TaskDetailPageMapActivity.class, intent).setup();
        // One listener while resumed, none after pause, one again after resume.
        assertEquals(1, location.getLocationUpdateListeners().size());
        screen.pause();
        assertEquals(0, location.getLocationUpdateListeners().size());
        screen.resume();
        assertEquals(1, location.getLocationUpdateListeners().size());
    }

    @Test
    public void taskRemarkIsSentAndListed() throws Exception {
        open("1").findViewById(R.id.remarkDiscussion).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView remarks = dialog.findViewById(R.id.remarkRecycler);
        // The remark list is filled asynchronously, so its adapter is waited for before counting
        // rows.
        waitFor(() -> remarks.getAdapter() != null);
        assertEquals(0, rows(remarks));
        EditText remark = dialog.findViewById(R.id.remark);
        remark.setText("Met the purchase head");
        dialog.findViewById(R.id.commentButton).performClick();
        // Online, the toast is "Comment Added !"; the wait also needs the new row in the list.
        waitFor(() -> "Comment Added !".equals(ShadowToast.getTextOfLatestToast()) && rows(remarks) == 1);
        // The input is cleared after a send.
        assertEquals("", remark.getText().toString());
        View row = row(remarks, 0);
        assertEquals("Met the purchase head", ((TextView) row.findViewById(R.id.tvRemark)).getText().toString());
        // The row shows the name "Asha Verma"; the server row below stores the sender as user 101.
        assertEquals("Asha Verma", ((TextView) row.findViewById(R.id.tvUserName)).getText().toString());
        JSONObject saved = serverRow("task_remarks", "task_id", "1");
        assertEquals("101", saved.getString("user_id"));
        assertEquals("1", saved.getString("lead_id"));
    }

    @Test
    public void taskRemarkOfflineIsKeptQueuedAndSynced() throws Exception {
        // The lead is cached first, so the offline screen can open with it.
        openAndCache();
        offline();
        open("1").findViewById(R.id.remarkDiscussion).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView remarks = dialog.findViewById(R.id.remarkRecycler);
        ((EditText) dialog.findViewById(R.id.remark)).setText("Asked for a quote");
        dialog.findViewById(R.id.commentButton).performClick();
        // Offline, the toast reads "Remark Added Successfully" and the remark is listed locally at
        // once.
        waitFor(() -> ShadowToast.showedToast("Remark Added Successfully") && rows(remarks) == 1);
        assertEquals("Asked for a quote", ((TextView) row(remarks, 0).findViewById(R.id.tvRemark)).getText().toString());
        PendingApiRequest request = queued(1).get(0);
        assertEquals("Add Remark", request.getApiAction());
        // The server has no remark until the queue is replayed.
        assertEquals(0, server("task_remarks").length());

        sync();
        assertEquals("Asked for a quote", serverRow("task_remarks", "task_id", "1").getString("remarks"));
    }

    @Test
    public void productListIsPagedAndSearched() throws Exception {
        TaskDetailPageMapActivity activity = open("1");
        activity.findViewById(R.id.productDemo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView products = dialog.findViewById(R.id.productPage);
        // The first page holds 10 products.
        waitFor(() -> rows(products) == 10);
        assertEquals("Select Product to Give Demo", ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        // In demo mode the add button and the row checkboxes are hidden; the free sample dialog
        // uses both.
        assertEquals(View.GONE, dialog.findViewById(R.id.addButton).getVisibility());
        View first = row(products, 0);
        assertEquals("2ml Syringe with Needle 24G", ((TextView) first.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.checkBox).getVisibility());

        EditText search = dialog.findViewById(R.id.searchBox);
        // Two products match "gloveon".
        search.setText("gloveon");
        waitFor(() -> rows(products) == 2);
        search.setText("no such product");
        waitFor(() -> rows(products) == 0);
        // An empty result shows the no data view, and clearing the search hides it again.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.noData).getVisibility());
        search.setText("");
        waitFor(() -> rows(products) == 10);
        assertEquals(View.GONE, dialog.findViewById(R.id.noData).getVisibility());

        // Scrolling far past the end loads page 2, which adds 2 rows to make 12.
        products.scrollBy(0, 10000);
        waitFor(() -> rows(products) == 12);
        assertEquals("Urine Bag 2000ml", ((TextView) row(products, 10).findViewById(R.id.itemTitle)).getText().toString());
        // A new search, and the dialog opened again, start again at page 1.
        search.setText("gloveon");
        waitFor(() -> rows(products) == 2);
        // Closing and reopening: reaching 12 again after one scroll shows the reopened dialog
        // starts over at page 1.
        dialog.findViewById(R.id.cancelBtn).performClick();
        activity.findViewById(R.id.productDemo).performClick();
        RecyclerView again = ShadowDialog.getLatestDialog().findViewById(R.id.productPage);
        waitFor(() -> rows(again) == 10);
        again.scrollBy(0, 10000);
        waitFor(() -> rows(again) == 12);
    }

    @Test
    public void productPagesGoOnToTheLastAndKeepTheSearch() throws Exception {
        // Adds 11 products to the 12 seen in the other paging test, 23 in all.
        for (int i = 1; i <= 11; i++) {
            serverAdd("products", new JSONObject().put("ED_CODE", "ED20" + i).put("product_name", "Gauze Swab " + i)
                    .put("specifications", "Pack of 10").put("brand", "Medline").put("unit_price", "12.00"));
        }
        open("1").findViewById(R.id.productDemo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView products = dialog.findViewById(R.id.productPage);
        waitFor(() -> rows(products) == 10);
        // Each scroll loads one page of 10: 10, then 20, then 23 with the last 3. The fourth
        // request finds nothing and the count stays 23.
        for (int expected : new int[]{20, 23, 23}) {
            row(products, 0);
            products.scrollBy(0, 10000);
            // waitForReplies is used rather than waitFor because the last scroll must change
            // nothing, so there is no new count to wait for.
            waitForReplies();
            assertEquals(expected, rows(products));
        }
        // The empty page after the last leaves the list as it is.
        assertEquals(View.GONE, dialog.findViewById(R.id.noData).getVisibility());

        ((EditText) dialog.findViewById(R.id.searchBox)).setText("gauze");
        // Eleven products match "gauze": 10 on page 1 and 1 on page 2.
        waitFor(() -> rows(products) == 10);
        row(products, 0);
        products.scrollBy(0, 10000);
        waitForReplies();
        assertEquals(11, rows(products));
        // The row added by page 2 is a gauze product, so the search term is kept for later pages.
        assertEquals("Gauze Swab 11", text(row(products, 10), R.id.itemTitle));
    }

    @Test
    public void catalogueOpensVideosAndPdfsAndRecordsTheDemo() throws Exception {
        TaskDetailPageMapActivity activity = open("1");
        activity.findViewById(R.id.productDemo).performClick();
        RecyclerView products = ShadowDialog.getLatestDialog().findViewById(R.id.productPage);
        waitFor(() -> rows(products) == 10);

        row(products, 0).findViewById(R.id.viewCatalougeTV).performClick();
        Dialog catalogue = ShadowDialog.getLatestDialog();
        // The title keeps the first 25 characters of "2ml Syringe with Needle 24G", giving "2ml
        // Syringe with Needle 2", and appends "..".
        assertEquals("2ml Syringe with Needle 2..", ((TextView) catalogue.findViewById(R.id.title)).getText().toString());
        RecyclerView videos = catalogue.findViewById(R.id.videoRecycler);
        waitFor(() -> rows(videos) == 1);
        // The helper gives -1 for this product's file list, where its video list gives 1 row.
        assertEquals(-1, rows(catalogue.findViewById(R.id.fileRecycler)));
        row(videos, 0).performClick();
        // A video click starts an intent using the vnd.youtube scheme followed by the video id.
        assertEquals("vnd.youtube://Ed1001Demo1", shadowOf(activity).getNextStartedActivity().getDataString());
        // Opening a video also records one demo row, holding the catalogue id and task 1.
        waitFor(() -> server("product_demos").length() == 1);
        JSONObject demo = server("product_demos").getJSONObject(0);
        assertEquals("1", demo.getString("product_catalogue_id"));
        assertEquals("1", demo.getString("task_id"));

        row(products, 1).findViewById(R.id.viewCatalougeTV).performClick();
        RecyclerView files = ShadowDialog.getLatestDialog().findViewById(R.id.fileRecycler);
        waitFor(() -> rows(files) == 1);
        // The second product's file is a PDF, opened in a WebView dialog through the Google Docs
        // viewer URL with embedded=true.
        row(files, 0).performClick();
        Dialog pdf = ShadowDialog.getLatestDialog();
        assertEquals("http://docs.google.com/gview?embedded=true&url=https://files.example/catalogue/gloves-brochure.pdf",
                shadowOf((android.webkit.WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl());
        waitFor(() -> server("product_demos").length() == 2);
        // The PDF open records a second demo row, with catalogue id "3".
        assertEquals("3", server("product_demos").getJSONObject(1).getString("product_catalogue_id"));
    }

    @Test
    public void freeSamplesSendTheCheckedProductsOnlineAndQueueThemOffline() throws Exception {
        openAndCache().findViewById(R.id.freeSamples).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView products = dialog.findViewById(R.id.productPage);
        waitFor(() -> rows(products) == 10);
        dialog.findViewById(R.id.addButton).performClick();
        // Sending with nothing ticked is refused with this toast.
        assertEquals("Please Select atleast one Product for Free Sample", ShadowToast.getTextOfLatestToast());
        // Page 2 adds to page 1: a product of each can be picked.
        products.scrollBy(0, 10000);
        waitFor(() -> rows(products) == 12);
        row(products, 0).findViewById(R.id.checkBox).performClick();
        row(products, 11).findViewById(R.id.checkBox).performClick();
        // Watching a product's video between keeps the ticks.
        row(products, 0).findViewById(R.id.viewCatalougeTV).performClick();
        RecyclerView videos = ShadowDialog.getLatestDialog().findViewById(R.id.videoRecycler);
        waitFor(() -> rows(videos) == 1);
        row(videos, 0).performClick();
        waitForReplies();
        dialog.findViewById(R.id.addButton).performClick();
        // Online, the dialog closes once the samples are sent.
        waitFor(() -> !dialog.isShowing());
        // One sample row per ticked product, both under task 1; the second is ED1012, the product
        // ticked from page 2.
        assertEquals(2, server("product_samples", "task_id", "1").length());
        assertEquals("ED1012", server("product_samples").getJSONObject(1).getString("ED_CODE"));

        // Offline, the list comes from local products, so one is stored first and the list shows
        // exactly that 1 row.
        ProductModel product = new ProductModel();
        product.setProductId("ED1005");
        product.setItemName("Digital Thermometer");
        product.setBrand("Omron");
        db(dao -> {
            dao.insert(product);
            return null;
        });
        offline();
        open("1").findViewById(R.id.freeSamples).performClick();
        Dialog offline = ShadowDialog.getLatestDialog();
        RecyclerView stored = offline.findViewById(R.id.productPage);
        waitFor(() -> rows(stored) == 1);
        row(stored, 0).findViewById(R.id.checkBox).performClick();
        offline.findViewById(R.id.addButton).performClick();
        // Offline, the dialog closes at once, with no wait needed, and the send is queued instead.
        assertFalse(offline.isShowing());
        assertEquals("insert_product_sample", new JSONObject(queued(1).get(0).getApiParams()).getString("action"));

        sync();
        // The replayed sample is the third row, after the two sent online.
        assertEquals("ED1005", server("product_samples").getJSONObject(2).getString("ED_CODE"));
    }

    @Test
    public void aProductRowScrolledIntoViewShowsItsOwnTick() throws Exception {
        // Twelve local products, shown offline, so the whole list loads at once.
        for (int i = 1; i <= 12; i++) {
            ProductModel product = new ProductModel();
            product.setProductId("ED20" + i);
            product.setItemName("Gauze Swab " + i);
            product.setBrand("Medline");
            db(dao -> {
                dao.insert(product);
                return null;
            });
        }
        offline();
        open("1").findViewById(R.id.freeSamples).performClick();
        RecyclerView products = ShadowDialog.getLatestDialog().findViewById(R.id.productPage);
        waitFor(() -> rows(products) == 12);
        row(products, 0);
        // Every row laid out at the top is ticked; ticked holds how many there were.
        int ticked = products.getChildCount();
        for (int i = 0; i < ticked; i++) {
            products.getChildAt(i).findViewById(R.id.checkBox).performClick();
        }
        // The rows at the end reuse the ticked rows' views; back at the top, the ticks are there again.
        for (int dy : new int[]{10000, -10000}) {
            products.scrollBy(0, dy);
            for (int i = 0; i < products.getChildCount(); i++) {
                View shown = products.getChildAt(i);
                // A shown row must be ticked exactly when its position is among the first ticked
                // rows, so a reused view carrying a stale tick fails.
                assertEquals(products.getChildAdapterPosition(shown) < ticked, ((CheckBox) shown.findViewById(R.id.checkBox)).isChecked());
            }
        }
    }

    @Test
    public void updateLeadOpensTheLeadFormForAClosedTask() throws Exception {
        TaskDetailPageMapActivity activity = open("2");
        // With status "2" the close button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.closeTask).getVisibility());
        waitFor(() -> text(activity, R.id.nameTv).equals("City Care Hospital"));
        activity.findViewById(R.id.updateLead).performClick();
        // Update lead starts AddNewLeadActivity in edit mode and passes on the lead, the task, the
        // status and the lead's state "1".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewLeadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("edit", next.getStringExtra("action"));
        assertEquals("1", next.getStringExtra("leadId"));
        assertEquals("1", next.getStringExtra("taskId"));
        assertEquals("task", next.getStringExtra("intent"));
        assertEquals("2", next.getStringExtra("status"));
        assertEquals("1", next.getStringExtra("leadState"));
        // The detail screen finishes after starting the lead form.
        assertTrue(activity.isFinishing());
    }
}
