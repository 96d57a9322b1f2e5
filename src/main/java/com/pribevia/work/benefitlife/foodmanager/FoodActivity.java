/*
 * Runs a dish screen with a category list and a dish list that switches between a display mode and
 * a drag-to-reorder mode. onCreate binds the views, fills the category list and builds the dish
 * list through onAdapter. Tapping a category sets flag to display, and pressing adjust sets it to
 * reorder. Either way onAdapter then replaces the dish adapter and detaches or reattaches the
 * ItemTouchHelper held in a field. Header clicks close the screen, open the type screen, or swap
 * which sort-tab indicator is shown.
 */
package com.pribevia.work.benefitlife.foodmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.FoodInfo;
import com.pribevia.work.benefitlife.foodmanager.adapter.FoodAdapter;
import com.pribevia.work.benefitlife.foodmanager.adapter.FoodProAdapter;
import com.pribevia.work.benefitlife.utils.DialogUtil.FoodDialog;
import com.pribevia.work.benefitlife.utils.RecyclerHelp.SimpleItemTouchHelperCallback;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/*
* 菜品管理
* */

public class FoodActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.food_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.food_add_rl)
    RelativeLayout rlAdd;
    @BindView(R.id.food_store_rl)
    RelativeLayout rlStore;
    @BindView(R.id.food_type_top_ll)
    LinearLayout llTop;
    @BindView(R.id.food_top_num_tv)
    TextView tvTop;
    @BindView(R.id.food_top_iv)
    ImageView ivTop;
    @BindView(R.id.food_type_down_ll)
    LinearLayout llDown;
    @BindView(R.id.food_down_num_tv)
    TextView tvDown;
    @BindView(R.id.food_down_iv)
    ImageView ivDown;
    @BindView(R.id.food_type_ry)
    RecyclerView ryType;
    @BindView(R.id.food_type_list_ry)
    RecyclerView ryPro;
    @BindView(R.id.food_adjust)
    LinearLayout llAdjust;
    /**
     * The intent is reused for each launch of the type screen.
     */
    Intent intent;
    FoodAdapter foodAdapter;
    FoodProAdapter foodProAdapter;
    /**
     * The same list reference is handed to each FoodProAdapter that onAdapter builds, in both
     * modes.
     */
    List<FoodInfo> foodProList = new ArrayList<>();
    String flag = "0";//0：展示，1：调整

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        ryType.setLayoutManager(new LinearLayoutManager(this));
        foodAdapter = new FoodAdapter(this);
        ryType.setAdapter(foodAdapter);
        foodAdapter.setOnItemClickListener(new FoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The toast shows the tapped position; the dish list then goes back to display
                // mode.
                Toast.makeText(FoodActivity.this, position + "", Toast.LENGTH_SHORT).show();
                flag = "0";
                onAdapter();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        ryPro.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is set just above so the first adapter, built here in display mode,
        // can lay out its rows.
        onAdapter();
    }

    /**
     * Rebuilds the dish list for the current flag. Any earlier helper is detached first so its
     * drag handling does not stay on the list. In display mode the list gets a selectable adapter
     * and no helper. In reorder mode the list gets a drag adapter and a new helper is made and
     * attached, replacing the field.
     */
    public void onAdapter() {
        // The field is null until reorder mode has been entered once.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        if ("0".equals(flag)) {
            foodProAdapter = new FoodProAdapter(FoodActivity.this, foodProList, flag);
            ryPro.setAdapter(foodProAdapter);
            foodProAdapter.setOnItemClickListener(new FoodProAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }

                @Override
                public void onSelect() {
                    // Selecting a dish opens a cancelable options dialog that also closes on a tap
                    // outside it.
                    final FoodDialog dialog = new FoodDialog(FoodActivity.this, "");
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();
                    dialog.setClicklistener(new FoodDialog.ClickListenerInterface() {
                        @Override
                        public void doStore() {
                        }

                        @Override
                        public void doDown() {
                        }

                        @Override
                        public void doEdit() {
                        }

                        @Override
                        public void doRemove() {
                        }

                        @Override
                        public void doCancel() {
                        }
                    });
                }
            });
        } else {
            foodProAdapter = new FoodProAdapter(FoodActivity.this, foodProList, flag);
            // The listener reads itemTouchHelper when a drag starts, not when it is set. By then
            // the field holds the helper created a few lines below.
            foodProAdapter.setOnDragStartListener(new FoodProAdapter.OnDragStartListener() {
                @Override
                public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            });
            ryPro.setHasFixedSize(true);
            ryPro.setAdapter(foodProAdapter);
            // The callback is built on the new adapter, and a new helper for it is attached to the
            // dish list.
            ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(foodProAdapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(ryPro);
        }
    }

    /**
     * Shared by onAdapter and the drag listener; it holds the helper from the most recent entry
     * into reorder mode.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    @OnClick({R.id.food_back_rl, R.id.food_add_rl, R.id.food_store_rl, R.id.food_type_top_ll, R.id.food_type_down_ll, R.id.food_adjust})
    public void onClick(View view) {
        // The id comes from the view passed in by the ViewBinder's debounced listeners.
        switch (view.getId()) {
            case R.id.food_back_rl:
                finish();
                break;
            case R.id.food_add_rl:
                intent = new Intent(FoodActivity.this, FoodTypeActivity.class);
                startActivity(intent);
                break;
            case R.id.food_store_rl:

                break;
            // The two sort tabs show their indicator images in turn. The tapped one becomes
            // visible and the other becomes invisible, which keeps its space in the layout.
            case R.id.food_type_top_ll:
                ivTop.setVisibility(View.VISIBLE);
                ivDown.setVisibility(View.INVISIBLE);
                break;
            case R.id.food_type_down_ll:
                ivDown.setVisibility(View.VISIBLE);
                ivTop.setVisibility(View.INVISIBLE);
                break;
            // This is the only place flag becomes "1"; only a category tap sets it back to "0".
            case R.id.food_adjust:
                flag = "1";
                onAdapter();
                break;
        }
    }
}
