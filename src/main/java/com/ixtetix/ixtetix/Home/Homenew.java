package com.ixtetix.ixtetix.Home;

import android.os.Bundle;
import android.widget.ListView;

import com.ixtetix.ixtetix.HomeIntents.taborganiser;
import com.ixtetix.ixtetix.R;

/**
 * Home screen: the organiser tab above the entries that open every screen.
 */
public class Homenew extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through AppBaseActivity.setContentView, so this layout sits inside the drawer.
        setContentView(R.layout.homenew);
        // The home list gets the same entries and taps as the drawer list.
        setEntries(findViewById(R.id.homelist));
        getSupportFragmentManager().beginTransaction().add(R.id.organiser, new taborganiser()).commit();
    }
}
