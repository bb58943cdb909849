/*
 * Shows a two-column grid of videos for one category, read from an XML asset. When a connection is
 * detected, onCreate maps the category extra to an asset file name and calls loaddata. loaddata
 * converts the XML to JSON, builds an AppModelicon per video entry, and has setUpRecyclerView
 * publish the list in PlayerConfig.videoList and bind it to a VideoshowAdapter. Without a
 * connection, only a toast is shown and the grid stays empty.
 */
package com.obrilia.tamilvideosongs;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class VideoThumbnails extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<AppModelicon> videoList;
    ConnectionDetector connectionDetector;
    String sourceTag;
    int selectedPosition;
    Toolbar toolbar;
    /**
     * Defaults to the first category's file; a category that matches none of the branches in
     * onCreate keeps this default.
     */
    String xmlFileName = "video_pawankalyan.xml",category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videothumnails);
        videoList = new ArrayList<>();
        toolbar = findViewById(R.id.toolbar);
        // Uses the "one" extra if present, otherwise "intentvalll". The result must not be null,
        // since equals is called on it when online.
        category = getIntent().getStringExtra(getIntent().hasExtra("one") ? "one" : "intentvalll");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        connectionDetector = new ConnectionDetector(this);

        recyclerView = findViewById(R.id.recycler_view_home);
        sourceTag = getIntent().getStringExtra("intentvalll");
        selectedPosition = getIntent().getIntExtra("poss", 1);

        if (connectionDetector.isConnectingToInternet())
        {
            if(category.equals("one"))
            {
                xmlFileName = "video_pawankalyan.xml";
            }
            else if(category.equals("two"))
            {
                xmlFileName = "video_maheshbabu.xml";
            }
            else if(category.equals("three"))
            {
                xmlFileName = "video_alluarjun.xml";
            }
            else if(category.equals("four"))
            {
                xmlFileName = "video_ntr.xml";
            }
            else if(category.equals("five"))
            {
                xmlFileName = "video_prabhas.xml";
            }
            else if(category.equals("six"))
            {
                xmlFileName = "video_ramcharan.xml";
            }
            else if(category.equals("seven"))
            {
                xmlFileName = "video_others.xml";
            }


            loaddata();
            }
        else
        {
            Toast.makeText(this, "No network Connection Please Try Again Later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects the JSON form of the asset to have a "records" object with a "video" array. Each
     * entry needs id, title, thumbnail and desc. A missing key throws, is caught and logged, and
     * stops the loop, leaving the entries added so far. setUpRecyclerView runs after every added
     * item, each time creating a new adapter over the same growing list. An empty array therefore
     * never sets an adapter.
     */
    private void loaddata()
    {
        try {
            AssetManager assetManager = getAssets();
            InputStream inputStream = assetManager.open(xmlFileName);
            XmlToJson xmlToJson = new XmlToJson.Builder(inputStream, null).build();

            inputStream.close();
            JSONObject jsonObject = xmlToJson.toJson();

            JSONObject recordsObject = jsonObject.getJSONObject("records");
            JSONArray jsonArray = recordsObject.getJSONArray("video");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject videoObject = jsonArray.getJSONObject(i);

                String id = videoObject.getString("id");
                String title = videoObject.getString("title");
                String imageUrl = videoObject.getString("thumbnail");
                String description = videoObject.getString("desc");

                AppModelicon video = new AppModelicon(id,title,imageUrl,description);
                videoList.add(video);

                setUpRecyclerView();
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the value of the first child node of the first element with the given tag. It throws
     * if there is no such element or it has no children.
     */
    private static String getXmlValue(String tagName, Element element) {
        NodeList nodes = element.getElementsByTagName(tagName).item(0).getChildNodes();
        String value = nodes.item(0).getNodeValue();
        return value;
    }

    private void setUpRecyclerView() {
        // The same list object is published through PlayerConfig.videoList and handed to the
        // adapter.
        PlayerConfig.videoList = videoList;

        VideoshowAdapter videoAdapter = new
                VideoshowAdapter(this, PlayerConfig.videoList, sourceTag, selectedPosition);

        recyclerView.setAdapter(videoAdapter);
        // A span count of 2 with vertical orientation lays the items out in two columns that
        // scroll down.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

    }
}
