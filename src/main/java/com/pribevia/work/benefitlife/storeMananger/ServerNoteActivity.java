/*
 * Lets the user enter a text note and returns it to the caller as an activity result. The "flag"
 * extra picks the mode: "store" pre-fills the note and labels it a service description, and any
 * other value, null included, labels it a rejection reason and carries the "oid" extra through. A
 * TextWatcher attached in onResume keeps the note field equal to the trimmed input. Confirm
 * rejects blank input, then puts "note" and "oid" on the launching intent with RESULT_OK; the
 * head_reg control closes without setting a result.
 */
package com.pribevia.work.benefitlife.storeMananger;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.ScreenManager;

public class ServerNoteActivity extends BaseActivity implements View.OnClickListener {

    EditText etNote;
    TextView tvNote;
    TextView tvReg;
    TextView tvTitle;
    RelativeLayout rlBack;
    TextView tvConfirm;

    /**
     * Holds the text that confirm returns; after the first edit it is the trimmed input.
     */
    String note = "";
    String flag = "";
    /**
     * Stays empty in "store" mode, since only the other mode reads the oid extra.
     */
    String oid = "";
    private TextWatcher noteWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_note);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        // The header's back layout is hidden and head_reg is shown in its place as the close
        // control.
        rlBack.setVisibility(View.GONE);
        tvReg.setVisibility(View.VISIBLE);
        flag = getIntent().getStringExtra("flag");
        // Comparing with the literal first means a missing flag extra takes the rejection-reason
        // branch.
        if("store".equals(flag)){
            note = getIntent().getStringExtra("note");
            // This runs before the watcher exists, so note keeps the extra's untrimmed value until
            // the user edits the field.
            etNote.setText(note);
            tvTitle.setText("服务说明");
            tvNote.setText("服务说明");
        }else{
            oid = getIntent().getStringExtra("oid");
            tvTitle.setText("拒绝原因");
            tvNote.setText("拒绝原因");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The previous watcher is removed before a new one is made, so repeated resumes leave
        // exactly one watcher attached.
        etNote.removeTextChangedListener(noteWatcher);
        noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed on every change, so surrounding whitespace never reaches the result.
                note = s.toString().trim();
            }
        };
        etNote.addTextChangedListener(noteWatcher);
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        switch (v.getId()){
            case R.id.head_reg:
                //隐藏虚拟键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
            case R.id.server_note_confirm_tv:
                // The field's own trimmed text is checked rather than note; whitespace-only input
                // counts as empty.
                if("".equals(etNote.getText().toString().trim())){
                    Toast.makeText(this, "请输入服务说明", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The launching intent is reused, so the original extras go back alongside note
                // and oid.
                Intent intent = getIntent();
                intent.putExtra("note", note);
                intent.putExtra("oid", oid);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
