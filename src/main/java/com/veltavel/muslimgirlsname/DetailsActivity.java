/*
 * Shows one name from three parallel asset files: English name, Urdu name and Urdu meaning, where
 * the same line index means the same name. The starting index and English text arrive as intent
 * extras. The back and next buttons step that index and reload all three lines. The favorite
 * button appends the shown English name to the static lists in BookMarks and rewrites the same
 * files that screen reads. ReadBookmarks runs in onCreate so the button's look reflects saved
 * favorites from the start.
 */
package com.veltavel.muslimgirlsname;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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

public class DetailsActivity extends AppCompatActivity{

    TextView ename,uname,umeaning;
    String Eng_name;
    String urdname,urdmeaning,gname;
    InputStream input1 = null;
    InputStream input;
    /**
     * Line index into the asset files; clamped to -1 below the first line and 1789 past the last.
     */
    int index_no;
    Button btn_next,btn_back;
    Button btn_fav,btn_share;

    public static InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Defaults to 0, the first line, when the extra is missing.
        index_no=getIntent().getIntExtra("indexno",0);
        Eng_name=getIntent().getStringExtra("eng_name");
        // Must run before check_bookmark and the bring_ methods, which write into the views found
        // here.
        intlize();
        // Loads saved favorites into the shared lists, so check_bookmark works even if the
        // favorites screen was never opened.
        ReadBookmarks();
        check_bookmark(Eng_name);
        // The English text shown first comes from the intent extra, not the asset; only the Urdu
        // name and meaning are looked up by index here.
        bring_urduname(index_no);
        bring_urdumeaning(index_no);

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the three texts as currently shown, one per line.
                String shareMessage=ename.getText().toString()+"\n"+uname.getText().toString()+"\n"+umeaning.getText().toString();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, ""));
            }
        });

        btn_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_bookmarks();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index_no--;
                if(index_no<0){
                    index_no=-1;
                    Toast.makeText(getApplicationContext() , "You have been reached on last Value",Toast.LENGTH_SHORT).show();
                }else {
                    bring_urdumeaning(index_no);
                    bring_urduname(index_no);
                    bring_eng(index_no);
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 1788, one press gives 1789, which is kept; a following back press returns
                // to 1788.
                index_no++;
                if(index_no>=1789){
                    index_no=1789;
                    Toast.makeText(getApplicationContext() , "You have been reached on last Value",Toast.LENGTH_SHORT).show();
                }else {
                    bring_urdumeaning(index_no);
                    bring_urduname(index_no);
                    bring_eng(index_no);
                }
            }
        });
    }

    public void intlize(){
        ename=(TextView)findViewById(R.id.text_eng);
        uname=(TextView)findViewById(R.id.text_urdu);
        umeaning=(TextView)findViewById(R.id.text_meanings);
        btn_back=(Button)findViewById(R.id.pre_btn);
        btn_next=(Button)findViewById(R.id.for_btn);
        btn_fav=(Button)findViewById(R.id.fav_btn);
        btn_share=(Button)findViewById(R.id.share_btn);
        ename.setText(Eng_name);
    }

    public void bring_urduname(int pos){
        try {
            // get input stream
            input = getAssets().open("Urdu_names.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(input), 100);
            String line;

            // Reads through all 1789 lines even after the match; a pos outside 0 to 1788 leaves
            // the text as it was.
            for (int i = 0; i < 1789; i++) {
                line = br.readLine();
                if(i==pos){uname.setText(line);}
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bring_urdumeaning(int pos){
        try {
            // get input stream
            input1 = getAssets().open("Urdu_meaning.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(input1), 100);
            String line;
            for (int i = 0; i < 1789; i++) {
                line = br.readLine();
                if(i==pos){umeaning.setText(line);}
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bring_eng(int pos){
        try {
            // get input stream
            input1 = getAssets().open("English_names.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(input1), 100);
            String line;
            for (int i = 0; i < 1789; i++) {
                line = br.readLine();
                if(i==pos){ename.setText(line);
                    // Updates the favorite button on each page so it follows the name now shown.
                    check_bookmark(line);}
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void add_bookmarks(){
        // Uses the displayed text, so what gets saved is exactly what the user sees.
        gname=ename.getText().toString();
        if(!BookMarks.fav_names.contains(gname))
        {
            // The name and a "true" flag are added together, keeping one flag line per added name.
            BookMarks.fav_names.add(gname);
            BookMarks.booleans.add("true");
            if(WriteBookmarks()){
                btn_fav.setBackgroundResource(R.drawable.fav_girl_btn);
                Toast.makeText(getApplicationContext() , gname+" added into Favorites Successfully",Toast.LENGTH_SHORT).show();
            }else {
                // Nothing was saved, so the name comes off the lists; the button stays unmarked.
                BookMarks.fav_names.remove(gname);
                BookMarks.booleans.remove(BookMarks.booleans.size()-1);
                Toast.makeText(getApplicationContext() , gname+" could not be added into Favorites",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(getApplicationContext() , gname+" Already Added in Favorites",Toast.LENGTH_SHORT).show();
        }
    }

    public void check_bookmark(String name){

        // Exact, case-sensitive string match against the shared list.
        if(!BookMarks.fav_names.contains(name))
        {
            btn_fav.setBackgroundResource(R.drawable.unfav_girl_btn);
        }else {
            btn_fav.setBackgroundResource(R.drawable.fav_girl_btn);
        }
    }




    public void ReadBookmarks(){
        try {
            // Same file names as in BookMarks, so each screen reads what the other saved.
            FileInputStream in_name = openFileInput("f_names.vm");
            FileInputStream bool_bg = openFileInput("f_bool.vm");
            InputStreamReader reader_names=new InputStreamReader(in_name,"UTF-8");
            InputStreamReader reader_bool=new InputStreamReader(bool_bg,"UTF-8");
            BufferedReader buffReader_names=new BufferedReader(reader_names);
            BufferedReader buffReader_bool=new BufferedReader(reader_bool);

            String textnames,flagbg;
            // Clears the lists BookMarks uses too, replacing whatever that screen held in memory.
            BookMarks.fav_names.clear();
            BookMarks.booleans.clear();

            if(reader_names!=null){
                while((textnames=buffReader_names.readLine())!=null){
                    BookMarks.fav_names.add(textnames);
                }
            }
            if(reader_bool!=null){
                while((flagbg=buffReader_bool.readLine())!=null){
                    BookMarks.booleans.add(flagbg);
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

    public boolean WriteBookmarks(){
        String eol = System.getProperty("line.separator");
        try {
            // Rewrites both files in full from the shared static lists.
            OutputStream out_names=openFileOutput("f_names.vm", MODE_WORLD_WRITEABLE);
            OutputStream out_bool=openFileOutput("f_bool.vm", MODE_WORLD_WRITEABLE);
            OutputStreamWriter writer_names=new OutputStreamWriter(out_names);
            OutputStreamWriter writer_bool=new OutputStreamWriter(out_bool);
            for(int i=0;i<BookMarks.fav_names.size();i++)
            {
                writer_names.write(BookMarks.fav_names.get(i)+eol);
            }
            for(int i=0;i<BookMarks.booleans.size();i++){
                writer_bool.write(BookMarks.booleans.get(i)+eol);

            }
            writer_names.flush();
            writer_names.close();
            out_names.close();
            writer_bool.flush();
            writer_bool.close();
            out_bool.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public void onBackPressed() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Reloads the ad held by SearchActivity, which is null while that screen has not been
        // opened, as when details are opened from the favorites screen.
        if (SearchActivity.interstitialAd != null)
            SearchActivity.interstitialAd.loadAd(adRequest);
        super.onBackPressed();

    }

}
