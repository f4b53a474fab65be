// Stand-in for the maker's base library (not served by any registry): the simple screens' base, a
// titled action bar whose back arrow closes the screen.
package com.viterbi.common.baseUi;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

abstract class TitledActivity extends AppCompatActivity {

    protected void setContent(String title, View content) {
        setContentView(content);
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
