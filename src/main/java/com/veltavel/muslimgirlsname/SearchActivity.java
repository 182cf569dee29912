/*
 * Lets the user browse and search a list of names read from bundled text assets. onCreate wires
 * the widgets, fills a letter index list, loads the full name list from English_names.txt and
 * starts loading an interstitial ad. Tapping a letter replaces the name list with that letter's
 * asset file, and typing in the search view filters whichever list is showing. Tapping a name
 * finds its line position in English_names.txt and opens DetailsActivity with it. names_eng,
 * names_list and adapter are shared fields that each list load replaces.
 */
package com.veltavel.muslimgirlsname;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Lines from the asset read most recently; each list load overwrites it, and every name tap
     * reads it again.
     */
    String[] names_eng;
    ArrayList <Names> names_list;
    InputStream input;
    InputStream input1 = null;
    ListView names_listview;
    ListView index_listView;
    CustomAdapter adapter;
    /**
     * Line count handed to set_specificdata, chosen by the switch in bring_specificwordname.
     */
    int lno;
    String data;
    SearchView search_view;
    /**
     * Static, so it is shared across instances; each InterstitialAdmob_Load call replaces it.
     */
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The widgets must be looked up first because the two list loads and the listeners below
        // use these fields.
        intlize_widgets();
        bring_listdata();
        bring_overallnames();

        InterstitialAdmob_Load();

        // Registered after bring_overallnames so that adapter is already set when
        // onQueryTextChange runs.
        search_view.setOnQueryTextListener(this);


        // Clicking the search view restores the complete list, undoing a letter selection.
        search_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bring_overallnames();
            }
        });

        index_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text of the tapped row, for example "K", decides which names_K.txt asset is
                // shown.
                TextView text=(TextView)view.findViewById(R.id.textalpha);
                data=text.getText().toString();
                bring_specificwordname(data);

                // Every letter tap sends a new banner ad request.
                AdView mAdView = (AdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        });

        names_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The ad is shown only if it has finished loading; otherwise the tap goes straight
                // on to the details screen.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                TextView text=(TextView)view.findViewById(R.id.textView1);
                String rname=text.getText().toString();

                // English_names.txt is read again because names_eng may hold only one letter's
                // names, and the index passed on must be the position in the full file.
                try {
                    AssetManager assetManager=getAssets();
                    input=assetManager.open("English_names.txt");
                    BufferedReader br=new BufferedReader(new InputStreamReader(input),100);
                    ArrayList<String> lines=new ArrayList<String>();
                    // Reads a fixed 1789 lines, the line count assumed for the full list.
                    for(int i=0;i<1789;i++){
                        String line=br.readLine();
                        lines.add(line);
                    }
                    names_eng=lines.toArray(new String[lines.size()]);
                    br.close();
                }catch (Exception e){
                    e.printStackTrace();
                }

                int index=-1;

                // The loop has no break, so if a name appears twice, the last matching position is
                // used.
                for(int i=0;i<names_eng.length;i++){
                    if(names_eng[i].equals(rname))
                        index=i;
                }

                // A name that is not found in the full list opens nothing.
                if(index==-1)
                    return;
                else{
                    Intent in=new Intent(getApplicationContext(),DetailsActivity.class);
                    in.putExtra("eng_name",rname);
                    // DetailsActivity receives both the name and its zero-based line position in
                    // English_names.txt.
                    in.putExtra("indexno",index);
                    startActivity(in);
                }
            }
        });
    }

    public void intlize_widgets(){
        names_listview=(ListView)findViewById(R.id.listView2);
        index_listView=(ListView)findViewById(R.id.listView1);
        search_view=(SearchView)findViewById(R.id.search_view);
    }

    public void bring_listdata(){
        // One row for each entry of Names_MyApp.alphabets, placed in textalpha, which the index
        // click handler reads back.
        ArrayAdapter<String> adp= new ArrayAdapter<String>(getApplicationContext(), R.layout.abc, R.id.textalpha, Names_MyApp.alphabets);
        index_listView.setAdapter(adp);
        index_listView.setDivider(null);
    }

    public void bring_overallnames(){
        try {
            input= getAssets().open("English_names.txt");
            BufferedReader br=new BufferedReader(new InputStreamReader(input),100);
            ArrayList<String> lines=new ArrayList<String>();
            for(int i=0;i<1789;i++){
                String line=br.readLine();
                lines.add(line);
            }
            names_eng=lines.toArray(new String[lines.size()]);
            br.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Each name is wrapped in Names. A new CustomAdapter replaces the old one, so any earlier
        // filter is dropped.
        names_list=new ArrayList<>();
        for(int i=0;i<names_eng.length;i++) {
            Names nme=new Names(names_eng[i]);
            names_list.add(nme);
        }

        adapter=new CustomAdapter(getApplicationContext(),names_list);
        names_listview.setAdapter(adapter);
        names_listview.setDivider(null);
    }

    public void bring_specificwordname(String letter){

        // number of names stored in each letter's asset file
        switch (letter){

            case "A":
                lno=83;
                break;
            case "B":
                lno=58;
                break;
            case "C":
                lno=24;
                break;
            case "D":
                lno=68;
                break;
            case "E":
                lno=9;
                break;
            case "F":
                lno=86;
                break;
            case "G":
                lno=94;
                break;
            case "H":
                lno=82;
                break;
            case "I":
                lno=76;
                break;
            case "J":
                lno=21;
                break;
            case "K":
                lno=156;
                break;
            case "L":
                lno=36;
                break;
            case "M":
                lno=66;
                break;
            case "N":
                lno=248;
                break;
            case "O":
                lno=2;
                break;
            case "P":
                lno=6;
                break;
            case "Q":
                lno=12;
                break;
            case "R":
                lno=63;
                break;
            case "S":
                lno=177;
                break;
            case "T":
                lno=164;
                break;
            case "U":
                lno=48;
                break;
            case "V":
                lno=0;
                break;
            case "W":
                lno=21;
                break;
            case "X":
                lno=0;
                break;
            case "Y":
                lno=13;
                break;
            case "Z":
                lno=175;
                break;
        }

        // For V and X the count is 0, so set_specificdata reads no lines and the list shows no
        // names.
        set_specificdata(letter,lno);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters whichever adapter is current, so after a letter tap the search covers only that
        // letter's names. Returning false leaves any further handling to SearchView.
        adapter.getFilter().filter(newText);
        return false;
    }

    public void set_specificdata(String letter,int count){
        try {
            AssetManager assetManager=getAssets();
            // The asset name is built from the letter, for example "A" gives names_A.txt, and
            // exactly count lines are read from it.
            input=assetManager.open("names_"+letter+".txt");
            BufferedReader br=new BufferedReader(new InputStreamReader(input),100);
            ArrayList<String> lines=new ArrayList<String>();
            for(int i=0;i<count;i++){
                String line=br.readLine();
                lines.add(line);
            }
            names_eng=lines.toArray(new String[lines.size()]);
            br.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        names_list=new ArrayList<>();
        for(int i=0;i<names_eng.length;i++) {
            Names nme=new Names(names_eng[i]);
            names_list.add(nme);
        }

        adapter=new CustomAdapter(getApplicationContext(),names_list);
        // The old adapter is detached before the new one is attached.
        names_listview.setAdapter(null);
        names_listview.setAdapter(adapter);
        names_listview.setDivider(null);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, since filtering already happens on each text change.
        return false;
    }

    public void InterstitialAdmob_Load()
    {
        interstitialAd = new InterstitialAd(getApplicationContext());
        // The ad unit id comes from the string resources.
        interstitialAd.setAdUnitId(getResources().getString(R.string.intercitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

}
