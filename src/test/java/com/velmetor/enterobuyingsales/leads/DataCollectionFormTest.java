/*
 * Drives CreateDataCollectionActivity, a form of assessment item rows for one lead, in its Create,
 * View and Edit modes. Each test opens it with open, works the rows through field and rowAction
 * and the toolbar through menu, then waits for the toast the action posts. Saved results are then
 * read back from the server with items and lead, so the assertions check what was stored, not what
 * the form shows.
 */
package com.velmetor.enterobuyingsales.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Activities.CreateDataCollectionActivity;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class DataCollectionFormTest extends LeadsTestBase {

    private static final int LIST = R.id.recyclerView_createDC;

    /**
     * setup() takes the activity through create, start and resume, so its rows and toolbar exist
     * on return; leadName is built from the id, so lead 3 opens as "Lead 3".
     */
    private CreateDataCollectionActivity open(String type, String leadId, String leadState) {
        Intent intent = new Intent(context, CreateDataCollectionActivity.class).putExtra("type", type)
                .putExtra("leadId", leadId).putExtra("leadState", leadState).putExtra("leadName", "Lead " + leadId);
        return Robolectric.buildActivity(CreateDataCollectionActivity.class, intent).setup().get();
    }

    private EditText field(CreateDataCollectionActivity activity, int position, int id) throws Exception {
        return row(activity, LIST, position).findViewById(id);
    }

    /** Chooses remove (item1) or duplicate (item2) from a row's action menu. */
    private void rowAction(CreateDataCollectionActivity activity, int position, int item) throws Exception {
        row(activity, LIST, position).findViewById(R.id.imgViewAction).performClick();
        // The popup is the latest one Robolectric recorded, so it belongs to the click just
        // before; its listener is called with the item directly, since a shadowed popup is not
        // clicked on screen.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** Selects the toolbar's menu item of that title, as the activity tells them apart. */
    private MenuItem menu(CreateDataCollectionActivity activity, String title) throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's items can appear after setup; without this wait a still-empty menu would
        // end in the "No menu item" failure.
        waitFor(() -> toolbar.getMenu().size() > 0);
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            if (toolbar.getMenu().getItem(i).getTitle().toString().equals(title)) {
                // Items are matched by their current title and returned after the activity has
                // handled them, so the caller sees the title the handler left, as when Edit
                // becomes Save.
                activity.onOptionsItemSelected(toolbar.getMenu().getItem(i));
                return toolbar.getMenu().getItem(i);
            }
        }
        throw new AssertionError("No menu item " + title);
    }

    private JSONArray items(String leadId) throws Exception {
        // The lead id goes into the JSON text as it is; the data array holds one object per saved
        // row, which the tests index in the form's row order.
        return post("leads_api.php", "{\"action\":\"get_assessment_items_list\",\"lead_id\":\"" + leadId + "\"}").getJSONArray("data");
    }

    /**
     * Row 0 gets the third category and Gloves, and two added rows get Walker and Mask.
     * Duplicating row 2 gives Gloves, Walker, Mask, Mask, and removing row 1 leaves the three rows
     * saved: Gloves, Mask, Mask. The first save in Create mode also moves the lead from state "1"
     * to "2".
     */
    @Test
    public void createRowsAndSaveThem() throws Exception {
        CreateDataCollectionActivity activity = open("Create", "1", "1");
        row(activity, LIST, 0).findViewById(R.id.cateLay).performClick();
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The category list fills after the dialog opens, so the click waits for a view holder at
        // position 2.
        waitFor(() -> categories.findViewHolderForAdapterPosition(2) != null);
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Protection", ((TextView) row(activity, LIST, 0).findViewById(R.id.categoryText)).getText().toString());
        field(activity, 0, R.id.tvProposedProduct).setText("Gloves");
        EditText mrp = field(activity, 0, R.id.etMRP);
        // Typed one character at a time, "1a2.3456789" loses the letter and the digits after the
        // fifth decimal, leaving "12.34567".
        for (char c : "1a2.3456789".toCharArray()) {
            mrp.append(String.valueOf(c));
        }
        assertEquals("12.34567", mrp.getText().toString());
        for (String product : new String[]{"Walker", "Mask"}) {
            activity.findViewById(R.id.btn_add_item).performClick();
            field(activity, rows(activity, LIST) - 1, R.id.tvProposedProduct).setText(product);
        }
        rowAction(activity, 2, R.id.item2);
        rowAction(activity, 1, R.id.item1);
        assertEquals("3", ((TextView) row(activity, LIST, 2).findViewById(R.id.tvSNo)).getText().toString());

        menu(activity, "Save");
        waitForToast("Created Successfully");
        assertTrue(activity.isFinishing());
        JSONArray saved = items("1");
        assertEquals(3, saved.length());
        assertEquals("Protection", saved.getJSONObject(0).getString("category"));
        assertEquals("12.34567", saved.getJSONObject(0).getString("MRP"));
        assertEquals("Mask", saved.getJSONObject(1).getString("product_details"));
        assertEquals("Mask", saved.getJSONObject(2).getString("product_details"));
        assertEquals("2", lead("1").getString("lead_state"));
    }

    /** The list laid out one row high, scrolled to the position. */
    private void scrollTo(RecyclerView list, int position) {
        // Scrolling before a fixed 1080 by 300 layout makes the list bind only the rows that fit,
        // so moving between rows 0 and 5 recycles and rebinds row views.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
    }

    /**
     * All seven saved rows, including the duplicate of row 5, carry the typed quantity as
     * monthly_consumption even though scrolling recycled their views, so values follow positions
     * rather than views.
     */
    @Test
    public void rowsScrolledToKeepTheirNumbersAndDuplicateThemselves() throws Exception {
        CreateDataCollectionActivity activity = open("Create", "1", "1");
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                activity.findViewById(R.id.btn_add_item).performClick();
            }
            field(activity, i, R.id.etProposedQuantity).setText("123456789");
        }
        field(activity, 5, R.id.tvProposedProduct).setText("Mask");
        RecyclerView list = activity.findViewById(LIST);
        scrollTo(list, 5);
        rowAction(activity, 5, R.id.item2);
        scrollTo(list, 0);
        menu(activity, "Save");
        waitForToast("Created Successfully");
        JSONArray saved = items("1");
        assertEquals(7, saved.length());
        for (int i = 0; i < 7; i++) {
            assertEquals("123456789", saved.getJSONObject(i).getString("monthly_consumption"));
        }
        assertEquals("Mask", saved.getJSONObject(6).getString("product_details"));
    }

    /**
     * A form left without rows is refused with a toast and stays open for further edits.
     */
    @Test
    public void aRefusedSaveIsToldAndKeepsTheForm() throws Exception {
        CreateDataCollectionActivity activity = open("Create", "1", "1");
        rowAction(activity, 0, R.id.item1);
        menu(activity, "Save");
        waitForToast("Add at least one item");
        assertFalse(activity.isFinishing());
    }

    /**
     * In View mode lead 3's items are disabled and the add button is gone. Edit enables them and
     * renames the item to Save, and saving keeps both items with the first one changed.
     */
    @Test
    public void viewThenEditAndSaveTheItems() throws Exception {
        CreateDataCollectionActivity activity = open("View", "3", "2");
        EditText product = field(activity, 0, R.id.tvProposedProduct);
        assertEquals("2ml Syringe", product.getText().toString());
        assertFalse(product.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_add_item).getVisibility());

        assertEquals("Save", menu(activity, "Edit").getTitle().toString());
        field(activity, 0, R.id.tvProposedProduct).setText("5ml Syringe");
        assertTrue(field(activity, 0, R.id.tvProposedProduct).isEnabled());
        menu(activity, "Save");
        waitForToast("Created Successfully");
        assertEquals("5ml Syringe", items("3").getJSONObject(0).getString("product_details"));
        assertEquals(2, items("3").length());
    }

    /**
     * Offline, View mode warns on opening and Edit is not renamed. In Edit mode the add button
     * adds no row to the list whose items never loaded; for that list the test expects rows to
     * give -1.
     */
    @Test
    public void offlineNeitherEditNorAddItemStartsOnItemsNotLoaded() throws Exception {
        offline();
        CreateDataCollectionActivity view = open("View", "3", "2");
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals("Edit", menu(view, "Edit").getTitle().toString());
        CreateDataCollectionActivity edit = open("Edit", "4", "3");
        edit.findViewById(R.id.btn_add_item).performClick();
        assertEquals(-1, rows(edit, LIST));
    }

    /**
     * Saving from Edit mode leaves lead 4 at state "3" rather than moving it on as a Create save
     * does.
     */
    @Test
    public void editOpensTheSavedItemsEditable() throws Exception {
        CreateDataCollectionActivity activity = open("Edit", "4", "3");
        EditText product = field(activity, 0, R.id.tvProposedProduct);
        assertEquals("Walker", product.getText().toString());
        assertTrue(product.isEnabled());
        menu(activity, "Save");
        waitForToast("Created Successfully");
        assertEquals("3", lead("4").getString("lead_state"));
    }

    /**
     * Marking lead 3 complete moves it from state "2" to "3". Reopened in that state, Delete asks
     * to confirm, then puts the lead back to "1" and removes all its items.
     */
    @Test
    public void markAsCompleteAndDelete() throws Exception {
        CreateDataCollectionActivity activity = open("View", "3", "2");
        row(activity, LIST, 0);
        menu(activity, "Mark As Complete");
        waitForToast("Lead Completed Successfully");
        assertTrue(activity.isFinishing());
        assertEquals("3", lead("3").getString("lead_state"));

        // Clearing the recorded toasts makes the next wait match only a toast shown from here on.
        ShadowToast.reset();
        CreateDataCollectionActivity again = open("View", "3", "3");
        row(again, LIST, 0);
        menu(again, "Delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitForToast("Lead Removed Successfully");
        assertTrue(again.isFinishing());
        assertEquals("1", lead("3").getString("lead_state"));
        assertEquals(0, items("3").length());
    }
}
