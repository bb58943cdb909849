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

/**
 * Grid of videos for one category, read from a bundled XML asset. "intentvalll" and "poss"
 * (default 1) are passed unchanged to VideoshowAdapter.
 */
public class VideoThumbnails extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<AppModelicon> videoList;
    ConnectionDetector connectionDetector;
    String sourceTag;
    int selectedPosition;
    Toolbar toolbar;
    String xmlFileName = "video_pawankalyan.xml",category;

    private void ServiceInitnative() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videothumnails);
        videoList = new ArrayList<>();
        toolbar = findViewById(R.id.toolbar);
        category = getIntent().getStringExtra(getIntent().hasExtra("one") ? "one" : "intentvalll");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        connectionDetector = new ConnectionDetector(this);

        recyclerView = findViewById(R.id.recycler_view_home);
        sourceTag = getIntent().getStringExtra("intentvalll");
        selectedPosition = getIntent().getIntExtra("poss", 1);

        // The asset is read only when a connection is present. Otherwise only a toast appears and
        // the grid stays empty.
        if (connectionDetector.isConnectingToInternet())
        {
            // Categories "one" to "seven" pick the asset file. Any other value keeps the default
            // video_pawankalyan.xml.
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
     * Expects a root "records" holding a "video" array, each item with id, title, thumbnail and
     * desc. Any exception is printed and swallowed, and videoList keeps the records added before
     * it.
     */
    private void loaddata()
    {
        try {
            AssetManager assetManager = getAssets();
            InputStream xmlFileInputStream2 = assetManager.open(xmlFileName);
            XmlToJson xmlToJson = new XmlToJson.Builder(xmlFileInputStream2, null).build();

            xmlFileInputStream2.close();
            JSONObject jsonObject = xmlToJson.toJson();

            JSONObject Firstobject = jsonObject.getJSONObject("records");
            JSONArray jsonArray = Firstobject.getJSONArray("video");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject records = jsonArray.getJSONObject(i);

                String id = records.getString("id");
                String title = records.getString("title");
                String imageUrl = records.getString("thumbnail");
                String description = records.getString("desc");

                AppModelicon moviemodelclas = new AppModelicon(id,title,imageUrl,description);
                videoList.add(moviemodelclas);

                SettingRecyclerViewnative();
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getXmlValue(String tagName, Element element) {
        NodeList nodes = element.getElementsByTagName(tagName).item(0).getChildNodes();
        String value = nodes.item(0).getNodeValue();
        return value;
    }

    private void SettingRecyclerViewnative() {
        // The same list object is published through PlayerConfig.listicona and handed to the
        // adapter.
        PlayerConfig.listicona = videoList;

        VideoshowAdapter recyclerAdapterNative = new
                VideoshowAdapter(this, PlayerConfig.listicona, sourceTag, selectedPosition);

        recyclerView.setAdapter(recyclerAdapterNative);
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

    }
}
