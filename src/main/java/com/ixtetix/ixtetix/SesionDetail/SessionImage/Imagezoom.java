/*
 * Full-screen image viewer that pages through a list of image strings passed in the launching
 * intent, starting at a chosen image. The ViewPager is fed by FullScreenImageAdapter, and two
 * arrow buttons step the pager backward or forward one page. dotsCount caches the adapter's page
 * count and must be set after the adapter exists, because the arrow handlers compare against it.
 */
package com.ixtetix.ixtetix.SesionDetail.SessionImage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.ixtetix.ixtetix.R;

import java.util.ArrayList;

public class Imagezoom extends Activity {

    private FullScreenImageAdapter adapter;
    private ViewPager viewPager;
    private int dotsCount;
    int imgposition;
    private ImageView rightButton, LeftButton;
    private ArrayList<String> imagename = new ArrayList<>();
    private ArrayList<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fullscreen_view);

        // Expects the extras "imgposition" and "imagearray"; the list from the intent replaces the
        // empty initial list.
        Bundle bundle = getIntent().getExtras();
        imgposition = bundle.getInt("imgposition");
        images = bundle.getStringArrayList("imagearray");

        viewPager = findViewById(R.id.pager);

        LeftButton = findViewById(R.id.arrowleft);
        rightButton = findViewById(R.id.arrowright);

        Intent i = getIntent();
        // A separate "position" extra takes precedence if present; otherwise the pager opens at
        // imgposition.
        int position = i.getIntExtra("position", imgposition);

        adapter = new FullScreenImageAdapter(Imagezoom.this, images);

        viewPager.setAdapter(adapter);

        // displaying selected image first
        viewPager.setCurrentItem(position);

        setUiPageViewController();

        LeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftarrow();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightarrow();
            }
        });

    }


    private void setUiPageViewController() {
        dotsCount = adapter.getCount();
    }

    /**
     * Steps one page back; for example, with three images on page 1 it moves to page 0.
     */
    public void leftarrow() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() < dotsCount ? viewPager.getCurrentItem() - 1 : 0);
    }

    /**
     * Steps one page forward; for example, with three images on page 1 it moves to page 2.
     */
    public void rightarrow() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() < dotsCount ? viewPager.getCurrentItem() + 1 : 0);
    }

}
