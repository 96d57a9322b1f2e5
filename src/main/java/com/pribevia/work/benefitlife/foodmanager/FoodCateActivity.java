/*
 * Runs a category screen that toggles between a normal list and an adjust mode. onCreate binds the
 * views, sets the header texts and shows the categories through a FoodCateAdapter built with flag.
 * The header message button flips isAdjust and flag together, swaps which of the note and
 * background views is visible, and replaces the adapter with one built for the new mode.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.foodmanager.adapter.FoodCateAdapter;
import com.pribevia.work.benefitlife.utils.ScreenManager;

/*
*菜品管理--菜品类别
* */
public class FoodCateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.head_all_back)
    RelativeLayout ivBack;
    @BindView(R.id.head_all_title)
    TextView tvTitle;
    @BindView(R.id.head_all_message)
    TextView tvMessage;
    @BindView(R.id.food_cate_et)
    EditText etSearch;
    @BindView(R.id.food_cate_tv_add)
    TextView tvAdd;
    @BindView(R.id.food_cate_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.food_cate_bg)
    View viewBg;
    @BindView(R.id.food_cate_loading)
    View viewLoading;
    @BindView(R.id.food_cate_nodata)
    View viewNoData;
    FoodCateAdapter adapter;
    @BindView(R.id.food_cate_note)
    LinearLayout llNote;
    /**
     * Kept in step with flag: it is true exactly when flag is "2".
     */
    boolean isAdjust;
    String flag="1";//默认，1；调整，2；

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_cate);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        tvTitle.setText("管理菜品类别");
        tvMessage.setText("调整");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new FoodCateAdapter(this,flag);
        recyclerView.setAdapter(adapter);
        // This listener is set only on the adapter created here; the adapters that onClick creates
        // get none.
        adapter.setOnOnItemClickListener(new FoodCateAdapter.OnItemClickListener() {
            @Override
            public void onEdit() {

            }

            @Override
            public void onDel() {

            }
        });
    }

    @Override
    @OnClick({R.id.head_all_back, R.id.head_all_message, R.id.food_cate_tv_add})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.head_all_back:
                finish();
                break;
            case R.id.head_all_message:
                // Leaving adjust mode hides the note, shows the background, rebuilds the adapter
                // with flag "1" and restores the adjust label.
                if(isAdjust){
                    isAdjust=false;
                    flag="1";
                    llNote.setVisibility(View.GONE);
                    viewBg.setVisibility(View.VISIBLE);
                    adapter=new FoodCateAdapter(this,flag);
                    recyclerView.setAdapter(adapter);
                    tvMessage.setText("调整");
                }else{
                    isAdjust=true;
                    flag="2";
                    llNote.setVisibility(View.VISIBLE);
                    viewBg.setVisibility(View.GONE);
                    adapter=new FoodCateAdapter(this,flag);
                    recyclerView.setAdapter(adapter);
                    tvMessage.setText("完成");
                }
                break;
            case R.id.food_cate_tv_add:
                break;
        }
    }
}
