/*
 * Keeps its own list of entry texts and leaves it to MarFlagAdapter to track which positions are
 * picked. The activity only asks the adapter whether a position is picked and tells it to pick or
 * unpick one. A row tap flips a position, the add button appends the typed text and picks it, and
 * head_reg gathers the picked texts, in list order, into the result. Binding must run before any
 * bound view is used, and the adapter must exist before onClick runs, because the add and head_reg
 * branches use it.
 */
package com.pribevia.work.benefitlife.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks entries for a card or coupon being added: its name (type "1", one entry), booking
 * information (type "2") or usage rules (type "3"). The list starts with the entries passed as
 * "name" (all picked) and grows by the entries typed in; "完成" returns the picked entries as the
 * "info" string list with RESULT_OK. The "flag" extra is the title.
 */
public class MarketFlagActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.head_reg)
    TextView tvReg;
    @BindView(R.id.market_flag_et)
    EditText etFlag;
    @BindView(R.id.market_flag_add_tv)
    TextView tvAdd;
    @BindView(R.id.market_flag_ry)
    RecyclerView recyclerView;

    /**
     * The "type" extra, passed to the adapter unchanged; it is null when the extra is absent.
     */
    String type;
    /**
     * Entry texts in display order; the indexes used for picking are positions in this list.
     */
    List<String> data = new ArrayList<>();
    MarFlagAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_flag_list);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        type = getIntent().getStringExtra("type");
        tvTitle.setText(getIntent().getStringExtra("flag"));
        tvReg.setText("完成");
        List<String> name = getIntent().getStringArrayListExtra("name");
        // With no "name" extra the start list is empty rather than null, so addAll and the adapter
        // both get a list.
        if (name == null) {
            name = new ArrayList<>();
        }
        // Copies the passed entries into data, so later appends to data leave the name list
        // untouched.
        data.addAll(name);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarFlagAdapter(this, data, type, name);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MarFlagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggle: tapping a picked row unpicks it, and tapping any other row picks it.
                if (adapter.isItemSelected(position)) {
                    adapter.removeSelected(position);
                } else {
                    adapter.addSelected(position);
                }
                // Redraws every row so each one shows its current pick state.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.market_flag_add_tv:
                // The text is trimmed, so input of only spaces counts as empty.
                String text = etFlag.getText().toString().trim();
                if ("".equals(text)) {
                    Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    data.add(text);
                    // The new entry is last, at index size - 1: with two entries already in the
                    // list it lands at 2 and is picked there.
                    adapter.addSelected(data.size() - 1);
                    adapter.notifyDataSetChanged();
                    // The field is cleared only after a successful add, ready for the next entry.
                    etFlag.setText("");
                }
                break;
            case R.id.head_reg:
                ArrayList<String> info = new ArrayList<>();
                // Walks data in order, so the result keeps display order: passed entries first,
                // typed ones after.
                for (int i = 0; i < data.size(); i++) {
                    if (adapter.isItemSelected(i)) {
                        info.add(data.get(i));
                    }
                }
                // With nothing picked the screen stays open and no result is set.
                if (info.isEmpty()) {
                    Toast.makeText(this, "请选择", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent();
                // The key is "info", and the value is an ArrayList<String>, as
                // putStringArrayListExtra requires.
                intent.putStringArrayListExtra("info", info);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
