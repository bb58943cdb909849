/*
 * Fills a two-column grid of video entries from a bundled XML asset when the view is created.
 * onCreateView resets the list and calls loaddata only if the ConnectionDetector reports a
 * connection. Otherwise it shows a toast and leaves the grid empty. loaddata converts the XML to
 * JSON, turns each records.video element into an AppModelicon and appends it. After each append it
 * calls setUpRecyclerView, which shares the list through ConstantsVal.videoList and attaches a new
 * adapter and grid layout.
 */
package com.obrilia.tamilvideosongs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirstFragment extends Fragment {
    RecyclerView recyclerView;
    ArrayList<AppModelicon> videoList;

    ConnectionDetector connectionDetector;
    private void setUpRecyclerView() {
        // Publishes this list through ConstantsVal.videoList, and the adapter receives that same
        // reference.
        ConstantsVal.videoList=videoList;
        VideoshowAdapter videoAdapter=new VideoshowAdapter(getActivity(),ConstantsVal.videoList);
        recyclerView.setAdapter(videoAdapter);
        // Two spans, vertical and not reversed, so items fill rows of two from top to bottom.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
    private void loaddata() {
        try {
            String fileName = "video_one.xml";
            InputStream inputStream = getActivity().getAssets().open(fileName);
            XmlToJson converter = new XmlToJson.Builder(inputStream, null).build();
            inputStream.close();
            JSONObject json = converter.toJson();
            // The asset's root must be records holding video elements; a missing key or a
            // non-array value throws and lands in the catch below.
            JSONObject jsonchild = json.getJSONObject("records");
            JSONArray itemarray = jsonchild.getJSONArray("video");

            for (int i = 0; i < itemarray.length(); i++) {
                JSONObject jsonObjectresult = itemarray.getJSONObject(i);
                // Each entry needs id, title, thumbnail and desc; a missing one makes getString
                // throw, ending the loop with earlier items still in the list.
                String list_id = jsonObjectresult.getString("id");
                String title = jsonObjectresult.getString("title");
                String url = jsonObjectresult.getString("thumbnail");
                String desc = jsonObjectresult.getString("desc");
                AppModelicon appModelicon = new AppModelicon(list_id, title, url,desc);


                videoList.add(appModelicon);
                // Runs once per item, so with three entries an adapter is built three times, the
                // last one seeing all three.
                setUpRecyclerView();


            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.firstfrag, container, false);

        recyclerView=view.findViewById(R.id.recycler_view_home);
        // A fresh list on each inflation, so coming back to this fragment does not add entries to
        // an earlier list.
        videoList=new ArrayList<>();
        connectionDetector=new ConnectionDetector(getActivity());
        if (connectionDetector.isConnectingToInternet())
        {
            loaddata();
        }
        else {
            Toast.makeText(getActivity(), "No network Connection Please Try Again Later", Toast.LENGTH_SHORT).show();
        }


        return view;

    }
}
