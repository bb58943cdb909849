/*
 * Builds the home layout once in onCreate: a FragmentPagerAdapter makes each page's fragment by
 * position, and a click listener starts SecondActivity.
 */
package com.obrilia.tamilvideosongs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Home screen: the three video grids in a pager, and a button to the categories.
 */
public class FirstActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        ViewPager viewPager = findViewById(R.id.view_pager);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that page yet, so each page's fragment is created once, not on every swipe.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new FirstFragment();
                } else if (position == 1) {
                    return new SecondFragment();
                }
                // Any position other than 0 or 1 falls through here; getCount limits positions to
                // 0, 1 and 2, so only position 2 reaches this line.
                return new ThirdFragment();
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        findViewById(R.id.categories_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FirstActivity.this, SecondActivity.class));
                // Called right after startActivity so these enter and exit animations replace the
                // default transition.
                overridePendingTransition(R.anim.start, R.anim.end);
            }
        });
    }
}
