/*
 * Shows the saved favorite names as a list and lets the user open, remove one or clear them all.
 * Favorites live in two static lists, fav_names and booleans, which DetailsActivity also fills and
 * saves. Both lists are stored as line-per-entry files in app storage. onCreate loads the full
 * English name asset and the saved favorites, then builds the rows. A tap looks the row's name up
 * in the asset list and opens DetailsActivity at that position. A long press, or the menu's
 * confirm dialog, changes fav_names, rewrites both files and rebuilds the list.
 */
package com.veltavel.muslimgirlsname;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class BookMarks extends AppCompatActivity {
    ListView bm_list;
    /**
     * Static and shared with DetailsActivity, which appends "true" here for each name it adds;
     * saved to and read from f_bool.vm line by line.
     */
    public static ArrayList<String> booleans =new ArrayList<String>();
    /**
     * Static so DetailsActivity reads and appends to the same list; row positions on this screen
     * are indexes into it.
     */
    public static ArrayList<String> fav_names =new ArrayList<String>();
    public static String[] names;
    /**
     * Single placeholder row shown whenever there are no favorites.
     */
    String[] name = { "No Favorites Added Yet" };
    /**
     * Every English name from the asset in file order; a name's position here is the index
     * DetailsActivity uses to pick the same line from its other asset files.
     */
    String[] names_eng;
    static Integer[] arr;
    public static String[] desc;
    AlertDialog alertDialog;
    ArrayList<Names> names_list;
    InputStream input1 = null;
    InputStream input;
    /**
     * Replaced by a new ad object each time InterstitialAdmob_Load runs in onCreate.
     */
    public static InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_marks);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bm_list=(ListView)findViewById(R.id.listView_book);
        // Loading starts here; a row tap shows the ad only once isLoaded reports true, otherwise
        // the tap just opens the details.
        InterstitialAdmob_Load();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // Must fill names_eng before any row can be tapped, since the click handler searches it.
        bring_overallnames();

        // If the favorite files cannot be opened, as before anything was saved, the exception
        // comes before the lists are cleared, so fav_names keeps what is already in memory.
        ReadBookmarks();
        Names_MyApp.fav_flag=true;
        // Rows show bookmarks in stored order, so a list position matches the same index in
        // fav_names.
        if(!fav_names.isEmpty()){
            names=fav_names.toArray(new String[fav_names.size()]);
            names_list = new ArrayList<>();
            for(int i=0;i<names.length;i++){
                Names nme = new Names(names[i]);
                names_list.add(nme);
            }
            CustomAdapter adapter = new CustomAdapter(getApplicationContext(), names_list);
            bm_list.setDivider(null);
            bm_list.setAdapter(adapter);
        }else if(fav_names.isEmpty()){
            ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.empty,name);
            bm_list.setAdapter(adp);
            bm_list.setVisibility(View.VISIBLE);
        }

        bm_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
                TextView text=(TextView)view.findViewById(R.id.textView1);
                String rname=text.getText().toString();
                // Linear search; a later equal entry overwrites an earlier one, so with a name at
                // positions 10 and 400 the index is 400. If nothing matches, index stays -1 and no
                // screen opens.
                int index=-1;
                for(int i=0;i<names_eng.length;i++){
                    if(names_eng[i].equals(rname)){index=i;}}
                if(index>=0) {
                    Intent in = new Intent(getApplicationContext(), DetailsActivity.class);
                    in.putExtra("eng_name", rname);
                    in.putExtra("indexno", index);
                    startActivity(in);
                }

            }
        });
        bm_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view,int position, long id) {
                // Removes the pressed row at once, with no confirmation; returning true keeps the
                // normal click from also firing.
                del_bookmarks_item(position);
                return true;
            }
        });

    }

    public void bring_overallnames(){
        try {
            // get input stream
            input = getAssets().open("English_names.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(input), 100);
            String line;
            ArrayList<String> lines = new ArrayList<String>();

            // Reads a fixed 1789 lines, the same count DetailsActivity pages through with its back
            // and next buttons.
            for (int i = 0; i < 1789; i++) {
                line = br.readLine();
                lines.add(line);
            }
            names_eng=lines.toArray(new String[lines.size()]);
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    public void ReadBookmarks(){
        try {
            // Both files are opened before the lists are cleared, so a missing file throws here
            // and leaves both lists untouched.
            FileInputStream in_name = openFileInput("f_names.vm");
            FileInputStream bool_bg = openFileInput("f_bool.vm");
            InputStreamReader reader_names=new InputStreamReader(in_name,"UTF-8");
            InputStreamReader reader_bool=new InputStreamReader(bool_bg,"UTF-8");
            BufferedReader buffReader_names=new BufferedReader(reader_names);
            BufferedReader buffReader_bool=new BufferedReader(reader_bool);

            String textnames,flagbg;
            // Clearing first makes each call replace the lists rather than append, so repeated
            // reads never duplicate entries.
            fav_names.clear();
            booleans.clear();

            if(reader_names!=null){
                while((textnames=buffReader_names.readLine())!=null){
                    fav_names.add(textnames);
                }
            }
            if(reader_bool!=null){
                while((flagbg=buffReader_bool.readLine())!=null){
                    booleans.add(flagbg);
                }
            }
            System.gc();
            in_name.close();
            buffReader_names.close();
            reader_names.close();
            bool_bg.close();
            reader_bool.close();
            buffReader_bool.close();

        }catch(Exception ex){}
    }

    /**
     * Rewrites both files in full from the shared lists; line order is the order of fav_names and
     * booleans.
     */
    public boolean WriteBookmarks(){
        // One name or flag per line; readLine in ReadBookmarks splits them back into the same
        // entries.
        String eol = System.getProperty("line.separator");
        try {
            // MODE_WORLD_WRITEABLE truncates rather than appends, so every call writes the whole
            // list.
            OutputStream out_names=openFileOutput("f_names.vm", MODE_WORLD_WRITEABLE);
            OutputStream out_bool=openFileOutput("f_bool.vm", MODE_WORLD_WRITEABLE);
            OutputStreamWriter writer_names=new OutputStreamWriter(out_names);
            OutputStreamWriter writer_bool=new OutputStreamWriter(out_bool);
            for(int i=0;i<fav_names.size();i++)
            {
                writer_names.write(fav_names.get(i)+eol);
            }
            for(int i=0;i<booleans.size();i++){
                writer_bool.write(booleans.get(i)+eol);

            }
            writer_names.flush();
            writer_names.close();
            out_names.close();
            writer_bool.flush();
            writer_bool.close();
            out_bool.close();
            return true;
        } catch (Exception e) {
            // Any failure returns false without touching the lists; callers use this to undo an
            // add or re-read storage.
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.bookmark, menu);
        return true;
    }

    public void onClick(DialogInterface dialog, int which) {

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean dl=false;
        // The deletion itself runs only later, in the OK callback, after this method has already
        // returned true.
        if (item.getItemId() == R.id.action_del) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BookMarks.this,R.style.AppCompatAlertDialogStyle);
            builder.setTitle("Remove Favourites");
            builder.setMessage("Are you sure want to remove ?");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int which) {
                    del_bookmarks();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
            dl=true;
        }
        else {
            // Other items, such as the Up arrow enabled in onCreate, get the default handling.
            dl=super.onOptionsItemSelected(item);
        }
        return dl;
    }

    public void del_bookmarks(){
        // With no favorites nothing is written and the screen stays as it is.
        if(!fav_names.isEmpty()) {
            fav_names.clear();
            if(!WriteBookmarks()){
                // Storage still holds them: the list is read back and stays on screen.
                ReadBookmarks();
                Toast.makeText(getApplicationContext(), "Favorites could not be removed", Toast.LENGTH_SHORT).show();
                return;
            }
            // names becomes an empty array; the placeholder adapter set just below replaces this
            // one.
            names=fav_names.toArray(new String[fav_names.size()]);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.empty, names);
            bm_list.setAdapter(adapter);
            if (fav_names.isEmpty()) {
                ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.empty, name);
                bm_list.setAdapter(adp);
                bm_list.setVisibility(View.VISIBLE);
            }

            if (fav_names.isEmpty()) {
                // Re-reads the files just written, so both in-memory lists match storage; booleans
                // was written back unchanged.
                ReadBookmarks();
            }
        }

    }

    /**
     * pos comes from the list row, which equals the index in fav_names because the rows are built
     * in fav_names order.
     */
    public void del_bookmarks_item(int pos){

        if(!fav_names.isEmpty()) {
            // Later entries shift down by one: removing position 1 from [A, B, C] leaves [A, C].
            // Only fav_names changes; booleans is written back as it was.
            fav_names.remove(pos);
            if(!WriteBookmarks())
                Toast.makeText(getApplicationContext(), "Favorite could not be removed", Toast.LENGTH_SHORT).show();
            // After a failed write this reads the removed name back from storage, so the rebuilt
            // rows still show it.
            ReadBookmarks();

            names=fav_names.toArray(new String[fav_names.size()]);
            names_list = new ArrayList<>();
            for(int i=0;i<names.length;i++){
                Names nme = new Names(names[i]);
                names_list.add(nme);
            }
            CustomAdapter adapter = new CustomAdapter(getApplicationContext(), names_list);
            bm_list.setDivider(null);
            bm_list.setAdapter(adapter);
            bm_list.setVisibility(View.VISIBLE);
        }
        // Reached when the last favorite was just removed, or when the placeholder row was
        // long-pressed with an empty list; re-reads storage in both cases.
        if(fav_names.isEmpty()){
            ReadBookmarks();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void InterstitialAdmob_Load(){
        // Each call creates a fresh ad and overwrites the static reference, so the click handler
        // always uses the newest one.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.intercitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

}
