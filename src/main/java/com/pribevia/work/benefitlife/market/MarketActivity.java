/*
 * Marketing screen with two tabs, quan and ka, that share the container R.id.fl. onCreate shows
 * the quan tab and reuses fragments the FragmentManager already holds under the tags "quan" and
 * "ka". onClick switches tabs in a single transaction: it hides the other fragment and shows or
 * adds the chosen one. It also recolors the tab labels and icons and sets flag, which the add
 * button passes to MarketAddActivity. The back view finishes the activity.
 */
package com.pribevia.work.benefitlife.market;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.ScreenManager;

public class MarketActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.market_add_tv)
    TextView tvAdd;
    @BindView(R.id.market_quan_rl)
    RelativeLayout rlQuan;
    @BindView(R.id.market_ka_rl)
    RelativeLayout rlKa;
    @BindView(R.id.market_quan_tv)
    TextView tvQuan;
    @BindView(R.id.market_ka_tv)
    TextView tvKa;
    @BindView(R.id.market_quan_iv)
    ImageView ivQuan;
    @BindView(R.id.market_ka_iv)
    ImageView ivKa;
    /**
     * Cached so later tab switches show the existing instance instead of adding another on top of
     * it.
     */
    private QuanFragment quanFragment;
    private KaFragment kaFragment;
    private FragmentManager fm;
    private String flag="1";//1代金券 2体验卡
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        tvTitle.setText("营销");

        // Only the first tab's fragment is created up front. kaFragment stays null until its tab
        // is first tapped, unless it is restored from saved state.
        fm=getSupportFragmentManager();
        // After a restore the FragmentManager brings back fragments that were added before, so
        // looking them up by tag avoids stacking a second copy in R.id.fl.
        quanFragment=(QuanFragment)fm.findFragmentByTag("quan");
        kaFragment=(KaFragment)fm.findFragmentByTag("ka");
        FragmentTransaction transaction=fm.beginTransaction();
        // The screen always opens on the quan tab, so a restored ka fragment is hidden in the same
        // transaction that shows or adds quan.
        hideFragment(kaFragment,transaction);
        if (quanFragment==null) {
            quanFragment=new QuanFragment();
            transaction.add(R.id.fl,quanFragment,"quan");
        }else{
            transaction.show(quanFragment);
        }
        transaction.commit();
        // Only the quan label and icon are set to the selected look here; the ka label and icon
        // are left as they are.
        tvQuan.setTextColor(Color.parseColor("#FF8D26"));
        ivQuan.setImageResource(R.mipmap.m_quan);
    }

    /**
     * Accepts null so callers need not check whether the other tab's fragment has been created
     * yet.
     */
    private void hideFragment(Fragment fragment,FragmentTransaction transaction) {
        if (null!=fragment) {
            transaction.hide(fragment);
        }
    }
    @Override
    public void onClick(View v) {
        // A transaction is started for every click, but only the two tab branches commit it; for
        // the back and add clicks it is never committed and changes nothing.
        FragmentTransaction transaction=fm.beginTransaction();
        switch (v.getId()){

            // Tab branch: set flag, relabel the add button, give this tab #FF8D26 and the other
            // #232323, then hide the other fragment and show or create this one.
            case R.id.market_quan_rl:
                flag="1";
                tvAdd.setText("添加代金券");
                tvQuan.setTextColor(Color.parseColor("#FF8D26"));
                ivQuan.setImageResource(R.mipmap.m_quan);
                tvKa.setTextColor(Color.parseColor("#232323"));
                ivKa.setImageResource(R.mipmap.m_un_ka);
                hideFragment(kaFragment,transaction);
                if (quanFragment==null) {
                    quanFragment = new QuanFragment();
                    transaction.add(R.id.fl, quanFragment);
                }else{
                    transaction.show(quanFragment);
                }
                transaction.commit();
                break;
            case R.id.market_ka_rl:
                flag="2";
                tvAdd.setText("添加体验卡");
                tvKa.setTextColor(Color.parseColor("#FF8D26"));
                ivKa.setImageResource(R.mipmap.m_ka);
                tvQuan.setTextColor(Color.parseColor("#232323"));
                ivQuan.setImageResource(R.mipmap.m_un_quan);
                hideFragment(quanFragment,transaction);
                if (kaFragment==null){
                    kaFragment=new KaFragment();
                    transaction.add(R.id.fl,kaFragment,"ka");
                }else{
                    transaction.show(kaFragment);
                }
                transaction.commit();
                break;
            case R.id.head_back_rl:
                finish();
                break;
            // flag carries the current tab to the next screen as "1" or "2"; for example, after a
            // tap on market_ka_rl the add button sends "2".
            case R.id.market_add_tv:
                Intent intent=new Intent(MarketActivity.this,MarketAddActivity.class);
                intent.putExtra("flag",flag);
                startActivity(intent);
                break;
        }
    }
}
