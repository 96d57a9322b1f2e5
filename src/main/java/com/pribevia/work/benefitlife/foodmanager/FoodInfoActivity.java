/*
 * Runs a screen with a taste tab and a spec tab above a search field and a list. onCreate inflates
 * the layout, binds views, registers the activity with ScreenManager and attaches a
 * FoodInfoAdapter laid out as a vertical list. Clicks reach onClick through the binder. The taste
 * and spec rows each show their own indicator, hide the other one and swap the search hint. The
 * back header closes the screen.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.foodmanager.adapter.FoodInfoAdapter;
import com.pribevia.work.benefitlife.utils.ScreenManager;

public class FoodInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.head_back)
    RelativeLayout ivBack;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.food_info_taste_ll)
    LinearLayout llTaste;
    @BindView(R.id.food_info_taste_iv)
    ImageView ivTaste;
    @BindView(R.id.food_info_spec_ll)
    LinearLayout llSpec;
    @BindView(R.id.food_info_spec_iv)
    ImageView ivSpec;
    @BindView(R.id.food_info_et)
    EditText etSearch;
    @BindView(R.id.food_info_tv_add)
    TextView tvAdd;
    @BindView(R.id.food_info_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.food_info_loading)
    View viewLoading;
    @BindView(R.id.food_info_nodata)
    View viewNoData;

    /**
     * Created in onCreate and set on recyclerView; stays null until then.
     */
    FoodInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_info);
        // Binding must follow setContentView, because the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        tvTitle.setText("管理规格");
        // Without a layout manager the RecyclerView would lay out no rows, so it is set before the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new FoodInfoAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnOnItemClickListener(new FoodInfoAdapter.OnItemClickListener() {
            @Override
            public void onDel() {

            }
        });
    }

    @Override
    @OnClick({R.id.head_back, R.id.food_info_spec_ll, R.id.food_info_taste_ll, R.id.food_info_tv_add})
    public void onClick(View v) {
        // Dispatches on the id of the view that was clicked; an id with no matching case does
        // nothing.
        switch (v.getId()){
            case R.id.head_back:
                finish();
                break;
            case R.id.food_info_taste_ll:
                // INVISIBLE rather than GONE keeps the hidden indicator's space, so the two tab
                // rows keep their size when the selection changes.
                ivTaste.setVisibility(View.VISIBLE);
                ivSpec.setVisibility(View.INVISIBLE);
                etSearch.setHint("请输入新建口味");
                break;
            case R.id.food_info_spec_ll:
                ivTaste.setVisibility(View.INVISIBLE);
                ivSpec.setVisibility(View.VISIBLE);
                etSearch.setHint("请输入新建规格");
                break;
        }
    }
}
