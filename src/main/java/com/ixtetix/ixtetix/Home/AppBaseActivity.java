/*
 * Overriding setContentView lets each subclass set its layout as usual while the layout ends up
 * inside app_base's DrawerLayout, and the drawer list is filled at the same time. A tapped entry
 * closes the drawer and starts the class at the same position of SCREENS, adding the event id only
 * for Eventdetails. onDraweropen lets a screen open the drawer from its own button.
 */
package com.ixtetix.ixtetix.Home;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixtetix.ixtetix.Changepassword.Changepassword;
import com.ixtetix.ixtetix.Eventitems.Eventdetails;
import com.ixtetix.ixtetix.Login.LivestreamsVideo;
import com.ixtetix.ixtetix.Mediadetailsscreens.Photogallery;
import com.ixtetix.ixtetix.Mediadetailsscreens.Pressclippings;
import com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall.Videoscreens;
import com.ixtetix.ixtetix.Programchart.ProgramChartActivity;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.SessionList.SessionActivity;

/**
 * Puts every screen's layout inside a navigation drawer; the drawer and the home screen list the
 * same entries (R.array.home_entries, in the order of SCREENS).
 */
public class AppBaseActivity extends AppCompatActivity {

    /**
     * Must hold one class per string of home_entries, in the same order; a position beyond its end
     * would throw on tap.
     */
    static final Class<?>[] SCREENS = {ProgramChartActivity.class, SessionActivity.class, Eventdetails.class, Photogallery.class,
            Pressclippings.class, Videoscreens.class, LivestreamsVideo.class, Changepassword.class};
    DrawerLayout drawer;

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent because it becomes the activity's root view.
        drawer = (DrawerLayout) getLayoutInflater().inflate(R.layout.app_base, null);
        // Because the parent is not null, the screen's layout is attached inside the content view.
        getLayoutInflater().inflate(layoutResID, drawer.findViewById(R.id.content));
        // Runs after drawer is set, since the tap handler closes that drawer.
        setEntries(drawer.findViewById(R.id.drawerlist));
        super.setContentView(drawer);
    }

    /**
     * Fills the list with the entries; a tapped entry opens its screen.
     */
    void setEntries(ListView list) {
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.home_entries)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawer.closeDrawers();
                Intent i = new Intent(AppBaseActivity.this, SCREENS[position]);
                if (SCREENS[position] == Eventdetails.class) {
                    i.putExtra("eventid", getResources().getInteger(R.integer.eventid));
                }
                startActivity(i);
            }
        });
    }

    public void onDraweropen() {
        // false opens the start-side drawer without animation.
        drawer.openDrawer(GravityCompat.START, false);
    }
}
