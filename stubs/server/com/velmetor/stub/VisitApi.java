/*
 * Part of the backend stand-in (see StubServer): the task visit (task_api.php visit actions), lead remarks and the Directions URL.
 * Besides the seeded products {ED_CODE, product_name, specifications, brand, unit_price} and catalogue
 * {id, ED_CODE, content_type 1 video / 2 pdf, content}, it keeps:
 *   task_remarks    {remark_id, task_id, lead_id, user_id, remarks, created_date "yyyy-MM-dd HH:mm:ss"}
 *   lead_remarks    {remark_id, entity_id, entity_type, user_id, remark, created_date}
 *   product_demos   {demo_id, lead_id, task_id, product_catalogue_id, created_date}
 *   product_samples {sample_id, lead_id, task_id, ED_CODE, created_date}
 * update_geo_tag writes the lead's latitude/longitude; close_task sets the task's task_status "2" with
 * close_latitude, close_longitude and closed_date.
 */
package com.velmetor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

class VisitApi {

    static void register(StubServer server) {
        Store store = server.store;
        // The lead with its owner's name and picture, as a one-row array.
        server.action("task_api.php", "get_lead_details_task", call -> {
            JSONObject lead = store.find("leads", "lead_id", call.param("lead_id"));
            if (lead == null) {
                return StubServer.Call.error("404", "No lead found");
            }
            JSONObject row = new JSONObject(lead.toString());
            store.putUser(row, lead.optString("owner_id"), "user_name");
            return StubServer.Call.ok(new JSONArray().put(row));
        });
        server.action("task_api.php", "update_geo_tag", call -> {
            JSONObject lead = store.find("leads", "lead_id", call.param("lead_id"));
            if (lead == null) {
                return StubServer.Call.error("404", "No lead found");
            }
            lead.put("latitude", call.param("latitude"));
            lead.put("longitude", call.param("longitude"));
            return StubServer.Call.ok("Geo tag updated");
        });
        server.action("task_api.php", "close_task", call -> {
            JSONObject task = store.find("tasks", "task_id", call.param("task_id"));
            if (task == null) {
                return StubServer.Call.error("404", "No task found");
            }
            task.put("task_status", "2");
            task.put("close_latitude", call.param("latitude"));
            task.put("close_longitude", call.param("longitude"));
            task.put("closed_date", Common.now());
            return StubServer.Call.ok("Task closed");
        });
        // The task's remarks, oldest first, with each writer's name and picture.
        server.action("task_api.php", "display_task_remarks", call -> {
            JSONArray remarks = store.list("task_remarks");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < remarks.length(); i++) {
                JSONObject remark = remarks.getJSONObject(i);
                if (remark.optString("task_id").equals(call.param("task_id"))) {
                    JSONObject row = new JSONObject(remark.toString());
                    store.putUser(row, remark.optString("user_id"), "user_name");
                    rows.put(row);
                }
            }
            return StubServer.Call.ok(rows);
        });
        server.action("task_api.php", "insert_task_remarks", call -> {
            if (store.find("tasks", "task_id", call.param("task_id")) == null) {
                return StubServer.Call.error("404", "No task found");
            }
            JSONObject remark = new JSONObject();
            remark.put("remark_id", store.nextId("task_remarks", "remark_id"));
            remark.put("task_id", call.param("task_id"));
            remark.put("lead_id", call.param("lead_id"));
            remark.put("user_id", call.param("user_id"));
            remark.put("remarks", call.param("remarks"));
            remark.put("created_date", Common.now());
            store.list("task_remarks").put(remark);
            return StubServer.Call.ok(remark);
        });
        // Products whose name or brand holds the search text, a page at a time; an empty page is a 400.
        server.action("task_api.php", "get_product_list", call -> {
            JSONArray products = store.list("products");
            String search = call.param("search_text").trim().toLowerCase(Locale.ROOT);
            int skip = SessionApi.offset(call.param("page_number"));
            JSONArray rows = new JSONArray();
            for (int i = 0; i < products.length() && rows.length() < SessionApi.PAGE_SIZE; i++) {
                JSONObject product = products.getJSONObject(i);
                if (!product.optString("product_name").toLowerCase(Locale.ROOT).contains(search)
                        && !product.optString("brand").toLowerCase(Locale.ROOT).contains(search)) {
                    continue;
                }
                if (skip-- > 0) {
                    continue;
                }
                rows.put(product);
            }
            if (rows.length() == 0) {
                return StubServer.Call.error("400", "No products found");
            }
            return StubServer.Call.ok(rows);
        });
        // A product's videos and pdfs, each an array or the text "no data".
        server.action("task_api.php", "get_product_catalogue", call -> {
            JSONArray catalogue = store.list("catalogue");
            JSONArray videos = new JSONArray();
            JSONArray pdfs = new JSONArray();
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject item = catalogue.getJSONObject(i);
                if (item.optString("ED_CODE").equals(call.param("ed_code"))) {
                    (item.optString("content_type").equals("1") ? videos : pdfs).put(item);
                }
            }
            JSONObject data = new JSONObject();
            data.put("video", videos.length() > 0 ? videos : "no data");
            data.put("pdf", pdfs.length() > 0 ? pdfs : "no data");
            return StubServer.Call.ok(data);
        });
        server.action("task_api.php", "insert_product_demo", call -> {
            if (store.find("catalogue", "id", call.param("product_catalogue_id")) == null) {
                return StubServer.Call.error("404", "No catalogue item found");
            }
            JSONObject demo = new JSONObject();
            demo.put("demo_id", store.nextId("product_demos", "demo_id"));
            demo.put("lead_id", call.param("lead_id"));
            demo.put("task_id", call.param("task_id"));
            demo.put("product_catalogue_id", call.param("product_catalogue_id"));
            demo.put("created_date", Common.now());
            store.list("product_demos").put(demo);
            return StubServer.Call.ok(demo);
        });
        server.action("task_api.php", "insert_product_sample", call -> {
            JSONArray codes = call.body.optJSONArray("ed_code");
            if (codes == null || codes.length() == 0) {
                return StubServer.Call.error("400", "No products given");
            }
            for (int i = 0; i < codes.length(); i++) {
                if (store.find("products", "ED_CODE", codes.optString(i)) == null) {
                    return StubServer.Call.error("404", "No product " + codes.optString(i));
                }
            }
            for (int i = 0; i < codes.length(); i++) {
                JSONObject sample = new JSONObject();
                sample.put("sample_id", store.nextId("product_samples", "sample_id"));
                sample.put("lead_id", call.param("lead_id"));
                sample.put("task_id", call.param("task_id"));
                sample.put("ED_CODE", codes.optString(i));
                sample.put("created_date", Common.now());
                store.list("product_samples").put(sample);
            }
            return StubServer.Call.ok("Samples saved");
        });
        // A lead's remarks, oldest first; none is a 400.
        server.action("leads_api.php", "display_remarks", call -> {
            JSONArray remarks = store.list("lead_remarks");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < remarks.length(); i++) {
                JSONObject remark = remarks.getJSONObject(i);
                if (remark.optString("entity_id").equals(call.param("entity_id"))
                        && remark.optString("entity_type").equals(call.param("entity_type"))) {
                    JSONObject row = new JSONObject(remark.toString());
                    store.putUser(row, remark.optString("user_id"), "name");
                    rows.put(row);
                }
            }
            if (rows.length() == 0) {
                return StubServer.Call.error("400", "No Previous Remarks");
            }
            return StubServer.Call.ok(rows);
        });
        server.action("leads_api.php", "add_remarks", call -> {
            if (call.param("entity_id").isEmpty() || call.param("remark").trim().isEmpty()) {
                return StubServer.Call.error("400", "Lead and remark are needed");
            }
            JSONObject remark = new JSONObject();
            remark.put("remark_id", store.nextId("lead_remarks", "remark_id"));
            remark.put("entity_id", call.param("entity_id"));
            remark.put("entity_type", call.param("entity_type"));
            remark.put("user_id", call.param("user_id"));
            remark.put("remark", call.param("remark"));
            remark.put("created_date", Common.now());
            store.list("lead_remarks").put(remark);
            return StubServer.Call.ok(remark);
        });
        // A driving route of one leg, as long as the great-circle distance between the two points.
        server.path("/maps/api/directions/json", call -> {
            double[] from = point(call.param("origin"));
            double[] to = point(call.param("destination"));
            JSONObject reply = new JSONObject();
            // Any origin or destination that is not plain "lat,lng" text gives NOT_FOUND here,
            // while the Google Maps Directions API also geocodes addresses and place names.
            if (from == null || to == null) {
                reply.put("status", "NOT_FOUND");
                reply.put("routes", new JSONArray());
                return reply;
            }
            // The Directions API gives the length of the road route it finds; this stub gives the
            // great-circle distance between the two points, so no real road layout shapes the
            // number.
            long metres = Math.round(Common.km(from, to) * 1000);
            JSONObject distance = new JSONObject();
            distance.put("value", metres);
            distance.put("text", metres < 1000 ? metres + " m" : String.format(Locale.ROOT, "%.1f km", metres / 1000.0));
            JSONObject leg = new JSONObject();
            leg.put("distance", distance);
            // The start and end addresses echo the request's "lat,lng" text, while the Directions
            // API gives the address it resolves for each end.
            leg.put("start_address", call.param("origin"));
            leg.put("end_address", call.param("destination"));
            reply.put("status", "OK");
            // There is always one route with one leg holding only the distance and the two
            // addresses; the Directions API also gives each leg a duration, steps and start and
            // end locations, and each route an overview polyline, none of which appear here.
            reply.put("routes", new JSONArray().put(new JSONObject().put("legs", new JSONArray().put(leg))));
            return reply;
        });
    }

    /** "lat,lng" as two numbers, or null (not two parts, or out of range). */
    private static double[] point(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
