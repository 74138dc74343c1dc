/*
 * Sends queued API requests to the server and keeps the local Room database in step with them, and
 * also looks up route distances through the Google Directions API. hitAllPendingRequest posts a
 * stored PendingApiRequest with Volley and, based on the server's response_code, either deletes
 * its row or writes it back as Pending. calculateDistanceMain fetches directions between two
 * coordinates, converts the first leg's distance to kilometres and stores it through
 * insertDistance. Each database helper wraps one genericDao call in an AsyncTask started with
 * execute(), which uses AsyncTask's shared serial executor. These tasks therefore run one at a
 * time in the order started, and their callers return before the work is done.
 */
package com.velmetor.enterobuyingsales.Utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Model.RemarkModel;
import com.velmetor.enterobuyingsales.Model.Task_Main_Model;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.RoomOffline.Distance_Model;
import com.velmetor.enterobuyingsales.RoomOffline.MyDatabaseClient;
import com.velmetor.enterobuyingsales.RoomOffline.PendingApiRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineDataInsert {

    /**
     * The stored parameters must be JSON object text. If they are not, the JSONException is
     * logged, nothing is sent and the stored row is left as it was.
     */
    public static void hitAllPendingRequest(final Context context, final PendingApiRequest pendingApiRequest){


        try {
            JSONObject jsonBody = new JSONObject(pendingApiRequest.getApiParams());
            Log.i("OfflineAPI",jsonBody+" Params");

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    pendingApiRequest.getApiUrl(), jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        Log.i("OfflineAPI",response+" Params");
                        // getString also accepts a numeric code, giving "200" for 200. A missing
                        // response_code throws and is handled as a failure by the catch below.
                        if (response.getString("response_code").equalsIgnoreCase("200")) {

                            pendingApiRequest.setApiStatus("Done");
                            // Removing the row on success keeps the same request from being sent
                            // again.
                            deleteDoneAPI(context,pendingApiRequest);
                            Log.i("OfflineAPI",pendingApiRequest.getApiAction()+" Done");
                        } else {
                            Log.i("OfflineAPI",pendingApiRequest.getApiAction()+" Failed");
                            pendingApiRequest.setApiStatus("Pending");
                            // On failure the row is kept and rewritten with status Pending, and a
                            // toast tells the user.
                            updateAPIStatus(context,pendingApiRequest);
                            Toast.makeText(context, "Data Sync Failed ! Please Try Again", Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        pendingApiRequest.setApiStatus("Pending");
                        updateAPIStatus(context,pendingApiRequest);
                        Toast.makeText(context, "Data Sync Failed ! Please Try Again", Toast.LENGTH_SHORT).show();
                        Log.i("OfflineAPI",pendingApiRequest.getApiAction()+" Exce Failed");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pendingApiRequest.setApiStatus("Pending");
                    updateAPIStatus(context,pendingApiRequest);
                    Toast.makeText(context, "Data Sync Failed ! Please Try Again", Toast.LENGTH_SHORT).show();
                    Log.i("OfflineAPI",pendingApiRequest.getApiAction()+" Error Failed -- "+error.getMessage());
                }
            });
            // Each attempt may wait up to 12,500 ms; the retry count and backoff multiplier stay
            // at Volley's defaults.
            request.setRetryPolicy(new DefaultRetryPolicy(12500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Volley delivers both listeners on the main thread, which the Toast calls inside them
            // need.
            VolleySingleton.getInstance(context).addToRequestQueue(request);

        } catch (JSONException e) {
            Log.i("CheckinCheckin",e.getMessage()+" is the error");

            e.printStackTrace();
        }

    }


    /**
     * Looks up the driving distance between two points given as latitude and longitude strings and
     * stores it. Nothing is returned, because the lookup and the insert both finish later on
     * background tasks.
     */
    public static void calculateDistanceMain(Context context, String OriLat,String OriLong, String DestLat,String DestLong) {

        class CalculateDistance extends AsyncTask<String, String, String> {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                Log.e("TotalDistance",OriLat+","+OriLong);

            }

            @Override
            protected String doInBackground(String... v) {
                HttpURLConnection urlConnection = null;
                try {
                    String url = "";
                    String paramsOrigin = "origin=" + OriLat + "," + OriLong;
                    String paramsDestination = "destination=" + DestLat + "," + DestLong;
                    String paramsKey = "key=" + context.getResources().getString(R.string.google_maps_key);
                    String params = paramsOrigin + "&" + paramsDestination + "&sensor=true&mode=driving&" + paramsKey;
                    // The coordinate strings go into the query unencoded. For example, origin
                    // 12.9,77.6 and destination 13.0,77.7 give
                    // "origin=12.9,77.6&destination=13.0,77.7&sensor=true&mode=driving&key=..."
                    // after the directions/json path.
                    url = "https://maps.googleapis.com/maps/api/directions/json?" + params;
                    URL directionsUrl = new URL(url);
                    urlConnection = (HttpURLConnection) directionsUrl.openConnection();
                    Log.e("TotalDistance",""+directionsUrl);
                    urlConnection.setRequestMethod("GET");
                    urlConnection.connect();
                } catch (IOException e) {
                    e.printStackTrace();


                }

                // The body is read line by line into one string, with each line followed by a
                // newline, and returned for onPostExecute to parse.
                InputStream inputStream = null;
                String result = null;


                BufferedReader reader = null;
                try {
                    inputStream = urlConnection.getInputStream();
                    StringBuffer buffer = new StringBuffer();
                    if (inputStream == null) {
                        // Nothing to do.

                        return null;
                    }
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;

                    // A read error here keeps the lines already read. A cut-off body then fails to
                    // parse and is dropped by the JSONException catch in onPostExecute.
                    try {
                        while ((line = reader.readLine()) != null) {

                            buffer.append(line + "\n");

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // An empty body yields null, which onPostExecute treats as no answer.
                    if (buffer.length() == 0) {
                        // Stream was empty. No point in parsing.

                        return null;
                    }
                    result = buffer.toString();
                    Log.e("TotalDistance",result);
                } catch (IOException e) {
                    Log.e("Exception", "Error ", e);
                    // If the code didn't successfully get the data, there's no point in attempting to parse it.

                    return null;
                } finally {
                    // The finally block also runs on the early returns above, so the connection is
                    // disconnected and the reader closed on every exit.
                    if (urlConnection != null) {

                        urlConnection.disconnect();
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (final IOException e) {
                            Log.e("Exception", "Error closing stream", e);
                        }
                    }
                }


                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // No answer (offline, or the request failed): there is no distance to store.
                if (result == null) {
                    return;
                }
                try {

                    // A body that is not JSON throws here and is logged by the catch below, and
                    // nothing is stored.
                    JSONObject directions = new JSONObject(result);

                    Log.e("TotalDistance",String.valueOf(directions));

                    // fails with a JSONException when the status is missing
                    directions.get("status").equals("OK");

                    String startAddress;
                    // The opt methods return null rather than throwing. A reply with no routes
                    // (such as one whose status is ZERO_RESULTS), no legs or no distance stores
                    // nothing and raises no error.
                    JSONArray routes = directions.optJSONArray("routes");

                    // only the first leg of the first route is used
                    if (routes != null && routes.length() > 0) {
                        JSONObject route = routes.optJSONObject(0);
                        if (route != null) {
                            JSONArray legs = route.optJSONArray("legs");
                            if (legs != null && legs.length() > 0) {
                                JSONObject leg = legs.optJSONObject(0);
                                if (leg != null) {
                                    JSONObject distance = leg.optJSONObject("distance");
                                    String endAddress = leg.optString("end_address");
                                    startAddress = leg.optString("start_address");
                                    if (distance != null) {
                                        String pointDistance = distance.optString("text");
                                        Log.e("TotalDistance",pointDistance);
                                        Log.e("TotalDistance in km/m",startAddress+","+endAddress+"Distance"+pointDistance);
                                        double distanceKm = 0;
                                        // The text is a number followed by " km" or " m". For
                                        // example, "12.3 km" gives 12.3, "1,234 km" gives 1234 and
                                        // "850 m" gives 0.85.
                                        if (pointDistance.contains("km")){
                                            distanceKm = Double.parseDouble(pointDistance.replace( " km", "").replace(",", ""));

                                        }else{
                                            double m_point = Double.parseDouble(pointDistance.replace(" m", ""));
                                            distanceKm = m_point/1000;
                                        }
                                        String final_dist = String.valueOf(distanceKm);
                                        Distance_Model distance_model = new Distance_Model();
                                        // The route name is built from the input strings as given,
                                        // e.g. "12.9,77.6-13.0,77.7". The distance is stored as
                                        // the text of a double, such as "12.3" or "0.85".
                                        distance_model.setRouteName(OriLat+","+OriLong+"-"+DestLat+","+DestLong);
                                        distance_model.setRouteDistance(String.valueOf(distanceKm));
                                        insertDistance(context,distance_model);
                                        Log.e("TotalDistance in km/m",final_dist);
                                        Log.e("DistanceData",final_dist);
                                        Log.e("DistanceData",distance_model.getRouteName());
                                    }
                                }
                            }
                        }
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }

        }
        // execute() uses the same serial executor as this class's database tasks, so database work
        // started after this call waits until this download finishes.
        new CalculateDistance().execute();
    }

    /**
     * Inserts the captured distanceModel on a background thread; doInBackground returns null, so
     * onPostExecute receives null.
     */
    public static void insertDistance(Context context, final Distance_Model distanceModel) {
        class InsertCalculatedDistance extends AsyncTask<Distance_Model, Void, Distance_Model> {


            @Override
            protected com.velmetor.enterobuyingsales.RoomOffline.Distance_Model doInBackground(Distance_Model... distance_models) {

                Log.e("DistanceData","DistanceEntryEntered");
                //adding to database
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .insert(distanceModel);
                return null;
            }



            @Override
            protected void onPostExecute(Distance_Model result) {
                super.onPostExecute(result);

            }
        }

        InsertCalculatedDistance st = new InsertCalculatedDistance();
        st.execute();
    }

    /**
     * Inserts the captured RemarkModel on a background thread through the genericDao insert call,
     * following the same pattern as insertDistance.
     */
    public static void insertRemarks(Context context, final RemarkModel remarkModel) {
        class InsertCalculatedDistance extends AsyncTask<Distance_Model, Void, com.velmetor.enterobuyingsales.RoomOffline.Distance_Model> {


            @Override
            protected com.velmetor.enterobuyingsales.RoomOffline.Distance_Model doInBackground(com.velmetor.enterobuyingsales.RoomOffline.Distance_Model... distance_models) {

                Log.e("DistanceData","DistanceEntryEntered");
                //adding to database
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .insert(remarkModel);

                return null;
            }



            @Override
            protected void onPostExecute(Distance_Model result) {
                super.onPostExecute(result);

            }
        }

        InsertCalculatedDistance st = new InsertCalculatedDistance();
        st.execute();
    }



    /**
     * Calls deleteAllData on the DAO off the main thread; no callback signals when it has
     * finished.
     */
    public static void deleteDistanceAll(final Context context){
        class DeleteDistance extends AsyncTask<Void,Void,Void> {
            @Override
            protected Void doInBackground(Void... voids) {

                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .deleteAllData();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }


        }

        DeleteDistance st = new DeleteDistance();
        st.execute();
    }

    /**
     * Writes the request's current fields, including the status the caller has just set, back
     * through the DAO's update call off the main thread.
     */
    public static void updateAPIStatus(final Context context, final PendingApiRequest pendingApiRequest){
        //creating a task
        class GetTasks extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {

                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .update(pendingApiRequest);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Works like updateAPIStatus, but passes a Task_Main_Model to updateTask.
     */
    public static void updateTaskStatus(final Context context, final Task_Main_Model task){
        //creating a task
        class GetTasks extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {

                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .updateTask(task);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Deletes the stored request off the main thread; hitAllPendingRequest calls this once the
     * server reports success.
     */
    public static void  deleteDoneAPI(final Context context, final PendingApiRequest pendingApiRequest){
        class GetTasks extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {

                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .delete(pendingApiRequest);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Stores a request for later sending, then shows a confirmation toast on the main thread once
     * the insert has run. The toast confirms only the local save; the server has not been
     * contacted yet.
     */
    public static void insertClosingTaskPendingAPI(final Context context, final PendingApiRequest pendingApiRequest) {

        class SavePendingAPI extends AsyncTask<Void, Void, Void> {


            @Override
            protected Void doInBackground(Void... voids) {

                //adding to database
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .insert(pendingApiRequest);



                Log.e("Offline",pendingApiRequest.getApiAction()+"");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Checks are case-sensitive substrings tried in order: "Update Geo Tag", then
                // "Close", then "Remark". Other actions get no toast.
                if (pendingApiRequest.getApiAction().contains("Update Geo Tag")){
                    Toast.makeText(context, "Geo Tag Updated Successfully", Toast.LENGTH_SHORT).show();
                } else if (pendingApiRequest.getApiAction().contains("Close")){
                    Toast.makeText(context, "Task Closed Successfully", Toast.LENGTH_SHORT).show();
                } else if (pendingApiRequest.getApiAction().contains("Remark")){
                    Toast.makeText(context, "Remark Added Successfully", Toast.LENGTH_SHORT).show();
                }

            }
        }

        SavePendingAPI gt = new SavePendingAPI();
        gt.execute();
    }


}
