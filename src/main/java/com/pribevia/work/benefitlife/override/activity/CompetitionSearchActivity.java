/*
 * Hosts one CompetitionSonFragment in fl_container and sends the trimmed text of et_search to its
 * search method each time tv_search is tapped, while iv_back closes the screen.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.widget.EditText;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.fragment.CompetitionSonFragment;

/**
 * Finds competing stores of any state and class by a keyword; the rows are the board's own list.
 */
public class CompetitionSearchActivity extends BaseActivity {

    private CompetitionSonFragment mFragment;

    @Override
    public int getContentViewId() {
        return R.layout.activity_competition_search;
    }

    @Override
    public void initData() {
        // The fragment is created and added only once, so every tap of tv_search reaches this same
        // instance through mFragment.
        mFragment = CompetitionSonFragment.newInstance("-1", "-1");
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mFragment).commit();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v ->
                mFragment.search(((EditText) findViewById(R.id.et_search)).getText().toString().trim()));
    }
}
