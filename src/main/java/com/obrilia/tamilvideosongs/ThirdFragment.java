/*
 * Reads video records from the bundled asset video_three.xml and shows them in a two-column grid.
 * The XML is converted to JSON, and each record becomes an AppModelicon in videoList. The list is
 * also published as ConstantsVal.videoList, the same list the adapter receives. The data is only
 * loaded when the device is online. Otherwise a toast appears and the grid stays empty.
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

public class ThirdFragment extends Fragment{
    RecyclerView videoRecyclerView;
    /**
     * Built fresh on each onCreateView, so returning to the fragment does not add duplicate
     * entries.
     */
    ArrayList<AppModelicon> videoList;
    ConnectionDetector connectionDetector;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.firstfrag,container,false);
        videoRecyclerView = view.findViewById(R.id.recycler_view_home);
        videoList = new ArrayList<>();
        connectionDetector = new ConnectionDetector(getActivity());
        if (connectionDetector.isConnectingToInternet()){
            loaddata();
        }
        else
        {
            Toast.makeText(getActivity(),"No network Connection Please Try Again Later",Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    private void loaddata() {
        try {
            // Expects a root "records" element holding "video" entries, each with id, title,
            // thumbnail and desc. A missing key throws a JSON exception, which the catch below
            // handles.
            InputStream inputStream = getActivity().getAssets().open("video_three.xml");
            XmlToJson xmlToJson = new XmlToJson.Builder(inputStream, null).build();
            inputStream.close();
            JSONObject jsonObject = xmlToJson.toJson();
            JSONArray jsonArray = jsonObject.getJSONObject("records").getJSONArray("video");

            for(int i = 0 ; i < jsonArray.length() ; i++){
                JSONObject data = jsonArray.getJSONObject(i);
                String id = data.getString("id");
                String title = data.getString("title");
                String thumbnail = data.getString("thumbnail");
                String desc = data.getString("desc");
                AppModelicon video = new AppModelicon(id,title,thumbnail,desc);
                videoList.add(video);
                // Runs inside the loop, so a new adapter and layout manager are set after each
                // record, and the last call shows the full list. If a later record fails, the ones
                // already added stay on screen.
                setUpRecyclerView();

            }
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setUpRecyclerView() {
        // Other code can reach the same list through this static field. It is replaced on every
        // call.
        ConstantsVal.videoList = videoList;
        VideoshowAdapter videoAdapter = new VideoshowAdapter(getActivity(), ConstantsVal.videoList);
        videoRecyclerView.setAdapter(videoAdapter);
        // Two columns, scrolling vertically, with the normal top-to-bottom order.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        videoRecyclerView.setLayoutManager(gridLayoutManager);
    }
}
