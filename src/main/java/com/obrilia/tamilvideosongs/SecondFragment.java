/*
 * Reads the bundled video_two.xml asset, converts it to JSON with XmlToJson and turns each video
 * record under records into an AppModelicon shown in a two-column grid through VideoshowAdapter.
 * The list is also stored in the static ConstantsVal.videoList, so other code works on the same
 * objects. Loading runs only when ConnectionDetector reports a connection; otherwise a toast
 * appears and the grid stays empty.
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

public class SecondFragment extends Fragment {

    RecyclerView homeRecyclerView;

    ArrayList<AppModelicon> videoList;

    ConnectionDetector connectionDetector;



    private void setUpRecyclerView()
    {


        // Publishes the list before creating the adapter, so the adapter and the static field hold
        // the same list reference.
        ConstantsVal.videoList=videoList;

        VideoshowAdapter videoshowAdapter=new VideoshowAdapter(getActivity(),ConstantsVal.videoList);
        homeRecyclerView.setAdapter(videoshowAdapter);

        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        homeRecyclerView.setLayoutManager(mGridLayoutManager);

    }

    private void loaddata()
    {



        try {
            InputStream is = getActivity().getAssets().open("video_two.xml");
//convert XML in file to JSON
            XmlToJson xmlToJson = new XmlToJson.Builder(is, null).build();
            is.close();
            JSONObject jsonObject = xmlToJson.toJson().getJSONObject("records");
            JSONArray videoArray = jsonObject.getJSONArray("video");
            for (int j = 0; j < videoArray.length(); j++) {
                JSONObject videoObject = videoArray.getJSONObject(j);

                // Each record needs id, title, thumbnail and desc. A missing key makes getString
                // throw, which ends the loop: earlier records stay in the list and the grid, and
                // later ones are skipped.
                String id= videoObject.getString("id");
                String title = videoObject.getString("title");
                String thumbnail= videoObject.getString("thumbnail");
                String desc = videoObject.getString("desc");

                AppModelicon appModelicon = new AppModelicon(id,title,thumbnail,desc);

//adding the app detail to modelicon list
                videoList.add(appModelicon);
                setUpRecyclerView();
            }

        } catch(NullPointerException ex)
        {
            // Failures are only printed, so the fragment shows whatever was loaded before the
            // error.
            ex.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework attaches the returned view itself.
        View view=inflater.inflate(R.layout.firstfrag,container,false);

        homeRecyclerView=view.findViewById(R.id.recycler_view_home);
        // A fresh list on every view creation keeps a recreated view from showing earlier items
        // twice.
        videoList=new ArrayList<AppModelicon>();
        connectionDetector=new ConnectionDetector(getActivity());
        if(connectionDetector.isConnectingToInternet())
        {
            loaddata();
        }
        else
        {
            Toast.makeText(getActivity(),"No network Connection Please Try Again Later",Toast.LENGTH_SHORT).show();
        }
        return view;
    }
}
